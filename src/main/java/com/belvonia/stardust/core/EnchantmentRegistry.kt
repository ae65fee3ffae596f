/*
 * Creates every stardust enchantment through one deferred register and records the enchanted book
 * loot modifiers each enchantment's obtaining configuration asks for. The properties are handles
 * that are filled in when Forge runs registration. The helper's supplier both builds the
 * enchantment and files its modifiers with the data generator's provider. That provider therefore
 * only holds entries for enchantments that have already been constructed.
 */
package com.belvonia.stardust.core

import com.belvonia.stardust.content.enchantment.armor.RemedyEnchantment
import com.belvonia.stardust.content.enchantment.armor.ResilienceEnchantment
import com.belvonia.stardust.content.enchantment.armor.ShelteringEnchantment
import com.belvonia.stardust.content.enchantment.armor.StabilityEnchantment
import com.belvonia.stardust.content.enchantment.armor.StealthinessEnchantment
import com.belvonia.stardust.content.enchantment.breakable.ReparationEnchantment
import com.belvonia.stardust.content.enchantment.breakable.TenacityEnchantment
import com.belvonia.stardust.content.enchantment.tool.ReachingEnchantment
import com.belvonia.stardust.content.enchantment.tool.WisdomEnchantment
import com.belvonia.stardust.content.enchantment.weapon.DecayEnchantment
import com.belvonia.stardust.content.enchantment.weapon.FrenzyEnchantment
import com.belvonia.stardust.content.enchantment.weapon.GainingEnchantment
import com.belvonia.stardust.content.enchantment.weapon.KineticEnchantment
import com.belvonia.stardust.content.enchantment.weapon.RampageEnchantment
import com.belvonia.stardust.content.enchantment.weapon.StrikingEnchantment
import com.belvonia.stardust.content.loot.EnchantedBookLootModifier
import com.belvonia.stardust.core.infrastructure.StardustEnchantment
import com.belvonia.stardust.datagen.StardustGlobalLootModifiersProvider
import com.belvonia.stardust.enchantment.CharismaEnchantment
import com.belvonia.stardust.enchantment.DeterminationEnchantment
import com.belvonia.stardust.enchantment.ElectrocutionEnchantment
import com.belvonia.stardust.enchantment.EnduranceEnchantment
import com.belvonia.stardust.enchantment.FrostbiteEnchantment
import com.belvonia.stardust.enchantment.NullificationEnchantment
import com.belvonia.stardust.enchantment.PacingEnchantment
import com.belvonia.stardust.enchantment.PeeringEnchantment
import com.belvonia.stardust.enchantment.SoulboundEnchantment
import com.belvonia.stardust.enchantment.SpiteEnchantment
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraftforge.common.loot.LootTableIdCondition
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries

object EnchantmentRegistry {
    /**
     * Entries are namespaced "stardust", so "remedy" becomes stardust:remedy. The register must be
     * attached to the mod bus, which Stardust does.
     */
    val ENCHANTMENTS: DeferredRegister<Enchantment> = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "stardust")

    /**
     * Declaration order is registration order. LoadTest compares the registry's keys against this
     * exact sequence of 25, so adding or moving a line means updating its expected list.
     */
    val REMEDY = register("remedy", ::RemedyEnchantment)
    val RESILIENCE = register("resilience", ::ResilienceEnchantment)
    val SHELTERING = register("sheltering", ::ShelteringEnchantment)
    /**
     * Stardust.STABILITY keeps this as a handle rather than resolving it.
     */
    val STABILITY = register("stability", ::StabilityEnchantment)
    val STEALTHINESS = register("stealthiness", ::StealthinessEnchantment)
    val REPARATION = register("reparation", ::ReparationEnchantment)
    val TENACITY = register("tenacity", ::TenacityEnchantment)
    val REACHING = register("reaching", ::ReachingEnchantment)
    val WISDOM = register("wisdom", ::WisdomEnchantment)
    /**
     * Stardust.DECAY, FROSTBITE and ELECTROCUTION resolve their handles on every read.
     */
    val DECAY = register("decay", ::DecayEnchantment)
    val FRENZY = register("frenzy", ::FrenzyEnchantment)
    val GAINING = register("gaining", ::GainingEnchantment)
    val KINETIC = register("kinetic", ::KineticEnchantment)
    val RAMPAGE = register("rampage", ::RampageEnchantment)
    val STRIKING = register("striking", ::StrikingEnchantment)
    val CHARISMA = register("charisma", ::CharismaEnchantment)
    val PEERING = register("peering", ::PeeringEnchantment)
    val DETERMINATION = register("determination", ::DeterminationEnchantment)
    val ENDURANCE = register("endurance", ::EnduranceEnchantment)
    val NULLIFICATION = register("nullification", ::NullificationEnchantment)
    val SPITE = register("spite", ::SpiteEnchantment)
    val SOULBOUND = register("soulbound", ::SoulboundEnchantment)
    val ELECTROCUTION = register("electrocution", ::ElectrocutionEnchantment)
    val FROSTBITE = register("frostbite", ::FrostbiteEnchantment)
    val PACING = register("pacing", ::PacingEnchantment)

    /**
     * Once created, each loot table the enchantment names gets one enchanted book modifier, keyed by
     * enchantment and table, for the data run to write.
     */
    private fun <T : StardustEnchantment> register(name: String, factory: () -> T) = ENCHANTMENTS.register(name) {
        // The factory runs inside the supplier, so constructors run during registration rather
        // than when this object initializes.
        factory().also { enchantment ->
            for ((table, chance) in enchantment.configuration.obtaining.loot) {
                // Table names are always taken in the minecraft namespace, so
                // "chests/woodland_mansion" matches only minecraft:chests/woodland_mansion.
                val condition = LootTableIdCondition.builder(ResourceLocation("minecraft", table)).build()
                // The key joins name and table, with slashes turned to underscores: rampage and
                // chests/woodland_mansion give rampage_chests_woodland_mansion, which is the file
                // name the data run writes. A repeated key replaces the earlier modifier.
                StardustGlobalLootModifiersProvider.modifiersToRegister["${name}_${table.replace('/', '_')}"] =
                    EnchantedBookLootModifier(arrayOf(condition), enchantment, chance)
            }
        }
    }
}
