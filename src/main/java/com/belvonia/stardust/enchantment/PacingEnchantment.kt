/*
 * Declares a RARE boots enchantment for the FEET slot. At construction it registers a modifier for
 * Attributes.f_22279_ on that slot, whose amount movementSpeedBonus computes from the level.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import java.util.UUID

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class PacingEnchantment : StardustEnchantment(
    Enchantment.Rarity.RARE,
    EnchantmentCategory.ARMOR_FEET,
    arrayOf(EquipmentSlot.FEET)
) {

    init {
        registerAttributeModifier(
            EquipmentSlot.FEET,
            Attributes.f_22279_,
            UUID.fromString("d1a3f204-7ad8-4f5c-a4f2-67d2e8d75958")
        ) { movementSpeedBonus(it) }

    }

    override fun m_6586_() = 3

    /**
     * The bonus is 0.01 per level, so level 3, the value m_6586_ returns, gives 0.03, far smaller
     * than Frenzy's step of 0.4.
     */
    private fun movementSpeedBonus(level: Int) = 0.01 * level

}
