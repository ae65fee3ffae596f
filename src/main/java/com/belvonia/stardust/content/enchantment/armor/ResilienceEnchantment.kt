/*
 * Adds a flat attribute bonus to any armor piece: the constructor hands Attributes.f_22285_ and a
 * level-to-amount function to the base class's registerAttributeModifier, and the class defines no
 * other behavior.
 */
package com.belvonia.stardust.content.enchantment.armor

import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class ResilienceEnchantment : StardustEnchantment(
    configuration = EnchantmentConfiguration()
        .maxLevel(4)
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.RARE)
                .default()
        )
        .category(EnchantmentCategory.ARMOR)
        .applicableSlots(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)
) {
    init {
        // The amount grows by 0.25 per level: level 3 gives 0.75, and the level 4 maximum gives
        // 1.0.
        registerAttributeModifier(
            Attributes.f_22285_,
            amountFromLevel = { level -> 0.25 * level }
        )
    }
}
