/*
 * Declares a very rare DIGGER-category enchantment for the main-hand slot, with m_6586_ returning
 * 5 and no handlers registered here.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class WisdomEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE,
    EnchantmentCategory.DIGGER,
    arrayOf(EquipmentSlot.MAINHAND)
) {
    override fun m_6586_(): Int = 5
}
