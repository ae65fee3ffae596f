// Stand-in for what FML and KotlinForForge do to load a mod (not the real loader): takes the
// @Mod object, registers the @Mod.EventBusSubscriber objects on their buses, posts RegisterEvent
// for each registry; and Forge's data run, which posts GatherDataEvent and runs the providers.
package net.minecraftforge.fml

import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlin.streams.toList
import net.minecraft.data.DataGenerator
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.data.event.GatherDataEvent
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegisterEvent
import thedarkcolour.kotlinforforge.forge.MOD_BUS

object ModLoader {
    private var loaded = false

    /** Loads the mod whose classes sit beside META-INF/mods.toml, once. */
    fun load() {
        if (loaded) return
        loaded = true
        val loader = Thread.currentThread().contextClassLoader
        val root = Paths.get(loader.getResource("META-INF/mods.toml")!!.toURI()).parent.parent
        val classes = Files.walk(root).use { paths ->
            paths.filter { it.toString().endsWith(".class") }.map {
                Class.forName(root.relativize(it).toString().removeSuffix(".class").replace(File.separatorChar, '.'), false, loader)
            }.toList()
        }
        classes.filter { it.isAnnotationPresent(Mod::class.java) }.forEach { it.getField("INSTANCE").get(null) }
        for (type in classes) {
            val subscriber = type.getAnnotation(Mod.EventBusSubscriber::class.java) ?: continue
            val bus = if (subscriber.bus == Mod.EventBusSubscriber.Bus.MOD) MOD_BUS else MinecraftForge.EVENT_BUS
            bus.register(type.getField("INSTANCE").get(null))
        }
        ForgeRegistries.all.forEach { MOD_BUS.post(RegisterEvent(it.key)) }
    }

    /** Forge's data run with server data included: writes what the providers generate into [output]. */
    fun runData(output: Path) {
        load()
        val generator = DataGenerator(output)
        MOD_BUS.post(GatherDataEvent(generator, true))
        generator.run()
    }
}
