/*
 * Writes global loot modifiers under the stardust namespace from a shared map, so entries must be
 * put into modifiersToRegister before the data run calls start().
 */
package com.belvonia.stardust.datagen

import com.belvonia.stardust.content.loot.EnchantedBookLootModifier

import net.minecraft.data.PackOutput
import net.minecraftforge.common.data.GlobalLootModifierProvider

class StardustGlobalLootModifiersProvider(output: PackOutput) : GlobalLootModifierProvider(output, "stardust") {
    companion object {
        /**
         * Keys name each modifier; a duplicate key replaces the earlier modifier.
         */
        val modifiersToRegister: MutableMap<String, EnchantedBookLootModifier> = mutableMapOf()
    }

    override fun start() {
        // Each entry is handed to add using its map key as the modifier name.
        for ((key, value) in modifiersToRegister) {
            add(key, value)
        }
    }
}
