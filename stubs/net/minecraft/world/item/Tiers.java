// Stand-in for Minecraft 1.20.1's Tiers.
package net.minecraft.world.item;

/**
 * No repair ingredient here; the game's tiers also name the item that repairs them.
 */
public enum Tiers implements Tier {
    WOOD(0, 59, 2.0F, 0.0F, 15),
    STONE(1, 131, 4.0F, 1.0F, 5),
    IRON(2, 250, 6.0F, 2.0F, 14),
    DIAMOND(3, 1561, 8.0F, 3.0F, 10),
    GOLD(0, 32, 12.0F, 0.0F, 22),
    NETHERITE(4, 2031, 9.0F, 4.0F, 15);

    private final int f_43322_;
    private final int f_43323_;
    private final float f_43324_;
    private final float f_43325_;
    private final int f_43326_;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue) {
        this.f_43322_ = level; this.f_43323_ = uses; this.f_43324_ = speed; this.f_43325_ = damage; this.f_43326_ = enchantmentValue;
    }
    public int m_6609_() { return f_43323_; }
    public float m_6624_() { return f_43324_; }
    public float m_6631_() { return f_43325_; }
    public int m_6604_() { return f_43322_; }
    public int m_6601_() { return f_43326_; }
}
