// The example start: plays the host's part. Loads the mod as FML and KotlinForForge do and prints
// each registered enchantment; given "data <folder>", runs the data generators into that folder.
package example

import java.nio.file.Path
import net.minecraftforge.fml.ModLoader
import net.minecraftforge.registries.ForgeRegistries

fun main(args: Array<String>) {
    if (args.firstOrNull() == "data") return ModLoader.runData(Path.of(args[1]))
    ModLoader.load()
    for (id in ForgeRegistries.ENCHANTMENTS.getKeys()) {
        val enchantment = ForgeRegistries.ENCHANTMENTS.getValue(id)!!
        println("$id ${enchantment.m_44699_()} max ${enchantment.m_6586_()} ${enchantment.f_44672_} ${enchantment.f_44671_.contentToString()}")
    }
}
