/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.live.share;

public interface Constants {
}
