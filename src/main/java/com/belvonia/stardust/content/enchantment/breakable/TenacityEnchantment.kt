/*
 * Makes items carrying this enchantment unbreakable by writing entries into the compound from
 * m_41783_(), and undoes this once the enchantment is gone. On every player tick, onPlayerTick
 * (registered in the constructor) walks three inventory lists and keeps "Unbreakable" in step with
 * the enchantment, using "TenacityApplied" as its own marker. m_5975_ refuses
 * Enchantments.f_44962_, Enchantments.f_44986_ and REPARATION alongside it.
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

class TenacityEnchantment : StardustEnchantment(
    configuration = EnchantmentConfiguration()
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.VERY_RARE)
                .default()
        )
        .category(EnchantmentCategory.BREAKABLE)
        .applicableSlots(*EquipmentSlot.entries.toTypedArray())
) {
    init {
        MinecraftForge.EVENT_BUS.addListener(::onPlayerTick)
    }

    override fun m_5975_(pOther: Enchantment): Boolean {
        return super.m_5975_(pOther) && pOther !in listOf(
            Enchantments.f_44962_,
            Enchantments.f_44986_,
            EnchantmentRegistry.REPARATION.get()
        )
    }

    fun onPlayerTick(event: TickEvent.PlayerTickEvent) {
        val player = event.player
        // Scans every player tick over the main inventory, the worn armor and the offhand.
        for (item in with(player.m_150109_()) { f_35974_ + f_35975_ + f_35976_ }) {
            // An item whose m_41783_() is null is never touched.
            if(item.m_41783_() == null) continue
            // "TenacityApplied" marks an Unbreakable flag set by this enchantment, so only that one is cleared
            if (!StardustUtils.hasEnchantment(this, item)) {
                if (item.m_41783_()!!.m_128471_("TenacityApplied")) {
                    item.m_41783_()!!.m_128379_("TenacityApplied", false)
                    item.m_41783_()!!.m_128379_("Unbreakable", false)
                }
                continue
            }

            // The marker makes the writes happen once: an item that is already flagged is skipped
            // on later ticks.
            if (item.m_41783_()!!.m_128471_("TenacityApplied")) continue

            // Both entries are always set together, matching the pair that is cleared above.
            item.m_41783_()!!.m_128379_("TenacityApplied", true)
            item.m_41783_()!!.m_128379_("Unbreakable", true)
        }
    }
}
