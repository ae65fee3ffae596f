// Stand-in for Mojang's DataFixerUpper serialization (not the real library): codecs to and from JSON.
package com.mojang.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mojang.serialization.codecs.RecordCodecBuilder

/**
 * Carries no operations here, unlike DataFixerUpper's JsonOps; the stub codecs build Gson elements
 * themselves.
 */
class JsonOps private constructor() {
    companion object {
        val INSTANCE = JsonOps()
    }
}

class DataResult<R> private constructor(private val value: R?, private val message: String?) {
    /**
     * allowPartial is ignored here; DataFixerUpper can hand back a partial result when it is true.
     */
    fun getOrThrow(allowPartial: Boolean, onError: (String) -> Unit): R =
        value ?: run { onError(message!!); throw IllegalStateException(message) }

    companion object {
        fun <R> success(value: R) = DataResult(value, null)
        fun <R> error(message: String) = DataResult<R>(null, message)
    }
}

interface Codec<A> {
    fun encodeStart(ops: JsonOps, input: A): DataResult<JsonElement>
    fun parse(ops: JsonOps, input: JsonElement): DataResult<A>
    fun fieldOf(name: String) = MapCodec(name, this)

    companion object {
        val FLOAT: Codec<Float> = of({ JsonPrimitive(it) }, { it.asFloat })

        fun <A> of(encoder: (A) -> JsonElement, decoder: (JsonElement) -> A): Codec<A> = object : Codec<A> {
            override fun encodeStart(ops: JsonOps, input: A) = DataResult.success(encoder(input))
            override fun parse(ops: JsonOps, input: JsonElement): DataResult<A> =
                try { DataResult.success(decoder(input)) } catch (e: RuntimeException) { DataResult.error("$e") }
        }
    }
}

/** One named field of a JSON object, read and written through its codec. */
class MapCodec<A>(private val name: String, private val codec: Codec<A>) {
    fun <O> forGetter(getter: (O) -> A) = RecordCodecBuilder<O, A>(
        { value, json -> json.add(name, codec.encodeStart(JsonOps.INSTANCE, getter(value)).getOrThrow(false) {}) },
        { json -> codec.parse(JsonOps.INSTANCE, json.get(name) ?: error("No key $name")).getOrThrow(false) {} }
    )
}
