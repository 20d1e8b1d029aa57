package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.boss.BossArenaManager;
import com.example.examplemod.client.ClientDialogueHandler;
import com.example.examplemod.client.CutsceneManager;
import com.example.examplemod.client.DialogueScreen;
import com.example.examplemod.client.MessageOverlayScreen;
import com.example.examplemod.dialogue.DialogueManager;
import com.example.examplemod.dialogue.DialogueState;
import com.example.examplemod.network.DialogueOptionSelectedPacket;
import com.example.examplemod.network.ModNetworking;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

// Talking to the King's Assistant, from the right-click through the screens to the arena
class DialogueTest extends GameTestBase {
    /**
     * Matches any zombie whose name contains "King's Assistant". The first match wins, and this
     * throws when none is in the level.
     */
    private Zombie assistant() {
        return (Zombie) level.allEntities().stream().filter(e -> e instanceof Zombie && e.m_7770_() != null
            && e.m_7770_().getString().contains("King's Assistant")).findFirst().orElseThrow();
    }

    /**
     * Ticks at most 200 times and stops as soon as done holds. A condition that needs more ticks
     * fails the test.
     */
    private void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) game.tick();
        assertTrue(done.getAsBoolean());
    }

    // The text drawn on the current frame
    private boolean shown(String text) {
        // A substring match, so a longer line that contains the text also counts.
        return mc.renderFrame(0).texts.stream().anyMatch(t -> t.text().contains(text));
    }

    // Clicks the option at height y once the options are up; the screen closes and the assistant answers
    private void answer(int y, String reply) {
        // Expects the options to come up; x 480 is fixed and y picks the option row.
        waitFor(() -> mc.f_91080_ instanceof DialogueScreen);
        mc.click(480, y);
        // A single tick after the click must already have closed the screen.
        game.tick();
        assertFalse(mc.f_91080_ instanceof DialogueScreen);
        // A null reply skips the wait, for the last phase, whose answer leads to the arena.
        if (reply != null) waitFor(() -> mc.f_91080_ instanceof MessageOverlayScreen && shown(reply));
    }

    @Test
    void wholeConversationEndsInTheArena() {
        assertEquals(InteractionResult.SUCCESS, player.m_36157_(assistant(), InteractionHand.MAIN_HAND));
        assertEquals(DialogueState.INITIAL_GREETING, DialogueManager.getState(player));
        // the greeting comes 30 ticks later, the options 90 ticks later
        game.tick(20);
        assertNull(ClientDialogueHandler.getCurrentMessage());
        waitFor(() -> mc.f_91080_ instanceof MessageOverlayScreen && shown("Why are you here?"));
        assertTrue(CutsceneManager.isInCutscene());
        // phase 1 option 0 ("Who are you?"), then the one-option phases 2 to 5
        answer(310, "I am The Zombie King's assistant");
        // 50 ticks is short of the 60-tick delay, so the next options must not be open yet.
        game.tick(50);
        assertFalse(mc.f_91080_ instanceof DialogueScreen); // the next options come 60 ticks after the answer
        answer(360, "nice joke kid");
        answer(360, "Really?");
        answer(360, "THE ZOMBIE KING");
        answer(360, null);
        waitFor(() -> BossArenaManager.isInBossFight(player.m_20148_()));
        // The arena floor sits at y 200, so the player standing on it is at least that high.
        assertTrue(player.m_20186_() >= 200);
        assertFalse(CutsceneManager.isInCutscene());
        assertNull(mc.f_91080_);
    }

    @Test
    void secondFirstChoiceGoesStraightToTheBoast() {
        player.m_36157_(assistant(), InteractionHand.MAIN_HAND);
        // In phase 1, y 360 is the other option than 310, and its answer skips the
        // self-introduction.
        answer(360, "nice joke kid");
        waitFor(() -> mc.f_91080_ instanceof DialogueScreen);
        assertEquals(DialogueState.WAITING_SECOND_CHOICE_PATH2, DialogueManager.getState(player));
        answer(360, "Really?");
    }

    @Test
    void secondClickWhileTalkingStartsNothingButAfterLeaveItDoes() {
        Zombie assistant = assistant();
        player.m_36157_(assistant, InteractionHand.MAIN_HAND);
        waitFor(() -> mc.f_91080_ instanceof DialogueScreen);
        // A second right-click while the options are up must neither restart nor advance the
        // conversation.
        player.m_36157_(assistant, InteractionHand.MAIN_HAND);
        assertEquals(DialogueState.WAITING_INITIAL_CHOICE, DialogueManager.getState(player));
        // Leave: the screen and cutscene end at once, the server forgets the conversation
        mc.click(890, 505);
        assertNull(mc.f_91080_);
        assertFalse(CutsceneManager.isInCutscene());
        // The fade still runs after the cutscene has ended.
        assertTrue(CutsceneManager.getFadeAlpha() > 0);
        // The server only learns of the Leave after a tick.
        game.tick();
        assertFalse(DialogueManager.isInDialogue(player));
        // right-clicking the seat starts it again
        player.m_36157_(assistant.m_20202_(), InteractionHand.MAIN_HAND);
        waitFor(() -> mc.f_91080_ instanceof DialogueScreen);
    }

    @Test
    void lostFightLetsThePlayerTalkAgain() {
        player.m_36157_(assistant(), InteractionHand.MAIN_HAND);
        waitFor(() -> mc.f_91080_ instanceof DialogueScreen);
        // "Let's go!" of phase 5, as its button sends it
        DialogueManager.setState(player, DialogueState.WAITING_LETS_GO);
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(0, 5));
        waitFor(() -> BossArenaManager.isInBossFight(player.m_20148_()));
        // four deaths use up the three lives
        for (int i = 0; i < 8 && BossArenaManager.isInBossFight(player.m_20148_()); i++) { player.m_6074_(); game.tick(12); }
        assertFalse(BossArenaManager.isInBossFight(player.m_20148_()));
        // the death screen's respawn, then back to the assistant
        game.m_6846_().m_11236_(player, false);
        player.m_36157_(assistant(), InteractionHand.MAIN_HAND);
        waitFor(() -> mc.f_91080_ instanceof DialogueScreen);
    }

    @Test
    void onlyThePhaseTheServerWaitsOnIsAnswered() {
        // "Let's go!" without the conversation starts no fight
        BlockPos home = player.m_20183_();
        // No state is set, so the server ignores the answer: no arena and no teleport.
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(0, 5));
        game.tick(30);
        assertFalse(BossArenaManager.isInBossFight(player.m_20148_()));
        assertEquals(home, player.m_20183_());
        // nor does a later phase while the first options are up
        player.m_36157_(assistant(), InteractionHand.MAIN_HAND);
        waitFor(() -> mc.f_91080_ instanceof DialogueScreen);
        // A phase-4 answer while the server waits on phase 1 is dropped. 90 ticks covers any reply
        // delay.
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(0, 4));
        game.tick(90);
        assertEquals(DialogueState.WAITING_INITIAL_CHOICE, DialogueManager.getState(player));
        // "Let's go!" sent twice starts one fight, and the way home is kept; Leave in the fight changes nothing
        DialogueManager.setState(player, DialogueState.WAITING_LETS_GO);
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(0, 5));
        // The duplicate must not start a second fight or overwrite the return position with an
        // arena position.
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(0, 5));
        waitFor(() -> BossArenaManager.isInBossFight(player.m_20148_()));
        game.tick(5);
        assertEquals(home, DialogueManager.getReturnPosition(player));
        // Option -1 is what the Leave sends.
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(-1, 5));
        game.tick();
        assertEquals(DialogueState.IN_BOSS_FIGHT, DialogueManager.getState(player));
    }

    @Test
    void assistantTakesNoDamageAndNoKnockback() {
        // The plain zombie is the control: the same blows must hurt and push it.
        Zombie named = EntityType.f_20501_.m_20615_(level), plain = EntityType.f_20501_.m_20615_(level);
        named.m_6593_(Component.m_237113_("King's Assistant"));
        for (Zombie z : new Zombie[] {named, plain}) {
            z.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
            level.m_7967_(z);
            player.m_5706_(z);
            z.m_147240_(1.0, 1, 0);
        }
        // Both are zombies with the same maximum health, so the named one is untouched.
        assertEquals(plain.m_21233_(), named.m_21223_());
        assertEquals(0, named.m_20184_().m_82553_());
        // the same blows hurt and push a plain zombie
        assertTrue(plain.m_21223_() < plain.m_21233_());
        assertTrue(plain.m_20184_().m_82553_() > 0);
    }

    @Test
    void cutsceneTurnsTheCameraZoomsAndFreezesThePlayer() {
        Entity assistant = assistant();
        player.m_6021_(assistant.m_20185_() + 6, assistant.m_20186_(), assistant.m_20189_() + 6);
        player.m_36157_(assistant, InteractionHand.MAIN_HAND);
        game.tick(3);
        double yaw = Math.toRadians(mc.f_91063_.computeCameraAngles(0).getYaw());
        // the look vector (-sin yaw, cos yaw) points at the assistant (-1, -1)
        assertEquals(1, (Math.sin(yaw) - Math.cos(yaw)) / Math.sqrt(2), 0.01);
        // A field of view below 70 means the camera zoomed in.
        assertTrue(mc.f_91063_.computeFov(0) < 70);
        // Horizontal motion must be zeroed while the vertical -0.1 is kept, so the player still
        // falls.
        mc.f_91074_.m_20334_(0.3, -0.1, 0.3);
        mc.tick();
        Vec3 v = mc.f_91074_.m_20184_();
        assertArrayEquals(new double[] {0, -0.1, 0}, new double[] {v.f_82479_, v.f_82480_, v.f_82481_});
    }
}
