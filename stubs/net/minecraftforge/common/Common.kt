// Stand-in for Forge's common hooks (not the real library): the game event bus, Forge's reach
// attributes, and the loot hook that applies global loot modifiers.
package net.minecraftforge.common

import it.unimi.dsi.fastutil.objects.ObjectArrayList
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.storage.loot.LootContext
import net.minecraftforge.common.loot.LootModifierManager
import net.minecraftforge.eventbus.api.EventBus
import net.minecraftforge.registries.RegistryObject

object MinecraftForge {
    val EVENT_BUS = EventBus()
}

object ForgeMod {
    val ENTITY_REACH = RegistryObject(ResourceLocation("forge", "entity_reach"), Attribute("forge.entity_reach", 3.0))
    val BLOCK_REACH = RegistryObject(ResourceLocation("forge", "block_reach"), Attribute("forge.block_reach", 4.5))
}

object ForgeHooks {
    /** Called as a loot table is rolled: each loaded modifier whose conditions hold changes the loot. */
    fun modifyLoot(lootTableId: ResourceLocation, generatedLoot: ObjectArrayList<ItemStack>, context: LootContext): ObjectArrayList<ItemStack> {
        context.queriedLootTableId = lootTableId
        return LootModifierManager.modifiers.fold(generatedLoot) { loot, modifier -> modifier.apply(loot, context) }
    }
}
