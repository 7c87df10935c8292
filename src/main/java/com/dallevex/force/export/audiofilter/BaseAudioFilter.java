package com.dallevex.force.export.audiofilter;

public class BaseAudioFilter {

    /**
     * Selects the audio effect preset, either studio recording or KTV.
     */
    public enum FilterType {
        kRecordStudioFilter,
        kKtvFilter
    }
}
