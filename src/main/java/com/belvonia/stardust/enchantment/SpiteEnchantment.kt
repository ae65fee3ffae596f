/*
 * Declares a common WEAPON-category enchantment for the main hand only, overriding m_6586_ to
 * return 3 and registering nothing itself.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class SpiteEnchantment : StardustEnchantment(
    Enchantment.Rarity.COMMON,
    EnchantmentCategory.WEAPON,
    arrayOf(EquipmentSlot.MAINHAND)
) {
    override fun m_6586_(): Int = 3
}
