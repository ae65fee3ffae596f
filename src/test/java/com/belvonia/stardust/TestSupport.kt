package com.belvonia.stardust

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.ForgeRegistries

/** A registered enchantment of the mod, as loaded by the host. */
fun enchantment(name: String) = ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation("stardust", name))!!

fun enchanted(item: Item, vararg enchantments: Pair<String, Int>) =
    ItemStack(item).apply { for ((name, level) in enchantments) m_41663_(enchantment(name), level) }
