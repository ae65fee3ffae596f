/*
 * Declares a VERY_RARE main-hand weapon enchantment. At construction it registers with
 * StardustEnchantment a modifier for Attributes.f_22283_, whose amount attackSpeedBonus computes
 * from the level.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import java.util.UUID

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class FrenzyEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE,
    EnchantmentCategory.WEAPON,
    arrayOf(EquipmentSlot.MAINHAND)
) {

    /**
     * Runs after the superclass constructor, once for each instance.
     */
    init {
        registerAttributeModifier(
            EquipmentSlot.MAINHAND,
            Attributes.f_22283_,
            UUID.fromString("c4f8833d-33a5-446b-b95d-9e21a240dfd6")
        ) { attackSpeedBonus(it) }
    }

    override fun m_6586_() = 3

    /**
     * The bonus is linear at 0.4 per level, so level 3, the value m_6586_ returns, gives 1.2.
     */
    private fun attackSpeedBonus(level: Int) = 0.4 * level

}
