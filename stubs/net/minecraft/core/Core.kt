// Stand-in for Minecraft's net.minecraft.core (not the real game).
package net.minecraft.core

data class BlockPos(val x: Int, val y: Int, val z: Int)
