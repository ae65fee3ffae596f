// Stand-in for Forge's tick and item attribute events (not the real library).
package net.minecraftforge.event

import com.google.common.collect.HashMultimap
import com.google.common.collect.Multimap
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.eventbus.api.Event

open class TickEvent(val phase: Phase) : Event() {
    enum class Phase { START, END }

    class PlayerTickEvent(phase: Phase, val player: Player) : TickEvent(phase)
}

class ItemAttributeModifierEvent(
    val itemStack: ItemStack,
    val slotType: EquipmentSlot,
    originalModifiers: Multimap<Attribute, AttributeModifier>
) : Event() {
    /**
     * Exposed as a mutable multimap here; Forge's getModifiers is a read-only view, and changes go
     * through addModifier.
     */
    val modifiers: Multimap<Attribute, AttributeModifier> = HashMultimap.create(originalModifiers)

    fun addModifier(attribute: Attribute, modifier: AttributeModifier) = modifiers.put(attribute, modifier)
}
