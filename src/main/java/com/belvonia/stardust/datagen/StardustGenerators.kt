/*
 * Hooks into the mod event bus so that a data-generation run adds the global loot modifier
 * provider to the generator, but only when server data is included.
 */
package com.belvonia.stardust.datagen

import net.minecraftforge.data.event.GatherDataEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod

@Mod.EventBusSubscriber(modid = "stardust", bus = Mod.EventBusSubscriber.Bus.MOD)
object StardustGenerators {
    @SubscribeEvent
    fun onGatherData(event: GatherDataEvent) {
        val generator = event.generator
        val packOutput = generator.packOutput

        generator.addProvider(event.includeServer(), StardustGlobalLootModifiersProvider(packOutput))
    }

}
