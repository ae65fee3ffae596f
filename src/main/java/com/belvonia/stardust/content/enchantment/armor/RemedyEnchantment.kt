/*
 * Turns experience picked up by a player into food or healing when the chest-slot item carries
 * this enchantment, up to level 5. The constructor subscribes onPickupExperience to the Forge
 * event bus. The handler turns the orb's f_20770_ into a float amount and spends it on one target.
 * It empties the orb only when something was spent.
 */
package com.belvonia.stardust.content.enchantment.armor

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerXpEvent

class RemedyEnchantment : StardustEnchantment(
    configuration = EnchantmentConfiguration()
        .maxLevel(5)
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.RARE)
                .enchantingTable()
                .loot("chests/stronghold_corridor", chance = 0.25f)
        )
        .category(EnchantmentCategory.ARMOR_CHEST)
        .applicableSlots(EquipmentSlot.CHEST)
) {
    init {
        MinecraftForge.EVENT_BUS.addListener(::onPickupExperience)
    }

    fun onPickupExperience(event: PlayerXpEvent.PickupXp) {
        if (event.entity.m_9236_().f_46443_) return

        val player = event.entity
        val chestplate = player.m_6844_(EquipmentSlot.CHEST)

        // Only presence is checked and the level is never read, so levels 1 to 5 convert alike.
        if (!StardustUtils.hasEnchantment(this, chestplate)) return

        // This is float division: an orb whose f_20770_ is 7 yields 0.7.
        val value = event.orb.f_20770_.toFloat() / 10

        // The orb's experience feeds hunger first, then health; otherwise it is kept
        if (player.m_36324_().m_38702_() < 20) player.m_36324_().m_38707_(1, value)
        else if (player.m_21223_() < player.m_21233_()) player.m_5634_(value)
        else return

        // This is reached only after one branch ran, so an orb the player could not use keeps its
        // value.
        event.orb.f_20770_ = 0
    }
}
