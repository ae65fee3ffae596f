/*
 * Is the base for configured enchantments. The constructor hands rarity, category and slots to
 * Enchantment, and the overrides answer level, compatibility, discovery and trading from the same
 * configuration. Attribute bonuses are wired by adding listeners to the Forge event bus, one per
 * slot.
 */
package com.belvonia.stardust.core.infrastructure

import com.belvonia.stardust.core.StardustUtils
import java.util.UUID
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.ItemAttributeModifierEvent

abstract class StardustEnchantment(val configuration: EnchantmentConfiguration) : Enchantment(
    configuration.obtaining.rarity,
    configuration.category,
    configuration.slots
) {
    override fun m_6586_() = configuration.maxLevel

    /**
     * Refuses only the enchantments in this one's own list, in addition to whatever the superclass
     * refuses.
     */
    override fun m_5975_(pOther: Enchantment) = super.m_5975_(pOther) && pOther !in configuration.incompatible

    override fun m_6592_() = configuration.obtaining.discoverable

    override fun m_6594_() = configuration.obtaining.tradeable

    /**
     * An item carrying this enchantment adds amountFromLevel(level) to the attribute while it sits in
     * one of the enchantment's slots; each slot has its own UUID, so every enchanted piece adds its own.
     */
    fun registerAttributeModifier(attribute: Attribute, amountFromLevel: (Int) -> Double) {
        for (slot in configuration.slots) {
            // nameUUIDFromBytes hashes the text, so the same class, attribute and slot give the
            // same UUID on every run.
            val uuid = UUID.nameUUIDFromBytes("${javaClass.name}/${attribute.m_22087_()}/$slot".toByteArray())
            registerAttributeModifier(slot, attribute, uuid, amountFromLevel)
        }
    }

    protected fun registerAttributeModifier(slot: EquipmentSlot, attribute: Attribute, uuid: UUID, amountFromLevel: (Int) -> Double) {
        MinecraftForge.EVENT_BUS.addListener { event: ItemAttributeModifierEvent ->
            val level = StardustUtils.getLevel(this, event.itemStack)
            // The check is made per item and slot, so an enchanted chestplate in the main hand
            // gets nothing, as AttributeTest shows. For example, with amountFromLevel = { it * 2.0
            // }, level 4 adds 8.0.
            if (event.slotType == slot && level > 0) {
                val modifier = AttributeModifier(uuid, javaClass.simpleName, amountFromLevel(level), AttributeModifier.Operation.ADDITION)
                event.addModifier(attribute, modifier)
            }
        }
    }
}
