/*
 * Declares a mainhand weapon enchantment that, when a hit lands on a Player, gives that player a
 * MobEffects.f_19615_ effect by chance. The m_7677_ override receives the attacker, target and
 * level. It returns early when the attacker's m_9236_().f_46443_ is true or the target is not a
 * Player. The configuration also marks the enchantment incompatible with Enchantments.f_44981_.
 */
package com.belvonia.stardust.content.enchantment.weapon

import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment

import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraft.world.item.enchantment.Enchantments

class DecayEnchantment : StardustEnchantment(
    EnchantmentConfiguration()
        .maxLevel(2)
        .obtaining(ObtainingConfiguration(Enchantment.Rarity.COMMON).default())
        .category(EnchantmentCategory.WEAPON)
        .applicableSlots(EquipmentSlot.MAINHAND)
        .incompatible(Enchantments.f_44981_)
) {
    override fun m_7677_(pAttacker: LivingEntity, pTarget: Entity, pLevel: Int) {
        if (pAttacker.m_9236_().f_46443_) return
        val victim = (pTarget as? Player) ?: return

        // The range is inclusive, giving 101 equally likely values; level 1 passes for 0 to 2 (3
        // of 101), level 2 for 0 to 5 (6 of 101).
        val chance = (0..100).random()
        if (chance <= (2.5 * pLevel)) {
            // Lasts 60 ticks; amplifier pLevel - 1 gives level 1 the base strength.
            victim.m_7292_(MobEffectInstance(MobEffects.f_19615_, 60, pLevel - 1))
        }
    }
}
