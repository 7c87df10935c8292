package com.duowan.kiwi.hyplayer.api;

/**
 * Marker interface with no members; IPublisherStrategy extends it.
 */
public interface IHYPlayer {
}
