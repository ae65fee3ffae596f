// Stand-in for Forge's event bus (not the real library): typed listeners, @SubscribeEvent
// objects, post.
package net.minecraftforge.eventbus.api

open class Event {
    enum class Result { DENY, DEFAULT, ALLOW }

    var result = Result.DEFAULT
}

@Target(AnnotationTarget.FUNCTION)
annotation class SubscribeEvent

class EventBus {
    private val listeners = mutableListOf<Pair<Class<*>, (Event) -> Unit>>()

    inline fun <reified T : Event> addListener(noinline listener: (T) -> Unit) = addListener(T::class.java, listener)

    @Suppress("UNCHECKED_CAST")
    fun <T : Event> addListener(type: Class<T>, listener: (T) -> Unit) {
        listeners += type to listener as (Event) -> Unit
    }

    fun register(target: Any) {
        for (method in target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) })
            listeners += method.parameterTypes[0] to { event -> method.invoke(target, event) }
    }

    /**
     * Returns nothing and ignores priority and cancellation, unlike Forge, whose post reports
     * whether the event was cancelled.
     */
    fun post(event: Event) = listeners.toList().filter { it.first.isInstance(event) }.forEach { it.second(event) }
}
