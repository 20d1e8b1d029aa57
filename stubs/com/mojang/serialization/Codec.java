// Stand-in for Minecraft 1.20.1's Codec.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
    /**
     * The value is never read, unlike the real unit codec.
     */
    static <A> Codec<A> unit(Supplier<A> value) { return new Codec<A>() {}; }
}
