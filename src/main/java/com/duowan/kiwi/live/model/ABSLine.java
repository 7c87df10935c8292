package com.duowan.kiwi.live.model;

/**
 * A stream line of the live room: the Huya line or a CDN line (HYLine, CDNLine).
 */
public abstract class ABSLine {
}
