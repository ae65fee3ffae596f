/*
 * Declares an uncommon ARMOR_LEGS enchantment for the LEGS slot that registers an
 * Attributes.f_22278_ modifier under a fixed UUID, with an amount growing linearly with level.
 */
package com.belvonia.stardust.enchantment

import com.belvonia.stardust.Stardust
import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory
import java.util.UUID

class StabilityEnchantment : StardustEnchantment(
    Enchantment.Rarity.UNCOMMON,
    EnchantmentCategory.ARMOR_LEGS,
    arrayOf(EquipmentSlot.LEGS)
) {
    override fun m_6586_(): Int = 4

    init {
        // The amount is 0.15 × level ÷ m_6586_ of Stardust.STABILITY; if that returns 4, level 2
        // gives 0.075 and level 4 gives 0.15.
        registerAttributeModifier(
            EquipmentSlot.LEGS,
            Attributes.f_22278_,
            UUID.fromString("83774500-fc34-45b2-937a-44773e61ebaf")
        ) { level -> 0.15 * (level.toDouble() / Stardust.STABILITY.get().m_6586_()) }
    }
}
