// Stand-in for Forge 47's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    /**
     * A repeated name is not rejected here, while Forge's DeferredRegister throws on a duplicate
     * registration.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> ret = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(ret, sup);
        return ret;
    }
    public void register(IEventBus bus) { bus.addListener(this::addEntries); }
    // in order: each supplier's value is registered and fills its RegistryObject
    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (event.getForgeRegistry() == registry) entries.forEach((ro, sup) -> { T value = sup.get(); registry.register(ro.getId(), value); ((RegistryObject<T>) ro).value = value; });
    }
}
