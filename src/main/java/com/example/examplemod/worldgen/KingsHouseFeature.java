/*
 * Builds a furnished house around the surface position that Heightmap.Types.WORLD_SURFACE_WG gives
 * for the placement origin. Around it go a fenced yard, a backyard well, and an armor stand with a
 * zombie linked to it. m_142674_ runs each step in a fixed order: ground check, clearing,
 * foundation, shell, roof, interior hollowing, fittings, yard, entities, bookkeeping. Many
 * positions are written more than once, so the order of steps decides which write is last. Calls
 * share only the static lastGeneratedHouse, which getLastGeneratedHouse reads, and base is also
 * passed to a book item held by the level's players.
 */
package com.example.examplemod.worldgen;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.items.KingsQuestBook;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.BlastFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SmokerBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Keeps no per-instance state: each placement works only from the context given to m_142674_, and
 * the static field below is shared by all instances.
 */
public class KingsHouseFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Holds the base position, not corner, of the latest placement that passed the ground check,
     * and stays null until one does. Being volatile, a write made on a worldgen thread is visible
     * to readers on other threads, but each new placement replaces the previous value.
     */
    private static volatile BlockPos lastGeneratedHouse = null;

    /**
     * Returns null if no house has been placed since the class was loaded; otherwise the BlockPos
     * assigned after all blocks and entities of that house were written.
     */
    public static BlockPos getLastGeneratedHouse() {
        return lastGeneratedHouse;
    }

    /**
     * Passes NoneFeatureConfiguration.f_67815_ to the Feature constructor, matching the type
     * parameter; nothing is read from the configuration later.
     */
    public KingsHouseFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    /**
     * Returns false without writing anything when the ground test fails; otherwise it writes the
     * whole structure and returns true. All geometry is offsets from corner with width 15, depth
     * 18 and wallHeight 6, so with integer division width/2 is 7 and depth/2 is 9, the centre
     * column and row used again and again. Changing any of the three sizes moves rooms, windows,
     * doors and yard together.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();

        // Find a suitable surface
        BlockPos base = level.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, origin);
        // The state read at base.m_7495_() decides whether the house is built at all; the same
        // three-way test is reused for the foundation filler.
        BlockState groundState = level.m_8055_(base.m_7495_());

        // Rejects the spot when the state reports m_60795_(), is Blocks.f_49990_, or is any
        // LeavesBlock subclass; lastGeneratedHouse and players' books stay unchanged then.
        if (groundState.m_60795_() || groundState.m_60734_() == Blocks.f_49990_ || groundState.m_60734_() instanceof LeavesBlock) {
            return false;
        }

        // Every loop bound below derives from these three values; odd width 15 gives a single
        // centre column at x 7 used by the divider, tower, ridge, desk, gates and well.
        int width = 15;
        int depth = 18;
        int wallHeight = 6;

        // Center the house
        BlockPos corner = base.m_7918_(-width/2, 0, -depth/2);

        // Clear area completely first
        for (int x = -3; x <= width + 2; x++) {
            for (int z = -3; z <= depth + 2; z++) {
                for (int y = 0; y <= wallHeight + 8; y++) {  // Clear higher for tower
                    BlockPos clearPos = corner.m_7918_(x, y, z);
                    BlockState existing = level.m_8055_(clearPos);
                    if (existing.m_60734_() != Blocks.f_50752_) {
                        level.m_7731_(clearPos, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }

        // Foundation
        for (int x = -1; x <= width; x++) {
            for (int z = -1; z <= depth; z++) {
                BlockPos foundationPos = corner.m_7918_(x, -1, z);
                // Walks six positions from foundationPos for y 0 down to -5 and fills only those
                // passing the ground-check test, so gaps under the house are filled to that depth
                // while other states are kept.
                for (int y = 0; y >= -5; y--) {
                    BlockPos fillPos = foundationPos.m_6630_(y);
                    BlockState below = level.m_8055_(fillPos);
                    if (below.m_60795_() || below.m_60734_() == Blocks.f_49990_ || below.m_60734_() instanceof LeavesBlock) {
                        // Each filled position rolls on its own: a value below 0.3 gives
                        // Blocks.f_50079_, otherwise Blocks.f_50652_, so about three in ten are
                        // the first kind.
                        level.m_7731_(fillPos, random.m_188501_() < 0.3f ? Blocks.f_50079_.m_49966_() : Blocks.f_50652_.m_49966_(), 2);
                    }
                }
                // foundationPos is always written with a fresh roll, even when the loop above
                // already filled it, so its final state may differ from that first roll.
                level.m_7731_(foundationPos, random.m_188501_() < 0.3f ? Blocks.f_50079_.m_49966_() : Blocks.f_50652_.m_49966_(), 2);
            }
        }

        // Floor
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < depth; z++) {
                if ((x >= 0 && x <= 4 && z >= 0 && z <= 5) || (x >= width - 5 && x < width && z >= 0 && z <= 5)) {
                    level.m_7731_(corner.m_7918_(x, 0, z), Blocks.f_50222_.m_49966_(), 2);
                } else if (x >= 3 && x <= width - 4 && z >= 7 && z <= depth - 4) {
                    level.m_7731_(corner.m_7918_(x, 0, z), Blocks.f_50745_.m_49966_(), 2);
                } else {
                    level.m_7731_(corner.m_7918_(x, 0, z), Blocks.f_50705_.m_49966_(), 2);
                }
            }
        }

        // Corner pillars
        for (int y = 0; y <= wallHeight + 1; y++) {
            level.m_7731_(corner.m_7918_(0, y, 0), Blocks.f_50000_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(width - 1, y, 0), Blocks.f_50000_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(0, y, depth - 1), Blocks.f_50000_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(width - 1, y, depth - 1), Blocks.f_50000_.m_49966_(), 2);
        }

        // Main walls
        for (int y = 1; y <= wallHeight; y++) {
            // Front and back walls
            for (int x = 1; x < width - 1; x++) {
                level.m_7731_(corner.m_7918_(x, y, 0), Blocks.f_50745_.m_49966_(), 2);
                level.m_7731_(corner.m_7918_(x, y, depth - 1), Blocks.f_50745_.m_49966_(), 2);
            }
            // Side walls
            for (int z = 1; z < depth - 1; z++) {
                level.m_7731_(corner.m_7918_(0, y, z), Blocks.f_50745_.m_49966_(), 2);
                level.m_7731_(corner.m_7918_(width - 1, y, z), Blocks.f_50745_.m_49966_(), 2);
            }
        }

        // Interior dividing walls
        // North-south divider with doorway
        for (int y = 1; y <= wallHeight - 1; y++) {
            for (int z = 3; z < depth - 3; z++) {
                if (z == depth / 2) continue; // Doorway in middle
                level.m_7731_(corner.m_7918_(width/2, y, z), Blocks.f_50745_.m_49966_(), 2);
            }
        }

        // West side rooms divider
        for (int y = 1; y <= wallHeight - 1; y++) {
            // The range is x 2..5 at z 7, and x 5 is skipped, so only x 2, 3 and 4 are written.
            for (int x = 2; x < width/2 - 1; x++) {
                if (x == width/2 - 2) continue; // Doorway
                level.m_7731_(corner.m_7918_(x, y, depth/2 - 2), Blocks.f_50745_.m_49966_(), 2);
            }
        }

        // East side rooms divider
        for (int y = 1; y <= wallHeight - 1; y++) {
            // The range is x 8..12 at z 11; skipping x 9 leaves the gap next to the centre
            // divider.
            for (int x = width/2 + 1; x < width - 2; x++) {
                if (x == width/2 + 2) continue; // Doorway
                level.m_7731_(corner.m_7918_(x, y, depth/2 + 2), Blocks.f_50745_.m_49966_(), 2);
            }
        }

        // Roof
        int roofBase = wallHeight + 1;
        for (int z = -1; z <= depth; z++) {
            // West slope
            for (int x = -1; x <= width/2; x++) {
                // With height 7 + x, x -1 gives a stair at y 7 with no fill (height 6 is below
                // roofBase), while x 7 gives a stair at y 15 over fill y 7..14.
                int height = roofBase + x;
                BlockState roofBlock = Blocks.f_50373_.m_49966_().m_61124_(StairBlock.f_56841_, Direction.EAST);
                level.m_7731_(corner.m_7918_(x, height + 1, z), roofBlock, 2);
                for (int y = roofBase; y <= height; y++) {
                    level.m_7731_(corner.m_7918_(x, y, z), Blocks.f_50745_.m_49966_(), 2);
                }
            }
            // East slope
            for (int x = width - 1; x >= width/2; x--) {
                int height = roofBase + (width - 1 - x);
                BlockState roofBlock = Blocks.f_50373_.m_49966_().m_61124_(StairBlock.f_56841_, Direction.WEST);
                level.m_7731_(corner.m_7918_(x, height + 1, z), roofBlock, 2);
                for (int y = roofBase; y <= height; y++) {
                    level.m_7731_(corner.m_7918_(x, y, z), Blocks.f_50745_.m_49966_(), 2);
                }
            }
        }

        // Roof ridge
        for (int z = -1; z <= depth; z++) {
            // y is roofBase + width/2 + 1 = 15, the height where both slope loops put a stair at x
            // 7, so this run replaces those stairs along z -1..18.
            level.m_7731_(corner.m_7918_(width/2, roofBase + width/2 + 1, z), Blocks.f_50403_.m_49966_(), 2);
        }

        // Two rows of roof blocks over the middle section, one kind per half
        for (int z = 3; z < depth - 3; z++) {
            for (int x = 0; x < width/2; x++) {
                level.m_7731_(corner.m_7918_(x, roofBase + 1, z), Blocks.f_50398_.m_49966_(), 2);
                level.m_7731_(corner.m_7918_(x, roofBase + 2, z), Blocks.f_50398_.m_49966_(), 2);
            }
            for (int x = width/2; x < width; x++) {
                level.m_7731_(corner.m_7918_(x, roofBase + 1, z), Blocks.f_50399_.m_49966_(), 2);
                level.m_7731_(corner.m_7918_(x, roofBase + 2, z), Blocks.f_50399_.m_49966_(), 2);
            }
        }

        // Central tower
        for (int y = roofBase; y <= roofBase + 6; y++) {
            // The column at (7, 9) runs y 7..13 and replaces roof fill there; the lantern at y 14
            // also replaces fill and stays under the ridge block at y 15.
            level.m_7731_(corner.m_7918_(width/2, y, depth/2), Blocks.f_50076_.m_49966_(), 2);
        }
        // Lantern on top
        level.m_7731_(corner.m_7918_(width/2, roofBase + 7, depth/2), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, false), 2);

        // Hollow out the west side rooms
        for (int x = 1; x < width/2; x++) {
            for (int z = 1; z < depth/2 - 2; z++) {
                for (int y = 1; y <= wallHeight - 1; y++) {
                    level.m_7731_(corner.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 2);
                }
            }
            for (int z = depth/2 + 2; z < depth - 1; z++) {
                for (int y = 1; y <= wallHeight - 1; y++) {
                    level.m_7731_(corner.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 2);
                }
            }
        }

        // Hollow out the east side rooms
        for (int x = width/2 + 1; x < width - 1; x++) {
            for (int z = 1; z < depth/2 - 2; z++) {
                for (int y = 1; y <= wallHeight - 1; y++) {
                    level.m_7731_(corner.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 2);
                }
            }
            for (int z = depth/2 + 2; z < depth - 1; z++) {
                for (int y = 1; y <= wallHeight - 1; y++) {
                    level.m_7731_(corner.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 2);
                }
            }
        }

        // Clear the room dividers
        for (int z = 3; z < depth - 3; z++) {
            for (int y = 1; y <= wallHeight - 1; y++) {
                if (z == depth/2) continue;
                level.m_7731_(corner.m_7918_(width/2, y, z), Blocks.f_50016_.m_49966_(), 2);
            }
        }

        for (int x = 2; x < width/2 - 1; x++) {
            for (int y = 1; y <= wallHeight - 1; y++) {
                if (x == width/2 - 2) continue;
                level.m_7731_(corner.m_7918_(x, y, depth/2 - 2), Blocks.f_50016_.m_49966_(), 2);
            }
        }

        for (int x = width/2 + 1; x < width - 2; x++) {
            for (int y = 1; y <= wallHeight - 1; y++) {
                if (x == width/2 + 2) continue;
                level.m_7731_(corner.m_7918_(x, y, depth/2 + 2), Blocks.f_50016_.m_49966_(), 2);
            }
        }

        // Windows
        placeGlassPane(level, corner.m_7918_(2, 2, 0), Direction.NORTH);
        placeGlassPane(level, corner.m_7918_(2, 3, 0), Direction.NORTH);
        placeGlassPane(level, corner.m_7918_(3, 2, 0), Direction.NORTH);
        placeGlassPane(level, corner.m_7918_(3, 3, 0), Direction.NORTH);

        placeGlassPane(level, corner.m_7918_(width-3, 2, 0), Direction.NORTH);
        placeGlassPane(level, corner.m_7918_(width-3, 3, 0), Direction.NORTH);
        placeGlassPane(level, corner.m_7918_(width-4, 2, 0), Direction.NORTH);
        placeGlassPane(level, corner.m_7918_(width-4, 3, 0), Direction.NORTH);

        placeGlassPane(level, corner.m_7918_(2, 2, depth-1), Direction.SOUTH);
        placeGlassPane(level, corner.m_7918_(2, 3, depth-1), Direction.SOUTH);
        placeGlassPane(level, corner.m_7918_(width-3, 2, depth-1), Direction.SOUTH);
        placeGlassPane(level, corner.m_7918_(width-3, 3, depth-1), Direction.SOUTH);

        placeGlassPane(level, corner.m_7918_(0, 2, 4), Direction.WEST);
        placeGlassPane(level, corner.m_7918_(0, 3, 4), Direction.WEST);
        placeGlassPane(level, corner.m_7918_(0, 2, depth-4), Direction.WEST);
        placeGlassPane(level, corner.m_7918_(0, 3, depth-4), Direction.WEST);

        placeGlassPane(level, corner.m_7918_(width-1, 2, 4), Direction.EAST);
        placeGlassPane(level, corner.m_7918_(width-1, 3, 4), Direction.EAST);
        placeGlassPane(level, corner.m_7918_(width-1, 2, depth-4), Direction.EAST);
        placeGlassPane(level, corner.m_7918_(width-1, 3, depth-4), Direction.EAST);

        // Dividing wall windows
        placeGlassPane(level, corner.m_7918_(width/2-1, 2, depth/2-4), Direction.EAST);
        placeGlassPane(level, corner.m_7918_(width/2-1, 3, depth/2-4), Direction.EAST);
        placeGlassPane(level, corner.m_7918_(width/2-1, 2, depth/2+4), Direction.EAST);
        placeGlassPane(level, corner.m_7918_(width/2-1, 3, depth/2+4), Direction.EAST);

        placeGlassPane(level, corner.m_7918_(width/2+1, 2, depth/2-4), Direction.WEST);
        placeGlassPane(level, corner.m_7918_(width/2+1, 3, depth/2-4), Direction.WEST);
        placeGlassPane(level, corner.m_7918_(width/2+1, 2, depth/2+4), Direction.WEST);
        placeGlassPane(level, corner.m_7918_(width/2+1, 3, depth/2+4), Direction.WEST);

        // Doors
        int doorX = width / 2;
        level.m_7731_(corner.m_7918_(doorX - 1, 1, 0),
                Blocks.f_50488_.m_49966_()
                        .m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
                        .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER)
                        .m_61124_(DoorBlock.f_52728_, DoorHingeSide.LEFT),
                3);
        level.m_7731_(corner.m_7918_(doorX - 1, 2, 0),
                Blocks.f_50488_.m_49966_()
                        .m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
                        .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER)
                        .m_61124_(DoorBlock.f_52728_, DoorHingeSide.LEFT),
                3);

        level.m_7731_(corner.m_7918_(doorX, 1, 0),
                Blocks.f_50488_.m_49966_()
                        .m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
                        .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER)
                        .m_61124_(DoorBlock.f_52728_, DoorHingeSide.RIGHT),
                3);
        level.m_7731_(corner.m_7918_(doorX, 2, 0),
                Blocks.f_50488_.m_49966_()
                        .m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
                        .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER)
                        .m_61124_(DoorBlock.f_52728_, DoorHingeSide.RIGHT),
                3);

        // Hanging lanterns beside the doorway
        level.m_7731_(corner.m_7918_(doorX - 3, 2, -1), Blocks.f_50184_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(doorX - 3, 1, -1),
                Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true), 2);

        level.m_7731_(corner.m_7918_(doorX + 2, 2, -1), Blocks.f_50184_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(doorX + 2, 1, -1),
                Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true), 2);

        // Archway pillars
        for (int y = 1; y <= wallHeight; y++) {
            level.m_7731_(corner.m_7918_(doorX - 4, y, -1), Blocks.f_50222_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(doorX + 3, y, -1), Blocks.f_50222_.m_49966_(), 2);
        }

        // Arch top
        level.m_7731_(corner.m_7918_(doorX - 4, wallHeight + 1, -1), Blocks.f_50411_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(doorX + 3, wallHeight + 1, -1), Blocks.f_50411_.m_49966_(), 2);

        // Entrance path
        for (int x = doorX - 3; x <= doorX + 2; x++) {
            for (int z = -2; z <= -1; z++) {
                level.m_7731_(corner.m_7918_(x, 0, z), Blocks.f_50222_.m_49966_(), 2);
            }
        }
        for (int z = -3; z >= -7; z--) {
            level.m_7731_(corner.m_7918_(doorX - 1, 0, z), Blocks.f_50222_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(doorX, 0, z), Blocks.f_50222_.m_49966_(), 2);
        }

        // Torches
        level.m_7731_(corner.m_7918_(doorX - 3, 1, -2),
                Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.EAST), 2);
        level.m_7731_(corner.m_7918_(doorX + 2, 1, -2),
                Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.WEST), 2);

        // Random furniture blocks in each room
        for (int x = 2; x < width/2 - 2; x++) {
            for (int z = 2; z < depth/2 - 2; z++) {
                if (random.m_188501_() < 0.7f) {
                    level.m_7731_(corner.m_7918_(x, 1, z), Blocks.f_50348_.m_49966_(), 2);
                }
            }
        }

        // x 9..12 by z 2..6 gives 20 cells, about 14 filled; kitchen fittings at z 5 and 6 come
        // later and may replace some.
        for (int x = width/2 + 2; x < width - 2; x++) {
            for (int z = 2; z < depth/2 - 2; z++) {
                if (random.m_188501_() < 0.7f) {
                    level.m_7731_(corner.m_7918_(x, 1, z), Blocks.f_50343_.m_49966_(), 2);
                }
            }
        }

        // x 2..4 by z 11..15 gives 15 cells; the bed halves written later at x 3, z 14 and 15 may
        // replace two of them.
        for (int x = 2; x < width/2 - 2; x++) {
            for (int z = depth/2 + 2; z < depth - 2; z++) {
                if (random.m_188501_() < 0.7f) {
                    level.m_7731_(corner.m_7918_(x, 1, z), Blocks.f_50350_.m_49966_(), 2);
                }
            }
        }

        // x 9..12 by z 11..15 gives 20 cells; the chests at (11, 15) and (12, 15) and the barrel
        // at (12, 14) come later.
        for (int x = width/2 + 2; x < width - 2; x++) {
            for (int z = depth/2 + 2; z < depth - 2; z++) {
                if (random.m_188501_() < 0.7f) {
                    level.m_7731_(corner.m_7918_(x, 1, z), Blocks.f_50347_.m_49966_(), 2);
                }
            }
        }

        // Center table
        for (int x = width/2 - 2; x < width/2 + 2; x++) {
            for (int z = depth/2 - 2; z < depth/2 + 2; z++) {
                if (random.m_188501_() < 0.8f) {
                    level.m_7731_(corner.m_7918_(x, 1, z), Blocks.f_50340_.m_49966_(), 2);
                }
            }
        }

        // Kitchen fireplace and furnaces
        int kitchenFpX = width/2 + 3;
        int kitchenFpZ = depth/2 - 3;
        level.m_7731_(corner.m_7918_(kitchenFpX, 1, kitchenFpZ), Blocks.f_50683_.m_49966_().m_61124_(CampfireBlock.f_51227_, true), 2);
        level.m_7731_(corner.m_7918_(kitchenFpX - 1, 1, kitchenFpZ), Blocks.f_50222_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(kitchenFpX + 1, 1, kitchenFpZ), Blocks.f_50222_.m_49966_(), 2);
        for (int y = 1; y <= 2; y++) {
            level.m_7731_(corner.m_7918_(kitchenFpX - 2, y, kitchenFpZ), Blocks.f_50222_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(kitchenFpX + 2, y, kitchenFpZ), Blocks.f_50222_.m_49966_(), 2);
        }

        // The three appliances sit diagonally off those columns: (12, 5), (12, 7) facing SOUTH and
        // (8, 7) facing NORTH. z 7 is outside the hollowed z 1..6 band but was written by the
        // first clearing pass.
        level.m_7731_(corner.m_7918_(kitchenFpX + 2, 1, kitchenFpZ - 1), Blocks.f_50256_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(kitchenFpX + 2, 1, kitchenFpZ + 1), Blocks.f_50094_.m_49966_().m_61124_(FurnaceBlock.f_48683_, Direction.SOUTH), 2);
        level.m_7731_(corner.m_7918_(kitchenFpX - 2, 1, kitchenFpZ + 1), Blocks.f_50619_.m_49966_().m_61124_(SmokerBlock.f_48683_, Direction.NORTH), 2);

        // Desk
        int deskX = width/2;
        int deskZ = depth/2;
        level.m_7731_(corner.m_7918_(deskX, 1, deskZ), Blocks.f_50091_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(deskX, 2, deskZ), Blocks.f_152482_.m_49966_(), 2);

        // The WEST-facing stair at (8, 1, 9) is the cell seatPos points to later, so both entities
        // are centred in this stair's column. Its floor at y 0 becomes Blocks.f_50387_.
        level.m_7731_(corner.m_7918_(deskX + 1, 1, deskZ), Blocks.f_50373_.m_49966_().m_61124_(StairBlock.f_56841_, Direction.WEST), 2);
        level.m_7731_(corner.m_7918_(deskX + 1, 0, deskZ), Blocks.f_50387_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(deskX + 2, 1, deskZ), Blocks.f_50681_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(deskX, 1, deskZ + 1), Blocks.f_50078_.m_49966_(), 2);

        // Bed in the west side
        level.m_7731_(corner.m_7918_(3, 1, depth-3),
                Blocks.f_50028_.m_49966_().m_61124_(BedBlock.f_54117_, Direction.NORTH).m_61124_(BedBlock.f_49440_, BedPart.FOOT), 2);
        level.m_7731_(corner.m_7918_(3, 1, depth-4),
                Blocks.f_50028_.m_49966_().m_61124_(BedBlock.f_54117_, Direction.NORTH).m_61124_(BedBlock.f_49440_, BedPart.HEAD), 2);

        // Storage
        level.m_7731_(corner.m_7918_(5, 1, depth-3), Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.NORTH), 2);
        level.m_7731_(corner.m_7918_(width-3, 1, depth-3), Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.NORTH), 2);

        level.m_7731_(corner.m_7918_(width-4, 1, depth-3), Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.NORTH), 2);
        level.m_7731_(corner.m_7918_(width-3, 1, depth-4), Blocks.f_50618_.m_49966_().m_61124_(BarrelBlock.f_49042_, Direction.UP), 2);

        // Small private study
        for (int x = 1; x <= 3; x++) {
            for (int y = 1; y <= 3; y++) {
                level.m_7731_(corner.m_7918_(x, y, 1), Blocks.f_50078_.m_49966_(), 2);
            }
        }
        level.m_7731_(corner.m_7918_(2, 1, 3), Blocks.f_50091_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(2, 2, 3), Blocks.f_152482_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(3, 1, 3), Blocks.f_50086_.m_49966_().m_61124_(StairBlock.f_56841_, Direction.NORTH), 2);
        level.m_7731_(corner.m_7918_(4, 1, 2), Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.EAST), 2);

        // Hanging lanterns
        level.m_7731_(corner.m_7918_(width/2, wallHeight - 1, depth/2), Blocks.f_50184_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(width/2, wallHeight - 2, depth/2), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true), 2);

        level.m_7731_(corner.m_7918_(2, wallHeight - 1, 3), Blocks.f_50184_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(2, wallHeight - 2, 3), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true), 2);

        level.m_7731_(corner.m_7918_(width-3, wallHeight - 1, 3), Blocks.f_50184_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(width-3, wallHeight - 2, 3), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true), 2);

        level.m_7731_(corner.m_7918_(2, wallHeight - 1, depth-3), Blocks.f_50184_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(2, wallHeight - 2, depth-3), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true), 2);

        level.m_7731_(corner.m_7918_(width-3, wallHeight - 1, depth-3), Blocks.f_50184_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(width-3, wallHeight - 2, depth-3), Blocks.f_50681_.m_49966_().m_61124_(LanternBlock.f_153459_, true), 2);

        // Wall torches on sides
        level.m_7731_(corner.m_7918_(1, 3, depth/2), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.EAST), 2);
        level.m_7731_(corner.m_7918_(width-2, 3, depth/2), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.WEST), 2);

        level.m_7731_(corner.m_7918_(1, 3, 2), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.EAST), 2);
        level.m_7731_(corner.m_7918_(width-2, 3, 2), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.WEST), 2);

        level.m_7731_(corner.m_7918_(1, 3, depth-2), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.EAST), 2);
        level.m_7731_(corner.m_7918_(width-2, 3, depth-2), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.WEST), 2);

        // Cauldron and workstations
        level.m_7731_(corner.m_7918_(1, 1, depth-2), Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3), 2);
        level.m_7731_(corner.m_7918_(2, 1, depth-2), Blocks.f_50255_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(3, 1, depth-2), Blocks.f_50620_.m_49966_().m_61124_(BlastFurnaceBlock.f_48683_, Direction.NORTH), 2);

        // Fill holes in the surrounding ground
        for (int x = -4; x <= width+3; x++) {
            for (int z = -4; z <= depth+3; z++) {
                // Keeps only cells outside the foundation: |x - 7| > 8 holds for x ≤ -2 or x ≥ 16,
                // and |z - 9| > 10 holds for z ≤ -2 or z ≥ 20. So x -1 gives 8 and is skipped, and
                // row z 19 within x -1..15 is not part of this pass.
                if (Math.abs(x - width/2) > width/2 + 1 || Math.abs(z - depth/2) > depth/2 + 1) {
                    BlockPos groundPos = corner.m_7918_(x, -1, z);
                    BlockState exteriorGroundState = level.m_8055_(groundPos);
                    // Only states reporting m_60795_() or equal to Blocks.f_49990_ are replaced,
                    // and only one layer deep at y -1.
                    if (exteriorGroundState.m_60795_() || exteriorGroundState.m_60734_() == Blocks.f_49990_) {
                        level.m_7731_(groundPos, Blocks.f_50440_.m_49966_(), 2);
                    }
                }
            }
        }

        // Walkways
        // Front and back walkways
        for (int x = -4; x <= width+3; x++) {
            level.m_7731_(corner.m_7918_(x, -1, -3), Blocks.f_50222_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(x, -1, depth+2), Blocks.f_50222_.m_49966_(), 2);
        }

        // Side walkways
        for (int z = -3; z <= depth+2; z++) {
            level.m_7731_(corner.m_7918_(-4, -1, z), Blocks.f_50222_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(width+3, -1, z), Blocks.f_50222_.m_49966_(), 2);
        }

        // Flower beds
        for (int x = -3; x <= -1; x++) {
            level.m_7731_(corner.m_7918_(x, -1, -2), Blocks.f_50493_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(x, -1, depth+1), Blocks.f_50493_.m_49966_(), 2);

            placeFlower(level, corner.m_7918_(x, 0, -2), random);
            placeFlower(level, corner.m_7918_(x, 0, depth+1), random);
        }

        // Side strips at x -2 and 16 run z -2..0 and, below, z 18..20. (-2, -2) belongs to both
        // this and the previous loop, so it is written twice and keeps the later roll. The z 20
        // cells replace walkway blocks.
        for (int z = -2; z <= 0; z++) {
            level.m_7731_(corner.m_7918_(-2, -1, z), Blocks.f_50493_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(width+2, -1, z), Blocks.f_50493_.m_49966_(), 2);

            placeFlower(level, corner.m_7918_(-2, 0, z), random);
            placeFlower(level, corner.m_7918_(width+2, 0, z), random);
        }

        for (int z = depth; z <= depth+2; z++) {
            level.m_7731_(corner.m_7918_(-2, -1, z), Blocks.f_50493_.m_49966_(), 2);
            level.m_7731_(corner.m_7918_(width+2, -1, z), Blocks.f_50493_.m_49966_(), 2);

            placeFlower(level, corner.m_7918_(-2, 0, z), random);
            placeFlower(level, corner.m_7918_(width+2, 0, z), random);
        }

        // Fence around the yard
        for (int x = -4; x <= width+3; x++) {
            placeFence(level, corner.m_7918_(x, 0, -4), Blocks.f_50609_);
            placeFence(level, corner.m_7918_(x, 0, depth+3), Blocks.f_50609_);
        }

        for (int z = -3; z <= depth+2; z++) {
            placeFence(level, corner.m_7918_(-4, 0, z), Blocks.f_50609_);
            placeFence(level, corner.m_7918_(width+3, 0, z), Blocks.f_50609_);
        }

        // Posts at the gate positions
        level.m_7731_(corner.m_7918_(width/2, 0, -4), Blocks.f_50609_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(width/2, 0, depth+3), Blocks.f_50609_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(-4, 0, depth/2), Blocks.f_50609_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(width+3, 0, depth/2), Blocks.f_50609_.m_49966_(), 2);

        // Gates
        level.m_7731_(corner.m_7918_(width/2, 0, -4), Blocks.f_50192_.m_49966_().m_61124_(FenceGateBlock.f_54117_, Direction.SOUTH), 3);
        level.m_7731_(corner.m_7918_(width/2, 0, depth+3), Blocks.f_50192_.m_49966_().m_61124_(FenceGateBlock.f_54117_, Direction.NORTH), 3);

        level.m_7731_(corner.m_7918_(-4, 0, depth/2), Blocks.f_50192_.m_49966_().m_61124_(FenceGateBlock.f_54117_, Direction.EAST), 3);
        level.m_7731_(corner.m_7918_(width+3, 0, depth/2), Blocks.f_50192_.m_49966_().m_61124_(FenceGateBlock.f_54117_, Direction.WEST), 3);

        // Well in the backyard
        int wellX = width/2;
        int wellZ = depth + 1;
        level.m_7731_(corner.m_7918_(wellX, 0, wellZ), Blocks.f_49990_.m_49966_(), 2);

        // Well rim
        for (int x = wellX-1; x <= wellX+1; x++) {
            for (int z = wellZ-1; z <= wellZ+1; z++) {
                if (x != wellX || z != wellZ) {
                    level.m_7731_(corner.m_7918_(x, 0, z), Blocks.f_50652_.m_49966_(), 2);
                }
            }
        }

        // Well walls at corners
        for (int y = 1; y <= 3; y++) {
            placeWall(level, corner.m_7918_(wellX-1, y, wellZ-1), Blocks.f_50274_);
            placeWall(level, corner.m_7918_(wellX+1, y, wellZ-1), Blocks.f_50274_);
            placeWall(level, corner.m_7918_(wellX-1, y, wellZ+1), Blocks.f_50274_);
            placeWall(level, corner.m_7918_(wellX+1, y, wellZ+1), Blocks.f_50274_);
        }

        // Well roof
        for (int x = wellX-1; x <= wellX+1; x++) {
            for (int z = wellZ-1; z <= wellZ+1; z++) {
                if (x != wellX || z != wellZ) {
                    level.m_7731_(corner.m_7918_(x, 3, z), Blocks.f_50403_.m_49966_(), 2);
                }
            }
        }

        // Well interior structure
        level.m_7731_(corner.m_7918_(wellX, 1, wellZ), Blocks.f_50004_.m_49966_(), 2);
        level.m_7731_(corner.m_7918_(wellX, 2, wellZ), Blocks.f_50184_.m_49966_(), 2);

        // Vines
        for (int y = 1; y <= wallHeight; y++) {
            if (random.m_188501_() < 0.15f) {
                level.m_7731_(corner.m_7918_(-1, y, random.m_188503_(depth)), Blocks.f_50191_.m_49966_().m_61124_(VineBlock.f_57835_, true), 2);
            }
            if (random.m_188501_() < 0.15f) {
                level.m_7731_(corner.m_7918_(width, y, random.m_188503_(depth)), Blocks.f_50191_.m_49966_().m_61124_(VineBlock.f_57837_, true), 2);
            }
        }

        int throneX = width / 2;  // Center X position
        int throneZ = depth / 2;  // Center Z position
        // throneX and throneZ equal deskX and deskZ, so seatPos at offset (8, 1, 9) is the
        // WEST-facing stair beside the desk.
        BlockPos seatPos = corner.m_7918_(throneX + 1, 1, throneZ);

        // Invisible armor stand used as the seat
        ArmorStand seatEntity = EntityType.f_20529_.m_20615_(level.m_6018_());
        // When m_20615_ gives null, neither the seat nor the zombie is spawned, yet the house
        // still counts as placed and true is returned.
        if (seatEntity != null) {
            // Adds 0.5 on the first and third coordinates to centre the stand in the seatPos
            // column, and subtracts 0.5 on the second.
            seatEntity.m_6034_(seatPos.m_123341_() + 0.5, seatPos.m_123342_() - 0.5, seatPos.m_123343_() + 0.5);

            // seatNbt goes through m_20223_ first, then gets the four boolean keys, then goes to
            // m_20258_, all before m_7967_; this way the keys put here are the final values in the
            // tag that m_20258_ receives.
            CompoundTag seatNbt = new CompoundTag();
            seatEntity.m_20223_(seatNbt);
            seatNbt.m_128379_("Marker", false);
            seatNbt.m_128379_("Invisible", true);
            seatNbt.m_128379_("NoBasePlate", true);
            seatNbt.m_128379_("PersistenceRequired", true);
            seatEntity.m_20258_(seatNbt);

            level.m_7967_(seatEntity);

            // Summon the king's assistant
            Zombie zombie = EntityType.f_20501_.m_20615_(level.m_6018_());

            if (zombie != null) {
                zombie.m_6034_(seatPos.m_123341_() + 0.5, seatPos.m_123342_(), seatPos.m_123343_() + 0.5);
                zombie.m_6593_(Component.m_237113_("\u00a76King's Assistant"));
                zombie.m_20340_(true);
                zombie.m_21530_();
                zombie.m_20331_(true);

                // Follows the seat's tag order with five keys. The calls with 270.0f and 0.0f run
                // both before and again after m_20258_, so the last values set do not depend on
                // what that call applies.
                CompoundTag nbt = new CompoundTag();
                zombie.m_20223_(nbt);
                nbt.m_128379_("NoAI", false);
                nbt.m_128379_("Silent", true);
                nbt.m_128379_("PersistenceRequired", true);
                nbt.m_128379_("Invulnerable", true);
                nbt.m_128379_("NoGravity", true);
                zombie.m_146922_(270.0f);
                zombie.m_146926_(0.0f);
                zombie.f_19859_ = 270.0f;
                zombie.f_19860_ = 0.0f;
                zombie.m_20258_(nbt);

                zombie.m_146922_(270.0f);
                zombie.m_146926_(0.0f);
                // These two calls also run after m_20258_, so they are the last settings made
                // before spawning.
                zombie.m_21561_(false);
                zombie.m_34336_(false);

                // The zombie is passed to m_7967_ before m_7998_ links it to seatEntity, so both
                // entities have been added when the link is made.
                level.m_7967_(zombie);
                zombie.m_7998_(seatEntity, true);
            }
        }


        // Track the last generated house
        lastGeneratedHouse = base;

        // Update all online players' books, on the server thread: features are placed on worldgen threads
        if (level.m_6018_() instanceof ServerLevel) {
            ServerLevel serverLevel = level.m_6018_();
            // The task captures base and serverLevel, and the player list and inventories are read
            // when the task runs, not when the blocks were written.
            serverLevel.m_7654_().execute(() -> {
                for (Player player : serverLevel.m_6907_()) {
                    // Find the king's book in their inventory and update it
                    for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                        ItemStack stack = player.m_150109_().m_8020_(i);
                        if (stack.m_41720_() == ExampleMod.KINGS_QUEST_BOOK.get()) {
                            KingsQuestBook.updateBookWithCoordinates(stack, base.m_123341_(), base.m_123342_(), base.m_123343_());
                            break;
                        }
                    }
                }
            });
        }
        return true;
    }

    /**
     * Writes the default state of Blocks.f_50365_ at pos with flag 3.
     */
    private void placeGlassPane(WorldGenLevel level, BlockPos pos, Direction facing) {
        BlockState pane = Blocks.f_50365_.m_49966_();
        level.m_7731_(pos, pane, 3);
    }

    /**
     * Writes fenceBlock's default state with flag 3; every caller here passes Blocks.f_50609_.
     */
    private void placeFence(WorldGenLevel level, BlockPos pos, Block fenceBlock) {
        level.m_7731_(pos, fenceBlock.m_49966_(), 3);
    }

    /**
     * Writes wallBlock's default state with flag 3; the well posts are the only callers, with
     * Blocks.f_50274_.
     */
    private void placeWall(WorldGenLevel level, BlockPos pos, Block wallBlock) {
        level.m_7731_(pos, wallBlock.m_49966_(), 3);
    }

    private void prepareGroundForFence(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || state.m_60734_() == Blocks.f_49990_) {
            level.m_7731_(pos, Blocks.f_50440_.m_49966_(), 2);
        }
    }

    /**
     * Chooses one of the eleven listed blocks by an index from random.m_188503_(flowers.length)
     * and writes its default state with flag 3. The array is built again on every call.
     */
    private void placeFlower(WorldGenLevel level, BlockPos pos, RandomSource random) {
        Block[] flowers = {
                Blocks.f_50112_, Blocks.f_50111_, Blocks.f_50113_, Blocks.f_50114_,
                Blocks.f_50115_, Blocks.f_50116_, Blocks.f_50119_,
                Blocks.f_50118_, Blocks.f_50120_, Blocks.f_50121_, Blocks.f_50071_
        };
        Block randomFlower = flowers[random.m_188503_(flowers.length)];
        level.m_7731_(pos, randomFlower.m_49966_(), 3);
    }
}
