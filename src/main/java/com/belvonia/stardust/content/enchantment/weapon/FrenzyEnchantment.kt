/*
 * Declares a very rare mainhand weapon enchantment, up to level 3, whose only effect is one
 * attribute modifier on Attributes.f_22283_, registered in init.
 */
package com.belvonia.stardust.content.enchantment.weapon

import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment

import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentCategory

class FrenzyEnchantment : StardustEnchantment(
    EnchantmentConfiguration()
        .maxLevel(3)
        .obtaining(ObtainingConfiguration(Enchantment.Rarity.VERY_RARE).default())
        .category(EnchantmentCategory.WEAPON)
        .applicableSlots(EquipmentSlot.MAINHAND)
) {
    init {
        // Adds 0.2 per level, so level 3 contributes 0.6.
        registerAttributeModifier(Attributes.f_22283_) { level -> .2 * level }
    }
}
