/*
 * Declares a VERY_RARE chest-armor enchantment for the CHEST slot with no behavior of its own
 * beyond m_6586_ returning 5.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class NullificationEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE,
    EnchantmentCategory.ARMOR_CHEST,
    arrayOf(EquipmentSlot.CHEST)
) {
    override fun m_6586_() = 5
}
