/*
 * A field-free event; its type alone is the message.
 */
package com.duowan.live.virtual.event;

import com.dallevex.live.virtualbase.util.VirtualNoProguard;

public class VirtualShowEmotionEvent implements VirtualNoProguard {
}
