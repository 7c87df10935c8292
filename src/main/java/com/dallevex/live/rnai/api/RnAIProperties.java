/*
 * Shared integer Property for face frequency, starting at 0, keyed by the faceFrequency mark.
 */
package com.dallevex.live.rnai.api;

import com.duowan.auk.asignal.Property;

public class RnAIProperties {
    public static final String MarkFaceFrequency = "faceFrequency";

    public static final Property<Integer> faceFrequency = new Property<>(0, MarkFaceFrequency);
}
