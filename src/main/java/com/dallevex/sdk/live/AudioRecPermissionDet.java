package com.dallevex.sdk.live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Microphone permission check in two steps: case 0 asks the system whether RECORD_AUDIO is
 * granted, case 1 opens the microphone and reads once, for ROMs that grant on paper but deliver
 * no audio.
 */
public class AudioRecPermissionDet {
    public static final int kSampleRate = 16000;

    public boolean IsRecordPermitCase0(Context context) {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean IsRecordPermitCase1() {
        int bufferSize = AudioRecord.getMinBufferSize(kSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, kSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            boolean ok = record.read(new byte[bufferSize], 0, bufferSize) > 0;
            record.stop();
            return ok;
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
    }
}
