// Stand-in for Forge's registries (not the real library): deferred registers whose entries are
// created when the host posts RegisterEvent.
package net.minecraftforge.registries

import com.google.gson.JsonPrimitive
import com.mojang.serialization.Codec
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraftforge.common.loot.IGlobalLootModifier
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.EventBus

class ForgeRegistry<V : Any>(val key: ResourceKey<ForgeRegistry<V>>) {
    private val entries = LinkedHashMap<ResourceLocation, V>()
    val codec: Codec<V> = Codec.of({ JsonPrimitive(getKey(it).toString()) }, { getValue(ResourceLocation(it.asString))!! })

    fun getKeys(): Set<ResourceLocation> = entries.keys
    fun getValue(id: ResourceLocation) = entries[id]
    fun getKey(value: V) = entries.entries.firstOrNull { it.value === value }?.key

    internal fun register(id: ResourceLocation, value: V) {
        entries[id] = value
    }
}

object ForgeRegistries {
    object Keys {
        val ENCHANTMENTS = ResourceKey<ForgeRegistry<Enchantment>>(ResourceLocation("minecraft", "enchantment"))
        val GLOBAL_LOOT_MODIFIER_SERIALIZERS =
            ResourceKey<ForgeRegistry<Codec<out IGlobalLootModifier>>>(ResourceLocation("forge", "global_loot_modifier_serializers"))
    }

    val ENCHANTMENTS = ForgeRegistry(Keys.ENCHANTMENTS)
    val GLOBAL_LOOT_MODIFIER_SERIALIZERS = ForgeRegistry(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
    internal val all = listOf(ENCHANTMENTS, GLOBAL_LOOT_MODIFIER_SERIALIZERS)
}

class RegisterEvent(val registryKey: ResourceKey<*>) : Event()

class RegistryObject<T>(val id: ResourceLocation, internal var value: T? = null) {
    fun get(): T = value ?: throw NullPointerException("Registry Object not present: $id")
}

class DeferredRegister<T : Any> private constructor(private val registry: ForgeRegistry<T>, private val modid: String) {
    private val registrations = mutableListOf<() -> Unit>()

    fun <I : T> register(name: String, supplier: () -> I): RegistryObject<I> {
        val entry = RegistryObject<I>(ResourceLocation(modid, name))
        // A repeated name is accepted, and the later supplier's value replaces the earlier one,
        // unlike Forge, which throws on a duplicate registration.
        registrations += { registry.register(entry.id, supplier().also { entry.value = it }) }
        return entry
    }

    fun register(bus: EventBus) = bus.addListener<RegisterEvent> { if (it.registryKey === registry.key) registrations.forEach { it() } }

    companion object {
        fun <T : Any> create(registry: ForgeRegistry<T>, modid: String) = DeferredRegister(registry, modid)

        /**
         * Only the registries in ForgeRegistries.all match, by key identity; any other key throws
         * NoSuchElementException, unlike Forge, which accepts any registry key.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> create(key: ResourceKey<ForgeRegistry<T>>, modid: String) =
            DeferredRegister(ForgeRegistries.all.first { it.key === key } as ForgeRegistry<T>, modid)
    }
}
