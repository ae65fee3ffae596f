// Stand-in for Forge's living-entity events (not the real library).
package net.minecraftforge.event.entity.living

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.eventbus.api.Event

class LivingHurtEvent(val entity: LivingEntity, val source: DamageSource, var amount: Float) : Event()

class LivingDeathEvent(val entity: LivingEntity, val source: DamageSource) : Event()
