package com.dallevex.live.link.media.data;

import com.duowan.auk.asignal.Property;

/**
 * 链麦流名
 */

public class LinkMediaProperties {
    /**
     * 当前链麦流名
     */
    public static final Property<String> linkStreamName = new Property<>("");

    /**
     * 服务端链麦流名
     */
    public static final Property<String> serverLinkStreamName = new Property<>("");
}
