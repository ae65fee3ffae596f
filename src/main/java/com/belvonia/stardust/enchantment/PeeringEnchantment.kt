package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

/**
 * Head-slot enchantment with base behaviour only; m_6586_ returns 3, like CharismaEnchantment.
 */
class PeeringEnchantment : StardustEnchantment(
    Enchantment.Rarity.UNCOMMON,
    EnchantmentCategory.ARMOR_HEAD,
    arrayOf(EquipmentSlot.HEAD)
) {
    override fun m_6586_() = 3
}
