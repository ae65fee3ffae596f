/*
 * Defines a RARE main-hand weapon enchantment. Its m_7677_ hook gives a Player target a timed mob
 * effect, with a chance that grows with pLevel, when pAttacker.m_9236_().f_46443_ is false. Its
 * m_5975_ keeps it apart from Frostbite, Electrocution and Enchantments.f_44981_.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.Stardust
import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraft.world.item.enchantment.Enchantments

class DecayEnchantment : StardustEnchantment(
    Enchantment.Rarity.RARE,
    EnchantmentCategory.WEAPON,
    arrayOf(EquipmentSlot.MAINHAND)
) {
    override fun m_6586_() = 2

    override fun m_7677_(pAttacker: LivingEntity, pTarget: Entity, pLevel: Int) {
        if (pAttacker.m_9236_().f_46443_) {
            return
        }
        if (pTarget !is Player) {
            return
        }

        // The range 0..100 is inclusive, so random takes one of 101 equally likely values from 0
        // to 100.
        val random = (0..100).random()

        // At level 1 the limit is 2.5, so 0 to 2 pass (3 in 101); at level 2 it is 5.0, so 0 to 5
        // pass (6 in 101).
        if (random <= 2.5 * pLevel) {
            // The effect lasts 60 ticks with amplifier pLevel - 1, so level 1 gives amplifier 0
            // and level 2 gives amplifier 1.
            pTarget.m_7292_(MobEffectInstance(MobEffects.f_19615_, 60, pLevel - 1))
        }
    }

    /**
     * Frostbite and Electrocution exclude Decay in their own overrides too, so the three stay
     * incompatible from either side; keep all three lists in step.
     */
    override fun m_5975_(pOther: Enchantment): Boolean {
        return super.m_5975_(pOther) &&
                pOther != Enchantments.f_44981_ &&
                pOther != Stardust.FROSTBITE &&
                pOther != Stardust.ELECTROCUTION
    }

}
