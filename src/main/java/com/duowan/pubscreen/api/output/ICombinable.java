/*
 * Exposes a single boolean check, isSupport, for objects marked as combinable.
 */
package com.duowan.pubscreen.api.output;

public interface ICombinable {
    boolean isSupport();
}
