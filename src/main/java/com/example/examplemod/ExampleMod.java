/*
 * Registers the mod's blocks, items, block entity types, menu types, one entity type and two
 * enchantments through deferred registers, then wires up lifecycle and game-event handlers. Each
 * registry entry is a supplier that runs only after the constructor attaches its register to the
 * mod event bus. Later mod-bus events queue networking setup, place items into creative tabs and
 * give the boss entity its attributes. Game-bus handlers log server start, clean up boss arenas on
 * server stop and register a command whenever commands are rebuilt.
 */
package com.example.examplemod;

import com.example.examplemod.blocks.FruxMixerBlock;
import com.example.examplemod.blocks.FruxSmelterBlock;
import com.example.examplemod.boss.BossArenaManager;
import com.example.examplemod.boss.ZombieKingEntity;
import com.example.examplemod.container.FruxMixerContainer;
import com.example.examplemod.container.FruxSmelterContainer;
import com.example.examplemod.enchantment.EnchantlerEnchantment;
import com.example.examplemod.items.FruxForgerItem;
import com.example.examplemod.items.KingsQuestBook;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.tileentity.FruxMixerTileEntity;
import com.example.examplemod.tileentity.FruxSmelterTileEntity;
import com.mojang.logging.LogUtils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * The loader builds one instance of this class for the id given here, so the constructor is where
 * all bus wiring must happen.
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {
    /**
     * Every deferred register below uses this id as its namespace, so a name such as "frux_ore"
     * becomes "zombiekingsquest:frux_ore".
     */
    public static final String MODID = "zombiekingsquest";
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // Deferred Register instances
    public static final DeferredRegister<net.minecraft.world.level.block.Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    /**
     * Entries added to these registers stay pending until the constructor calls register on the
     * mod event bus, and a RegistryObject's get() fails before its registry event has run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, MODID);
    
    // Registered enchantments
    public static final RegistryObject<Enchantment> ENCHANTLER = ENCHANTMENTS.register("enchantler", EnchantlerEnchantment::new);
    /**
     * The constructor reference is a supplier, so the enchantment object is created only during
     * enchantment registration, not while this class loads.
     */
    public static final RegistryObject<Enchantment> CRAZY_STRIKE = ENCHANTMENTS.register("crazy_strike", com.example.examplemod.enchantment.CrazyStrikeEnchantment::new);
    
    // Registered entities
    public static final RegistryObject<EntityType<ZombieKingEntity>> ZOMBIE_KING = ENTITIES.register("zombie_king",
        () -> EntityType.Builder.<ZombieKingEntity>m_20704_(ZombieKingEntity::new, net.minecraft.world.entity.MobCategory.MONSTER)
            .m_20699_(1.5600001F, 5.07F)
            .m_20702_(64)
            .m_20712_("zombie_king"));
    
    // Registered items
    public static final RegistryObject<Item> RAW_FRUX = ITEMS.register("raw_frux",
        () -> new Item(new Item.Properties()));
    /**
     * Plain items with default properties; the smelting and mixing behaviour tied to them lives in
     * the block entity and menu classes.
     */
    public static final RegistryObject<Item> FRUX_INGOT = ITEMS.register("frux_ingot",
        () -> new Item(new Item.Properties()));
        
    /**
     * Registered under its own name, so it is a separate item from FRUX_INGOT even though both
     * have the same bare Item properties.
     */
    public static final RegistryObject<Item> SUPER_FRUX_INGOT = ITEMS.register("super_frux_ingot",
        () -> new Item(new Item.Properties()));

    /**
     * The netherite tier and the two numeric arguments go straight to FruxForgerItem's
     * constructor, which decides how they are used.
     */
    public static final RegistryObject<Item> FRUX_FORGER = ITEMS.register("frux_forger",
        () -> new FruxForgerItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties()));
    
    // Kings Quest book item
    public static final RegistryObject<Item> KINGS_QUEST_BOOK = ITEMS.register("kings_quest_book",
        () -> new KingsQuestBook(new Item.Properties().m_41487_(1)));
    
    // Frux Mixer block
    public static final RegistryObject<net.minecraft.world.level.block.Block> FRUX_MIXER = BLOCKS.register("frux_mixer",
        () -> new FruxMixerBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60999_()
            .m_60913_(5.0F, 6.0F).m_60955_()));
    
    // Frux Mixer tile entity
    public static final RegistryObject<BlockEntityType<FruxMixerTileEntity>> FRUX_MIXER_TILE_ENTITY = TILE_ENTITIES.register("frux_mixer",
        () -> BlockEntityType.Builder.m_155273_(FruxMixerTileEntity::new, FRUX_MIXER.get()).m_58966_(null));
    
    // Frux Smelter block
    public static final RegistryObject<Block> FRUX_SMELTER = BLOCKS.register("frux_smelter",
        () -> new FruxSmelterBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60999_()
            .m_60913_(5.0F, 6.0F).m_60955_()));
    
    // Frux Smelter tile entity
    public static final RegistryObject<BlockEntityType<FruxSmelterTileEntity>> FRUX_SMELTER_TILE_ENTITY = TILE_ENTITIES.register("frux_smelter",
        () -> BlockEntityType.Builder.m_155273_(FruxSmelterTileEntity::new, FRUX_SMELTER.get()).m_58966_(null));
    
    // Frux Smelter container
    public static final RegistryObject<MenuType<FruxSmelterContainer>> FRUX_SMELTER_CONTAINER = CONTAINERS.register("frux_smelter",
        () -> net.minecraftforge.common.extensions.IForgeMenuType.create((windowId, inv, data) -> new FruxSmelterContainer(windowId, inv, data)));
    
    // Frux Ore block
    public static final RegistryObject<net.minecraft.world.level.block.Block> FRUX_ORE = BLOCKS.register("frux_ore",
        () -> new net.minecraft.world.level.block.Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60999_()
            .m_60913_(4.0F, 3.0F)));
    
    // Block items for the blocks
    public static final RegistryObject<Item> FRUX_ORE_ITEM = ITEMS.register("frux_ore",
        () -> new BlockItem(FRUX_ORE.get(), new Item.Properties()));
    /**
     * get() is called inside the supplier, which runs during item registration after blocks are
     * registered; calling it when this field is set up would fail because the block would not
     * exist yet.
     */
    public static final RegistryObject<Item> FRUX_MIXER_ITEM = ITEMS.register("frux_mixer",
        () -> new BlockItem(FRUX_MIXER.get(), new Item.Properties()));
    /**
     * Shares the "frux_smelter" path with the block, block entity type and menu; this is allowed
     * because each lives in a different registry.
     */
    public static final RegistryObject<Item> FRUX_SMELTER_ITEM = ITEMS.register("frux_smelter",
        () -> new BlockItem(FRUX_SMELTER.get(), new Item.Properties()));
    
    // Frux Mixer container
    public static final RegistryObject<MenuType<FruxMixerContainer>> FRUX_MIXER_CONTAINER = CONTAINERS.register("frux_mixer",
        () -> net.minecraftforge.common.extensions.IForgeMenuType.create((windowId, inv, data) -> new FruxMixerContainer(windowId, inv, data)));

    /**
     * Runs once at mod load, so every listener and register must be attached here before the
     * corresponding events fire.
     */
    public ExampleMod() {
        // Listeners for registry, setup, creative-tab and attribute events go on this mod bus,
        // while server and command events go on MinecraftForge.EVENT_BUS below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);
        
        // Register the Deferred Register to the mod event bus so registry objects get registered
        BLOCKS.register(modEventBus);
        // Without this call, every item entry, including the block items, is never registered and
        // its get() fails at use.
        ITEMS.register(modEventBus);
        // Registers both menu types, which are built with IForgeMenuType so extra data sent with
        // the open request reaches the container constructors.
        CONTAINERS.register(modEventBus);
        // Block entity suppliers call FRUX_MIXER.get() and FRUX_SMELTER.get(), so they depend on
        // BLOCKS also being attached.
        TILE_ENTITIES.register(modEventBus);
        // Attaching this register is what makes ZOMBIE_KING.get() usable in
        // registerEntityAttributes.
        ENTITIES.register(modEventBus);
        // Attaches both enchantments, ENCHANTLER and CRAZY_STRIKE.
        ENCHANTMENTS.register(modEventBus);
        
        // Register world generation features
        com.example.examplemod.worldgen.ModFeatures.register(modEventBus);
        
        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);
        
        // Register entity attributes
        modEventBus.addListener(this::registerEntityAttributes);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

        // Register the config class on the mod event bus
        FMLJavaModLoadingContext.get().getModEventBus().register(Config.class);

        // Register our mod's ForgeConfigSpec so that Forge can create and load the config file for us
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Common setup handlers may run in parallel with other mods' setup, so work that touches
     * shared state is deferred with enqueueWork.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Zombie King's Quest Mod Setup");
        
        // Register networking
        event.enqueueWork(() -> {
            // Queued work runs on the main thread after the parallel setup stage, so packet
            // channel registration does not race with other mods.
            ModNetworking.register();
        });
    }

    /**
     * Called once per creative tab; each check compares the event's tab key by identity and adds
     * entries only to the matching tab, so these items appear in four tabs in total.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(RAW_FRUX);
            event.accept(FRUX_INGOT);
            event.accept(SUPER_FRUX_INGOT);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(FRUX_FORGER);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            // A block RegistryObject is accepted here; the tab shows the block's item form, the
            // BlockItem registered as FRUX_ORE_ITEM.
            event.accept(FRUX_ORE);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256788_) {
            // Block items for the mixer and smelter come from FRUX_MIXER_ITEM and
            // FRUX_SMELTER_ITEM, so those must be registered for these entries to show.
            event.accept(FRUX_MIXER);
            event.accept(FRUX_SMELTER);
        }
    }
    
    /**
     * A living entity type needs attributes supplied in this event; without them the boss could
     * not be created with its attribute values.
     */
    private void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // The attribute builder from ZombieKingEntity is built into a finished attribute set and
        // stored for the registered type.
        event.put(ZOMBIE_KING.get(), ZombieKingEntity.m_34328_().m_22265_());
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Server starting");
    }
    
    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        LOGGER.info("Server stopping - cleaning up boss arenas");
        // The server is passed along so boss arena state can be cleaned up before the worlds shut
        // down.
        BossArenaManager.onServerStopping(event.getServer());
    }
    
    /**
     * This event fires each time the command dispatcher is rebuilt, including on reload, so the
     * command is added again each time.
     */
    @SubscribeEvent
    public void onRegisterCommands(net.minecraftforge.event.RegisterCommandsEvent event) {
        // Register the locate kings house command
        com.example.examplemod.commands.LocateKingsHouseCommand.register(event.getDispatcher());
    }
}
