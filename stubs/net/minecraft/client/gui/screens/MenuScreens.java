// Stand-in for Minecraft 1.20.1's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> f_96196_ = new HashMap<>();
    /**
     * A repeated type silently replaces the factory; Minecraft's throws IllegalStateException.
     */
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { f_96196_.put(type, factory); }
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> Optional<ScreenConstructor<T, ?>> getScreenFactory(MenuType<T> type, Minecraft mc, int id, Component title) {
        return Optional.ofNullable((ScreenConstructor<T, ?>) f_96196_.get(type));
    }
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> { U m_96214_(T menu, Inventory inv, Component title); }
}
