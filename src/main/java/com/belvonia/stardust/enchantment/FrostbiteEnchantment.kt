/*
 * Defines an UNCOMMON main-hand weapon enchantment. Its m_7677_ hook calls m_146917_(200) on any
 * target, with twice the per-level chance of Decay and Electrocution. Its m_5975_ keeps it apart
 * from those two and from Enchantments.f_44981_.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.Stardust
import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraft.world.item.enchantment.Enchantments

class FrostbiteEnchantment : StardustEnchantment(
    Enchantment.Rarity.UNCOMMON,
    EnchantmentCategory.WEAPON,
    arrayOf(EquipmentSlot.MAINHAND)
) {
    override fun m_6586_() = 2

    override fun m_7677_(pAttacker: LivingEntity, pTarget: Entity, pLevel: Int) {
        if(pAttacker.m_9236_().f_46443_){
            return
        }
        val random = (0..100).random()

        // The limit is 5 per level: level 1 lets 0 to 5 pass (6 in 101), and level 2 lets 0 to 10
        // pass (11 in 101).
        if (random <= 5 * pLevel) {
            pTarget.m_146917_(200)
        }
    }

    override fun m_5975_(pOther: Enchantment): Boolean {
        return super.m_5975_(pOther) &&
                pOther != Enchantments.f_44981_ &&
                pOther != Stardust.DECAY &&
                pOther != Stardust.ELECTROCUTION
    }
}
