// Stand-in for Minecraft's data generator (not the real game): providers write JSON into a folder.
package net.minecraft.data

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import java.nio.file.Files
import java.nio.file.Path

class PackOutput(internal val folder: Path)

interface DataProvider {
    fun run()

    companion object {
        // Writes straight to disk here; vanilla's saveStable goes through a hash cache and sorts
        // keys.
        fun save(json: JsonElement, path: Path) {
            Files.createDirectories(path.parent)
            Files.writeString(path, GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n")
        }
    }
}

class DataGenerator(folder: Path) {
    val packOutput = PackOutput(folder)
    private val providers = mutableListOf<DataProvider>()

    fun <T : DataProvider> addProvider(run: Boolean, provider: T): T = provider.also { if (run) providers += it }
    fun run() = providers.forEach { it.run() }
}
