/*
 * Declares an empty interface that has no constants and no methods.
 */
package com.dallevex.live.beginlive.preference;

public interface PreferenceKey {

}
