/*
 * Marker class with no members that implements NoProguard.
 */
package com.hy.component.im.event;

import com.duowan.auk.NoProguard;

public class IMCallback implements NoProguard {
}
