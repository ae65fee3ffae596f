// Stand-in for Minecraft's food data (not the real game), with vanilla's eat rule.
package net.minecraft.world.food

class FoodData {
    private var foodLevel = 20
    private var saturationLevel = 5f

    fun m_38702_() = foodLevel
    fun m_38705_(level: Int) {
        foodLevel = level
    }

    fun m_38707_(food: Int, saturationModifier: Float) {
        foodLevel = minOf(food + foodLevel, 20)
        saturationLevel = minOf(saturationLevel + food * saturationModifier * 2f, foodLevel.toFloat())
    }
}
