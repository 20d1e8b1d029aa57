package com.example.examplemod.client;

import java.util.List;

import net.minecraft.client.Minecraft;

// Client dialogue state fed by the dialogue packets
public class ClientDialogueHandler {
    private static String currentMessage = null;
    private static boolean showingOptions = false;

    public static void onZombieSpeak(String line, int loudness) {
        if (!CutsceneManager.isInCutscene()) return;
        currentMessage = line;
        showingOptions = false;
        // Shouted lines shake the camera
        if (loudness >= 2) CutsceneManager.triggerShake(0.5f * loudness);
    }

    public static void onShowOptions(List<String> options, int dialoguePhase) {
        if (!CutsceneManager.isInCutscene()) return;
        showingOptions = true;
        Minecraft.m_91087_().m_91152_(new DialogueScreen(options, dialoguePhase));
    }

    public static void clear() {
        currentMessage = null;
        showingOptions = false;
    }

    public static String getCurrentMessage() {
        return currentMessage;
    }

    public static boolean isShowingMessage() {
        return currentMessage != null;
    }

    // Options are up only while their screen is (a click closes it until the server answers)
    public static boolean isShowingOptions() {
        return showingOptions && Minecraft.m_91087_().f_91080_ instanceof DialogueScreen;
    }
}
