/*
 * Holds the client's cutscene state in static fields. startCutscene sets the point the camera
 * looks at, tick advances letterbox, zoom, shake, fade and pulse once per client tick, and getters
 * feed camera angles and overlay alphas to callers such as CutsceneRenderer. Triggers only raise
 * values and tick decays them, so effects die out without a stop call.
 */
package com.example.examplemod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

// Client cutscene state: camera locked on the assistant, letterbox, zoom, shake, fade and flash pulse
public class CutsceneManager {
    private static boolean inCutscene = false;
    private static double targetX, targetY, targetZ;
    private static int targetEntityId = -1;

    private static float letterbox = 0, prevLetterbox = 0;
    private static float zoom = 1.0f;
    private static float shake = 0, shakeYaw = 0, shakeRoll = 0;
    private static float fade = 0;
    private static float pulse = 0;

    public static void startCutscene(double x, double y, double z, int entityId) {
        targetX = x;
        targetY = y + 1.7; // the assistant's eyes
        targetZ = z;
        targetEntityId = entityId;
        inCutscene = true;
        ClientDialogueHandler.clear();
    }

    public static void tick() {
        Minecraft mc = Minecraft.m_91087_();
        // The cutscene ends as soon as the local player field is null, before any animation is
        // advanced.
        if (inCutscene && mc.f_91074_ == null) endCutscene();

        // Follow the assistant while the client knows it
        if (inCutscene && mc.f_91073_ != null) {
            Entity target = mc.f_91073_.m_6815_(targetEntityId);
            if (target != null) {
                targetX = target.m_20185_();
                // Y comes from m_20188_ here, so the fixed +1.7 offset from startCutscene is used
                // only until the entity is found in the client level.
                targetY = target.m_20188_();
                targetZ = target.m_20189_();
            }
        }

        prevLetterbox = letterbox;
        // Letterbox moves 0.1 per tick and is clamped to 0..1, so opening or closing fully takes
        // ten ticks.
        letterbox = inCutscene ? Math.min(1.0f, letterbox + 0.1f) : Math.max(0.0f, letterbox - 0.1f);
        // Zoom closes 10% of the remaining gap each tick toward 1.3 in a cutscene or 1.0 outside;
        // from 1.0 the first tick gives 1.03.
        zoom += ((inCutscene ? 1.3f : 1.0f) - zoom) * 0.1f;

        // Shake jitters yaw and roll, decaying over ticks
        shakeYaw = (float) (Math.random() - 0.5) * shake * 6.0f;
        shakeRoll = (float) (Math.random() - 0.5) * shake * 8.0f;
        // Shake keeps 85% per tick and snaps to 0 below 0.01; a shake of 1.0 falls under 0.01
        // after 29 ticks.
        shake = shake < 0.01f ? 0 : shake * 0.85f;

        // Fade falls 0.05 per tick, so a full fade from startFadeOut lasts 20 ticks; pulse loses
        // 20% per tick with the same snap to 0.
        fade = Math.max(0.0f, fade - 0.05f);
        pulse = pulse < 0.01f ? 0 : pulse * 0.8f;
    }

    public static boolean isInCutscene() {
        return inCutscene;
    }

    public static float getCameraYaw() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return shakeYaw;
        double dx = targetX - player.m_20185_();
        double dz = targetZ - player.m_20189_();
        // Converts atan2(dz, dx) to degrees and subtracts 90, then adds the jitter; a target
        // straight along +Z gives atan2(1, 0) = 90 degrees, so yaw 0.
        return (float) (Mth.m_14136_(dz, dx) * (180.0 / Math.PI)) - 90.0f + shakeYaw;
    }

    public static float getCameraPitch() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return 0;
        double dx = targetX - player.m_20185_();
        double dy = targetY - player.m_20188_();
        double dz = targetZ - player.m_20189_();
        return (float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0 / Math.PI));
    }

    public static float getCameraRoll() {
        return shakeRoll;
    }

    public static float getZoomLevel() {
        return zoom;
    }

    public static void triggerShake(float intensity) {
        // Keeps the stronger of the running and new shake, so a weak trigger never cuts a strong
        // one short.
        shake = Math.max(shake, intensity);
    }

    public static void startFadeOut() {
        fade = 1.0f;
    }

    // Ends the cutscene and the dialogue on screen
    public static void endCutscene() {
        inCutscene = false;
        ClientDialogueHandler.clear();
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91080_ instanceof DialogueScreen || mc.f_91080_ instanceof MessageOverlayScreen) {
            mc.m_91152_(null);
        }
    }

    public static void triggerPulse(float intensity) {
        pulse = Math.min(1.0f, Math.max(pulse, intensity));
    }

    public static float getLetterboxProgress(float partialTick) {
        return Mth.m_14179_(partialTick, prevLetterbox, letterbox);
    }

    public static float getFadeAlpha() {
        return fade;
    }

    public static float getPulseAlpha() {
        return pulse;
    }
}
