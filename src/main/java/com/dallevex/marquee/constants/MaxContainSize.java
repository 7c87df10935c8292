/*
 * Declares an empty interface that has no methods or constants.
 */
package com.dallevex.marquee.constants;

public interface MaxContainSize {
}
