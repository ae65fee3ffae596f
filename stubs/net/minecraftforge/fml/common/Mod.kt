// Stand-in for FML's mod annotations (not the real library).
package net.minecraftforge.fml.common

@Target(AnnotationTarget.CLASS)
annotation class Mod(val value: String) {
    @Target(AnnotationTarget.CLASS)
    annotation class EventBusSubscriber(val modid: String = "", val bus: Bus = Bus.FORGE) {
        enum class Bus { FORGE, MOD }
    }
}
