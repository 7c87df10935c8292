/*
 * Adds a log-friendly toString to the GIF export settings inherited from GifExportConfig, printing
 * each field as name:value, separated by spaces, inside HYVODExportConfig{...}.
 */
package com.dallevex.sdk.api;

import app.core.GifExportConfig;

public class HYVODExportConfig extends GifExportConfig {
    @Override
    public String toString() {
        // Null string fields print as null.
        return "HYVODExportConfig{" +
                "exportType:" + this.exportType +
                " outputFilename:" + this.outputFilename +
                " waterMarkFile:" + this.waterMarkFile +
                " beginTimestamp:" + this.beginTimestamp +
                " durationMs:" + this.durationMs +
                " fps:" + this.fps +
                " maxWidth:" + this.maxWidth +
                " maxHeight:" + this.maxHeight +
                " offsetX:" + this.offsetX +
                " offsetY:" + this.offsetY +
                " waterMarkRatio:" + this.waterMarkRatio +
                "}";
    }
}
