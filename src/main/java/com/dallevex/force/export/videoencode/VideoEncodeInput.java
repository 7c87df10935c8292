package com.dallevex.force.export.videoencode;

public class VideoEncodeInput {

    /**
     * kModeNone leaves bitrate control unset; the others select variable or constant bitrate.
     */
    public enum BitrateMode {
        kModeNone,
        kModeVbr,
        kModeCbr
    }
}
