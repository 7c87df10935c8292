/*
 * Carries the settings for one image request: size limits, compress format and quality, input and
 * output paths, and a callback, all given at construction. Crop and source Uris are attached later
 * through setters. All fields are public, so callers can also change them directly.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageOptions {

    public int maxWidth;

    public int maxHeight;

    public Bitmap.CompressFormat compressFormat;

    public int quality;

    public String inputPath;

    public String outputPath;

    public Uri cropUri;

    public Uri sourceUri;

    public ImageCallback callback;

    /**
     * Sets every field except cropUri and sourceUri, which stay null until their setters run.
     * Width and height are stored as maxWidth and maxHeight.
     */
    public ImageOptions(int width, int height, Bitmap.CompressFormat format, int quality, String inputPath,
                        String outputPath, ImageCallback callback) {
        this.maxWidth = width;
        this.maxHeight = height;
        this.compressFormat = format;
        this.quality = quality;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.callback = callback;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public Uri getCropUri() {
        return cropUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public ImageCallback getCallback() {
        return callback;
    }

    public String getInputPath() {
        return inputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setCropUri(Uri cropUri) {
        this.cropUri = cropUri;
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }
}
