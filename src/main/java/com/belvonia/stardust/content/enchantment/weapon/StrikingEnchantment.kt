/*
 * Raises the critical-hit damage modifier when a player lands a vanilla critical with this
 * enchantment on an axe-category mainhand item. The constructor registers onCriticalHit on the
 * Forge event bus. The handler returns early when m_9236_().f_46443_ is true or the hit is not a
 * vanilla critical. It then either raises the modifier and sets the result to ALLOW, or sets it to
 * DEFAULT. The enchantment comes from the enchanting table and the pillager outpost chest loot
 * table with 0.5.
 */
package com.belvonia.stardust.content.enchantment.weapon

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.CriticalHitEvent
import net.minecraftforge.eventbus.api.Event

/**
 * Increases the damage of critical hits.
 */
class StrikingEnchantment : StardustEnchantment(
    EnchantmentConfiguration()
        .maxLevel(5)
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.RARE)
                .enchantingTable()
                .loot("chests/pillager_outpost", .5f)
        )
        .category(StardustUtils.AXE)
        .applicableSlots(EquipmentSlot.MAINHAND)
) {
    init {
        MinecraftForge.EVENT_BUS.addListener(::onCriticalHit)
    }

    fun onCriticalHit(event: CriticalHitEvent) {
        val player = event.entity
        if (player.m_9236_().f_46443_) return

        // This check means the handler never turns an ordinary hit into a critical; it only
        // strengthens hits that are already critical.
        if (!event.isVanillaCritical) return

        if (StardustUtils.hasEnchantment(this, player.m_6844_(EquipmentSlot.MAINHAND))) {
            val strikingLevel = StardustUtils.getLevel(this, player.m_6844_(EquipmentSlot.MAINHAND))
            // Adds level / m_6586_() to the vanilla modifier; if m_6586_() returns 5, level 5 turns
            // the vanilla 1.5 into 2.5.
            event.setDamageModifier(event.getDamageModifier() + (strikingLevel.toFloat() / m_6586_()))
            // ALLOW makes Forge apply the critical and the raised modifier even if another
            // listener would decline it.
            event.result = Event.Result.ALLOW
        } else {
            // DEFAULT defers to the vanilla check, which has already passed here, and overwrites
            // any result an earlier listener set.
            event.result = Event.Result.DEFAULT
        }
    }
}
