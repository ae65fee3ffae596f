package com.belvonia.stardust.enchantment

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class TenacityEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values()
) {
    init {
        registerOnPlayerTick {
            // Runs on every tick, with no interval check, over f_35974_, f_35975_ and f_35976_ of
            // m_150109_().
            with(it.player.m_150109_()) { f_35974_ + f_35975_ + f_35976_ }.forEach { itemStack ->
                // Skip item without tag, cannot contain the enchantment
                val tag = itemStack.m_41783_() ?: return@forEach
                if(!StardustUtils.hasEnchantment(this, itemStack)) {
                    // remove the flags if they were applied earlier, skip otherwise
                    if(!tag.m_128471_("TenacityApplied")) return@forEach
                    // TenacityApplied marks the items this code made unbreakable, so Unbreakable
                    // is cleared only on those, and only once.
                    tag.m_128379_("TenacityApplied", false)
                    tag.m_128379_("Unbreakable", false)
                }
                // item has the enchantment
                else {
                    // apply the flags if not yet applied, skip otherwise
                    if(tag.m_128471_("TenacityApplied")) return@forEach
                    // Both flags are set together, so the check above skips this item on later
                    // ticks.
                    tag.m_128379_("TenacityApplied", true)
                    tag.m_128379_("Unbreakable", true)
                }
            }
        }
    }
}
