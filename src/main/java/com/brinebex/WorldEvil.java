package com.brinebex;

/** The three world evils. Switches over it without a default rely on exactly these. */
public enum WorldEvil {
    CORRUPTION, CRIMSON, HALLOW
}
