package com.dallevex.live.link.event;

/**
 * WUP SEARCH情况来源
 */
public interface LinkWupEvent$LinkMicSearchFrom {
}
