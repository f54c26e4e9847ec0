// Stand-in for DataFixerUpper's Codec (not the real library): to and from plain Java objects.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<T> {
    Codec<Float> FLOAT = of(v -> v, o -> ((Number) o).floatValue());

    /** The value as a Number, Boolean, String, Map or List. */
    Object encode(T value);

    T decode(Object encoded);

    static <T> Codec<T> of(Function<? super T, Object> encoder, Function<Object, ? extends T> decoder) {
        return new Codec<>() {
            @Override public Object encode(T value) { return encoder.apply(value); }
            @Override public T decode(Object encoded) { return decoder.apply(encoded); }
        };
    }
}
