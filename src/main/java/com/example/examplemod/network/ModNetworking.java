/*
 * Owns the mod's single SimpleChannel and its message table, with helpers that send a message to
 * one player or to the server. register has to run before these helpers send any of the five
 * message types.
 */
package com.example.examplemod.network;

import com.example.examplemod.ExampleMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Each side accepts only an exact "1" from the other, so client and server must both carry
     * this same protocol string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(ExampleMod.MODID, "main"),
        () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids follow registration order from 0, so reordering these lines changes the wire ids,
        // and both sides must register in the same order.
        int id = 0;
        CHANNEL.registerMessage(id++, DialogueOptionSelectedPacket.class, DialogueOptionSelectedPacket::encode, DialogueOptionSelectedPacket::decode, DialogueOptionSelectedPacket::handle);
        CHANNEL.registerMessage(id++, StartDialoguePacket.class, StartDialoguePacket::encode, StartDialoguePacket::decode, StartDialoguePacket::handle);
        CHANNEL.registerMessage(id++, ZombieSpeakPacket.class, ZombieSpeakPacket::encode, ZombieSpeakPacket::decode, ZombieSpeakPacket::handle);
        CHANNEL.registerMessage(id++, ShowDialogueOptionsPacket.class, ShowDialogueOptionsPacket::encode, ShowDialogueOptionsPacket::decode, ShowDialogueOptionsPacket::handle);
        CHANNEL.registerMessage(id++, EndDialoguePacket.class, EndDialoguePacket::encode, EndDialoguePacket::decode, EndDialoguePacket::handle);
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }
}
