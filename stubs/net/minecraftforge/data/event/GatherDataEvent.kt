// Stand-in for Forge's data-run event (not the real library).
package net.minecraftforge.data.event

import java.util.concurrent.CompletableFuture
import net.minecraft.core.HolderLookup
import net.minecraft.data.DataGenerator
import net.minecraftforge.common.data.ExistingFileHelper
import net.minecraftforge.eventbus.api.Event

class GatherDataEvent(
    val generator: DataGenerator,
    val existingFileHelper: ExistingFileHelper,
    val lookupProvider: CompletableFuture<HolderLookup.Provider>,
    private val server: Boolean
) : Event() {
    fun includeServer() = server
}
