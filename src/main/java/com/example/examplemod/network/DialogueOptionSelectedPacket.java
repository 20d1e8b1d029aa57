/*
 * Handles, on the server, a client's dialogue choice and advances that player's conversation state
 * machine. Each packet carries the chosen option index and the phase it answers, and encode and
 * decode move these two ints in the same order. handle runs its work through enqueueWork and
 * checks the phase against the player's state in DialogueManager. It then sends the next speech
 * line and uses scheduleDialogue to send the follow-up options after a tick delay. The last phase
 * ends the dialogue and, after a delay, passes the player to BossArenaManager.
 */
package com.example.examplemod.network;

import com.example.examplemod.boss.BossArenaManager;
import com.example.examplemod.dialogue.DialogueManager;
import com.example.examplemod.dialogue.DialogueState;
import com.example.examplemod.events.ModEvents;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class DialogueOptionSelectedPacket {
    /**
     * -1 means the dialogue was cancelled, 0 is the first option, and any other value is treated
     * as a later option in phase 1.
     */
    private final int optionIndex;
    private final int dialoguePhase;
    
    public DialogueOptionSelectedPacket(int optionIndex, int dialoguePhase) {
        this.optionIndex = optionIndex;
        this.dialoguePhase = dialoguePhase;
    }
    
    /**
     * Writes optionIndex before dialoguePhase, so decode must read the two ints in that same
     * order.
     */
    public static void encode(DialogueOptionSelectedPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.optionIndex);
        buf.writeInt(packet.dialoguePhase);
    }
    
    public static DialogueOptionSelectedPacket decode(FriendlyByteBuf buf) {
        return new DialogueOptionSelectedPacket(buf.readInt(), buf.readInt());
    }
    
    public static void handle(DialogueOptionSelectedPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The sender is looked up inside the queued work, and a null sender drops the packet.
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            
            DialogueState state = DialogueManager.getState(player);
            
            // A cancel only resets state that is still in dialogue and never moves to another
            // phase.
            if (packet.optionIndex == -1) {
                if (DialogueManager.isInDialogue(player)) DialogueManager.reset(player);
                return;
            }
            
            // Only the phase whose options the server is waiting on is answered
            if (packet.dialoguePhase == 1 && state == DialogueState.WAITING_INITIAL_CHOICE) {
                // Index 0 takes path 1, which is one extra exchange before joining path 2. Every
                // other index goes straight to path 2.
                if (packet.optionIndex == 0) {
                    // The state moves to an AFTER_ value before the delay, so a repeated click
                    // while the delay runs matches no WAITING_ state and is ignored.
                    DialogueManager.setState(player, DialogueState.AFTER_WHO_ARE_YOU);
                    ModNetworking.sendToPlayer(new ZombieSpeakPacket("§6King's Assistant: §fI am The Zombie King's assistant. Now tell me why are you here?", 1), player);
                    
                    scheduleDialogue(player, () -> {
                        // The phase number sent with the options (2 here) is the one the matching
                        // branch below checks against the player's state.
                        ModNetworking.sendToPlayer(new ShowDialogueOptionsPacket(
                            List.of("I am here to obtain the Enchantler Enchantment"), 2), player);
                        DialogueManager.setState(player, DialogueState.WAITING_SECOND_CHOICE_PATH1);
                    }, 60);
                } else {
                    DialogueManager.setState(player, DialogueState.AFTER_OBTAIN_ENCHANTMENT);
                    ModNetworking.sendToPlayer(new ZombieSpeakPacket("§6King's Assistant: §fYOU? hahahahaha nice joke kid", 2), player);
                    
                    scheduleDialogue(player, () -> {
                        ModNetworking.sendToPlayer(new ShowDialogueOptionsPacket(
                            List.of("Don't underestimate me"), 3), player);
                        DialogueManager.setState(player, DialogueState.WAITING_SECOND_CHOICE_PATH2);
                    }, 60);
                }
                
            } else if (packet.dialoguePhase == 2 && state == DialogueState.WAITING_SECOND_CHOICE_PATH1) {
                // Path 1 joins path 2 here, with the same reply and the same follow-up as the
                // phase 1 else branch.
                DialogueManager.setState(player, DialogueState.AFTER_OBTAIN_ENCHANTMENT);
                ModNetworking.sendToPlayer(new ZombieSpeakPacket("§6King's Assistant: §fYOU? hahahahaha nice joke kid", 2), player);
                
                scheduleDialogue(player, () -> {
                    ModNetworking.sendToPlayer(new ShowDialogueOptionsPacket(
                        List.of("Don't underestimate me"), 3), player);
                    DialogueManager.setState(player, DialogueState.WAITING_SECOND_CHOICE_PATH2);
                }, 60);
                
            } else if (packet.dialoguePhase == 3 && state == DialogueState.WAITING_SECOND_CHOICE_PATH2) {
                DialogueManager.setState(player, DialogueState.AFTER_DONT_UNDERESTIMATE);
                ModNetworking.sendToPlayer(new ZombieSpeakPacket("§6King's Assistant: §fReally?", 0), player);
                
                scheduleDialogue(player, () -> {
                    ModNetworking.sendToPlayer(new ShowDialogueOptionsPacket(
                        List.of("Yeah, how can I get it?"), 4), player);
                    DialogueManager.setState(player, DialogueState.WAITING_HOW_TO_GET);
                }, 50);
                
            } else if (packet.dialoguePhase == 4 && state == DialogueState.WAITING_HOW_TO_GET) {
                // The 80-tick delay here is longer than the others, which gives the longer line
                // more time before the options appear.
                DialogueManager.setState(player, DialogueState.AFTER_DEFEAT_BOSS);
                ModNetworking.sendToPlayer(new ZombieSpeakPacket("§6King's Assistant: §fYou need to do a thing that you can't... defeat my boss, THE ZOMBIE KING!", 2), player);
                
                scheduleDialogue(player, () -> {
                    ModNetworking.sendToPlayer(new ShowDialogueOptionsPacket(
                        List.of("Let's go!"), 5), player);
                    DialogueManager.setState(player, DialogueState.WAITING_LETS_GO);
                }, 80);
                
            } else if (packet.dialoguePhase == 5 && state == DialogueState.WAITING_LETS_GO) {
                // IN_BOSS_FIGHT matches no branch, so any later dialogue packets do nothing until
                // the state changes elsewhere.
                DialogueManager.setState(player, DialogueState.IN_BOSS_FIGHT);
                ModNetworking.sendToPlayer(new EndDialoguePacket(), player);
                
                scheduleDialogue(player, () -> {
                    BossArenaManager.createArenaAndTeleport(player);
                }, 20);
            }
        });
        // This runs right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
    
    // Delays the action by re-queuing itself once a server tick until the counter runs out
    private static void scheduleDialogue(ServerPlayer player, Runnable action, int delayTicks) {
        // If m_20194_() returns null there is nowhere to queue work, so the action is dropped
        // silently.
        if (player.m_20194_() == null) return;
        
        // A one-element array gives the anonymous Runnable a counter it can change, because a
        // captured local must be effectively final.
        final int[] ticksRemaining = {delayTicks};
        player.m_20194_().execute(new Runnable() {
            @Override
            public void run() {
                // Each run uses up one tick. With delayTicks 60, runs 1 to 60 count down from 60
                // to 0 and run 61 fires the action. With delayTicks 0 the action fires on the
                // first run.
                if (ticksRemaining[0] > 0) {
                    ticksRemaining[0]--;
                    // `this` is the same Runnable, so the counter carries over. If either check
                    // fails the chain stops and the action never runs.
                    if (player.m_20194_() != null && player.m_6084_()) {
                        ModEvents.runNextTick(this);
                    }
                } else {
                    // The m_6084_() check is made again at fire time, so the action is skipped if
                    // it no longer holds.
                    if (player.m_6084_()) {
                        action.run();
                    }
                }
            }
        });
    }
}
