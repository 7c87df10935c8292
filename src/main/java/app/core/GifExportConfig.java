/*
 * Mutable set of GIF export settings that callers read and write through public fields rather than
 * accessors. The defaults describe a 5000 ms GIF starting at timestamp 0, at 10 fps, bounded by
 * 540×960, with zero offset and watermark ratio 1.0. The output file, watermark file and export
 * listener all start out null.
 */
package app.core;

import com.dallevex.hyrender.HYRGIFExportListener;

public class GifExportConfig {
    public HYRGIFExportListener.ExportType exportType = HYRGIFExportListener.ExportType.Gif;
    public String outputFilename = null;
    public String waterMarkFile = null;
    public long beginTimestamp = 0;
    /**
     * 5 * 1000 gives five seconds expressed in milliseconds.
     */
    public long durationMs = 5 * 1000;
    public int fps = 10;
    public int maxWidth = 540;
    public int maxHeight = 960;
    public int offsetX = 0;
    public int offsetY = 0;
    public float waterMarkRatio = 1.0f;

    public HYRGIFExportListener mGIFListener;

    /**
     * Prints every field except mGIFListener, under the label HYRGIFExportConfig rather than the
     * class name.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HYRGIFExportConfig{");
        stringBuilder.append("exportType:");
        stringBuilder.append(exportType);
        stringBuilder.append(" outputFilename:");
        stringBuilder.append(outputFilename);
        stringBuilder.append(" waterMarkFile:");
        stringBuilder.append(waterMarkFile);
        stringBuilder.append(" beginTimestamp:");
        stringBuilder.append(beginTimestamp);
        stringBuilder.append(" durationMs:");
        stringBuilder.append(durationMs);
        stringBuilder.append(" fps:");
        stringBuilder.append(fps);
        stringBuilder.append(" maxWidth:");
        stringBuilder.append(maxWidth);
        stringBuilder.append(" maxHeight:");
        stringBuilder.append(maxHeight);
        stringBuilder.append(" offsetX:");
        stringBuilder.append(offsetX);
        stringBuilder.append(" offsetY:");
        stringBuilder.append(offsetY);
        stringBuilder.append(" waterMarkRatio:");
        stringBuilder.append(waterMarkRatio);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
