// Stand-in for Mojang DataFixerUpper's MapCodec: only what the mod calls (a type that block codecs are held as).
package com.mojang.serialization;

public abstract class MapCodec<A> { }
