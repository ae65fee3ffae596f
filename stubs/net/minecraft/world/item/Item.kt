// Stand-in for Minecraft's items and item stacks (not the real game): plain state for tag,
// enchantments and damage; attribute modifiers come from Forge's ItemAttributeModifierEvent.
package net.minecraft.world.item

import com.google.common.collect.HashMultimap
import com.google.common.collect.Multimap
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentInstance
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.ItemAttributeModifierEvent

open class Item(private val maxDamage: Int = 0) {
    fun m_41462_() = maxDamage
}

open class TieredItem(maxDamage: Int) : Item(maxDamage)
open class SwordItem(maxDamage: Int = 250) : TieredItem(maxDamage)
open class DiggerItem(maxDamage: Int = 250) : TieredItem(maxDamage)
open class AxeItem(maxDamage: Int = 250) : DiggerItem(maxDamage)
class ArmorItem(private val slot: EquipmentSlot, maxDamage: Int = 200) : Item(maxDamage) {
    fun m_40402_() = slot
}

class EnchantedBookItem : Item() {
    companion object {
        fun m_41161_(instance: EnchantmentInstance) =
            ItemStack(EnchantedBookItem()).apply { m_41663_(instance.f_44947_, instance.f_44948_) }
    }
}

class ItemStack(private val item: Item) {
    private var tag: CompoundTag? = null
    private var damage = 0
    internal val enchantments = LinkedHashMap<Enchantment, Int>()

    fun m_41720_() = item
    fun m_41783_() = tag
    fun m_41784_() = tag ?: CompoundTag().also { tag = it }
    fun m_41773_() = damage
    fun m_41776_() = item.m_41462_()
    fun m_41721_(value: Int) {
        m_41784_()
        damage = maxOf(0, value)
    }

    /**
     * Enchanting again replaces the level here; vanilla appends another entry to the Enchantments
     * list.
     */
    fun m_41663_(enchantment: Enchantment, level: Int) {
        m_41784_()
        enchantments[enchantment] = level
    }
    fun getEnchantmentLevel(enchantment: Enchantment) = enchantments[enchantment] ?: 0
    fun getAllEnchantments(): Map<Enchantment, Int> = enchantments

    /**
     * Starts from an empty multimap here; vanilla items first supply their own default modifiers,
     * which the event then changes.
     */
    fun m_41638_(slot: EquipmentSlot): Multimap<Attribute, AttributeModifier> =
        ItemAttributeModifierEvent(this, slot, HashMultimap.create()).also { MinecraftForge.EVENT_BUS.post(it) }.modifiers

    companion object {
        val f_41583_ = ItemStack(Item())
    }
}
