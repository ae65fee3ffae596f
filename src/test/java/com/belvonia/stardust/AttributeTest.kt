/*
 * Checks the attribute bonuses that equipped enchanted items add to a player, measured as the
 * difference from the player's bare values.
 */
package com.belvonia.stardust

import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ArmorItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.SwordItem
import net.minecraftforge.common.ForgeMod
import net.minecraftforge.fml.ModLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AttributeTest {
    init {
        // JUnit builds a new instance per test method, so loading runs before each test.
        ModLoader.load()
    }

    @Test
    fun `attribute enchantments change what the wearer or wielder has`() {
        val player = Player(ServerLevel())
        // Values are read once before anything is equipped, so added() reports only what the
        // equipment contributes.
        val base = listOf(Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22278_, Attributes.f_22279_, Attributes.f_22283_,
            ForgeMod.ENTITY_REACH.get(), ForgeMod.BLOCK_REACH.get()).associateWith { player.m_21051_(it).m_22135_() }
        fun added(attribute: Attribute) = player.m_21051_(attribute).m_22135_() - base.getValue(attribute)

        val chestplate = enchanted(ArmorItem(EquipmentSlot.CHEST), "sheltering" to 4)
        player.m_8061_(EquipmentSlot.HEAD, enchanted(ArmorItem(EquipmentSlot.HEAD), "sheltering" to 4))
        player.m_8061_(EquipmentSlot.CHEST, chestplate)
        // Two sheltering 4 pieces give 16.0, so one piece at level 4 adds 8.0.
        assertEquals(16.0, added(Attributes.f_22284_))

        // Taken off, the chestplate's 8.0 goes; held in the main hand, it adds nothing.
        player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_)
        // MAINHAND does not match the chestplate's CHEST slot, so its bonus is dropped.
        player.m_8061_(EquipmentSlot.MAINHAND, chestplate)
        assertEquals(8.0, added(Attributes.f_22284_))

        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(SwordItem(), "reaching" to 3, "frenzy" to 3))
        player.m_8061_(EquipmentSlot.LEGS, enchanted(ArmorItem(EquipmentSlot.LEGS), "stability" to 4))
        player.m_8061_(EquipmentSlot.FEET, enchanted(ArmorItem(EquipmentSlot.FEET), "pacing" to 2, "resilience" to 2))
        // Every item from here on is worn together with the helmet, so each figure is the sum over
        // all equipped pieces. The 1e-9 tolerance absorbs floating-point error in the per-level
        // amounts.
        assertEquals(1.5, added(ForgeMod.ENTITY_REACH.get()), 1e-9)
        assertEquals(1.5, added(ForgeMod.BLOCK_REACH.get()), 1e-9)
        assertEquals(0.6, added(Attributes.f_22283_), 1e-9)
        assertEquals(0.15, added(Attributes.f_22278_), 1e-9)
        assertEquals(0.02, added(Attributes.f_22279_), 1e-9)
        assertEquals(0.5, added(Attributes.f_22285_), 1e-9)
    }
}
