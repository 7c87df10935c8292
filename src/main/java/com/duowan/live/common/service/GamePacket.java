package com.duowan.live.common.service;

public class GamePacket {

    public enum DisplayType {
            /**
             * ordinal() follows this order, with NONE at 0; reordering changes every ordinal.
             */
            NONE,
            MARQUEE,
            INSIDE_BANNER,
            BROADCAST_BANNER;

            DisplayType() {
            }
        }

    /**
     * Declares no members, so implementing it requires no methods.
     */
    public interface AnimType {
    }
}
