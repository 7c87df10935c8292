package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hpplay.component.common.ParamsMap;

/**
 * Casting control contract; implementations decide how calls made before a connection behave.
 */
public abstract class CastController {

    /**
     * handle the cast connect Intent
     *
     * @param intent the Intent to be parsed
     * @return true if this intent is a cast connect intent
     */
    public abstract boolean handleIntent(Intent intent);

    /**
     * set the calling Activity and the cast View
     *
     * @param activity the calling Activity
     * @param view     the cast View
     */
    public abstract void attachView(Activity activity, View view);

    /**
     * set the listener to handle cast status callback
     */
    public abstract void setListener(CastListener listener);

    /**
     * set the deviceName
     */
    public abstract void setDeviceName(String deviceName);

    /**
     * start casting
     *
     * @param context   application context
     * @param castParam cast params
     */
    public abstract void startCast(Context context, ParamsMap castParam);

    /**
     * Connected means a receiver link exists; isCasting reports whether media is being sent over
     * it.
     */
    public abstract boolean isConnected();

    public abstract boolean isCasting();

    /**
     * set the audio mute
     *
     * @param mute true if the audio is mute, false otherwise
     */
    public abstract void setMute(boolean mute);

    /**
     * pause playing remote video/audio
     */
    public abstract void pause();

    /**
     * resume cast after call pause()
     */
    public abstract void resume();

    /**
     * seek to the position in milliseconds
     *
     * @param msec the offset in milliseconds from the start to seek to
     */
    public abstract void seekTo(int msec);

    /**
     * set the volume
     *
     * @param volume the volume value to set
     */
    public abstract void setVolume(int volume);

    /**
     * Type values are defined by the implementation.
     */
    abstract public void setTrackEnabled(int type, boolean enabled);

    abstract public void setResolution(int width, int height, boolean closeOrientation, boolean isLandscape);

    abstract public void setRotation(int rotation);

    /**
     * set the play scale mode
     *
     * @param mode the scale mode to be set
     */
    public abstract void setScaleMode(int mode);

    /**
     * set the play loop repeat mode
     *
     * @param looping true if set the repeat mode, false to cancel the mode
     */
    public abstract void setLooping(boolean looping);

    abstract public void setSpeed(int speed);

    /**
     * set the remote view size
     *
     * @param width   view width
     * @param height  view height
     * @param disable dynamic change size
     */
    public abstract void setSize(int width, int height, boolean disable);

    /**
     * Pushes one raw frame of w by h; size is the valid byte count in data, rotation and mirror
     * describe how to present it.
     */
    abstract public void renderFrame(final int w, final int h, final int size, final byte[] data, final int rotation, final int mirror);

    /**
     * get the current play position
     *
     * @return the current position
     */
    public abstract int getCurrentPosition();

    /**
     * get current play state
     *
     * @return the play state
     */
    public abstract int getPlayState();

    public abstract String getUrl();

    public abstract String getTitle();

}
