package com.example.examplemod;

import com.example.examplemod.client.CutsceneManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

// Each test plays single-player through the start's own code: the mod loaded, the world generated, the player logged in
public abstract class GameTestBase {
    protected IntegratedServer game;
    protected ServerPlayer player;
    protected ServerLevel level;
    protected Minecraft mc;

    @BeforeEach
    void startGame() {
        // A fixed seed gives every test the same generated world.
        game = new IntegratedServer(IntegratedServer.DEFAULT_SEED);
        player = game.player;
        level = game.m_129783_();
        mc = game.minecraft;
    }

    @AfterEach
    void stopGame() {
        // CutsceneManager is called statically, so its cutscene outlives game.stop(). Ending it
        // keeps one test's cutscene out of the next.
        CutsceneManager.endCutscene();
        game.stop();
    }
}
