// Stand-in for Forge's block events (not the real library).
package net.minecraftforge.event.level

import net.minecraft.world.entity.player.Player
import net.minecraftforge.eventbus.api.Event

open class BlockEvent : Event() {
    class BreakEvent(val player: Player, var expToDrop: Int) : BlockEvent()
}
