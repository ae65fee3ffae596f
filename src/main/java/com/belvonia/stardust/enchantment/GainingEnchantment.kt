/*
 * Defines a VERY_RARE main-hand weapon enchantment. For a Player attacker and a LivingEntity
 * target, its m_7677_ hook passes the attacker a share of pTarget.m_213860_(), scaled by pLevel
 * over m_6586_.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class GainingEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE,
    EnchantmentCategory.WEAPON,
    arrayOf(EquipmentSlot.MAINHAND)
) {
    override fun m_6586_() = 5

    override fun m_7677_(pAttacker: LivingEntity, pTarget: Entity, pLevel: Int) {
        if (pAttacker.m_9236_().f_46443_) {
            return
        }
        if (pAttacker !is Player) {
            return
        }
        if (pTarget !is LivingEntity) {
            return
        }
        // Here m_6586_() is 5, so level 5 passes the full value. If m_213860_ returns an integer,
        // multiplying first keeps precision: 3 at level 4 gives 12 / 5 = 2 rather than 0.
        pAttacker.m_6756_(pTarget.m_213860_() * pLevel / m_6586_())
    }
}
