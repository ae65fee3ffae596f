/*
 * Defines an UNCOMMON main-hand weapon enchantment. On a pLevel-scaled roll, its m_7677_ hook
 * calls EntityType.f_20465_.m_20592_ with pTarget.m_20183_(). Unlike Decay, it does not check the
 * target's type. Its m_5975_ keeps it apart from Frostbite, Decay and Enchantments.f_44981_.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.Stardust
import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraft.world.item.enchantment.Enchantments

class ElectrocutionEnchantment : StardustEnchantment(
    Enchantment.Rarity.UNCOMMON,
    EnchantmentCategory.WEAPON,
    arrayOf(EquipmentSlot.MAINHAND)
) {
    override fun m_6586_() = 2

    override fun m_7677_(pAttacker: LivingEntity, pTarget: Entity, pLevel: Int) {
        // This return, taken when f_46443_ is true, comes before the ServerLevel cast below.
        if(pAttacker.m_9236_().f_46443_){
            return
        }
        val random = (0..100).random()
        // The roll matches Decay's: 3 in 101 at level 1 and 6 in 101 at level 2.
        if (random <= 2.5 * pLevel) {
            // The cast "as ServerLevel" throws if m_9236_() returns another type, while "as?
            // Player" passes null for an attacker that is not a Player.
            EntityType.f_20465_.m_20592_(
                pAttacker.m_9236_() as ServerLevel,
                null,
                pAttacker as? Player,
                pTarget.m_20183_(),
                MobSpawnType.TRIGGERED,
                false,
                false
            )
        }
    }

    override fun m_5975_(pOther: Enchantment): Boolean {
        return super.m_5975_(pOther) &&
                pOther != Enchantments.f_44981_ &&
                pOther != Stardust.FROSTBITE &&
                pOther != Stardust.DECAY
    }
}
