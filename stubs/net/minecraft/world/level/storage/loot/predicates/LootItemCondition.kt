// Stand-in for Minecraft's loot conditions (not the real game).
package net.minecraft.world.level.storage.loot.predicates

import java.util.function.Predicate
import net.minecraft.world.level.storage.loot.LootContext

interface LootItemCondition : Predicate<LootContext> {
    interface Builder {
        fun build(): LootItemCondition
    }
}
