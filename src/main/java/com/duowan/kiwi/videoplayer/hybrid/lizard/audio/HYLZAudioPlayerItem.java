/*
 * Wraps one Android MediaPlayer that plays a raw resource, an http(s) stream, an asset or a local
 * file. load builds and synchronously prepares a player, replacing any earlier one; play, pause,
 * resume and stop then drive it and share the saved position field. play installs listeners that
 * report completion and errors to the delegate. When ignoreAudioFocus is false, the item requests
 * focus on play, abandons it on stop and release, and pauses or restarts itself as focus changes.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.duowan.ark.util.KLog;

import java.io.File;
import java.io.IOException;

public class HYLZAudioPlayerItem implements AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "HYLZAudioPlayerItem";
    /**
     * Offset in milliseconds that pause saves and resume seeks to; play, release and a stop while
     * playing set it back to 0.
     */
    public int position;
    public Context context;
    /**
     * Defaults to true, so no audio focus is requested or abandoned unless a caller sets it to
     * false.
     */
    public Boolean ignoreAudioFocus = true;
    /**
     * Remembers whether playback was running when focus was lost, so only a player that was
     * playing restarts on regain.
     */
    public Boolean resumeOnFocus = false;

    public String category;
    public String uri;
    public MediaPlayer player;

    public HYLZAudioPlayerItemDelegate delegate;

    public interface HYLZAudioPlayerItemDelegate {
        void onFinish();

        void onFailed();
    }

    public HYLZAudioPlayerItem(Context context) {
        this.context = context;
        this.category = null;
    }

    /**
     * Acts only while playing, and saves the current offset before pausing so that resume can seek
     * back to it.
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            position = player.getCurrentPosition();
            player.pause();
        }
    }

    public void play() {
        if (player == null) {
            return;
        }

        if (player.isPlaying()) {
            return;
        }

        if (!ignoreAudioFocus) {
            AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        // These listeners replace those set by load, so completion and errors reach the delegate
        // only after play. onFinish fires on every completion, because the handled flag does not
        // gate it.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            private boolean handled = false;

            public synchronized void onCompletion(MediaPlayer mp) {
                if (delegate != null) {
                    delegate.onFinish();
                }
                if (!mp.isLooping()) {
                    if (handled) {
                        return;
                    } else {
                        handled = true;
                    }
                }
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            private boolean handled = false;

            // Returning true marks the error as handled, which under MediaPlayer's contract keeps
            // the completion listener from also firing.
            public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
                if (delegate != null) {
                    delegate.onFailed();
                }
                // we handled the error
                if (handled) return true;
                else {
                    handled = true;
                    return true;
                }
            }
        });

        // start continues from where a paused player stopped. position is then cleared, so a later
        // resume without an intervening pause seeks to 0.
        player.start();

        position = 0;
    }

    /**
     * Picks the source by checking, in order, for a raw resource with that name, an http or https
     * prefix, an asset:/ prefix and finally a local file path. An IOException or a missing file
     * releases the new player and returns null.
     */
    @SuppressLint("AvoidGetResourceId")
    public MediaPlayer createMediaPlayer(String uri) {
        int resID = context.getResources().getIdentifier(uri, "raw", context.getPackageName());
        MediaPlayer mediaPlayer = new MediaPlayer();

        if (resID != 0) {
            try {
                AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(resID);
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
            } catch (IOException e) {
                KLog.error(TAG, "Exception",e);
                mediaPlayer.release();
                return null;
            }
        } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            KLog.info(TAG, uri);
            try {
                mediaPlayer.setDataSource(uri);
            } catch (IOException e) {
                KLog.error(TAG, "Exception",e);
                mediaPlayer.release();
                return null;
            }
        } else if (uri.startsWith("asset:/")) {
            try {
                // The prefix is stripped before opening, so asset:/sounds/a.mp3 opens sounds/a.mp3
                // from the app's assets.
                AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(uri.replace("asset:/", ""));
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
            } catch (IOException e) {
                KLog.error(TAG, "Exception",e);
                mediaPlayer.release();
                return null;
            }
        } else {
            File file = new File(uri);
            if (file.exists()) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                KLog.info(TAG, uri);

                try {
                    mediaPlayer.setDataSource(uri);
                } catch (IOException e) {
                    KLog.error(TAG, "Exception",e);
                    mediaPlayer.release();
                    return null;
                }
            } else {
                mediaPlayer.release();
                return null;
            }
        }
        return mediaPlayer;
    }

    public void load(String uri) {
        // The uri is stored before the player is created. Even when creation or prepare fails, the
        // view therefore treats it as loaded and does not retry it until the uri changes.
        this.uri = uri;

        if (player != null) {
            this.release();
        }

        player = createMediaPlayer(uri);
        if (player == null) {
            return;
        }
        if (this.category != null) {
            // Maps the category name to an Android stream. An unknown name is only logged, which
            // leaves the stream that createMediaPlayer chose.
            Integer audioStream = null;
            switch (this.category) {
                case "Playback":
                    audioStream = AudioManager.STREAM_MUSIC;
                    break;
                case "System":
                    audioStream = AudioManager.STREAM_SYSTEM;
                    break;
                case "Voice":
                    audioStream = AudioManager.STREAM_VOICE_CALL;
                    break;
                case "Ring":
                    audioStream = AudioManager.STREAM_RING;
                    break;
                case "Alarm":
                    audioStream = AudioManager.STREAM_ALARM;
                    break;
                case "Ambient":
                    audioStream = AudioManager.STREAM_NOTIFICATION;
                    break;
                default:
                    KLog.info(TAG, String.format("Unrecognised category %s", this.category));
            }

            if (audioStream != null) {
                player.setAudioStreamType(audioStream);
            }
        }

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            private boolean handled = false;

            public synchronized void onPrepared(MediaPlayer mp) {
                if (handled) return;
                else handled = true;
            }
        });

        // Until play replaces this listener, errors are absorbed without reaching the delegate.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            private boolean handled = false;

            public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
                // we handled the error
                if (handled) return true;
                else {
                    handled = true;
                    return true;
                }
            }
        });

        try {
            // prepare() is synchronous, so with an http source it blocks the caller until enough
            // data is buffered. A failure is logged, and the player is released and cleared.
            player.prepare();
        } catch (Exception e) {
            // With player cleared, play, resume and setLooping do nothing until the next
            // successful load.
            KLog.error(TAG, "Exception",e);
            player.release();
            player = null;
        }
    }

    /**
     * Seeks to the offset saved by pause before starting. It neither requests focus nor installs
     * the delegate listeners, so a player that only ever resumes reports no completions or errors.
     */
    public void resume() {
        if (this.player != null) {
            this.player.seekTo(this.position);
            this.player.start();
        }
    }

    public void release() {
        if (player != null) {
            player.reset();
            player.release();
            position = 0;

            if (!ignoreAudioFocus) {
                AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.abandonAudioFocus(this);
            }
        }
    }

    /**
     * Affects only the current player, because the value is not stored. A call made before load,
     * or a later load, leaves looping at MediaPlayer's default of off.
     */
    public void setLooping(Boolean loopingValue) {
        if (this.player != null) {
            this.player.setLooping(loopingValue);
        }
    }

    /**
     * Rewinds only while playing. After a pause at 5000 ms, stop leaves position at 5000, so a
     * later resume seeks back there. Focus is abandoned even when nothing was playing.
     */
    public void stop() {
        if (player != null && player.isPlaying()) {
            player.pause();
            player.seekTo(0);
            position = 0;
        }
        if (!ignoreAudioFocus) {
            AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(this);
        }
    }

    public void onAudioFocusChange(int focusChange) {
        if (!ignoreAudioFocus) {
            if (player != null) {
                // Focus-loss codes are negative and gain codes are positive, so this branch covers
                // every kind of loss; it records whether playback was running and then pauses.
                if (focusChange <= 0) {
                    resumeOnFocus = player.isPlaying();
                    pause();
                } else if (resumeOnFocus) {
                    play();
                    resumeOnFocus = false;
                }
            }
        }
    }

    public void setDelegate(HYLZAudioPlayerItemDelegate delegate) {
        this.delegate = delegate;
    }
    public static HYLZAudioPlayerItemDelegate getDelegate(HYLZAudioPlayerItem playerItem) {
        return playerItem.delegate;
    }
}
