/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.live.beauty.config;

public interface BeautyPreferenceKey {
}
