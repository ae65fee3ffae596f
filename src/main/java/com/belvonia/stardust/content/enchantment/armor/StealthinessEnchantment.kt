/*
 * Declares a helmet-only enchantment, up to level 3, made of configuration alone. Unlike the other
 * armor classes here, it registers no listener, no attribute modifier and no override.
 */
package com.belvonia.stardust.content.enchantment.armor

import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

/**
 * Its obtaining rule adds notDiscoverable() after default().
 */
class StealthinessEnchantment : StardustEnchantment(
    configuration = EnchantmentConfiguration()
        .maxLevel(3)
        .obtaining(
            ObtainingConfiguration(Enchantment.Rarity.UNCOMMON)
                .default()
                .notDiscoverable()
        )
        .category(EnchantmentCategory.ARMOR_HEAD)
        .applicableSlots(EquipmentSlot.HEAD)
)
