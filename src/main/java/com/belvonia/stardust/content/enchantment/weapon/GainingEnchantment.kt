/*
 * Declares a mainhand weapon enchantment whose m_7677_ override, after a Player hits a
 * LivingEntity, passes a level-scaled share of the target's m_213860_() value to the player's
 * m_6756_. Any other attacker or target type is skipped.
 */
package com.belvonia.stardust.content.enchantment.weapon

import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class GainingEnchantment : StardustEnchantment(
    EnchantmentConfiguration()
        .maxLevel(5)
        .obtaining(ObtainingConfiguration(Enchantment.Rarity.UNCOMMON).default())
        .category(EnchantmentCategory.WEAPON)
        .applicableSlots(EquipmentSlot.MAINHAND)
) {

    override fun m_7677_(pAttacker: LivingEntity, pTarget: Entity, pLevel: Int) {
        // Returns early when the attacker's m_9236_().f_46443_ is true.
        if (pAttacker.m_9236_().f_46443_) return
        val player = (pAttacker as? Player) ?: return
        val target = (pTarget as? LivingEntity) ?: return

        // The share is level / m_6586_() in Float, then truncated; if m_6586_() returns 5 and
        // m_213860_() returns 10, level 3 passes 6, and any product below 1 becomes 0.
        player.m_6756_((target.m_213860_() * (pLevel.toFloat() / m_6586_())).toInt())
    }
}
