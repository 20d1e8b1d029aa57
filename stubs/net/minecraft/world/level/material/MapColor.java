// Stand-in for Minecraft 1.20.1's MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283808_ = new MapColor(0, 0), f_283906_ = new MapColor(6, 10987431), f_283947_ = new MapColor(11, 7368816);
    public final int f_283805_, f_283871_;
    private MapColor(int id, int col) { f_283805_ = id; f_283871_ = col; }
}
