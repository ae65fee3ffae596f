/*
 * Checks the enchanted book loot modifiers end to end. It compares the data run's JSON against the
 * expected entries and against the packaged resources. It also applies the loaded modifiers to
 * loot tables using a random source whose float draw is fixed.
 */
package com.belvonia.stardust

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import it.unimi.dsi.fastutil.objects.ObjectArrayList
import java.nio.file.Files
import java.nio.file.Path
import java.util.Random
import net.minecraft.resources.ResourceLocation
import net.minecraft.util.RandomSource
import net.minecraft.world.item.EnchantedBookItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraftforge.common.ForgeHooks
import net.minecraftforge.fml.ModLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class LootTest {
    init {
        ModLoader.load()
    }

    @Test
    fun `the data run writes the loot modifiers that are packaged`(@TempDir output: Path) {
        // Writes into the temporary folder JUnit supplies, so nothing packaged is overwritten.
        ModLoader.runData(output)
        fun read(path: String) = JsonParser.parseString(Files.readString(output.resolve(path))).asJsonObject

        val modifiers = listOf(
            Triple("remedy", "chests/stronghold_corridor", 0.25f),
            Triple("rampage", "chests/woodland_mansion", 0.25f),
            Triple("striking", "chests/pillager_outpost", 0.5f)
        )
        val entries = read("data/forge/loot_modifiers/global_loot_modifiers.json")["entries"].asJsonArray.map { it.asString }
        // Entry ids follow the registry's key scheme, such as
        // stardust:remedy_chests_stronghold_corridor, in this order. Only these three enchantments
        // name loot tables.
        assertEquals(modifiers.map { (name, table) -> "stardust:${name}_${table.replace('/', '_')}" }, entries)
        for ((name, table, chance) in modifiers) {
            val modifier = read("data/stardust/loot_modifiers/${name}_${table.replace('/', '_')}.json")
            assertEquals("stardust:enchanted_book", modifier["type"].asString)
            assertEquals("stardust:$name", modifier["enchantment"].asString)
            assertEquals(chance, modifier["chance"].asFloat)
            val condition = modifier["conditions"].asJsonArray.single() as JsonObject
            assertEquals("forge:loot_table_id", condition["condition"].asString)
            // The condition targets the table id in the minecraft namespace.
            assertEquals("minecraft:$table", condition["loot_table_id"].asString)
        }

        // What the data run writes is what the mod packages.
        Files.walk(output).filter(Files::isRegularFile).forEach {
            // Paths are resolved against the working directory. If the data run writes a file that
            // src/generated/resources lacks, readString throws and the test fails.
            assertEquals(Files.readString(Path.of("src/generated/resources").resolve(output.relativize(it))), Files.readString(it))
        }
    }

    @Test
    fun `a chest yields the book with its chance and other tables are untouched`() {
        // 0.2 is below rampage's mansion chance of 0.25, so the book is added.
        val books = roll("chests/woodland_mansion", 0.2f)
        assertEquals(1, books.size)
        assertTrue(books[0].m_41720_() is EnchantedBookItem)
        val (enchantment, level) = books[0].getAllEnchantments().entries.single()
        assertEquals(enchantment("rampage"), enchantment)
        // The level draw uses real randomness, so only its range 1..5 is checked.
        assertTrue(level in 1..5)

        assertEquals(0, roll("chests/woodland_mansion", 0.3f).size)
        // 0.3 misses the chance, and simple_dungeon has no modifier, so even a draw of 0 adds
        // nothing.
        assertEquals(0, roll("chests/simple_dungeon", 0f).size)
    }

    private fun roll(table: String, nextFloat: Float): List<ItemStack> {
        val random = object : RandomSource {
            val levels = Random()
            // Fixes the draw that is compared against the chance.
            override fun m_188501_() = nextFloat
            // Other bounded draws use a real Random.
            override fun m_188503_(bound: Int) = levels.nextInt(bound)
        }
        // Runs every loaded global modifier on an empty list for minecraft:table.
        return ForgeHooks.modifyLoot(ResourceLocation("minecraft", table), ObjectArrayList(), LootContext(random))
    }
}
