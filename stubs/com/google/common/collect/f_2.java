// Guava ImmutableCollection (residue).
package com.google.common.collect;

public class f_2 {
}
