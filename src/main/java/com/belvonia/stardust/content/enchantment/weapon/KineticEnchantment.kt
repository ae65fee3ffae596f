/*
 * Multiplies the damage a player deals with this enchantment on an axe-category mainhand item by a
 * bonus that grows with the player's f_19789_ value. The constructor registers onLivingHurt on the
 * Forge event bus. The handler filters on the hurt entity's m_9236_().f_46443_ and on the source's
 * m_7639_() being a Player. It then scales the event's amount, calls m_183634_ on the player and
 * passes a text Component to m_213846_.
 */
package com.belvonia.stardust.content.enchantment.weapon

import com.belvonia.stardust.core.StardustUtils
import com.belvonia.stardust.core.infrastructure.EnchantmentConfiguration
import com.belvonia.stardust.core.infrastructure.ObtainingConfiguration
import com.belvonia.stardust.core.infrastructure.StardustEnchantment

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingHurtEvent

import kotlin.math.roundToInt

/**
 * Increases attack damage based on the kinetic energy acquired from falling.
 */
class KineticEnchantment : StardustEnchantment(
    EnchantmentConfiguration()
        .maxLevel(5)
        .obtaining(ObtainingConfiguration(Enchantment.Rarity.UNCOMMON).default())
        .category(StardustUtils.AXE)
        .applicableSlots(EquipmentSlot.MAINHAND)
) {
    init {
        MinecraftForge.EVENT_BUS.addListener(::onLivingHurt)
    }

    fun onLivingHurt(event: LivingHurtEvent) {
        if (event.entity.m_9236_().f_46443_) return
        if (event.source.m_7639_() == null) return
        if (event.source.m_7639_() !is Player) return
        val player = event.source.m_7639_() as Player

        val hasKinetic = StardustUtils.hasEnchantment(
            this,
            player.m_6844_(EquipmentSlot.MAINHAND)
        )
        if (!hasKinetic) return

        // Reads the level straight from the stack, not through StardustUtils.getLevel as the other
        // handlers do.
        val enchantLevel = player.m_6844_(EquipmentSlot.MAINHAND).getEnchantmentLevel(this)
        val fallDistance = player.f_19789_.roundToInt()
        // Rounded distances of 5 or less leave the damage and the player untouched.
        if (fallDistance <= 5) return
        val kineticBonus = fallDistance / 15.0f
        // The bonus is distance / 15, capped at 4 (reached at 60), then scaled by level /
        // m_6586_(); with distance 30, level 5 and m_6586_() returning 5, damage is multiplied by
        // 3.
        event.amount *= (1 + kineticBonus.coerceAtMost(4f) * (enchantLevel.toFloat() / m_6586_()))
        // Runs only after a boosted hit, once the distance has already been read above.
        player.m_183634_()
        // Both divisions here are on Int, so the text is 1 only when the distance is at least 20
        // and the level equals m_6586_(), and 0 otherwise.
        player.m_213846_(Component.m_237113_(((fallDistance / 20).coerceAtMost(1) * (enchantLevel / m_6586_())).toString()))
    }
}
