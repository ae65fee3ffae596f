// Stand-in for Minecraft's player (not the real game): inventory, food, experience and messages.
package net.minecraft.world.entity.player

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.food.FoodData
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class Inventory {
    val f_35974_: MutableList<ItemStack> = MutableList(36) { ItemStack.f_41583_ }
    val f_35975_: MutableList<ItemStack> = MutableList(4) { ItemStack.f_41583_ }
    val f_35976_: MutableList<ItemStack> = MutableList(1) { ItemStack.f_41583_ }
}

open class Player(level: Level) : LivingEntity(level) {
    private val foodData = FoodData()
    private val inventory = Inventory()
    val messages = mutableListOf<Component>()
    var f_36079_ = 0

    fun m_36324_() = foodData
    fun m_150109_() = inventory
    /**
     * Only adds to f_36079_ here; vanilla also advances the experience progress and level.
     */
    fun m_6756_(points: Int) {
        f_36079_ += points
    }
    fun m_213846_(message: Component) {
        messages += message
    }
}
