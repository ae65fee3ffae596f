// Stand-in for Forge's player events (not the real library).
package net.minecraftforge.event.entity.player

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.ExperienceOrb
import net.minecraft.world.entity.player.Player
import net.minecraftforge.eventbus.api.Event

open class PlayerXpEvent(val entity: Player) : Event() {
    class PickupXp(entity: Player, val orb: ExperienceOrb) : PlayerXpEvent(entity)
}

/**
 * Has no getter for the original multiplier here; Forge's event also keeps the vanilla damage
 * modifier.
 */
class CriticalHitEvent(val entity: Player, val target: Entity, private var damageModifier: Float, val isVanillaCritical: Boolean) : Event() {
    fun getDamageModifier() = damageModifier
    fun setDamageModifier(modifier: Float) {
        damageModifier = modifier
    }
}
