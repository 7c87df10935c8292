/*
 * Progressive JPEG settings for the image pipeline that decode every scan and count an image as
 * good enough from its first scan.
 */
package app.core;

import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

public class JpegScanConfig implements ProgressiveJpegConfig {

    @Override
    public QualityInfo  getQualityInfo(int scans) {
        boolean isGoodEnough = scans >= 1;
        return ImmutableQualityInfo.of(scans, isGoodEnough, false);
    }

    @Override
    public int getNextScanNumberToDecode(int scanNumber)
    {
        return scanNumber + 1;
    }
}
