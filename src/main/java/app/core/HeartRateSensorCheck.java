/*
 * Probes whether the heart-rate sensor can be listened to by registering a listener that does
 * nothing and then removing it at once. The result is true below API 21 and true when registration
 * succeeds. Otherwise it is true only when the device does not declare the heart-rate feature, and
 * any throwable during the probe falls to that same feature test.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.annotation.NonNull;

public class HeartRateSensorCheck {
    /**
     * Shared listener with empty callbacks; it exists only to give registerListener something to
     * register.
     */
    public static final SensorEventListener noOpListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    public final @NonNull Context context;

    /**
     * @param context 用于获取系统服务{@link SensorManager} 和判断 {@link android.content.pm.PackageManager#FEATURE_SENSOR_HEART_RATE 心率传感器}
     */
    public HeartRateSensorCheck(@NonNull Context context) {
        this.context = context;
    }

    /**
     * @return 能正常注册心率传感器监听，或注册出错但设备不具备心率传感器时为 true
     */
    public boolean test() throws Throwable {
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        try {
            Sensor hrSensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE);
            boolean registered = sensorManager.registerListener(noOpListener, hrSensor, SensorManager.SENSOR_DELAY_NORMAL);
            // Unregistered straight away so the probe leaves no active listener behind.
            sensorManager.unregisterListener(noOpListener,hrSensor);
            // A failed registration counts against the device only if it claims the heart-rate
            // feature; for example, registered false on a device without the feature gives true.
            return registered || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HEART_RATE);
        } catch (Throwable e) {
            return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HEART_RATE);
        }
    }
}
