/*
 * Process-wide singleton that records push tokens whose report succeeded and runs a bounded retry
 * timer. scheduleRetry() starts the timer at most once per instance, since started is never
 * cleared. Each RetryTask re-arms itself 15 s later until retryCount passes its limit, and then
 * cancels the timer.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PushReportManager {

    public volatile int retryCount = 0;
    public final static PushReportManager INSTANCE = new PushReportManager();
    public ConcurrentHashMap<String,String> reportedTokens = new ConcurrentHashMap<>();
    public volatile boolean started = false;
    private volatile Timer timer;

    public static PushReportManager getInstance(){
        return INSTANCE;
    }

    /**
     * Starts the report retry timer.
     */
    public void init(){
        scheduleRetry();
    }

    public synchronized void scheduleRetry(){
        // The synchronized method plus the started flag keep repeated init() calls from creating a
        // second Timer.
        if(!started){
            timer = new Timer();
            timer.schedule(new RetryTask(),15000);
            started = !started;
        }
    }

    public void finishedReport(Map<String,String> tokens, int errorCode){
        // Only errorCode 200 records tokens, and any other code leaves reportedTokens unchanged; a
        // key that is already present gets the new value.
        if(errorCode == 200){
            Iterator<Map.Entry<String, String>> iterator = tokens.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();
                PushLogger.getInstance().log("PushTokenState.finishedReport, key = " + key);
                reportedTokens.put(key,next.getValue());
            }
        }
    }

    public class RetryTask extends TimerTask{
        @Override
        public void run() {
            // The post-increment compares the old value, so runs with counts 0, 1 and 2 re-arm;
            // the timer fires four times in all, and the fourth run cancels it.
            if(retryCount++ < 3){
                timer.schedule(new RetryTask(),15000);
            } else {
                timer.cancel();
            }
        }
    }
}
