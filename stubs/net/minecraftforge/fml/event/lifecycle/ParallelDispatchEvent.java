// Stand-in for Forge 47's ParallelDispatchEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;
import net.minecraftforge.eventbus.api.*;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    public CompletableFuture<Void> enqueueWork(Runnable r) { CompletableFuture<Void> f = new CompletableFuture<>(); work.add(() -> { r.run(); f.complete(null); }); return f; }
    // stub-only: the loader runs it once every listener has seen the event
    public void runWork() { work.forEach(Runnable::run); }
}
