// Stand-in for Forge 47's NetworkHooks.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.inventory.*;

// Server menu to the player; on the client thread: the factory's menu from the extra data and its screen
public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) { openScreen(player, provider, buf -> buf.m_130064_(pos)); }
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        // The previous menu is not closed and no PlayerContainerEvent.Open is posted, and Forge
        // does both of these when it opens a screen.
        player.m_9217_();
        int id = player.f_8940_;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        Component title = provider.m_5446_();
        // The client gets this same buffer object at once, rather than its bytes sent in a packet.
        Minecraft.m_91087_().execute(() -> openClient(menu.m_6772_(), id, extraData, title));
        player.f_36096_ = menu;
        menu.m_150416_(new ContainerSynchronizer() {
            public void m_142074_(AbstractContainerMenu m, int slot, ItemStack stack) { toClient(m, c -> { if (!shared(c, m, slot)) c.m_38853_(slot).m_5852_(m.m_38853_(slot).m_7993_().m_41777_()); }); }
            public void m_142145_(AbstractContainerMenu m, int dataId, int value) { toClient(m, c -> { if (!shared(c, m, 0)) c.m_7511_(dataId, value); }); }
        });
    }
    // a client menu reading the server's own containers (a level read through) needs no copy
    private static boolean shared(AbstractContainerMenu c, AbstractContainerMenu m, int slot) { return slot < c.f_38839_.size() && c.m_38853_(slot).f_40218_ == m.m_38853_(slot).f_40218_; }
    private static void toClient(AbstractContainerMenu server, Consumer<AbstractContainerMenu> change) {
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(() -> { if (mc.f_91074_ != null && mc.f_91074_.f_36096_ != null && mc.f_91074_.f_36096_.f_38840_ == server.f_38840_) change.accept(mc.f_91074_.f_36096_); });
    }
    @SuppressWarnings("unchecked")
    private static <T extends AbstractContainerMenu> void openClient(MenuType<T> type, int id, FriendlyByteBuf extraData, Component title) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) MenuScreens.getScreenFactory(type, mc, id, title).ifPresent(f -> {
            T menu = type.create(id, mc.f_91074_.m_150109_(), extraData);
            Screen screen = ((MenuScreens.ScreenConstructor<T, ?>) f).m_96214_(menu, mc.f_91074_.m_150109_(), title);
            mc.f_91074_.f_36096_ = menu;
            mc.m_91152_(screen);
        });
    }
}
