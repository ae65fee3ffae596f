// Stand-in for Minecraft's damage source (not the real game).
package net.minecraft.world.damagesource

import net.minecraft.world.entity.Entity

class DamageSource(private val entity: Entity?) {
    fun m_7639_() = entity
}
