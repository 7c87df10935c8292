/*
 * Empty marker interface; it adds nothing beyond what NoProguard already declares.
 */
package com.dallevex.liteinitial.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
}
