// Stand-in for Minecraft 1.20.1's chunk generator and biome source with Forge 47's biome modifiers.
package net.minecraft.world.level.levelgen;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.*;
import net.minecraftforge.registries.*;



// stub-only: flat swampy land in swamp and plains patches; decorate() places what the forge:add_features biome modifiers under data/ add
public class WorldGenerator {
    public static final int SURFACE = 63;
    private final long seed;
    private List<JsonObject> modifiers;

    public WorldGenerator(long seed) { this.seed = seed; }

    // bedrock at -64, stone, three layers of dirt, grass or a pool's water at y=63, air above
    public BlockState baseState(BlockPos pos) {
        int y = pos.m_123342_();
        if (y > SURFACE || y < -64) return Blocks.f_50016_.m_49966_();
        if (y == SURFACE) return (pool(pos.m_123341_(), pos.m_123343_()) ? Blocks.f_49990_ : Blocks.f_50440_).m_49966_();
        return (y >= SURFACE - 3 ? Blocks.f_50493_ : y == -64 ? Blocks.f_50752_ : Blocks.f_50069_).m_49966_();
    }

    // about one 16x16 cell in six holds a round pool of radius 2 to 4
    private boolean pool(int x, int z) {
        long h = hash(Math.floorDiv(x, 16), Math.floorDiv(z, 16), 1);
        if ((h & 0xFF) >= 40) return false;
        int dx = Math.floorMod(x, 16) - 4 - (int) (h >>> 8 & 7), dz = Math.floorMod(z, 16) - 4 - (int) (h >>> 11 & 7), r = 2 + (int) (h >>> 14 & 3) % 3;
        return dx * dx + dz * dz <= r * r;
    }

    // regions of 8x8 chunks, three in five swamp; the spawn region is always swamp
    public String biome(int chunkX, int chunkZ) {
        int rx = chunkX >> 3, rz = chunkZ >> 3;
        return rx == 0 && rz == 0 || hash(rx, rz, 2) % 5 < 3 ? "minecraft:swamp" : "minecraft:plains";
    }

    public void decorate(ServerLevel level, int chunkX, int chunkZ) {
        String biome = biome(chunkX, chunkZ);
        // One random source per chunk is shared by all modifiers and features in turn, so adding
        // one shifts the rolls of those after it, while the game seeds each feature separately.
        RandomSource random = RandomSource.m_216335_(hash(chunkX, chunkZ, 3));
        for (JsonObject modifier : modifiers()) {
            // Modifiers of any other type, such as forge:remove_features, are skipped, and no
            // modifier's step is read, so features go in file and list order rather than by
            // decoration step.
            Set<String> biomes = "forge:add_features".equals(modifier.get("type").getAsString()) ? ids(modifier.get("biomes")) : Set.of();
            if (biomes.contains(biome)) for (String placed : ids(modifier.get("features"))) place(level, random, placed, biomes, chunkX, chunkZ);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void place(ServerLevel level, RandomSource random, String id, Set<String> biomes, int chunkX, int chunkZ) {
        JsonObject placed = read("placed_feature", id);
        JsonObject configured = read("configured_feature", placed.get("feature").getAsString());
        Feature feature = ForgeRegistries.FEATURES.getValue(new ResourceLocation(configured.get("type").getAsString()));
        if (feature == null) throw new IllegalStateException("Unknown feature " + configured.get("type"));
        List<BlockPos> positions = List.of(new BlockPos(chunkX * 16, 0, chunkZ * 16));
        for (JsonElement element : placed.getAsJsonArray("placement")) {
            JsonObject m = element.getAsJsonObject();
            List<BlockPos> next = new ArrayList<>();
            for (BlockPos p : positions) switch (m.get("type").getAsString().replace("minecraft:", "")) {
                case "rarity_filter" -> { if (random.m_188501_() < 1.0F / m.get("chance").getAsInt()) next.add(p); }
                case "in_square" -> next.add(new BlockPos(p.m_123341_() + random.m_188503_(16), p.m_123342_(), p.m_123343_() + random.m_188503_(16)));
                case "heightmap" -> next.add(level.m_5452_(Heightmap.Types.valueOf(m.get("heightmap").getAsString()), p));
                case "biome" -> { if (biomes.contains(biome(p.m_123341_() >> 4, p.m_123343_() >> 4))) next.add(p); }
                default -> throw new IllegalStateException("Unsupported placement " + m.get("type"));
            }
            positions = next;
        }
        // Every feature gets the empty configuration, while the game passes the configuration read
        // from the configured feature's JSON.
        for (BlockPos p : positions) feature.m_142674_(new FeaturePlaceContext<>(level, random, p, NoneFeatureConfiguration.f_67816_));
    }

    // a holder set: one id or a list of ids; #tags are not modelled
    private static Set<String> ids(JsonElement element) {
        Set<String> ids = new HashSet<>();
        Iterable<JsonElement> all = element.isJsonArray() ? element.getAsJsonArray() : List.of(element);
        for (JsonElement e : all) if (!e.getAsString().startsWith("#")) ids.add(e.getAsString().contains(":") ? e.getAsString() : "minecraft:" + e.getAsString());
        return ids;
    }

    private List<JsonObject> modifiers() {
        if (modifiers == null) {
            modifiers = new ArrayList<>();
            for (String name : resources()) if (name.matches("data/[^/]+/forge/biome_modifier/.+\\.json")) modifiers.add(read(name));
        }
        return modifiers;
    }

    // every resource under data/ in the classpath directories, sorted
    private static List<String> resources() {
        List<String> names = new ArrayList<>();
        try {
            // Only directories on the class path are searched, so data inside jar files is not
            // read, unlike the game, which also reads data from mod jars.
            for (URL url : Collections.list(WorldGenerator.class.getClassLoader().getResources("data"))) if (url.getProtocol().equals("file")) {
                Path root = Path.of(url.toURI()).getParent();
                try (Stream<Path> files = Files.walk(root.resolve("data"))) { files.filter(Files::isRegularFile).forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/'))); }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Collections.sort(names);
        return names;
    }

    private static JsonObject read(String kind, String id) {
        ResourceLocation rl = new ResourceLocation(id);
        return read("data/" + rl.m_135827_() + "/worldgen/" + kind + "/" + rl.m_135815_() + ".json");
    }

    private static JsonObject read(String name) {
        InputStream in = WorldGenerator.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IllegalStateException("Missing data file " + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(reader).getAsJsonObject(); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private long hash(int a, int b, int salt) {
        long h = seed ^ a * 0x9E3779B97F4A7C15L ^ b * 0xC2B2AE3D27D4EB4FL ^ salt * 0x165667B19E3779F9L;
        h = (h ^ h >>> 30) * 0xBF58476D1CE4E5B9L;
        h = (h ^ h >>> 27) * 0x94D049BB133111EBL;
        return (h ^ h >>> 31) >>> 1;
    }
}
