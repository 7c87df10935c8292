/*
 * Turns raw key actions into Android KeyEvents for one registered listener, keeping the press
 * state in a shared singleton. Actions use the KeyEvent codes: 0 is down and 1 is up. dispatchKey
 * updates the press time and repeat count, then forwards only state changes: a down after an up,
 * or an up after a down. The previous action is always recorded last, so the two guard methods
 * compare against it before it changes.
 */
package app.core;

import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * 单例，保存按键状态，把按键动作转换成KeyEvent（含按下时间和重复次数）转发给监听者。
 */
public class KeyEventDispatcher {
    public long downTime = 0;
    /**
     * Starts as up, so the very first down is treated as a fresh press and dispatched.
     */
    public long lastAction = 1;
    public int repeatCount = 0;
    public KeyEventDispatcher(){}
    public static KeyEventDispatcher instance;
    public static synchronized KeyEventDispatcher getInstance(){
        if(instance == null){
            synchronized (KeyEventDispatcher.class){
                if(instance == null){
                    instance = new KeyEventDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatchKey(int keyCode, int action) {
        // A fresh press records its start time and resets the count. A down following a down only
        // increments repeatCount, and the guards then drop that event.
        if(lastAction == 1  && action == 0){
            downTime = SystemClock.uptimeMillis();
            repeatCount = 0;
        }else if(lastAction == 0 && action   == 0){
            repeatCount ++;
        }
        // Nothing is sent while no callback is set, but the state below still updates.
        if(callback != null && isDownChanged(action) && isUpChanged(action)){
            long eventTime = SystemClock.uptimeMillis();
            KeyEvent event = null;
            if(action == KeyEvent.ACTION_UP){
                // Up events are built without downTime or repeatCount, so they carry their own
                // creation time instead.
                event = new KeyEvent(action, keyCode);
            }else{
                event = new KeyEvent(downTime,eventTime,action,keyCode,repeatCount);
            }
            callback.onKeyEvent(event);
        }
        lastAction = action;
    }

    /**
     * 此方法防止 ACTION_UP  ACTION_UP的序列
     */
    public final boolean isDownChanged(int action){
        return !(lastAction == 1 && action == 1);
    }

    /**
     *
     此方法 禁止 ACTION_DOWN ACTION_DOWN 中间无UP的情况
     */
    public final boolean isUpChanged(int action){
        return !(lastAction == 0 && action == 0);
    }

    public KeyEventListener callback;
    public void setCallback(KeyEventListener callback) {
        this.callback = callback;
    }
}
