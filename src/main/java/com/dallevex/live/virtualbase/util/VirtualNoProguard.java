package com.dallevex.live.virtualbase.util;

/**
 * Marker interface only: classes of the virtual idol module that implement it keep their names and
 * members through obfuscation (they are read by reflection or Gson).
 */
public interface VirtualNoProguard {
}
