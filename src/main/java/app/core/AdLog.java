/*
 * Static logging helpers: info, warn and error messages go to the delegate from
 * HyAdManagerInner.getLogDelegate whenever one is set. Only errors are also written to Android
 * logcat, and only while AdConstant.innerEnabled is true. The debug and verbose entry points just
 * check that flag and produce no output. Timing helpers measure elapsed time from a start stamp,
 * and a throwable can be reduced to a short description string.
 */
package app.core;

import android.util.Log;

import com.dallevex.adbusiness.IHyAdLogDelegate;
import com.dallevex.adbusiness.toolbox.AdConstant;
import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.net.UnknownHostException;

public class AdLog {

    public static long nowMillis(){
       return System.currentTimeMillis();
    }
    

    public static void d(String tag, String content){
        if(!AdConstant.innerEnabled){
            return;
        };
    }

    public static void v(String tag, String content){
        if(!AdConstant.innerEnabled){
            return;
        };
    }

    public static void i(String tag, String content){
        IHyAdLogDelegate log = HyAdManagerInner.getLogDelegate();
        if (log != null){
            log.info(tag, content);
        }
        if(!AdConstant.innerEnabled){
            return;
        };
    }

    public static void w(String tag, String content){
        IHyAdLogDelegate log = HyAdManagerInner.getLogDelegate();
        if (log != null){
            log.warn(tag, content);
        }

        if(!AdConstant.innerEnabled){
            return;
        };
    }

    /**
     * The delegate gets the error even when innerEnabled is false; the flag only gates the logcat
     * copy written afterwards.
     */
    public static void e(String tag, String content){
        IHyAdLogDelegate log = HyAdManagerInner.getLogDelegate();
        if (log != null){
            log.error(tag, content);
        }

        if(!AdConstant.innerEnabled){
            return;
        };
        Log.e(tag, content);
    }



    /**
     * Elapsed wall-clock milliseconds since startTime, e.g. a start of 1000 read at 1250 gives
     * 250.
     */
    public static long getRealTime(long startTime){
        return System.currentTimeMillis() - startTime;
    }
    
    
    /**
     * Logs only when logcat debugging is enabled and a delegate exists. The key is joined to
     * "startTime = " with no separator, so key "ad", start 5000 and now 5300 give "adstartTime =
     * 5000 -- offset =300".
     */
    public static void logTime(String key, long analyticsTime) {
        if (HyAdManagerInner.isLogcatDebugEnable()){
            IHyAdLogDelegate log = HyAdManagerInner.getLogDelegate();
            if (log != null)
                log.info("AdHttpTime", key + "startTime = " + analyticsTime +" -- offset =" + getRealTime(analyticsTime));
            
        }
    }

    /**
     * Returns "" for null and only the class name for UnknownHostException, dropping its message.
     * Any other throwable gives its toString text, with no stack frames.
     */
    public static String getStackTraceString(Throwable tr) {
        
        if(tr ==null){
            return "";
        }

        if(tr instanceof UnknownHostException){
            return "java.net.UnknownHostException";
        }
        
        return tr.toString();
    }
}
