/*
 * Scales the experience a broken block drops by the level of this enchantment on the breaking
 * player's mainhand item. The constructor subscribes onBlockBreak to the Forge event bus, so each
 * constructed instance adds its own listener. The handler checks for the enchantment and reads its
 * level through StardustUtils, then rewrites the event's expToDrop in place.
 */
package com.belvonia.stardust.content.enchantment.tool

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.level.BlockEvent

/**
 * Increases experience dropped by blocks.
 */
class WisdomEnchantment : StardustEnchantment(
    EnchantmentConfiguration()
        .maxLevel(5)
        .obtaining(ObtainingConfiguration(Enchantment.Rarity.UNCOMMON).default())
        .category(EnchantmentCategory.DIGGER)
        .applicableSlots(EquipmentSlot.MAINHAND)
) {
    init {
        MinecraftForge.EVENT_BUS.addListener(::onBlockBreak)
    }

    fun onBlockBreak(event: BlockEvent.BreakEvent) {
        val player = event.player

        // Both lookups read the mainhand stack, so the item must be in the mainhand when the block
        // breaks.
        val hasWisdom = StardustUtils.hasEnchantment(this, player.m_6844_(EquipmentSlot.MAINHAND))
        if (!hasWisdom) return

        val wisdomLevel = StardustUtils.getLevel(this, player.m_6844_(EquipmentSlot.MAINHAND))
        // Multiplies by 1 + level / m_6586_() in Float, then truncates toward zero; if m_6586_()
        // returns 5, level 2 turns 10 experience into 14.
        event.expToDrop = (event.expToDrop * (1 + wisdomLevel.toFloat() / m_6586_())).toInt()
    }
}
