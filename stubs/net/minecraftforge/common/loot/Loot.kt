// Stand-in for Forge's global loot modifiers (not the real library): the modifier base, its
// codecs, the loot-table condition, and the manager that loads the packaged modifier files.
package net.minecraftforge.common.loot

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mojang.datafixers.Products
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import com.mojang.serialization.codecs.RecordCodecBuilder
import it.unimi.dsi.fastutil.objects.ObjectArrayList
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition
import net.minecraftforge.registries.ForgeRegistries

interface IGlobalLootModifier {
    fun apply(generatedLoot: ObjectArrayList<ItemStack>, context: LootContext): ObjectArrayList<ItemStack>
    fun codec(): Codec<out IGlobalLootModifier>

    companion object {
        // Handles only forge:loot_table_id conditions here and rejects others on read; Forge
        // serializes any registered loot condition.
        val LOOT_CONDITIONS_CODEC: Codec<Array<LootItemCondition>> = Codec.of(
            { conditions ->
                JsonArray().apply {
                    for (condition in conditions) add(JsonObject().apply {
                        addProperty("condition", "forge:loot_table_id")
                        addProperty("loot_table_id", (condition as LootTableIdCondition).id.toString())
                    })
                }
            },
            { json ->
                json.asJsonArray.map {
                    require(it.asJsonObject["condition"].asString == "forge:loot_table_id") { "Unknown condition $it" }
                    LootTableIdCondition.builder(ResourceLocation(it.asJsonObject["loot_table_id"].asString)).build()
                }.toTypedArray()
            }
        )

        /** A modifier with its codec's registry id under "type", then the codec's own fields. */
        @Suppress("UNCHECKED_CAST")
        val DIRECT_CODEC: Codec<IGlobalLootModifier> = Codec.of(
            { modifier ->
                val codec = modifier.codec() as Codec<IGlobalLootModifier>
                val fields = codec.encodeStart(JsonOps.INSTANCE, modifier).getOrThrow(false) {}.asJsonObject
                JsonObject().apply {
                    addProperty("type", ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(codec).toString())
                    fields.entrySet().forEach { add(it.key, it.value) }
                }
            },
            { json ->
                val type = ResourceLocation(json.asJsonObject["type"].asString)
                val codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type) ?: error("Unknown loot modifier $type")
                codec.parse(JsonOps.INSTANCE, json).getOrThrow(false) {}
            }
        )
    }
}

abstract class LootModifier protected constructor(protected val conditions: Array<LootItemCondition>) : IGlobalLootModifier {
    final override fun apply(generatedLoot: ObjectArrayList<ItemStack>, context: LootContext) =
        if (conditions.all { it.test(context) }) doApply(generatedLoot, context) else generatedLoot

    protected abstract fun doApply(generatedLoot: ObjectArrayList<ItemStack>, context: LootContext): ObjectArrayList<ItemStack>

    companion object {
        fun <T : LootModifier> codecStart(instance: RecordCodecBuilder.Instance<T>) =
            Products.P1(IGlobalLootModifier.LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter<T> { it.conditions })
    }
}

class LootTableIdCondition private constructor(internal val id: ResourceLocation) : LootItemCondition {
    override fun test(context: LootContext) = context.queriedLootTableId == id

    class Builder(private val id: ResourceLocation) : LootItemCondition.Builder {
        override fun build(): LootItemCondition = LootTableIdCondition(id)
    }

    companion object {
        fun builder(id: ResourceLocation) = Builder(id)
    }
}

/** Reads data/forge/loot_modifiers/global_loot_modifiers.json and the files it lists from the classpath. */
object LootModifierManager {
    /**
     * Loads once, on first use, from every copy on the classpath and ignores replace; Forge
     * reloads with data packs and lets replace drop earlier entries.
     */
    internal val modifiers: List<IGlobalLootModifier> by lazy {
        val loader = Thread.currentThread().contextClassLoader
        loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json").toList()
            .flatMap { JsonParser.parseString(it.readText()).asJsonObject["entries"].asJsonArray }
            .map { entry ->
                val id = ResourceLocation(entry.asString)
                val file = loader.getResource("data/${id.m_135827_()}/loot_modifiers/${id.m_135815_()}.json") ?: error("Missing $id")
                IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(file.readText())).getOrThrow(false) {}
            }
    }
}
