package com.belvonia.stardust.core.infrastructure

import net.minecraft.world.item.enchantment.Enchantment

/**
 * How an enchantment is found: the enchanting table and random loot (discoverable), villagers
 * (tradeable), and enchanted books in given vanilla loot tables.
 */
class ObtainingConfiguration(val rarity: Enchantment.Rarity) {
    var discoverable = false
        private set
    var tradeable = false
        private set
    /** Vanilla loot table to the chance of an enchanted book there. */
    val loot = linkedMapOf<String, Float>()

    fun default() = apply {
        discoverable = true
        tradeable = true
    }

    fun enchantingTable() = apply { discoverable = true }

    fun notDiscoverable() = apply { discoverable = false }

    fun loot(table: String, chance: Float) = apply { loot[table] = chance }
}
