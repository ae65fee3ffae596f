/*
 * Checks what loading registers: each enchantment's id, rarity, max level, category and slots in
 * registration order. It also checks the discovery and trading flags, mutual incompatibility, and
 * which items the custom categories accept.
 */
package com.belvonia.stardust

import com.belvonia.stardust.core.StardustUtils
import net.minecraft.world.item.AxeItem
import net.minecraft.world.item.DiggerItem
import net.minecraft.world.item.Item
import net.minecraft.world.item.SwordItem
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraftforge.fml.ModLoader
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LoadTest {
    init {
        // JUnit builds a new instance per test method, so loading runs before each test.
        ModLoader.load()
    }

    @Test
    fun `the mod registers its 25 enchantments with their values`() {
        val all = "[MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD]"
        val armor = "[HEAD, CHEST, LEGS, FEET]"
        // Each line reads id, rarity, max level, category and slots, in the same format Example
        // prints minus its "max". The BREAKABLE and ALL entries list all six slots in that order.
        val expected = """
            stardust:remedy RARE 5 ARMOR_CHEST [CHEST]
            stardust:resilience RARE 4 ARMOR $armor
            stardust:sheltering UNCOMMON 4 ARMOR $armor
            stardust:stability COMMON 4 ARMOR_LEGS [LEGS]
            stardust:stealthiness UNCOMMON 3 ARMOR_HEAD [HEAD]
            stardust:reparation RARE 1 BREAKABLE $all
            stardust:tenacity VERY_RARE 1 BREAKABLE $all
            stardust:reaching RARE 3 TOOLS [MAINHAND]
            stardust:wisdom UNCOMMON 5 DIGGER [MAINHAND]
            stardust:decay COMMON 2 WEAPON [MAINHAND]
            stardust:frenzy VERY_RARE 3 WEAPON [MAINHAND]
            stardust:gaining UNCOMMON 5 WEAPON [MAINHAND]
            stardust:kinetic UNCOMMON 5 AXE [MAINHAND]
            stardust:rampage UNCOMMON 5 WEAPON [MAINHAND]
            stardust:striking RARE 5 AXE [MAINHAND]
            stardust:charisma COMMON 3 ARMOR_HEAD [HEAD]
            stardust:peering UNCOMMON 3 ARMOR_HEAD [HEAD]
            stardust:determination VERY_RARE 4 ARMOR_LEGS [LEGS]
            stardust:endurance UNCOMMON 4 ARMOR_LEGS [LEGS]
            stardust:nullification VERY_RARE 5 ARMOR_CHEST [CHEST]
            stardust:spite COMMON 3 WEAPON [MAINHAND]
            stardust:soulbound VERY_RARE 1 ALL $all
            stardust:electrocution UNCOMMON 2 WEAPON [MAINHAND]
            stardust:frostbite UNCOMMON 2 WEAPON [MAINHAND]
            stardust:pacing RARE 3 ARMOR_FEET [FEET]
        """.trimIndent().lines()
        // Keys come in the registry's own iteration order, which the expected list treats as
        // registration order.
        val registered = ForgeRegistries.ENCHANTMENTS.getKeys().map { id ->
            val enchantment = ForgeRegistries.ENCHANTMENTS.getValue(id)!!
            "$id ${enchantment.m_44699_()} ${enchantment.m_6586_()} ${enchantment.f_44672_} ${enchantment.f_44671_.contentToString()}"
        }
        // This is a list comparison, so order matters as well as content. A new or reordered
        // registration in EnchantmentRegistry fails this test until the expected list matches.
        assertEquals(expected, registered)
    }

    @Test
    fun `discovery and trading follow the obtaining configuration`() {
        // Resilience is configured with default(); Charisma gets it from the older base.
        for (name in listOf("resilience", "charisma")) {
            // m_6592_ and m_6594_ return the obtaining configuration's discoverable and tradeable
            // flags.
            assertTrue(enchantment(name).m_6592_(), name)
            assertTrue(enchantment(name).m_6594_(), name)
        }
        assertTrue(enchantment("remedy").m_6592_())
        // Remedy is discoverable but not tradeable, and stealthiness is not discoverable.
        assertFalse(enchantment("remedy").m_6594_())
        assertFalse(enchantment("stealthiness").m_6592_())
    }

    @Test
    fun `incompatible enchantments refuse each other both ways`() {
        val refusals = mapOf(
            "tenacity" to listOf(Enchantments.f_44962_, Enchantments.f_44986_, enchantment("reparation")),
            "decay" to listOf(Enchantments.f_44981_, enchantment("frostbite"), enchantment("electrocution")),
            "frostbite" to listOf(enchantment("electrocution")),
            "determination" to listOf(Enchantments.f_220304_)
        )
        // Each pair is checked from both sides with m_44695_, including pairs where the other side
        // is a vanilla enchantment.
        for ((name, others) in refusals) for (other in others) {
            assertFalse(enchantment(name).m_44695_(other), "$name with $other")
            assertFalse(other.m_44695_(enchantment(name)), "$other with $name")
        }
        // This pair is compatible, so the test also fails if every combination is refused.
        assertTrue(enchantment("sheltering").m_44695_(enchantment("wisdom")))
    }

    @Test
    fun `the mod's categories take their items`() {
        // TOOLS accepts swords and digging tools but not a plain Item; AXE accepts only axes; ALL
        // accepts every item.
        assertTrue(StardustUtils.TOOLS.m_7454_(SwordItem()))
        assertTrue(StardustUtils.TOOLS.m_7454_(DiggerItem()))
        assertFalse(StardustUtils.TOOLS.m_7454_(Item()))
        assertTrue(StardustUtils.AXE.m_7454_(AxeItem()))
        assertFalse(StardustUtils.AXE.m_7454_(SwordItem()))
        assertTrue(StardustUtils.ALL.m_7454_(Item()))
    }
}
