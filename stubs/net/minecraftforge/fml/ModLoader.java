// Stand-in for Forge 47's ModLoader.
package net.minecraftforge.fml;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.*;

// stub-only load(): loads the mods of the class path as Forge does for a single-player client
public class ModLoader {
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    private static final List<IEventBus> modBuses = new ArrayList<>();
    private static boolean loaded;
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            List<Class<?>> classes = scan();
            for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) construct(c, classes);
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e instanceof java.lang.reflect.InvocationTargetException t ? t.getCause() : e);
        }
        // RegisterEvent is posted for these seven registries only, blocks first and then items as
        // in Forge, so a DeferredRegister for any other registry gets no event and its
        // RegistryObjects stay unfilled.
        Stream.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.ENTITY_TYPES,
            ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.FEATURES).forEach(r -> post(new RegisterEvent(r)));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        post(new FMLCommonSetupEvent()).runWork();
        post(new FMLClientSetupEvent()).runWork();
        post(new EntityRenderersEvent.RegisterRenderers());
        // Tab contents are built once here, while the game rebuilds them when its display
        // parameters, such as the enabled features, change.
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) TAB_CONTENTS.put(tab, post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
    }
    private static <E extends Event> E post(E event) { modBuses.forEach(bus -> bus.post(event)); return event; }
    // built with its mod bus current; then the @Mod.EventBusSubscriber classes of its package (client ones too) join their bus
    private static void construct(Class<?> modClass, List<Class<?>> classes) throws ReflectiveOperationException {
        modBuses.add(new FMLJavaModLoadingContext(new EventBus()).getModEventBus());
        var constructor = modClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        constructor.newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Subscribers are matched to a mod by package name, while Forge matches them by the
            // annotation's modid.
            if (sub != null && c.getName().startsWith(modClass.getPackageName() + ".") && Arrays.asList(sub.value()).contains(Dist.CLIENT)) sub.bus().bus().get().register(c);
        }
    }
    // the annotated classes of each directory or jar holding a META-INF/mods.toml
    private static List<Class<?>> scan() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = toml.toURI();
            if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
            Path root = Path.of(uri).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    Class<?> c = Class.forName(root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", ""), false, loader);
                    if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) classes.add(c);
                }
            }
        }
        return classes;
    }
}
