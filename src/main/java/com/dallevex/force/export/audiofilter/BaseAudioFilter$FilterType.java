package com.dallevex.force.export.audiofilter;

/**
 * Selects the audio effect preset, either studio recording or KTV.
 */
public enum BaseAudioFilter$FilterType {
    kRecordStudioFilter,
    kKtvFilter
}
