// Stand-in for Minecraft's mob effects (not the real game).
package net.minecraft.world.effect

class MobEffect

object MobEffects {
    val f_19615_ = MobEffect()
}

class MobEffectInstance(private val effect: MobEffect, private val duration: Int, private val amplifier: Int) {
    fun m_19544_() = effect
    fun m_19557_() = duration
    fun m_19564_() = amplifier
}
