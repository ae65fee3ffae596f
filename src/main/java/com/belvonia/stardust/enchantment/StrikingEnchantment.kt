/*
 * Declares a rare WEAPON-category enchantment for the main hand only, whose only override makes
 * m_6586_ return 5.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class StrikingEnchantment : StardustEnchantment(
    Enchantment.Rarity.RARE,
    EnchantmentCategory.WEAPON,
    arrayOf(EquipmentSlot.MAINHAND)
) {
    override fun m_6586_(): Int = 5
}
