/*
 * Declares a VERY_RARE leg-armor enchantment for the LEGS slot; m_6586_ returns 4, and m_5975_
 * adds one exclusion on top of the inherited check.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraft.world.item.enchantment.Enchantments

class DeterminationEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE,
    EnchantmentCategory.ARMOR_LEGS,
    arrayOf(EquipmentSlot.LEGS)
) {
    override fun m_6586_() = 4

    /**
     * Returns false for Enchantments.f_220304_ even when the superclass check would accept it.
     */
    override fun m_5975_(pOther: Enchantment): Boolean {
        return super.m_5975_(pOther) &&
                pOther != Enchantments.f_220304_
    }
}
