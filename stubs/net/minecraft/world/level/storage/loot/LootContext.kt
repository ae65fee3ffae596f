// Stand-in for Minecraft's loot context (not the real game), with Forge's queried table id.
package net.minecraft.world.level.storage.loot

import net.minecraft.resources.ResourceLocation
import net.minecraft.util.RandomSource

class LootContext(private val random: RandomSource) {
    var queriedLootTableId: ResourceLocation? = null

    fun m_230907_() = random
}
