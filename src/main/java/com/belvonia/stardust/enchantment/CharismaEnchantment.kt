/*
 * Declares a head-armor enchantment with COMMON rarity, the ARMOR_HEAD category and the HEAD slot,
 * whose only override makes m_6586_ return 3.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class CharismaEnchantment : StardustEnchantment(
    Enchantment.Rarity.COMMON,
    EnchantmentCategory.ARMOR_HEAD,
    arrayOf(EquipmentSlot.HEAD)
) {
    override fun m_6586_() = 3
}
