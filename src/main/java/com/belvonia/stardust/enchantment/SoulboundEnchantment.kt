package com.belvonia.stardust.enchantment

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment

/**
 * No body of its own: takes any item in StardustUtils.ALL, in every equipment slot.
 */
class SoulboundEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE,
    StardustUtils.ALL,
    EquipmentSlot.values()
)
