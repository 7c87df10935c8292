/*
 * Lets an implementer be given an ITouchHandler; it declares nothing else.
 */
package com.duowan.liveroom.api;

public interface ITouchView {
    public void setTouchHandler(ITouchHandler touchHandler);
}
