// Stand-in for Minecraft's attributes (not the real game).
package net.minecraft.world.entity.ai.attributes

import java.util.UUID

open class Attribute(private val descriptionId: String, private val defaultValue: Double) {
    fun m_22082_() = defaultValue
    fun m_22087_() = descriptionId
}

object Attributes {
    val f_22278_ = Attribute("attribute.name.generic.knockback_resistance", 0.0)
    val f_22279_ = Attribute("attribute.name.generic.movement_speed", 0.7)
    val f_22283_ = Attribute("attribute.name.generic.attack_speed", 4.0)
    val f_22284_ = Attribute("attribute.name.generic.armor", 0.0)
    val f_22285_ = Attribute("attribute.name.generic.armor_toughness", 0.0)
}

class AttributeModifier(private val id: UUID, private val name: String, private val amount: Double, private val operation: Operation) {
    enum class Operation { ADDITION }

    fun m_22209_() = id
    fun m_22218_() = amount
}

/** Base value plus the modifiers, one per UUID as vanilla keys them. */
class AttributeInstance(private val attribute: Attribute, private val modifiers: Collection<AttributeModifier>) {
    /**
     * Adds amounts only and leaves the value unclamped; vanilla also applies multiply operations
     * and clamps ranged attributes.
     */
    fun m_22135_() = attribute.m_22082_() + modifiers.associateBy { it.m_22209_() }.values.sumOf { it.m_22218_() }
}
