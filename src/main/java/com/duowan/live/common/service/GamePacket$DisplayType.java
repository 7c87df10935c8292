package com.duowan.live.common.service;

public enum GamePacket$DisplayType {
        /**
         * ordinal() follows this order, with NONE at 0; reordering changes every ordinal.
         */
        NONE,
        MARQUEE,
        INSIDE_BANNER,
        BROADCAST_BANNER;

        GamePacket$DisplayType() {
        }
    }
