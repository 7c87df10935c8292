/*
 * Face detector whose only addition to AbsFaceDetect is the fixed tag "HYFaceDetect".
 */
package app.core;

import com.dallevex.mint.aidetect.api.facedetect.AbsFaceDetect;

public class HyFaceDetector extends AbsFaceDetect {

    @Override
    public String getTag() {
        return "HYFaceDetect";
    }
}
