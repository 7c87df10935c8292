package com.dallevex.live.link.event;

public class LinkWupEvent {

    /**
     * WUP SEARCH情况来源
     */
    public interface LinkMicSearchFrom {
    }
}
