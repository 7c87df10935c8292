package com.duowan.kiwi.channel.effect.impl.flowlight;

/**
 * Marker type with no members.
 */
public interface FlowConstant$FlowColor {}
