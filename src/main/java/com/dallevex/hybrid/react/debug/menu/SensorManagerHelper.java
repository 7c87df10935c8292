/*
 * Detects shakes from the accelerometer and calls the registered OnShakeListener. The constructor
 * calls start(), which registers this listener at SENSOR_DELAY_GAME when an accelerometer exists,
 * and stop() unregisters it. Each reading that arrives at least 50 ms after the last one handled
 * is compared with that one to get a speed, and a speed of 5000 or more fires onShake.
 */
package com.dallevex.hybrid.react.debug.menu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.core.ArrayUtils2;
import app.core.MathUtils2;

/**
 * 类描述：摇一摇
 * 摇一摇帮助类
 */
public class SensorManagerHelper implements SensorEventListener {
    public Context context;
    public SensorManager sensorManager;
    public Sensor sensor;
    public float lastX = 0;
    public float lastY = 0;
    public float lastZ = 0;
    public final int SPEED_SHRESHOLD = 5000;// 速度阈值，当摇晃速度达到这值后产生作用
    public final int UPTATE_INTERVAL_TIME = 50;// 两次检测的时间间隔
    public long lastUpdateTime;// 上次检测时间
    public OnShakeListener onShakeListener;

    /**
     * 传入上下文以初始化
     *
     * @param context
     */
    public SensorManagerHelper(Context context) {
        this.context = context;
        start();
    }

    /**
     * 摇晃监听接口
     */
    public interface OnShakeListener {
        void onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        // On the first event lastUpdateTime is 0, so the interval is the whole epoch time and the
        // computed speed is near zero even though the deltas are full readings.
        long timeInterval = currentUpdateTime - lastUpdateTime;
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentUpdateTime;
        // 传感器信息改变时执行该方法
        float x = ArrayUtils2.getFloat(event.values, 0, 0F);
        float y = ArrayUtils2.getFloat(event.values, 1, 0F);
        float z = ArrayUtils2.getFloat(event.values, 2, 0F);
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Speed is the length of the change in acceleration divided by the elapsed milliseconds,
        // times 10000. For example, a change of (3, 4, 0) over 50 ms gives 5 / 50 * 10000 = 1000,
        // which is below the threshold, while a change of 30 over 50 ms gives 6000 and fires.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY
                + deltaZ * deltaZ)
                / MathUtils2.max(timeInterval, 1L) * 10000;
        // 达到速度阀值，发出提示
        if (speed >= SPEED_SHRESHOLD) {
            onShakeListener.onShake();
        }
    }

    /**
     * 设置重力感应监听器
     */
    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    /**
     * 启动重力感应
     */
    public void start() {
        // 获得传感器管理器
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获得重力传感器
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册监听
        if (sensor != null) {
            // With no sensor service or no accelerometer, nothing is registered and onShake never
            // fires.
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 停止重力感应
     */
    public void stop() {
        sensorManager.unregisterListener(this);
    }
}
