/*
 * Detects main-thread stalls with a watchdog thread that keeps a marker message queued on a UI
 * handler and checks back whether it was handled. When the marker stays pending for longer than
 * the configured interval, the watched thread's stack is formatted, logged, appended to an hourly
 * file under ANR_DIR and, if enabled, shown in a dialog over the current activity. startWatchDog
 * is the entry point, and the static helpers do the formatting and file writing.
 */
package com.duowan.ark.monitor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AnrChecker {

    public static String formatStackTrace(StackTraceElement[] traceElements){
      return stackTraceToString(traceElements);
    }

    public static boolean saveAnrInfo(String anrInfo){
      return writeAnrFile(anrInfo);
    }

    /**
     * Resolved once, under the device's external storage root.
     */
    public static final String ANR_DIR = Environment.getExternalStorageDirectory() + "/kiwi/anr";

    public static class WatchDog extends Thread {

        /**
         * The what-code of the marker message.
         */
        public static final int ANR_MESSAGE_TYEP_FLAG = 16755661;

        /**
         * Polling periods in milliseconds; the constructor picks one of them from the block
         * interval.
         */
        public static final int BLOCK_PRECISION_L = 500;
        public static final int BLOCK_PRECISION_M = 200;
        public static final int BLOCK_PRECISION_S = 50;

        /**
         * Count of consecutive checks that found the marker still pending; reset to 0 once a check
         * finds it handled.
         */
        public int mPrecisionBlockTimes = 0;
        public int mBolckInterval = 3*1000;

        public int mBlockPrecision = 50;
        public boolean mIfNeedDialog = false;

          public void setDialogShow(boolean ifShow) {
              mIfNeedDialog = ifShow;
          }

          /**
           * Picks the polling period from the interval: under 50 ms it polls every 50, under 200
           * every 200, otherwise every 500. The counter starts at interval/period, e.g. 3000 gives
           * period 500 and counter 6, and 100 gives period 200 and counter 0.
           */
          public WatchDog(int block_interval) {

              if (block_interval < BLOCK_PRECISION_S) {
                  mBlockPrecision = BLOCK_PRECISION_S;
              } else if (block_interval < BLOCK_PRECISION_M) {
                  mBlockPrecision = BLOCK_PRECISION_M;
              } else if (block_interval >= BLOCK_PRECISION_M) {
                  mBlockPrecision = BLOCK_PRECISION_L;
              }

              mPrecisionBlockTimes = block_interval / mBlockPrecision;
              mBolckInterval = block_interval;

          }

          /**
           * Bound to the looper of the thread that constructs the WatchDog, so it watches the main
           * thread only when constructed there; the empty callback leaves every message
           * unconsumed.
           */
          public Handler mUIHandler = new Handler(new Handler.Callback() {
              @Override
              public boolean handleMessage(Message msg) {
                  switch (msg.what) {
                  }
                  return false;
              }
          });

          public Handler mDogHander;
          /**
           * Blocks further reports until it is cleared 5 s later or when the dialog is dismissed.
           */
          public boolean isHasShown = false;

          @Override
          public void run() {
              super.run();
              // The watchdog thread gets its own looper so that dogTask can run on it.
              Looper.prepare();
              if (null == mUIHandler) {
                  mUIHandler = new Handler(Looper.getMainLooper());
              }
              mUIHandler.sendEmptyMessageDelayed(ANR_MESSAGE_TYEP_FLAG, 0);
              if (null == mDogHander) {
                  mDogHander = new Handler(Looper.myLooper());
              }
              // The first check comes 100 ms after the full interval, giving the watched thread
              // time to handle the first marker.
              mDogHander.postDelayed(dogTask, mBolckInterval + 100);
              Looper.loop();
          }


          public final Runnable dogTask = new Runnable() {
              @Override
              public void run() {
                  do {
                      // A marker still queued means the watched thread has not reached it since
                      // the last check; it is removed so that the next check tests a fresh one.
                      if (mUIHandler.hasMessages(ANR_MESSAGE_TYEP_FLAG)) {
                          mUIHandler.removeMessages(ANR_MESSAGE_TYEP_FLAG);
                      } else {
                          // The watched thread is responsive, so the stall count resets.
                          mPrecisionBlockTimes = 0;
                          break;
                      }
                        /*
                        * debug的时候不用看
                        * */
                      if (Debug.isDebuggerConnected()) {
                          // Returns without rescheduling, so checking stops for good if a debugger
                          // is attached when a stall is seen.
                          return;
                      }

                      mPrecisionBlockTimes = mPrecisionBlockTimes + 1;
                      // Reports once the count times the period exceeds the interval. With
                      // interval 3000 and period 500, a count starting at 0 reports on the 7th
                      // pending check (3500 > 3000), while the first count starts at 6 and reports
                      // on its first pending check.
                      if ((mPrecisionBlockTimes * mBlockPrecision) > mBolckInterval) {
                          String anrInfo = formatStackTrace(mUIHandler.getLooper().getThread().getStackTrace());
                          // Skips empty traces and any report made while the previous one is still
                          // in its cooldown.
                          if (!TextUtils.isEmpty(anrInfo) && !isHasShown) {
                              isHasShown = true;
                              mTempAnrInfo = anrInfo;
                              KLog.error(WatchDog.class.getName(), "ANR-INFO: " + anrInfo);
                              if(saveAnrInfo(anrInfo)) {
                                  KLog.error(WatchDog.class.getName(), "ANR-INFO: 保存本地-kiwi/anr");
                              }
                              // The cooldown is posted to the watched thread's queue, so it
                              // expires only once that thread resumes.
                              mUIHandler.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      isHasShown = false;
                                  }
                              }, 5000);
                              // The dialog needs a current activity and must be enabled through
                              // setDialogShow.
                              if(BaseApp.gStack.getCurrentActivity() != null && mIfNeedDialog){
                                  ANRInfoDialog.Builder builder = new ANRInfoDialog.Builder(BaseApp.gStack.getCurrentActivity());
                                  builder.setContent(anrInfo);
                                  mAnrDialog = builder.create();
                                  mAnrDialog.show();
                                  mAnrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                      @Override
                                      public void onDismiss(DialogInterface dialog) {
                                          isHasShown = false;
                                          mAnrDialog.setOnDismissListener(null);
                                          mAnrDialog = null;
                                      }
                                  });
                              }
                          }
                      }
                  } while (false);
                  // Queues the next marker and schedules the next check one period later.
                  mUIHandler.sendEmptyMessageDelayed(ANR_MESSAGE_TYEP_FLAG, 0);
                  mDogHander.postDelayed(this, mBlockPrecision);
              }
          };
          public Dialog mAnrDialog;
          public String mTempAnrInfo;
    }


    /**
     * Hour precision, so all reports made in the same hour share one file.
     */
    public static  String getHourStamp() {
        return new SimpleDateFormat("yyyyMMddHH").format(new Date(System.currentTimeMillis()));
    }

    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    public static String stackTraceToString(StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : elements) {
            sb.append(element.toString());
            sb.append("\n");
        }
        return sb.toString();
    }


    public static boolean writeAnrFile(final String anrInfo) {
        boolean status = true;
        // Yields a name of the form yyyyMMddHH-anr.txt inside ANR_DIR.
        String fileName = String.format(ANR_DIR + "/%s-anr.txt", getHourStamp());
        File file = new File(fileName);
        FileWriter fw = null;
        try {
            // Missing parent directories are created first; if they can't be made, opening the
            // writer throws and false is returned.
            if (!file.exists()) {
                if(file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            // Opened in append mode so that each report follows the earlier ones, preceded by a
            // timestamped separator line.
            fw = new FileWriter(file, true);
            fw.write(String.format("---------------------(%s)---------------------\n", getTimeStamp()));
            fw.write(anrInfo);
            fw.flush();
            fw.close();
        } catch (Throwable e) {
            e.printStackTrace();
            status = false;
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    public static void startWatchDog(int mInterction) {
        // Each call starts a new, independent watchdog thread.
        WatchDog mWatchDog = new WatchDog(mInterction);
        mWatchDog.start();

    }

}
