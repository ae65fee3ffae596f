/*
 * Is a global loot modifier that may append one enchanted book to generated loot. Its conditions
 * pick the tables, and CODEC reads the enchantment and chance from JSON. LootModifier checks the
 * conditions before calling doApply, so doApply only runs for loot that passed them.
 */
package com.belvonia.stardust.content.loot

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import it.unimi.dsi.fastutil.objects.ObjectArrayList
import net.minecraft.util.Mth
import net.minecraft.world.item.EnchantedBookItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.EnchantmentInstance
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition
import net.minecraftforge.common.loot.IGlobalLootModifier
import net.minecraftforge.common.loot.LootModifier
import net.minecraftforge.registries.ForgeRegistries

/**
 * Adds, with probability chance, one enchanted book of the enchantment to the loot its conditions accept.
 */
class EnchantedBookLootModifier(
    conditions: Array<LootItemCondition>,
    val enchantment: Enchantment,
    val chance: Float
) : LootModifier(conditions) {
    override fun doApply(generatedLoot: ObjectArrayList<ItemStack>, context: LootContext): ObjectArrayList<ItemStack> {
        val random = context.m_230907_()
        // One draw decides the outcome: with chance 0.25, a draw of 0.2 adds the book and a draw
        // of 0.3 adds nothing.
        if (random.m_188501_() < chance) {
            // The level is drawn as vanilla's enchant_randomly draws it.
            val level = Mth.m_216271_(random, enchantment.m_44702_(), enchantment.m_6586_())
            generatedLoot.add(EnchantedBookItem.m_41161_(EnchantmentInstance(enchantment, level)))
        }
        // The same list comes back, with or without the book.
        return generatedLoot
    }

    override fun codec(): Codec<out IGlobalLootModifier> = CODEC

    companion object {
        /**
         * The field names enchantment and chance are the JSON keys. The enchantment is stored as
         * its registry id, such as stardust:rampage, and the conditions come through codecStart.
         */
        val CODEC: Codec<EnchantedBookLootModifier> = RecordCodecBuilder.create { instance ->
            codecStart(instance)
                .and(ForgeRegistries.ENCHANTMENTS.codec.fieldOf("enchantment").forGetter { it.enchantment })
                .and(Codec.FLOAT.fieldOf("chance").forGetter { it.chance })
                .apply(instance, ::EnchantedBookLootModifier)
        }
    }
}
