package com.duowan.live;

public class IDrawer {

    /**
     * Empty marker type with no members.
     */
    public interface InvalidateImpl {
    }
}
