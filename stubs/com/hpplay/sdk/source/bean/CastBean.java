package com.hpplay.sdk.source.bean;

/**
 * The Lelink casting SDK's cast session that its play callbacks name (SDK not served; a
 * casting-device host).
 */
public class CastBean {
}
