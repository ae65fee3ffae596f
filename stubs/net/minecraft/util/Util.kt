// Stand-in for Minecraft's random source and math helpers (not the real game).
package net.minecraft.util

interface RandomSource {
    fun m_188501_(): Float
    fun m_188503_(bound: Int): Int
}

object Mth {
    fun m_216271_(random: RandomSource, min: Int, max: Int) = if (min >= max) min else random.m_188503_(max - min + 1) + min
}
