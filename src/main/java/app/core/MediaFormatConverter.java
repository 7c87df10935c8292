/*
 * Converts a MediaFormat, with separate methods for the input side and the output side.
 */
package app.core;

import android.media.MediaFormat;

public interface MediaFormatConverter {
    MediaFormat convertInput(MediaFormat format);

    MediaFormat convertOutput(MediaFormat format);
}
