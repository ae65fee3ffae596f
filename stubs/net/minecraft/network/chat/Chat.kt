// Stand-in for Minecraft's chat components (not the real game).
package net.minecraft.network.chat

class Component private constructor(private val text: String) {
    override fun toString() = text

    companion object {
        fun m_237113_(text: String) = Component(text)
    }
}
