/*
 * Adds a flat attribute bonus to any armor piece, uncommon and obtained through the default
 * configuration. Its only effect is the Attributes.f_22284_ modifier passed to the base class's
 * registerAttributeModifier.
 */
package com.belvonia.stardust.content.enchantment.armor

import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class ShelteringEnchantment : StardustEnchantment(
    configuration = EnchantmentConfiguration()
        .maxLevel(4)
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.UNCOMMON)
                .default()
        )
        .category(EnchantmentCategory.ARMOR)
        .applicableSlots(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)
) {
    init {
        // The amount is two per level: level 1 gives 2.0, and the level 4 maximum gives 8.0.
        registerAttributeModifier(
            Attributes.f_22284_,
            amountFromLevel = { level -> 2.0 * level }
        )
    }
}
