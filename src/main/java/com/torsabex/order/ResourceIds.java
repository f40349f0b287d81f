/*
 * Two shared attribute-id arrays, one with a single id and one with ten consecutive ids, used when
 * reading styled attributes.
 */
package com.torsabex.order;

/** Attribute id arrays used when reading styled attributes. */
public final class ResourceIds {
    public static final int[] tabAttrs = new int[] {
            2130968807
    };
    public static final int[] slidingAttrs = new int[] {
            2130968691,
            2130968692,
            2130968693,
            2130968694,
            2130968695,
            2130968696,
            2130968697,
            2130968698,
            2130968699,
            2130968700
    };
}
