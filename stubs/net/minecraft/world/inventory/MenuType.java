// Stand-in for Minecraft 1.20.1's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.common.extensions.*;
import net.minecraftforge.network.*;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final MenuSupplier<T> f_39971_;
    // stub-only constructor: the real one also takes a FeatureFlagSet
    public MenuType(MenuSupplier<T> constructor) { f_39971_ = constructor; }
    public T create(int id, Inventory inv, FriendlyByteBuf extraData) {
        return f_39971_ instanceof IContainerFactory<T> f ? f.create(id, inv, extraData) : f_39971_.m_39994_(id, inv);
    }
    public interface MenuSupplier<T extends AbstractContainerMenu> { T m_39994_(int id, Inventory inv); }
}
