/*
 * Abstract player base that keeps a media source and a set of listener fields, forwards events
 * from a BasePlayerController to those listeners, and tracks a numeric state. The constructor
 * ignores its Context and leaves player null, so a subclass must assign player before start,
 * setVolume, destroy or bindListeners run. bindListeners installs one adapter per controller
 * event, and each adapter reads its listener field only when the event fires. Because of that, the
 * setOn methods take effect whether they are called before or after binding. The string-keyed
 * operations are stubs that report false.
 */
package app.core;

import android.content.Context;

import com.hpplay.sdk.source.bean.DramaInfoBean;

public abstract class BasePlayer implements ItemData {

    public BasePlayerController player;

    public MediaSource source;

    public ErrorListener progressListener;

    public StatusCallback errorListener;

    public ResultCallback completionListener;

    public ResultListener2 preparedListener;

    public SeekListener startListener;

    public ResultCallback2 infoListener;

    public ChangeListener bufferListener;

    /**
     * Last event seen: 0 at first, 1 after play, 2 after seek start, the code from the error
     * adapter, -1 after completion, 5 after info and 6 after session. Each adapter writes state
     * before calling out, so a listener that reads it sees the new value.
     */
    public int state = 0;

    public BasePlayer(Context context) {

    }

    @Override
    public void destroy() {
        // Throws NullPointerException if player was never assigned; source and listener fields
        // stay set.
        player.onRelease();
    }

    @Override
    public void setSource(MediaSource source) {
        this.source = source;
    }

    @Override
    public void setOnProgressListener(ErrorListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void setOnErrorListener(StatusCallback listener) {
        this.errorListener = listener;
    }

    @Override
    public void setOnCompletionListener(ResultCallback listener) {
        this.completionListener = listener;
    }

    @Override
    public void setOnPreparedListener(ResultListener2 listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnStartListener(SeekListener listener) {
        this.startListener = listener;
    }

    @Override
    public void setOnInfoListener(ResultCallback2 listener) {
        this.infoListener = listener;
    }

    @Override
    public void setOnBufferListener(ChangeListener listener) {
        this.bufferListener = listener;
    }

    public BasePlayerController getPlayer() {
        return player;
    }

    /**
     * Call only after player is set, since calling it again hands the controller new adapter
     * instances. The play and buffer adapters pass the controller's data argument through. All
     * other adapters pass BasePlayer.this instead.
     */
    public void bindListeners() {
        player.setPlayListener(new ResultListener2() {
            @Override
            public void onResult(ItemData data) {
                state = 1;
                if (preparedListener != null) {
                    preparedListener.onResult(data);
                }
            }
        });
        player.setSeekListener(new SeekListener() {
            @Override
            public void onStarted(ItemData data) {
                state = 2;
                if (startListener != null) {
                    startListener.onStarted(BasePlayer.this);
                }
            }
        });
        player.setErrorListener(new ErrorListener() {
            @Override
            public void onStateChanged(ItemData data, int code) {
                state = code;
                if (progressListener != null) {
                    progressListener.onStateChanged(BasePlayer.this, code);
                }
            }
        });

        player.setBufferListener(new ChangeListener() {
            @Override
            public void onChange(ItemData data, int begin, int end, int total) {
                if (bufferListener != null) {
                    bufferListener.onChange(data, begin, end, total);
                }
            }
        });
        // Controller completion sets state to -1 and goes to errorListener, the StatusCallback
        // field, with id and position unchanged; the info event below goes to completionListener.
        player.setCompleteListener(new StatusCallback() {
            @Override
            public void onStatusChanged(ItemData data, int id, int position) {
                state = -1;
                if (errorListener != null) {
                    errorListener.onStatusChanged(BasePlayer.this, id, position);
                }
            }
        });
        player.setInfoListener(new ResultCallback() {
            @Override
            public void onResult(ItemData data) {
                state = 5;
                if (completionListener != null) {
                    completionListener.onResult(BasePlayer.this);
                }
            }
        });
        player.setSessionListener(new ResultCallback2() {
            @Override
            public void onResult(ItemData data, ResponseData response) {
                state = 6;
                if (infoListener != null) {
                    infoListener.onResult(BasePlayer.this, response);
                }
            }
        });
    }

    @Override
    public void start() {
        // Only calls the controller's onPrepare; state is not changed here.
        player.onPrepare();
    }

    @Override
    public void setVolume(int volume) {
        player.onVolumeChanged(volume);
    }

    /**
     * From here down, the string-keyed operations do nothing and return false, so callers see them
     * as not handled unless a subclass overrides them.
     */
    @Override
    public boolean canPlay(String args) {
        return false;
    }

    @Override
    public boolean openDrama(String a, DramaInfoBean[] arr, int i1, int i2, int i3) {
        return false;
    }

    @Override
    public boolean pause(String id) {
        return false;
    }

    @Override
    public boolean resume(String id) {
        return false;
    }

    @Override
    public boolean setOption(String id, String args) {
        return false;
    }

    @Override
    public boolean switchTo(String args) {
        return false;
    }

    @Override
    public boolean setVolume(String id, int vol) {
        return false;
    }

    @Override
    public boolean reset(String id) {
        return false;
    }

    /**
     * The lifecycle and stop hooks are empty.
     */
    @Override
    public void onAppPause() {
    }

    @Override
    public void onAppResume() {
    }

    @Override
    public void stop(String id) {
    }
}
