// Stand-in for Minecraft's NBT tags (not the real game).
package net.minecraft.nbt

class CompoundTag {
    private val tags = HashMap<String, Any>()

    fun m_128471_(key: String) = tags[key] == true
    fun m_128379_(key: String, value: Boolean) {
        tags[key] = value
    }
}
