package com.hpplay.sdk.source.api;

/**
 * The Lelink casting SDK's play request (SDK not served; a casting-device host): what to cast.
 */
public class LelinkPlayerInfo {
}
