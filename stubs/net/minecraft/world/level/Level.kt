// Stand-in for Minecraft's level (not the real game).
package net.minecraft.world.level

open class Level(val f_46443_: Boolean)
