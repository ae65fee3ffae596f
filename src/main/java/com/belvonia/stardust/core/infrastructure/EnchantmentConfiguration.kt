/*
 * Is a chainable builder: each setter stores its value and returns the same object.
 * StardustEnchantment reads the result in its constructor.
 */
package com.belvonia.stardust.core.infrastructure

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

/**
 * What a [StardustEnchantment] is built from.
 */
class EnchantmentConfiguration {
    var maxLevel = 1
        private set
    /**
     * Both lateinit fields must be set before the configuration reaches StardustEnchantment, which
     * reads them at construction. Otherwise Kotlin throws on the read.
     */
    lateinit var obtaining: ObtainingConfiguration
        private set
    lateinit var category: EnchantmentCategory
        private set
    var slots = arrayOf<EquipmentSlot>()
        private set
    var incompatible = listOf<Enchantment>()
        private set

    fun maxLevel(maxLevel: Int) = apply { this.maxLevel = maxLevel }

    fun obtaining(obtaining: ObtainingConfiguration) = apply { this.obtaining = obtaining }

    fun category(category: EnchantmentCategory) = apply { this.category = category }

    /**
     * Replaces rather than appends, so a second call discards the earlier slots.
     */
    fun applicableSlots(vararg slots: EquipmentSlot) = apply { this.slots = arrayOf(*slots) }

    fun incompatible(vararg enchantments: Enchantment) = apply { incompatible = enchantments.toList() }
}
