// Stand-in for DataFixerUpper's products (not the real library): fields gathered into a record codec.
package com.mojang.datafixers

import com.mojang.serialization.codecs.RecordCodecBuilder

interface Products {
    class P1<O, T1>(private val t1: RecordCodecBuilder<O, T1>) {
        fun <T2> and(t2: RecordCodecBuilder<O, T2>) = P2(t1, t2)
    }

    class P2<O, T1, T2>(private val t1: RecordCodecBuilder<O, T1>, private val t2: RecordCodecBuilder<O, T2>) {
        fun <T3> and(t3: RecordCodecBuilder<O, T3>) = P3(t1, t2, t3)
    }

    class P3<O, T1, T2, T3>(
        private val t1: RecordCodecBuilder<O, T1>,
        private val t2: RecordCodecBuilder<O, T2>,
        private val t3: RecordCodecBuilder<O, T3>
    ) {
        /**
         * The instance argument is ignored here; in DataFixerUpper the product is applied through
         * that instance's applicative.
         */
        fun apply(instance: RecordCodecBuilder.Instance<O>, function: (T1, T2, T3) -> O) = RecordCodecBuilder<O, O>(
            { value, json -> t1.encoder(value, json); t2.encoder(value, json); t3.encoder(value, json) },
            { json -> function(t1.decoder(json), t2.decoder(json), t3.decoder(json)) }
        )
    }
}
