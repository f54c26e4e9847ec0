// Stand-in for DataFixerUpper's MapCodec (not the real library).
package com.mojang.serialization;

import java.util.Map;

@FunctionalInterface
public interface MapCodec<A> {
    A decode(Map<String, Object> fields);
}
