/*
 * Declares an UNCOMMON leg-armor enchantment for the LEGS slot that overrides only m_6586_,
 * returning 4; everything else comes from StardustEnchantment.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class EnduranceEnchantment : StardustEnchantment(
    Enchantment.Rarity.UNCOMMON,
    EnchantmentCategory.ARMOR_LEGS,
    arrayOf(EquipmentSlot.LEGS)
) {
    override fun m_6586_() = 4
}
