package com.duowan.kiwi.channel.effect.impl.flowlight;

public class FlowConstant {

    /**
     * Marker type with no members.
     */
    public interface FlowColor {}

    /**
     * Marker type with no members.
     */
    public interface FlowGravity {}

    /**
     * Marker type with no members.
     */
    public interface FlowIndex {}

    /**
     * Marker type with no members.
     */
    public interface FlowLevel {}
}
