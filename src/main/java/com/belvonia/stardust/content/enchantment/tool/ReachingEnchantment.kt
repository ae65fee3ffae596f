/*
 * Declares a mainhand tool enchantment, up to level 3, whose only effect is two attribute
 * modifiers on the Forge entity-reach and block-reach attributes, both registered in init with the
 * same per-level formula.
 */
package com.belvonia.stardust.content.enchantment.tool

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraftforge.common.ForgeMod

class ReachingEnchantment : StardustEnchantment(
    EnchantmentConfiguration()
        .maxLevel(3)
        .obtaining(ObtainingConfiguration(Enchantment.Rarity.RARE).default())
        .category(StardustUtils.TOOLS)
        .applicableSlots(EquipmentSlot.MAINHAND)
) {
    init {
        // Each lambda turns a level into an amount of 0.5 per level, so level 3 adds 1.5 to each
        // reach.
        registerAttributeModifier(ForgeMod.ENTITY_REACH.get()) { level -> 0.5 * level }
        registerAttributeModifier(ForgeMod.BLOCK_REACH.get()) { level -> 0.5 * level }
    }
}
