// Stand-in for Minecraft 1.20.1's client Main.
package net.minecraft.client.main;

import java.io.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.server.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;


// Single-player from standard input: each line is typed in chat (a command, with or without '/'), until "stop" or the end.
// Lines starting with '@' are the player's hands and mouse instead of chat: @wait N, @use [entityId], @useblock x y z,
// @attack entityId [times], @click x y, @respawn (the death screen's button), @drop, @select slot, @slotclick menuSlot, @screen, @entities, @render entityId.
public class Main {
    public static void main(String[] args) throws Exception {
        // Takes an optional world seed as the only argument, whereas the game's Main parses named
        // launch options and opens a window.
        IntegratedServer game = new IntegratedServer(args.length > 0 ? Long.parseLong(args[0]) : IntegratedServer.DEFAULT_SEED);
        ServerPlayer player = game.player;
        int[] seen = {0, 0};
        print(player, seen);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("stop")) break;
            System.out.println("> " + line);
            try {
                if (line.startsWith("@")) act(game, player, line.substring(1).split("\\s+"));
                else if (!vanillaCommand(game, player, line.replaceFirst("^/", "").split("\\s+")))
                    game.m_129892_().m_230957_(player.m_20203_(), line);
                game.tick();
            } catch (RuntimeException e) {
                System.out.println("[error] " + e);
            }
            print(player, seen);
        }
        game.stop();
    }

    private static void act(IntegratedServer game, ServerPlayer player, String[] a) {
        switch (a[0]) {
            case "wait" -> game.tick(Integer.parseInt(a[1]));
            case "use" -> {
                if (a.length > 1) player.m_36157_(entity(game, a[1]), InteractionHand.MAIN_HAND);
                else player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            }
            case "useblock" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                player.m_9236_().m_8055_(pos).m_60664_(player.m_9236_(), player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
            }
            case "attack" -> {
                Entity target = entity(game, a[1]);
                for (int i = a.length > 2 ? Integer.parseInt(a[2]) : 1; i > 0 && target.m_6084_(); i--) { player.m_5706_(target); game.tick(12); }
            }
            case "click" -> game.minecraft.click(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            case "drop" -> player.m_182294_(true);
            case "respawn" -> game.m_6846_().m_11236_(player, false);
            case "select" -> player.m_150109_().f_35977_ = Integer.parseInt(a[1]);
            case "slotclick" -> player.f_36096_.m_150399_(Integer.parseInt(a[1]), 0, ClickType.PICKUP, player);
            case "screen" -> {
                GuiGraphics g = game.minecraft.renderFrame(0.0F);
                System.out.println("[screen] " + (game.minecraft.f_91080_ == null ? "none" : game.minecraft.f_91080_.getClass().getSimpleName()));
                g.texts.forEach(t -> System.out.println("[screen]   '" + t.text() + "' at " + t.x() + "," + t.y()));
            }
            case "render" -> {
                // The entity through its registered renderer, then a frame: the vertices it drew and what the HUD drew over the screen
                Entity e = entity(game, a[1]);
                Tesselator t = Tesselator.m_85913_();
                int before = t.drawnVertices;
                @SuppressWarnings("unchecked") EntityRenderer<Entity> r = (EntityRenderer<Entity>) EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(e.m_6095_());
                r.m_7392_(e, e.m_146908_(), 0.0F, new PoseStack(), MultiBufferSource.m_109898_(t.m_85915_()), 0xF000F0);
                System.out.println("[render] " + r.getClass().getSimpleName() + ": " + (t.drawnVertices - before) + " effect vertices");
                GuiGraphics g = game.minecraft.renderFrame(0.0F);
                int w = game.minecraft.m_91268_().m_85445_();
                System.out.println("[hud] full-screen fills: " + g.fills.stream().filter(f -> f.x2() - f.x1() >= w).count());
            }
            case "entities" -> player.m_9236_().allEntities().stream().filter(e -> e.m_20280_(player) < 64 * 64).forEach(e -> System.out.println(
                "[entity] " + e.m_19879_() + " " + e.getClass().getSimpleName() + " '" + e.m_5446_().getString() + "' at " + e.m_20183_()));
            default -> System.out.println("[error] unknown action " + a[0]);
        }
    }

    // The game's own commands that the runs use: give, summon, setblock, tp, kill, enchant
    private static boolean vanillaCommand(IntegratedServer game, ServerPlayer player, String[] a) {
        switch (a[0]) {
            // Takes the item first and gives it to this player, whereas the game's /give names its
            // targets before the item.
            case "give" -> player.m_150109_().m_36054_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "summon" -> {
                // Needs all three coordinates, whereas the game's /summon defaults to the sender's
                // position.
                Entity e = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1])).m_20615_(player.m_9236_());
                e.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                player.m_9236_().m_7967_(e);
                player.m_213846_(net.minecraft.network.chat.Component.m_237113_("Summoned new " + a[1] + " (id " + e.m_19879_() + ")"));
            }
            case "setblock" -> player.m_9236_().m_46597_(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])),
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[4])).m_49966_());
            // Moves only this player to coordinates, whereas the game's /tp also accepts target
            // entities.
            case "tp" -> player.m_6021_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            // Any words after kill are ignored, whereas the game's /kill takes them as targets.
            case "kill" -> player.m_6074_();
            case "enchant" -> {
                // Takes the enchantment first, whereas the game's /enchant names targets before
                // it.
                Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(a[1]));
                ItemStack held = player.m_21205_();
                // Unlike the game's /enchant, this makes no check for a level above the maximum or
                // for conflicting enchantments.
                if (!ench.m_6081_(held)) player.m_213846_(net.minecraft.network.chat.Component.m_237113_("That item cannot support " + a[1]));
                else held.m_41663_(ench, a.length > 2 ? Integer.parseInt(a[2]) : 1);
            }
            default -> { return false; }
        }
        return true;
    }

    private static Entity entity(IntegratedServer game, String id) { return game.m_129783_().m_6815_(Integer.parseInt(id)); }

    private static void print(ServerPlayer player, int[] seen) {
        for (; seen[0] < player.chat.size(); seen[0]++) System.out.println("[chat] " + player.chat.get(seen[0]));
        for (; seen[1] < player.actionBar.size(); seen[1]++) System.out.println("[actionbar] " + player.actionBar.get(seen[1]));
    }
}
