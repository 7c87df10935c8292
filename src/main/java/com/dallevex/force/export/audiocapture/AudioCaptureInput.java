package com.dallevex.force.export.audiocapture;

public class AudioCaptureInput {

    /**
     * kCustom marks capture supplied from outside the built-in engine and hardware sources.
     */
    public enum AudioCaptureType {
    	kAudioEngineCapture,	// 引擎音频采集
    	kAudioHardCapture,		// 硬件音频采集
    	kCustom
    }
}
