package com.belvonia.stardust.enchantment

import com.belvonia.stardust.enchantment.infrastructure.StardustEnchantment
import com.belvonia.stardust.misc.StardustExtensions
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.enchantment.Enchantment

/**
 * No body of its own: takes any item in StardustExtensions.ALL, in every equipment slot.
 */
class SoulboundEnchantment : StardustEnchantment(
    Enchantment.Rarity.VERY_RARE,
    StardustExtensions.ALL,
    EquipmentSlot.values()
)
