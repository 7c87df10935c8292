/*
 * Default answers for a sensor callback. Both ignore the receiver and report that the lock
 * orientation did not change, one directly and one as a one-item Observable.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.pitaya.game.rotation.SensorHelper;

import io.reactivex.Observable;

public final class SensorCallbackDefaults {

    public static boolean isLockOrientationChanged(SensorHelper.SensorCallback receiver) {
        return false;
    }

    @NonNull
    public static Observable defaultIsLockOrientationChanged(SensorHelper.SensorCallback receiver) {
        return Observable.just(false);
    }
}
