package com.dallevex.cast.control.install;

/**
 * Marker interface with no members.
 */
public interface Unstable {
}
