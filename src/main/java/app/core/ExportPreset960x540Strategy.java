/*
 * Picks an output MediaFormat from the input's width and height through
 * ExportPresets.createOutputFormat. It logs the chosen output size beside the input size and
 * returns that format. convertInput returns null for every input.
 */
package app.core;

import android.media.MediaFormat;

import com.duowan.ark.util.KLog;

public class ExportPreset960x540Strategy implements MediaFormatConverter {

    @Override
    public MediaFormat convertOutput(MediaFormat inputFormat) {
        int inputWidth = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
        int inputHeight = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);

        MediaFormat outputFormat = ExportPresets.createOutputFormat(inputWidth, inputHeight);

        int outputWidth = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
        int outputHeight = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);

        KLog.info("ExportPreset960x540Strategy", 
            String.format("inputFormat: %dx%d => outputFormat: %dx%d", 
                inputWidth, inputHeight, 
                outputWidth, outputHeight));

        return outputFormat;
    }

    @Override
    public MediaFormat convertInput(MediaFormat inputFormat) {
        return null;
    }
}
