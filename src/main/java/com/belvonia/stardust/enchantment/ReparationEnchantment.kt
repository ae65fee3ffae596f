/*
 * Registers a player-tick handler that finds the first equipment slot, in EquipmentSlot.values()
 * order, whose stack has both this enchantment and Enchantments.f_44962_ and a positive m_41773_
 * value, then lowers that value by one through m_41721_; one slot at most changes per run.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraftforge.event.TickEvent

class ReparationEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values()
) {
    init {
        registerOnPlayerTick {
            // Repairs one point of damage once per second, in one tick phase and on the server only
            if (it.phase != TickEvent.Phase.END || it.player.m_9236_().f_46443_) return@registerOnPlayerTick
            // Continues only when f_19797_ is a multiple of 20: at 40 the code runs on, at 41 it
            // returns.
            if (it.player.f_19797_ % 20 != 0) return@registerOnPlayerTick

            val enchantedSlots = EquipmentSlot.values().filter { slot ->
                StardustUtils.hasEnchantment(this, it.player.m_6844_(slot)) && StardustUtils.hasEnchantment(
                    Enchantments.f_44962_, it.player.m_6844_(slot)
                )
            }
            if (enchantedSlots.isEmpty()) return@registerOnPlayerTick

            // A stack with m_41773_ of 0 is passed over; if no slot qualifies, nothing changes
            // this run.
            val damagedSlot = enchantedSlots.firstOrNull { slot ->
                it.player.m_6844_(slot).m_41773_() > 0
            } ?: return@registerOnPlayerTick

            val item = it.player.m_6844_(damagedSlot)
            item.m_41721_(item.m_41773_() - 1)
        }
    }

}
