/*
 * When a death is credited through m_7639_() to a player holding this enchantment in the mainhand,
 * passes the player's m_5634_ a value built from m_21233_() and the level. The constructor
 * registers onLivingDeath on the Forge event bus. Unlike default(), the obtaining configuration
 * names the enchanting table and the woodland mansion chest loot table with 0.25.
 */
package com.belvonia.stardust.content.enchantment.weapon

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingDeathEvent

class RampageEnchantment : StardustEnchantment(
    EnchantmentConfiguration()
        .maxLevel(5)
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.UNCOMMON)
                .enchantingTable()
                .loot("chests/woodland_mansion", 0.25f)
        )
        .category(EnchantmentCategory.WEAPON)
        .applicableSlots(EquipmentSlot.MAINHAND)
) {
    init {
        MinecraftForge.EVENT_BUS.addListener(::onLivingDeath)
    }

    fun onLivingDeath(event: LivingDeathEvent) {
        // Returns early when the dead entity's m_9236_().f_46443_ is true.
        if (event.entity.m_9236_().f_46443_) return
        if (event.source.m_7639_() == null) return
        if (event.source.m_7639_() !is Player) return
        val player = event.source.m_7639_() as Player

        val hasRampage = StardustUtils.hasEnchantment(this, player.m_6844_(EquipmentSlot.MAINHAND))
        if (!hasRampage) return

        val rampageLevel = StardustUtils.getLevel(this, player.m_6844_(EquipmentSlot.MAINHAND))

        // Half of m_21233_(), times the level, over m_6586_(); with m_21233_() returning 20, level
        // 2 and m_6586_() returning 5, the value is 10 * 2 / 5 = 4.
        player.m_5634_((player.m_21233_() / 2) * rampageLevel / m_6586_())
    }

}
