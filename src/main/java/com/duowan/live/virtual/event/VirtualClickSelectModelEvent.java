/*
 * An event with no fields; its type alone carries the signal.
 */
package com.duowan.live.virtual.event;

import com.dallevex.live.virtualbase.util.VirtualNoProguard;

public class VirtualClickSelectModelEvent implements VirtualNoProguard {

}
