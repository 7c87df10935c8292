/*
 * Wraps one shared SpeechRecognizer bound to VoiceRecognitionService and forwards its
 * RecognitionListener callbacks to a single SpeechRecognizerListener. Callers get the lazily
 * created instance, call setListener, then startASR. While listening, volume changes, partial
 * results and the final result are passed on. stopASR, onError and onEvent reset the session
 * state, and stopASR also drops the listener, so setListener must be called again before each new
 * session. The listening flag blocks a second start, and readyForSpeech holds back partial results
 * until the engine reports it is ready.
 */
package com.duowan.kiwi.inputbar.impl.speechrecognizer;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.baidu.speech.VoiceRecognitionService;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;

import app.core.ListUtils;

/**
 * 语音识别（不提供UI交互，只做录音语音识别，结果通过回调通知）
 */
public class SpeechRecognizerHelper implements RecognitionListener {

    public static final String LOG_TAG = "SpeechRecognizerHelper";
    private static final int EVENT_REASON_ERROR = 11;
    public static final String VAD_KEY = "vad";

    private static SpeechRecognizerHelper instance;

    private SpeechRecognizer speechRecognizer;
    private boolean listening;
    private SpeechRecognizerListener recognizerListener;
    /**
     * Stays -1 until the first onEndOfSpeech. With -1, onResults computes a very large wait, and
     * the 60000 ms check then leaves out the wait note.
     */
    private long speechEndTime = -1;
    private ArrayList<String> partialResults = null;
    private boolean readyForSpeech = false;

    /**
     * Creates and binds the recognizer only on the first call. Every later call returns that same
     * object.
     */
    public static SpeechRecognizerHelper getInstance() {
        if (instance == null) {
            instance = new SpeechRecognizerHelper();
            instance.initRecognizer();
        }

        return instance;
    }

    /**
     * Registers this object as the recognition listener, so every engine callback below arrives on
     * this instance.
     */
    private void initRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(BaseApp.gContext, new ComponentName(BaseApp.gContext,
                VoiceRecognitionService.class));
        speechRecognizer.setRecognitionListener(this);
    }


    public void setListener(SpeechRecognizerListener listener) {
        recognizerListener = listener;
    }

    /**
     * Does nothing while listening is true. onSpeechStart fires as soon as startListening is
     * issued, not when the engine reports ready.
     */
    public void startASR() {
        KLog.info(LOG_TAG, "startASR call (%b)", listening);
        if (!listening) {
            Intent intentSpeech = new Intent();
            bindParams(intentSpeech);
            speechRecognizer.startListening(intentSpeech);
            listening = true;
            if (recognizerListener != null) {
                recognizerListener.onSpeechStart();
            }
        }
    }

    /**
     * Clears the flags and the listener even when nothing was listening. Callbacks that arrive
     * later, such as a final onResults, find no listener and are only logged.
     */
    public void stopASR() {
        KLog.info(LOG_TAG, "stopASR call (%b)", listening);
        if (listening) {
            speechRecognizer.stopListening();
        }
        listening = false;
        recognizerListener = null;
        readyForSpeech = false;
    }

    public boolean isListening() {
        return listening;
    }

    private void bindParams(Intent intentSpeech) {
        KLog.info(LOG_TAG, "bindParams call");
        // The only extra in the recognition intent is the "vad" key with the value "touch".
        intentSpeech.putExtra(VAD_KEY, "touch");
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // onPartialResults checks this flag before forwarding anything.
        readyForSpeech = true;
    }

    @Override
    public void onBeginningOfSpeech() {
        KLog.info(LOG_TAG, "开始说话......");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        if (recognizerListener != null) {
            recognizerListener.onVolumeChanged(rmsdB);
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {
        // Saved so that onResults can report how long the final result took after speech ended.
        speechEndTime = System.currentTimeMillis();
        KLog.info(LOG_TAG, "onEndOfSpeech");
    }

    @Override
    public void onError(int error) {
        // The listener gets the error code before stopASR resets the state and clears it.
        if (recognizerListener != null) {
            recognizerListener.onErrorCode(error);
            recognizerListener = null;
        }
        stopASR();

        // The text is built only for logging. A code outside these cases adds just the suffix, so
        // code 99 logs ":99".
        StringBuilder sb = new StringBuilder();
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                //录音错误
                sb.append("音频问题");
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                //客户端错误
                sb.append("其它客户端错误");
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                //用户权限错误
                sb.append("权限不足");
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                //网络问题
                sb.append("网络问题");
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                //网络超时
                sb.append("连接超时");
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                //没有识别结果
                sb.append("没有匹配的识别结果");
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                //引擎忙
                sb.append("引擎忙");
                break;
            case SpeechRecognizer.ERROR_SERVER:
                //服务端错误
                sb.append("服务端错误");
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                //未说话语音识别超时
                sb.append("没有语音输入");
                break;
        }
        sb.append(":" + error);
        KLog.info(LOG_TAG, " 错误:" + sb.toString());
        Log.e(LOG_TAG, " 错误:" + sb.toString());
    }

    @Override
    public void onResults(Bundle results) {
        // Example: if onEndOfSpeech ran at 1000 ms and this runs at 1800 ms, the log gets "(waited
        // 800ms)".
        long speechWatingTime = System.currentTimeMillis() - speechEndTime;
        final ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        String waintingTimeTips = "";
        if (speechWatingTime < 60000) {
            waintingTimeTips = "(waited " + speechWatingTime + "ms)";
        }
        Log.e(LOG_TAG, "最终结果:" + ListUtils.get(nbest, 0, null) + waintingTimeTips);
        // The final result is logged and passed to the listener's onResult.
        if (recognizerListener != null) {
            KLog.info(LOG_TAG, "最终结果:" + ListUtils.get(nbest, 0, null));
            // Passes the first candidate to the listener, with "" as the fallback value.
            recognizerListener.onResult(ListUtils.get(nbest, 0, ""));
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // The candidate list is stored in the field even when it is not forwarded.
        this.partialResults = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Forwards only when a listener is set, a session is listening, the list is not empty and
        // the engine has reported it is ready.
        if (recognizerListener != null && listening) {
            if (this.partialResults.size() > 0 && readyForSpeech) {
                recognizerListener.onPartialResult(ListUtils.get(this.partialResults, 0, ""));
                KLog.info(LOG_TAG, "临时结果:" + ListUtils.get(this.partialResults, 0, ""));
            }

        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        KLog.info(LOG_TAG, "onEvent was call " + params.get("reason"));
        // Every event type clears listening, so the next startASR starts a new session.
        listening = false;
        switch (eventType) {
            case EVENT_REASON_ERROR:
                final String reason = params.get("reason") + "";
                KLog.info(LOG_TAG, "Error reason " + reason);
                break;
            default:
                KLog.info(LOG_TAG, "default Error reason ");
                break;
        }
    }

    /**
     * Callback contract for the recognition session. It receives the start, volume, error, partial
     * and final notifications described above.
     */
    public interface SpeechRecognizerListener {
        void onSpeechStart();

        void onVolumeChanged(float rmsdB);

        void onErrorCode(int code);

        void onPartialResult(String result);

        void onResult(String result);
    }
}
