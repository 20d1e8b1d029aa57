// Stand-in for Minecraft 1.20.1's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.server.*;


// One world, a task queue and the tick loop's body
public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Thread serverThread = Thread.currentThread();
    private int runningTasks;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private int tickCount;
    public MinecraftServer(long seed) { overworld = new ServerLevel(this, new WorldGenerator(seed)); }
    public ServerLevel m_129783_() { return overworld; }
    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }
    public PlayerList m_6846_() { return playerList; }
    public Commands m_129892_() { return commands; }
    // On the server thread outside a running task the task runs at once; else it is queued
    public void execute(Runnable task) { if (runningTasks == 0 && Thread.currentThread() == serverThread) task.run(); else tell(task); }
    // stub-only: what arrives from the network thread is always queued
    public void tell(Runnable task) { tasks.add(task); }

    public void start(int spawnRadiusChunks) {
        ServerLifecycleHooks.handleServerAboutToStart(this);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
        overworld.generateArea(0, 0, spawnRadiusChunks);
    }
    // Waiting for this tick, the server runs the queued tasks, and what they queue, until none is left
    public void tick() {
        tickCount++;
        runningTasks++;
        try { for (Runnable t; (t = tasks.poll()) != null; ) t.run(); } finally { runningTasks--; }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
    }
    /**
     * Unlike the game, stopping saves nothing; players are only removed.
     */
    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        for (var p : List.copyOf(playerList.m_11314_())) playerList.m_11286_(p);
        ServerLifecycleHooks.handleServerStopped(this);
    }
}
