/*
 * Drives each enchantment's handlers either with hand-built events posted on the Forge bus or with
 * repeated hits through EnchantmentHelper.m_44896_. It then reads back what the handlers changed
 * on the event, the stack or the entities. Players on a Level(true), named client here, and
 * players without the enchantment serve as cases where nothing may change. Chance-based effects
 * are tested by hitting until the effect shows, up to 1000 times.
 */
package com.belvonia.stardust

import net.minecraft.server.level.ServerLevel
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.ExperienceOrb
import net.minecraft.world.entity.LightningBolt
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ArmorItem
import net.minecraft.world.item.AxeItem
import net.minecraft.world.item.DiggerItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.SwordItem
import net.minecraft.world.item.enchantment.EnchantmentHelper
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.event.entity.player.CriticalHitEvent
import net.minecraftforge.event.entity.player.PlayerXpEvent
import net.minecraftforge.event.level.BlockEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.fml.ModLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The enchantments' handlers, reached through the event bus and the host's hit. */
class EnchantmentEventTest {
    init {
        ModLoader.load()
    }

    /**
     * These are fresh for each test, since each test gets its own instance.
     */
    private val level = ServerLevel()
    private val player = Player(level)

    /**
     * Returns the posted event itself, so tests can read the fields the handlers changed.
     */
    private fun <E : Event> post(event: E) = event.also { MinecraftForge.EVENT_BUS.post(it) }

    /**
     * Sets f_19797_ to count and posts one tick per phase, so a handler acting in either phase
     * runs once. In the reparation test, 20 mends and 21 does not.
     */
    private fun tick(count: Int, by: Player = player) =
        TickEvent.Phase.entries.forEach { post(TickEvent.PlayerTickEvent(it, by.apply { f_19797_ = count })) }

    /** Hits until done holds, a bounded number of times; true once it holds. */
    private fun hitUntil(attacker: LivingEntity, target: Entity, done: () -> Boolean = { false }) =
        (1..1000).any { EnchantmentHelper.m_44896_(attacker, target); done() }

    @Test
    fun `remedy turns a picked up orb into food, then health`() {
        fun pickUp(by: Player) = post(PlayerXpEvent.PickupXp(by, ExperienceOrb(by.m_9236_(), 7))).orb.f_20770_
        fun wearer(level: Level) = Player(level).apply {
            m_8061_(EquipmentSlot.CHEST, enchanted(ArmorItem(EquipmentSlot.CHEST), "remedy" to 1))
            m_36324_().m_38705_(15)
        }

        val wearer = wearer(level)
        // With 15 food, the 7-point orb is spent entirely and food rises to 16.
        assertEquals(0, pickUp(wearer))
        assertEquals(16, wearer.m_36324_().m_38702_())
        wearer.m_36324_().m_38705_(20)
        wearer.m_21153_(10f)
        assertEquals(0, pickUp(wearer))
        // At full food and 10 health, the orb heals 0.7 instead.
        assertEquals(10.7f, wearer.m_21223_(), 1e-5f)
        wearer.m_21153_(20f)
        // At full food and full health, the orb keeps its 7 points.
        assertEquals(7, pickUp(wearer))

        val client = wearer(Level(true))
        val bare = Player(level).apply { m_36324_().m_38705_(15) }
        // Neither a client-side wearer nor a player without remedy spends the orb or gains food.
        for (nothing in listOf(client, bare)) {
            assertEquals(7, pickUp(nothing))
            assertEquals(15, nothing.m_36324_().m_38702_())
        }
    }

    @Test
    fun `reparation mends one point every 20 ticks on the server, only beside mending`() {
        // The stack starts at m_41721_(10) and carries f_44962_ beside reparation; tick 20 takes
        // m_41773_ to 9.
        val mended = enchanted(SwordItem(100), "reparation" to 1).apply { m_41663_(Enchantments.f_44962_, 1); m_41721_(10) }
        player.m_8061_(EquipmentSlot.MAINHAND, mended)
        tick(20)
        assertEquals(9, mended.m_41773_())
        tick(21)
        assertEquals(9, mended.m_41773_())
        // The same stack held by a client player is not mended at tick 40.
        tick(40, Player(Level(true)).apply { m_8061_(EquipmentSlot.MAINHAND, mended) })
        assertEquals(9, mended.m_41773_())

        val alone = enchanted(SwordItem(100), "reparation" to 1).apply { m_41721_(10) }
        player.m_8061_(EquipmentSlot.MAINHAND, alone)
        tick(40)
        // Without f_44962_, the stack stays at 10.
        assertEquals(10, alone.m_41773_())
    }

    @Test
    fun `tenacity makes an item unbreakable while it has the enchantment`() {
        val item = enchanted(SwordItem(), "tenacity" to 1)
        val ownUnbreakable = ItemStack(SwordItem()).apply { m_41784_().m_128379_("Unbreakable", true) }
        player.m_150109_().f_35974_[0] = item
        player.m_150109_().f_35974_[1] = ownUnbreakable
        tick(1)
        assertTrue(item.m_41783_()!!.m_128471_("Unbreakable"))
        // Tenacity adds both tags: Unbreakable and the TenacityApplied marker.
        assertTrue(item.m_41783_()!!.m_128471_("TenacityApplied"))

        EnchantmentHelper.m_44865_(emptyMap(), item)
        tick(2)
        assertFalse(item.m_41783_()!!.m_128471_("Unbreakable"))
        assertFalse(item.m_41783_()!!.m_128471_("TenacityApplied"))
        // With its enchantments cleared, the item loses both tags, while the stack that was
        // Unbreakable on its own keeps its tag.
        assertTrue(ownUnbreakable.m_41783_()!!.m_128471_("Unbreakable"))
    }

    @Test
    fun `wisdom scales the experience a broken block drops`() {
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(DiggerItem(), "wisdom" to 5))
        // Wisdom 5 turns 10 dropped experience into 20.
        assertEquals(20, post(BlockEvent.BreakEvent(player, 10)).expToDrop)
    }

    @Test
    fun `kinetic turns a long fall into damage and spends the fall`() {
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(AxeItem(), "kinetic" to 5))
        player.f_19789_ = 30f
        // A fall of 30 raises a 4-point hit to 12 and resets the fall to 0. A fall of 5 leaves the
        // hit at 4.
        assertEquals(12f, post(LivingHurtEvent(Mob(level), DamageSource(player), 4f)).amount)
        assertEquals(0f, player.f_19789_)
        player.f_19789_ = 5f
        assertEquals(4f, post(LivingHurtEvent(Mob(level), DamageSource(player), 4f)).amount)
    }

    @Test
    fun `rampage heals the killer`() {
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(SwordItem(), "rampage" to 5))
        player.m_21153_(5f)
        post(LivingDeathEvent(Mob(level), DamageSource(player)))
        // Rampage 5 heals the killer from 5 to 15.
        assertEquals(15f, player.m_21223_())
    }

    @Test
    fun `striking strengthens vanilla criticals only`() {
        val target = Mob(level)
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(AxeItem(), "striking" to 1))
        val critical = post(CriticalHitEvent(player, target, 1.5f, true))
        // A vanilla critical at 1.5 becomes 1.7 and is allowed. A non-critical hit keeps 1 and
        // DEFAULT.
        assertEquals(1.7f, critical.getDamageModifier(), 1e-5f)
        assertEquals(Event.Result.ALLOW, critical.result)
        val plain = post(CriticalHitEvent(player, target, 1f, false))
        assertEquals(1f, plain.getDamageModifier())
        assertEquals(Event.Result.DEFAULT, plain.result)

        player.m_8061_(EquipmentSlot.MAINHAND, ItemStack(AxeItem()))
        val without = post(CriticalHitEvent(player, target, 1.5f, true).apply { result = Event.Result.ALLOW })
        // Without striking, a preset ALLOW is set back to DEFAULT and the modifier stays at 1.5.
        assertEquals(Event.Result.DEFAULT, without.result)
        assertEquals(1.5f, without.getDamageModifier())
    }

    @Test
    fun `decay withers players now and then`() {
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(SwordItem(), "decay" to 2))
        val victim = Player(level)
        assertTrue(hitUntil(player, victim) { victim.m_21124_(MobEffects.f_19615_) != null })
        val wither = victim.m_21124_(MobEffects.f_19615_)!!
        // Decay 2 applies the effect with the values 60 and 1.
        assertEquals(60, wither.m_19557_())
        assertEquals(1, wither.m_19564_())

        val mob = Mob(level)
        // With the default done, any never stops early and all 1000 hits run. That is how the test
        // shows that mobs, and below that client-side victims, never get the effect.
        hitUntil(player, mob)
        assertNull(mob.m_21124_(MobEffects.f_19615_))
        val client = Player(Level(true)).apply { m_8061_(EquipmentSlot.MAINHAND, player.m_6844_(EquipmentSlot.MAINHAND)) }
        val clientVictim = Player(Level(true))
        hitUntil(client, clientVictim)
        assertNull(clientVictim.m_21124_(MobEffects.f_19615_))
    }

    @Test
    fun `gaining pays the target's experience on a hit`() {
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(SwordItem(), "gaining" to 1))
        EnchantmentHelper.m_44896_(player, Mob(level).apply { f_21364_ = 10 })
        // Setting the target's f_21364_ to 10 gives the attacker an f_36079_ of 2 at gaining 1.
        assertEquals(2, player.f_36079_)
    }

    @Test
    fun `electrocution strikes lightning at the target now and then`() {
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(SwordItem(), "electrocution" to 2))
        val target = Mob(level).apply { m_6034_(3.5, 64.0, -2.5) }
        assertTrue(hitUntil(player, target) { level.entities.isNotEmpty() })
        // Exactly one entity is added: a lightning bolt at the target's block position.
        val bolt = level.entities.single()
        assertTrue(bolt is LightningBolt)
        assertEquals(target.m_20183_(), bolt.m_20183_())
    }

    @Test
    fun `frostbite freezes the target now and then`() {
        player.m_8061_(EquipmentSlot.MAINHAND, enchanted(SwordItem(), "frostbite" to 2))
        val target = Mob(level)
        // Succeeds once m_146888_() reads exactly 200 after a hit.
        assertTrue(hitUntil(player, target) { target.m_146888_() == 200 })
    }
}
