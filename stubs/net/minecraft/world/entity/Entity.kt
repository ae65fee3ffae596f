// Stand-in for Minecraft's entities (not the real game): plain state for position, equipment,
// health, effects and attributes.
package net.minecraft.world.entity

import java.util.EnumMap
import kotlin.math.floor
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeInstance
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

enum class EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }

enum class MobSpawnType { TRIGGERED }

open class Entity(private val level: Level) {
    var f_19797_ = 0
    var f_19789_ = 0f
    private var blockPosition = BlockPos(0, 0, 0)
    private var ticksFrozen = 0

    fun m_9236_() = level
    fun m_20183_() = blockPosition
    fun m_6034_(x: Double, y: Double, z: Double) {
        blockPosition = BlockPos(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())
    }
    fun m_183634_() {
        f_19789_ = 0f
    }
    fun m_146917_(ticks: Int) {
        ticksFrozen = ticks
    }
    fun m_146888_() = ticksFrozen
}

open class LivingEntity(level: Level) : Entity(level) {
    private val equipment = EnumMap<EquipmentSlot, ItemStack>(EquipmentSlot::class.java)
    private val effects = HashMap<MobEffect, MobEffectInstance>()
    private var health = 20f

    fun m_6844_(slot: EquipmentSlot): ItemStack = equipment[slot] ?: ItemStack.f_41583_
    fun m_8061_(slot: EquipmentSlot, stack: ItemStack) {
        equipment[slot] = stack
    }

    fun m_21223_() = health
    /**
     * Fixed at 20 here; vanilla reads the maximum health attribute.
     */
    fun m_21233_() = 20f
    fun m_21153_(value: Float) {
        health = value.coerceIn(0f, m_21233_())
    }
    fun m_5634_(amount: Float) {
        if (health > 0) m_21153_(health + amount)
    }

    /**
     * Always replaces any current effect and returns true here; vanilla merges with an existing
     * effect, keeping the higher amplifier or longer duration.
     */
    fun m_7292_(effect: MobEffectInstance): Boolean {
        effects[effect.m_19544_()] = effect
        return true
    }
    fun m_21124_(effect: MobEffect) = effects[effect]

    open fun m_213860_() = 0

    /** The attribute's value: its base plus what the items in the equipment slots add. */
    fun m_21051_(attribute: Attribute) =
        AttributeInstance(attribute, EquipmentSlot.entries.flatMap { m_6844_(it).m_41638_(it).get(attribute) })
}

open class Mob(level: Level) : LivingEntity(level) {
    var f_21364_ = 0

    override fun m_213860_() = f_21364_
}

class ExperienceOrb(level: Level, var f_20770_: Int) : Entity(level)

class LightningBolt(level: Level) : Entity(level)

class EntityType<T : Entity>(private val factory: (Level) -> T) {
    /**
     * Ignores the stack, player, alignPosition and invertY here; vanilla uses them for item tags
     * and the spawn height.
     */
    fun m_20592_(
        level: ServerLevel, stack: ItemStack?, player: Player?, pos: BlockPos,
        spawnType: MobSpawnType, alignPosition: Boolean, invertY: Boolean
    ): T = factory(level).also {
        it.m_6034_(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5)
        level.m_7967_(it)
    }

    companion object {
        val f_20465_ = EntityType(::LightningBolt)
    }
}
