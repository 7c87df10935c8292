/*
 * Empty event class with no fields, so only its type tells receivers anything.
 */
package com.duowan.live.virtual.event.dress;

import com.duowan.auk.NoProguard;

public class VirtualTakeVideoShotEvent implements NoProguard {

}
