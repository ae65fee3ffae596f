// Stand-in for Minecraft's server level (not the real game): records the entities added to it.
package net.minecraft.server.level

import net.minecraft.world.entity.Entity
import net.minecraft.world.level.Level

class ServerLevel : Level(false) {
    val entities = mutableListOf<Entity>()

    fun m_7967_(entity: Entity) = entities.add(entity)
}
