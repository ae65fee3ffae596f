/*
 * Adapts the old three-argument constructor to a configuration that is always discoverable and
 * tradeable and has no incompatible list. Its configured maxLevel stays 1, so subclasses supply
 * their level through m_6586_.
 */
package com.belvonia.stardust.enchantment.infrastructure

import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.TickEvent

/**
 * The older base, built on the current one: discoverable and tradeable, max level from m_6586_.
 */
abstract class StardustEnchantment(
    rarity: Enchantment.Rarity,
    category: EnchantmentCategory,
    slots: Array<EquipmentSlot>
) : com.belvonia.stardust.core.infrastructure.StardustEnchantment(
    EnchantmentConfiguration()
        .obtaining(ObtainingConfiguration(rarity).default())
        .category(category)
        .applicableSlots(*slots)
) {
    /**
     * The handler is called for every PlayerTickEvent in each phase, so it must select the phase
     * it wants itself.
     */
    protected fun registerOnPlayerTick(handler: (TickEvent.PlayerTickEvent) -> Unit) = MinecraftForge.EVENT_BUS.addListener(handler)
}
