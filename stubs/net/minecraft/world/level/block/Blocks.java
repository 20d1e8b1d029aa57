// Stand-in for Minecraft 1.20.1's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class Blocks {
    /**
     * Each of these is a plain Block, while the game uses its own subclasses for many of them,
     * such as air, liquids, grass, flowers, slabs, walls, carpets and panes.
     */
    public static final Block f_50016_ = b("air"), f_50069_ = b("stone"), f_50440_ = b("grass_block"), f_50493_ = b("dirt"), f_50752_ = b("bedrock"), f_49990_ = b("water"), f_49991_ = b("lava"), f_50000_ = b("spruce_log"), f_50004_ = b("dark_oak_log");
    public static final Block f_50705_ = b("oak_planks"), f_50745_ = b("dark_oak_planks"), f_50652_ = b("cobblestone"), f_50079_ = b("mossy_cobblestone"), f_50222_ = b("stone_bricks"), f_50076_ = b("bricks"), f_50387_ = b("polished_andesite");
    public static final Block f_50080_ = b("obsidian"), f_50723_ = b("crying_obsidian"), f_50074_ = b("gold_block"), f_50141_ = b("glowstone"), f_50701_ = b("shroomlight"), f_50452_ = b("red_nether_bricks"), f_50735_ = b("polished_blackstone_bricks");
    public static final Block f_152589_ = b("deepslate_bricks"), f_152559_ = b("deepslate_tiles"), f_50398_ = b("oak_slab"), f_50399_ = b("spruce_slab"), f_50403_ = b("dark_oak_slab"), f_50411_ = b("stone_brick_slab"), f_50274_ = b("cobblestone_wall");
    public static final Block f_50609_ = b("stone_brick_wall"), f_50183_ = b("iron_bars"), f_50184_ = b("chain"), f_50214_ = b("red_stained_glass"), f_50215_ = b("black_stained_glass"), f_50365_ = b("cyan_stained_glass_pane"), f_50078_ = b("bookshelf");
    public static final Block f_50091_ = b("crafting_table"), f_50255_ = b("brewing_stand"), f_50256_ = b("cauldron"), f_152482_ = b("candle"), f_50340_ = b("yellow_carpet"), f_50343_ = b("gray_carpet"), f_50347_ = b("blue_carpet"), f_50348_ = b("brown_carpet");
    public static final Block f_50350_ = b("red_carpet"), f_50111_ = b("dandelion"), f_50112_ = b("poppy"), f_50113_ = b("blue_orchid"), f_50114_ = b("allium"), f_50115_ = b("azure_bluet"), f_50116_ = b("red_tulip"), f_50118_ = b("white_tulip"), f_50119_ = b("pink_tulip");
    public static final Block f_50120_ = b("oxeye_daisy"), f_50121_ = b("cornflower"), f_50071_ = b("lily_of_the_valley");
    public static final Block f_50086_ = m_50795_("oak_stairs", new StairBlock(p())), f_50373_ = m_50795_("dark_oak_stairs", new StairBlock(p())), f_50488_ = m_50795_("dark_oak_door", new DoorBlock(p())), f_50681_ = m_50795_("lantern", new LanternBlock(p())), f_50682_ = m_50795_("soul_lantern", new LanternBlock(p()));
    public static final Block f_50683_ = m_50795_("campfire", new CampfireBlock(p())), f_50094_ = m_50795_("furnace", new FurnaceBlock(p())), f_50619_ = m_50795_("smoker", new SmokerBlock(p())), f_50620_ = m_50795_("blast_furnace", new BlastFurnaceBlock(p())), f_50028_ = m_50795_("red_bed", new BedBlock(p())), f_50087_ = m_50795_("chest", new ChestBlock(p()));
    public static final Block f_50618_ = m_50795_("barrel", new BarrelBlock(p())), f_50082_ = m_50795_("wall_torch", new WallTorchBlock(p())), f_152476_ = m_50795_("water_cauldron", new LayeredCauldronBlock(p())), f_50191_ = m_50795_("vine", new VineBlock(p())), f_50192_ = m_50795_("oak_fence_gate", new FenceGateBlock(p()));

    /**
     * Every block shares the default properties, while the game gives each block its own strength,
     * sound, light and other settings.
     */
    private static BlockBehaviour.Properties p() { return BlockBehaviour.Properties.m_284310_(); }
    private static Block b(String name) { return m_50795_(name, new Block(p())); }
    private static Block m_50795_(String name, Block block) { ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block); return block; }
}
