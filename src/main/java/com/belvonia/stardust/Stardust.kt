/*
 * Is the entry object the loader builds for the "stardust" mod. Its init queues the loot modifier
 * codec and attaches both deferred registers to the mod bus, so Forge creates the entries during
 * registration. The enchantments exist only once that has run, so the accessors below fetch them
 * on each read.
 */
package com.belvonia.stardust

import com.belvonia.stardust.content.enchantment.armor.StabilityEnchantment
import com.belvonia.stardust.content.enchantment.weapon.DecayEnchantment
import com.belvonia.stardust.content.loot.EnchantedBookLootModifier
import com.belvonia.stardust.core.EnchantmentRegistry
import com.belvonia.stardust.enchantment.ElectrocutionEnchantment
import com.belvonia.stardust.enchantment.FrostbiteEnchantment
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject
import thedarkcolour.kotlinforforge.forge.MOD_BUS

/**
 * The mod's start: registers the enchantments and the enchanted book loot modifier's codec.
 */
@Mod("stardust")
object Stardust {
    /**
     * Its only entry is the codec, registered as stardust:enchanted_book, which is the type the
     * data run writes.
     */
    private val LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "stardust")

    // The registered enchantments, read when compared, so they match the instances in play.
    val DECAY: DecayEnchantment get() = EnchantmentRegistry.DECAY.get()
    val FROSTBITE: FrostbiteEnchantment get() = EnchantmentRegistry.FROSTBITE.get()
    val ELECTROCUTION: ElectrocutionEnchantment get() = EnchantmentRegistry.ELECTROCUTION.get()
    val STABILITY: RegistryObject<StabilityEnchantment> = EnchantmentRegistry.STABILITY

    init {
        LOOT_MODIFIERS.register("enchanted_book") { EnchantedBookLootModifier.CODEC }
        // Reading ENCHANTMENTS initializes EnchantmentRegistry first, so every register call there
        // has queued its entry before the register joins the bus.
        EnchantmentRegistry.ENCHANTMENTS.register(MOD_BUS)
        LOOT_MODIFIERS.register(MOD_BUS)
    }
}
