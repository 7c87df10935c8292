package com.duowan.kiwi.live.model;

/**
 * One set of stream infos the multi-line module receives for a live room, from the room list or
 * from a push.
 */
public class StreamInfoPack {
}
