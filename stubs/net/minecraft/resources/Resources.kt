// Stand-in for Minecraft's resource names (not the real game).
package net.minecraft.resources

class ResourceLocation(private val namespace: String, private val path: String) {
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))

    init {
        // One check for both parts, so a slash in the namespace passes here, while vanilla rejects
        // it.
        require((namespace + path).all { it in "abcdefghijklmnopqrstuvwxyz0123456789/._-" }) { "Invalid resource location $this" }
    }

    fun m_135827_() = namespace
    fun m_135815_() = path
    override fun toString() = "$namespace:$path"
    override fun equals(other: Any?) = other is ResourceLocation && other.toString() == toString()
    override fun hashCode() = toString().hashCode()
}

class ResourceKey<T>(val location: ResourceLocation)
