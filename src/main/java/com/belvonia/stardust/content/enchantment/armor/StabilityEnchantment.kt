/*
 * Gives leggings an attribute modifier on Attributes.f_22278_, set up once in the constructor
 * through the base class's registerAttributeModifier. The enchantment is common and goes up to
 * level 4.
 */
package com.belvonia.stardust.content.enchantment.armor

import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class StabilityEnchantment : StardustEnchantment(
    configuration = EnchantmentConfiguration()
        .maxLevel(4)
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.COMMON)
                .default()
        )
        .category(EnchantmentCategory.ARMOR_LEGS)
        .applicableSlots(EquipmentSlot.LEGS)

) {
    init {
        // The amount is 0.15 scaled by level over m_6586_(), computed in double. If m_6586_()
        // returned 4, level 2 would give 0.075 and level 4 the full 0.15.
        registerAttributeModifier(
            Attributes.f_22278_,
            amountFromLevel = { level -> 0.15 * (level.toDouble() / m_6586_()) }
        )
    }
}
