package com.dallevex.liteinitial.dynamic;

import com.duowan.ark.NoProguard;

/**
 * Marker interface only; it declares no members and takes its meaning from NoProguard.
 */
public interface DynamicConfigInterface extends NoProguard {
}
