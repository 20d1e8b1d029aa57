// Stand-in for Minecraft 1.20.1's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11736_ = new SoundEvent("entity.evoker.prepare_summon"), f_11868_ = new SoundEvent("entity.evoker.prepare_attack"),
        f_11887_ = new SoundEvent("block.enchantment_table.use"), f_11893_ = new SoundEvent("entity.ender_dragon.flap"),
        f_11913_ = new SoundEvent("entity.generic.explode"), f_12496_ = new SoundEvent("ui.toast.challenge_complete"),
        f_12556_ = new SoundEvent("entity.wither.death"), f_12563_ = new SoundEvent("entity.wither.spawn"),
        f_12599_ = new SoundEvent("entity.zombie.attack_iron_door"), f_12608_ = new SoundEvent("entity.zombie.ambient"),
        f_12616_ = new SoundEvent("entity.zombie.break_wooden_door");
}
