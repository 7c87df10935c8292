package com.dallevex.live.hyext.api;

import java.util.Map;

/**
 * Position and size (px) of a native component that a mini app lays itself out against, with the
 * component's own properties (for a mic seat: uid, nick, avatarUrl).
 */
public class HYExtLayoutInfo {

    public int top;

    public int left;

    public int width;

    public int height;

    public Map<String, String> props;
}
