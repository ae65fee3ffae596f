// Stand-in for KotlinForForge (not the real library): the mod event bus.
package thedarkcolour.kotlinforforge.forge

import net.minecraftforge.eventbus.api.EventBus

val MOD_BUS = EventBus()
