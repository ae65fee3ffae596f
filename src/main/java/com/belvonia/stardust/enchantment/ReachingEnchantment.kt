/*
 * Declares an UNCOMMON enchantment for the StardustUtils.TOOLS category in the main hand. At
 * construction it registers two modifiers, one for ForgeMod.ENTITY_REACH and one for
 * ForgeMod.BLOCK_REACH, each with its own fixed UUID.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment

import java.util.UUID

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraftforge.common.ForgeMod

class ReachingEnchantment : StardustEnchantment(
    Enchantment.Rarity.UNCOMMON,
    StardustUtils.TOOLS,
    arrayOf(EquipmentSlot.MAINHAND)
) {

    init {
        registerAttributeModifier(
            EquipmentSlot.MAINHAND,
            ForgeMod.ENTITY_REACH.get(),
            UUID.fromString("0acfdbee-af25-42bb-bfa0-5d9800ad2451")
        ) { reachBonus(it) }
        registerAttributeModifier(
            EquipmentSlot.MAINHAND,
            ForgeMod.BLOCK_REACH.get(),
            UUID.fromString("b31a85d1-653b-4557-9876-a2f158a0e1aa")
        ) { blockReachBonus(it) }
    }

    override fun m_6586_() = 3

    /**
     * Both bonuses are 1.0 per level, so level 3 adds 3.0 to each; changing one function leaves
     * the other modifier untouched.
     */
    private fun reachBonus(level: Int) = 1.0 * level

    private fun blockReachBonus(level: Int) = 1.0 * level

}
