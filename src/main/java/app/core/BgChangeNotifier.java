/*
 * Drives a background-change timeout on the main looper and delivers failures to an
 * IHuYaBgChangeListener. Callers set the shared serverState, timeoutMs and bgPosition, then call
 * scheduleTimeout; reportBgChangeFail cancels that timer and posts a failure instead. Every cancel
 * uses removeCallbacksAndMessages(null), which drops all runnables on this handler, both timeouts
 * and queued failure posts.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.player.filter.IHuYaBgChangeListener;

import java.util.concurrent.atomic.AtomicInteger;

public class BgChangeNotifier {
    public int timeoutMs;
    public AtomicInteger serverState;
    public int bgPosition;
    public volatile boolean running = false;
    public AtomicInteger dataCounter = new AtomicInteger(0);
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void scheduleTimeout(IHuYaBgChangeListener listener) {
         if(mainHandler!=null){
             running = false;
             mainHandler.removeCallbacksAndMessages(null);
             // When the timer fires, a serverState of 1 is moved to 2 and only logged. Any other
             // state, or a null one, reports SERVER_NO_RESOURCE, passing state 0 in place of null.
             // bgPosition is read at firing time, so a later setBgPosition changes what is
             // reported.
             postDelayed(() ->{
                 if(null!=listener){
                     if(null!=serverState&&serverState.get()==1){
                         serverState.set(2);
                         KLog.info("HuYaDropFrame", "not receive the server data:%s", serverState.get());
                     }else{
                         listener.onChangeBgFail(bgPosition, IHuYaBgChangeListener.RESULTCODE.SERVER_NO_RESOURCE, String.format("%ss not receive the server data",timeoutMs),true,null!=serverState?serverState.get():0);
                     }
                 }
             },timeoutMs);
         }
    }

    public void cancelPending() {
        if(mainHandler!=null){
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public void post(Runnable r){
        if(mainHandler!=null){
            mainHandler.post(r);
        }
    }

    public void postDelayed(Runnable r,long delay){
        if(mainHandler!=null){
            mainHandler.postDelayed(r,delay);
        }
    }

    public void ignoreBgPosition(int pos){
    }

    /**
     * Uses the bgPosition argument, not the field, and runs the listener on the main thread;
     * exceptions are logged only in debuggable builds.
     */
    public void reportBgChangeFail(String reason, IHuYaBgChangeListener.RESULTCODE resultcode,int bgPosition,boolean shouldTips,IHuYaBgChangeListener listener){
        try{
            if (mainHandler==null) {
                return;
            }
            if (listener != null) {
                cancelPending();
                post(() -> {
                    listener.onChangeBgFail(bgPosition, resultcode, reason,shouldTips,null!=serverState?serverState.get():0);
                });
            }
        }catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug("HuYaDropFrame", "onChangeBgFail reason:%s bgPosition:%s shouldTips:%s", reason,bgPosition,shouldTips);
            }
        }
    }

    public void resetCounter(){
        dataCounter.set(0);
    }
    public void setServerState(AtomicInteger serverState) {
        this.serverState = serverState;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setBgPosition(int bgPosition){
        this.bgPosition = bgPosition;
    }
}
