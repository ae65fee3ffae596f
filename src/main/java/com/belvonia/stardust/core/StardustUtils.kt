/*
 * Holds the mod's custom enchantment categories, each a predicate over the item, plus two helpers
 * that read an enchantment's level from a stack.
 */
package com.belvonia.stardust.core

import net.minecraft.world.item.AxeItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TieredItem
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

object StardustUtils {
    /** Swords and digging tools. */
    val TOOLS: EnchantmentCategory = EnchantmentCategory.create("TOOLS") { it is TieredItem }
    val AXE: EnchantmentCategory = EnchantmentCategory.create("AXE") { it is AxeItem }
    val ALL: EnchantmentCategory = EnchantmentCategory.create("ALL") { true }

    /**
     * A level of 0 counts as absent, and any positive level counts as present.
     */
    fun hasEnchantment(enchantment: Enchantment, stack: ItemStack) = getLevel(enchantment, stack) > 0

    fun getLevel(enchantment: Enchantment, stack: ItemStack) = stack.getEnchantmentLevel(enchantment)
}
