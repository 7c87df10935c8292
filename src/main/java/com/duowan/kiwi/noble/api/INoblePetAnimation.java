/*
 * Marker type that declares no methods; INoblePetComponent returns it.
 */
package com.duowan.kiwi.noble.api;

public interface INoblePetAnimation {
}
