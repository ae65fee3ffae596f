// Stand-in for Forge's data providers (not the real library): the global loot modifier provider
// writes each modifier through its codec and the list that names them.
package net.minecraftforge.common.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mojang.serialization.JsonOps
import net.minecraft.data.DataProvider
import net.minecraft.data.PackOutput
import net.minecraft.resources.ResourceLocation
import net.minecraftforge.common.loot.IGlobalLootModifier

abstract class GlobalLootModifierProvider(private val output: PackOutput, private val modid: String) : DataProvider {
    private val toSerialize = LinkedHashMap<String, IGlobalLootModifier>()

    protected abstract fun start()

    protected fun add(modifier: String, instance: IGlobalLootModifier) {
        toSerialize[modifier] = instance
    }

    /**
     * Writes synchronously here; Forge's provider returns a future over a cached output.
     */
    override fun run() {
        start()
        val entries = JsonArray()
        for ((name, instance) in toSerialize) {
            entries.add(ResourceLocation(modid, name).toString())
            val json = IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, instance).getOrThrow(false) {}
            DataProvider.save(json, output.folder.resolve("data/$modid/loot_modifiers/$name.json"))
        }
        val list = JsonObject().apply { addProperty("replace", false); add("entries", entries) }
        DataProvider.save(list, output.folder.resolve("data/forge/loot_modifiers/global_loot_modifiers.json"))
    }
}
