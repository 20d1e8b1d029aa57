// Stand-in for Minecraft 1.20.1's SwordItem.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float f_43266_;

    // the attack speed only feeds the attribute modifiers, which the stand-in does not model
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, properties);
        this.f_43266_ = (float) attackDamageModifier + tier.m_6631_();
    }
    public float m_43299_() { return f_43266_; }
}
