/*
 * Plain data holder pairing a stream name with an id, guid, uid and ua.
 */
package com.dallevex.live.multilive.data;

public class CasterLiveItem {
    public String id;
    public String guid;
    public String streamName;
    public long uid;
    public String ua; // user agent
}
