/*
 * Repairs equipped items that carry both this enchantment and Enchantments.f_44962_. The
 * constructor subscribes onPlayerTick to the Forge bus. On a player's tick, the handler collects
 * the qualifying slots in EquipmentSlot.entries order and lowers m_41773_() of one item by one.
 * m_5975_ keeps this enchantment from being combined with TENACITY.
 */
package com.belvonia.stardust.content.enchantment.breakable

import com.belvonia.stardust.core.EnchantmentRegistry
import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.TickEvent

class ReparationEnchantment : StardustEnchantment(
    configuration = EnchantmentConfiguration()
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.RARE)
                .default()
        )
        .category(EnchantmentCategory.BREAKABLE)
        .applicableSlots(*EquipmentSlot.entries.toTypedArray())
) {
    init {
        MinecraftForge.EVENT_BUS.addListener(::onPlayerTick)
    }

    override fun m_5975_(pOther: Enchantment): Boolean {
        return super.m_5975_(pOther) && pOther != EnchantmentRegistry.TENACITY.get()
    }

    fun onPlayerTick(event: TickEvent.PlayerTickEvent) {
        val player = event.player

        // Repairs once per second, in one tick phase and on the server only
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_) return
        // f_19797_ values of 40 and 60 pass, while 41 to 59 return here.
        if (player.f_19797_ % 20 != 0) return

        val slots = EquipmentSlot.entries
            .filter { StardustUtils.hasEnchantment(this, player.m_6844_(it)) }
            .filter { StardustUtils.hasEnchantment(Enchantments.f_44962_, player.m_6844_(it)) }

        if (slots.isEmpty()) return

        // Only one item is repaired per pass. An item whose m_41773_() is 0 or equals m_41776_()
        // is skipped, so the next slot in entries order gets the point instead.
        val firstSlot = slots.firstOrNull { player.m_6844_(it).m_41773_() > 0 && player.m_6844_(it).m_41773_() < player.m_6844_(it).m_41776_() } ?: return
        val first = player.m_6844_(firstSlot)

        first.m_41721_(first.m_41773_() - 1)
    }
}
