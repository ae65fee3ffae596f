// Stand-in for DataFixerUpper's record codec builder (not the real library).
package com.mojang.serialization.codecs

import com.google.gson.JsonObject
import com.mojang.serialization.Codec

class RecordCodecBuilder<O, F>(internal val encoder: (O, JsonObject) -> Unit, internal val decoder: (JsonObject) -> F) {
    /**
     * Empty here, unlike DataFixerUpper's applicative Instance.
     */
    class Instance<O>

    companion object {
        fun <O> create(builder: (Instance<O>) -> RecordCodecBuilder<O, O>): Codec<O> {
            val record = builder(Instance())
            return Codec.of({ value -> JsonObject().also { record.encoder(value, it) } }, { record.decoder(it.asJsonObject) })
        }
    }
}
