/*
 * Records system audio output as 16-bit stereo PCM and feeds it to native code through a shared
 * direct buffer, using either playback capture through a MediaProjection or the remote submix
 * source. The static setters hold the version string, the projection and the usage set, and
 * InitSubmixRecording reads all three. InitSubmixRecording sizes the buffer, registers its address
 * with the native side and builds the AudioRecord. StartRecording then launches a worker thread
 * that starts the recorder, reads 10 ms blocks into that same buffer, and reports each block or a
 * negative status through nativeSubmixDataIsRecorded. StopRecording signals and joins the thread,
 * then releases the recorder, so InitSubmixRecording must run again before the next start.
 */
package hy.org.webrtc.voiceengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;

///////////////////////////////////////////////////////////////////////////////
// AudioRecordSubmix
// ========
// Captures played-back / remote audio (remote submix or playback capture)
// and hands it to the WebRTC voice engine through a native direct buffer.
//

public class AudioRecordSubmix {
    /** Java debug logging parameters */
    public static final boolean DEBUG = false;
    public static final String TAG = "[AudioRecordSubmix]";
    /**
     * Compared against "2" in InitSubmixRecording to choose playback capture over the remote
     * submix source, so it must be set through setVersion before init.
     */
    public static String live_version;
    /**
     * Static, so one projection is shared by every instance; the playback-capture path on Android
     * Q and above returns -1 from init while it is null.
     */
    public static MediaProjection mediaProjection = null;
    /**
     * Usage constants added to the playback capture builder in InitSubmixRecording; a change only
     * affects recorders built afterwards.
     */
    public static Set<Integer> matchingUsageConfigs = new HashSet<>();
  
    // =========================================================================
    // ==                           Variable                                  ==
    // =========================================================================
    public final long nativeAudioRecord;
    public final Context context;

    // members
    public int framesPerBuffer;
    /**
     * Size of one 10 ms block of 16-bit stereo samples; InitSubmixRecording shows the arithmetic.
     */
    public int bytesPerBuffer;
    public int channelCount;
    public int sampleRate;

    /**
     * Direct buffer whose address the native side caches; the worker thread reads into it and the
     * native side reads from it when notified, so it must not be replaced while recording.
     */
    public ByteBuffer byteBuffer;
    public MediaProjectionManager mProjectionManager;
    public Intent screenCaptureIntent;
    public AudioRecord audioRecord = null;
    public AudioRecordSubmixThread audioThread = null;
    /**
     * Only RemoveThreadId on the worker thread touches this set, and the set is only logged.
     */
    public final Set<Long> threadIds = new HashSet<Long>();

    // audio configuration
    public static final int BUFFERS_PER_SECOND = 100;
    public static final int BITS_PER_SAMPLE = 16;
    public static final int SAMPLE_RATE_HZ = 44100;  // Desired sampling rate.
    public static final int BUFFER_SIZE_FACTOR = 2;
    /**
     * 1000 / 100 gives 10 ms, the same block length InitSubmixRecording uses for its buffer.
     */
    public static final int CALLBACK_BUFFER_SIZE_MS = 1000 / BUFFERS_PER_SECOND;

    public final AudioManager audioManager;
    

    // =========================================================================
    // ==                              Inner class                            ==
    // =========================================================================
    public class AudioRecordSubmixThread extends Thread {
        public volatile boolean keepAlive = true;

        public AudioRecordSubmixThread(String name) {
            super(name);
        }

        /**
         * Clears keepAlive so the read loop exits after its current read, then blocks until run
         * returns; an interrupt during the wait is re-flagged on the calling thread and the wait
         * resumes.
         */
        public void joinThread() {
            keepAlive = false;
            while (isAlive()) {
                try {
                    join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public void run(){
            // Audio priority helps the 10 ms reads keep pace with the recorder.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            DoLog("AudioRecordSubmixThread" + getThreadInfo());

            // Without RECORD_AUDIO the native side gets -5 and the thread ends without touching
            // the recorder.
            if (!hasRecPermission(context, "android.permission.RECORD_AUDIO")) {
                nativeSubmixDataIsRecorded(-5, nativeAudioRecord);
                return;
            }

            long lastTime = System.nanoTime();

            // Try to start recording a limited number of times.
            int tryCount = 0;
            int tryLimit = 10;
            boolean bSubmixRecordOK = false;
            // Up to ten attempts: an exception from startRecording reports -1 and ends the thread
            // at once, while a recorder that starts but does not reach RECORDSTATE_RECORDING is
            // stopped and tried again.
            while(tryCount < tryLimit)
            {
                tryCount++;
			    try 
                {
				    audioRecord.startRecording();
			    } 
                catch (IllegalStateException e) 
                {
                    nativeSubmixDataIsRecorded(-1, nativeAudioRecord);
                    DoLogErr("AudioSubmixRecord.startRecording failed: "
                        + e.getMessage() +", try count: "+ tryCount);
                    return;
			    }

                bSubmixRecordOK = (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING);
                if ( !bSubmixRecordOK )
                {
                    DoLogErr("AudioSubmixRecord.startRecording2 failed, try count: "
                        + tryCount);

                    // Only the tenth failed attempt reports -2, so earlier retries stay silent to
                    // the native side.
                    if (tryCount >= tryLimit) {
                        nativeSubmixDataIsRecorded(-2, nativeAudioRecord);
                    }

                    try 
                    {
					    audioRecord.stop();
				    }
                    catch (IllegalStateException e1) 
                    {
                        DoLogErr("AudioSubmixRecord.stop failed: "
                            + e1.getMessage() +", try count: "+ tryCount);
                        return;
			        }
                }
                if (bSubmixRecordOK) {
                    break;
                }
            } // while end
            DoLog("audioSubmixRecord try to startRecording, total try:"+ tryCount);

            // Consecutive failed reads; reset after every complete buffer.
            int limitCount = 0;
            int limitThreshold = 3; // failed reads tolerated before the native side is notified
            boolean bTooMuchFail = false;

			// The native call runs synchronously inside this loop, so the buffer contents stay
			// unchanged until the native side returns and the next read overwrites them.
			while (keepAlive) 
            {
                // Requests the whole capacity, so only a full 10 ms block counts as success.
                int bytesRead = audioRecord.read(byteBuffer, byteBuffer.capacity());

                if (bytesRead == byteBuffer.capacity()) 
                {
                    // Any full block clears the failure count and re-arms the -4 notice.
                    limitCount = 0;
                    bTooMuchFail = false;
                    nativeSubmixDataIsRecorded(bytesRead, nativeAudioRecord);
                }
                else if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION && bSubmixRecordOK)
                {
                    // ERROR_INVALID_OPERATION ends recording only when startup succeeded;
                    // otherwise it falls to the branch below and is counted like any short read.
                    nativeSubmixDataIsRecorded(AudioRecord.ERROR_INVALID_OPERATION, nativeAudioRecord);
                    keepAlive = false;
                    break;
                }
                else 
                {
                    // The native side hears -4 once per run of failures. For example, reads one to
                    // three fail silently, the fourth makes limitCount 4 > 3 and sends -4, and
                    // later failures send nothing until a full block resets the flag.
                    if (!bTooMuchFail && ++limitCount > limitThreshold)
                    {
                        bTooMuchFail = true;
                        nativeSubmixDataIsRecorded(-4, nativeAudioRecord);
                    }
                    // Wait 100 milliseconds before reading again.
                    SystemClock.sleep(100);
                }
			}// while

            // stop recording
            try 
            {
			    // Runs after every exit from the read loop; a failing stop is only logged, so
			    // RemoveThreadId still runs.
			    audioRecord.stop();
		    }
            catch (IllegalStateException e)
            {
                DoLogErr("AudioSubmixRecord.stop failed: "
                    + e.getMessage());
		    }

            // Reached only on this path; the early returns above skip it.
            RemoveThreadId();
        } // run
    } // class  AudioRecordSubmixThread extends Thread


    // =========================================================================
    // ==                              Constructor(-s)                        ==
    // =========================================================================
    public AudioRecordSubmix(Context context, long nativeAudioRecord) 
    {
        // Only stores the context, handle and AudioManager; sizes stay zero and no recorder exists
        // until InitSubmixRecording.
        DoLog("constructor" + getThreadInfo());
        this.context = context;
        this.nativeAudioRecord = nativeAudioRecord;
        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        sampleRate=0;
        bytesPerBuffer = 0;
        framesPerBuffer = 0;
        DoLog("constructor 3" + getThreadInfo());

        DoLog("constructor end" + getThreadInfo());
    }


    // =========================================================================
    // ==                               Public methods                        ==
    // =========================================================================
    public static void setVersion (String version) {
    	live_version = version;
    }

    /**
     * Must be set before InitSubmixRecording when the version is "2"; the recorder keeps the
     * projection it was built with.
     */
    public static void setMediaProjectionObject(MediaProjection projection_obj) {
        mediaProjection = projection_obj;
        AudioManagerAndroid.DoLog("setMediaProjectionObject");
    }

    /**
     * Set semantics: adding a usage that is already present changes nothing.
     */
    public static void addMatchingUsageConfig(int usage) {
        matchingUsageConfigs.add(usage);
        AudioManagerAndroid.DoLog("addMatchingUsageConfig: " + usage + "usage size: " + matchingUsageConfigs.size() + " [" + matchingUsageConfigs + "]");
    }

    /**
     * The int is boxed, so it is removed by value; an absent usage is ignored.
     */
    public static void removeMatchingUsageConfig(int usage) {
        matchingUsageConfigs.remove(usage);
        AudioManagerAndroid.DoLog("removeMatchingUsageConfig: " + usage + "usage size: " + matchingUsageConfigs.size() + " [" + matchingUsageConfigs + "]");
    }

    /**
     * Sizes a 10 ms direct buffer, hands its address to native code, releases any previous
     * recorder and builds a new one for the current version and API level. Returns framesPerBuffer
     * on success or -1 when no recorder could be built.
     */
    @SuppressLint("WrongConstant")
    public int InitSubmixRecording(int SampleRateInHz)
    {
        sampleRate = SampleRateInHz;
        channelCount = 2;

        // Integer division: 48000 Hz gives 480 frames and 2 * 2 * 480 = 1920 bytes, while 22050 Hz
        // drops the half frame and gives 220 frames and 880 bytes.
        bytesPerBuffer = 2 * channelCount * (sampleRate / BUFFERS_PER_SECOND);

        framesPerBuffer = sampleRate / BUFFERS_PER_SECOND;

        this.byteBuffer = ByteBuffer.allocateDirect(bytesPerBuffer);
        // Must follow the allocation and precede recording, because the native side reads from
        // this exact buffer.
        nativeCacheSubmixDirectBufferAddress(this.byteBuffer, this.nativeAudioRecord);

        DoLog("InitSubmixRecording(sampleRate=" + sampleRate + ")");

        // Ask for a minimum buffer size of 'minBufferSize' but allow the buffer
        // to be larger to avoid underruns.
        //
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        DoLog("AudioSubmixRecord.getMinBufferSize: " + minBufferSize);

        // Releasing first lets repeated init calls rebuild the recorder without leaving the old
        // one open.
        if (audioRecord != null) {
            /* need to release audio record */
            audioRecord.release();
            audioRecord = null;
        }

        // Double the minimum, but never smaller than one block; for example a 1920-byte block with
        // a minimum of 3840 gives 7680, and a negative error value from getMinBufferSize leaves
        // just the block size.
        int bufferSizeInBytes = Math.max(byteBuffer.capacity(), minBufferSize * 2);
        
        DoLog("bufferSizeInBytes: " + bufferSizeInBytes + ", " + byteBuffer.capacity() + ", " + minBufferSize);

        	DoLog("live_version:" + live_version + ", mediaProjection:" + mediaProjection);
            // Playback capture needs Android Q; on older releases this branch leaves audioRecord
            // null and the check below returns -1.
            if (live_version.equals("2")) {
                if (runningOnQOrHigher()) {
                    if (mediaProjection == null) {
                        return -1;
                    }

                    AudioPlaybackCaptureConfiguration.Builder builder =
                            new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
                    for (int usage : matchingUsageConfigs) {
                        builder.addMatchingUsage(usage);
                    }
                    AudioPlaybackCaptureConfiguration configuration = builder.build();

                    try {
                        // An IllegalArgumentException or SecurityException from the builder
                        // becomes -1, with only its message logged.
                        this.audioRecord = new AudioRecord.Builder()
                                .setAudioPlaybackCaptureConfig(configuration)
                                .setAudioFormat(new AudioFormat.Builder()
                                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                        .setSampleRate(sampleRate)
                                        .setChannelMask(AudioFormat.CHANNEL_IN_STEREO)
                                        .build())
                                .setBufferSizeInBytes(bufferSizeInBytes)
                                .build();
                    } catch (java.lang.IllegalArgumentException e) {
                        DoLog(e.getMessage());
                        return -1;
                    } catch (java.lang.SecurityException e) {
                        DoLog(e.getMessage());
                        return -1;
                    }
                }
            }
        	else { // any other version: record the remote submix source
                // Android M and above use the builder API; older releases use the constructor with
                // the same source, format and buffer size.
                if (runningOnMOrHigher()) {
                    try {
                        this.audioRecord = new AudioRecord.Builder()
                                .setAudioSource(MediaRecorder.AudioSource.REMOTE_SUBMIX)
                                .setAudioFormat(new AudioFormat.Builder()
                                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                        .setSampleRate(sampleRate)
                                        .setChannelMask(AudioFormat.CHANNEL_IN_STEREO)
                                        .build())
                                .setBufferSizeInBytes(bufferSizeInBytes)
                                .build();
                    }
                    catch (java.lang.IllegalArgumentException e) {
                        DoLog(e.getMessage());
                        return -1;
                    }
                    catch (java.lang.SecurityException e) {
                        DoLog(e.getMessage());
                        return -1;
                    }
                }

                else {
                    try {
                        this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.REMOTE_SUBMIX, sampleRate,
                                AudioFormat.CHANNEL_IN_STEREO,
                                AudioFormat.ENCODING_PCM_16BIT,
                                bufferSizeInBytes);
                    }
                    catch (java.lang.IllegalArgumentException e) {
                        DoLog(e.getMessage());
                        return -1;
                    }
                    catch (java.lang.SecurityException e) {
                        DoLog(e.getMessage());
                        return -1;
                    }
                }
        	}

        // Playback capture is unavailable before Android Q.
        if (this.audioRecord == null) {
            return -1;
        }
        
        DoLog("AudioSubmixRecord audio format: " + this.audioRecord.getAudioFormat()
            + ", channels: " + this.audioRecord.getChannelCount()
            + ", sample rate: " + this.audioRecord.getSampleRate());
        // Callers receive the frame count per block, not the byte count.
        return framesPerBuffer;
    }

    /**
     * Returns 0 once the thread starts, or -1 if init built no recorder or a thread already
     * exists. Recorder startup errors arrive later through the native call, not through this
     * return value.
     */
    public int StartRecording()
    {
        DoLog("StartSubmixRecording");
        if (audioRecord == null) {
            DoLogErr("start() called before init()");
            return -1;
        }
        if (audioThread != null) {
            DoLogErr("start() was already called");
            return -1;
        }

        audioThread= new AudioRecordSubmixThread("AudioRecordSubmixJavaThread");
        audioThread.start();
        return 0;
    }

    /**
     * Returns 1 on success. Blocks until the worker thread ends, then releases the recorder, so a
     * later start needs a fresh InitSubmixRecording.
     */
    public int StopRecording()
    {
        DoLog("StopSubmixRecording");

        if (audioThread == null) {
            DoLogErr("start() was never called, or stop() was already called");
            return -1;
        }
        audioThread.joinThread();
        // Clearing the field lets StartRecording run again.
        audioThread = null;

        if (audioRecord != null) 
        {
            audioRecord.release();
            audioRecord = null;
        }
        return 1;
    }


    // =========================================================================
    // ==                           Private  methods                          ==
    // =========================================================================
    private int GetNativeSampleRate() 
    {
        // Uses the output sample rate that AudioManager reports from API 17 on, and 44100 on older
        // releases or when the property is missing.
        int nativeSampleRateHz = SAMPLE_RATE_HZ;
        if (runningOnJellyBeanMR1OrHigher()) 
        {
            String nativeSampleRate = audioManager.getProperty(
                AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);

            if (nativeSampleRate != null)
                nativeSampleRateHz = Integer.parseInt(nativeSampleRate);
        }

        return nativeSampleRateHz;
    }

    // The native side reads recorded data straight from the cached direct buffer.
    private native void nativeCacheSubmixDirectBufferAddress(ByteBuffer byteBuffer,
        long nativeAudioRecord);
    /**
     * Called only from the worker thread, with either a full block's byte count or a negative
     * status.
     */
    private native void nativeSubmixDataIsRecorded(int bytesRead, long nativeAudioRecord);

    // =========================================================================
    // ==                       	Debug methods                         	  ==
    // =========================================================================
    public static  String getThreadInfo() 
    {
        return "@[name=" + Thread.currentThread().getName() 
            + ", id=" + Thread.currentThread().getId() + "]";
    }

    /**
     * Checks the permission for this process's own pid and uid.
     */
    private boolean hasRecPermission(Context context, String permission) 
    {
        boolean result = false;

        if (context.checkPermission(
            permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }

        return result;
    }

    public static void assertIsTrue(boolean condition) 
    {
        if (!condition) {
            throw new AssertionError("Expected condition to be true");
        }
    }

    public static boolean runningOnLOLLIPOPOrHigher() 
    {
        // Lollipop is API Level 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean runningOnJellyBeanMR1OrHigher() 
    {
        // Jelly Bean MR1 has API Level 17.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean runningOnJellyBeanOrHigher()
    {
        // Jelly Bean is API Level 16.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean runningOnMOrHigher() 
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean runningOnQOrHigher() 
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    private void DoLog(String msg) 
    {
        AudioManagerAndroid.DoLog(TAG + msg);
    }
    
    private void DoLogErr(String msg) 
    {
        AudioManagerAndroid.DoLog(TAG + "[Error]" + msg);
    }

    private void AddThreadId()
    {
        long tmpId = Thread.currentThread().getId();
        threadIds.add(tmpId);
        DoLog("threadIds: " + threadIds + " (#threads=" + threadIds.size() + ")");
    }
    private void RemoveThreadId()
    {
        long tmpId = Thread.currentThread().getId();
        threadIds.remove(tmpId);
        DoLog("threadIds: " + threadIds + " (#threads=" + threadIds.size() + ")");
    }
}
