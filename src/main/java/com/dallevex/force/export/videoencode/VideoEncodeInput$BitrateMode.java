package com.dallevex.force.export.videoencode;

/**
 * kModeNone leaves bitrate control unset; the others select variable or constant bitrate.
 */
public enum VideoEncodeInput$BitrateMode {
    kModeNone,
    kModeVbr,
    kModeCbr
}
