// Stand-in for Forge's data-run event (not the real library).
package net.minecraftforge.data.event

import net.minecraft.data.DataGenerator
import net.minecraftforge.eventbus.api.Event

class GatherDataEvent(val generator: DataGenerator, private val server: Boolean) : Event() {
    fun includeServer() = server
}
