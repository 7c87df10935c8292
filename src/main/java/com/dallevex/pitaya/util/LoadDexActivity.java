/*
 * On devices below Lollipop, installs MultiDex on a background thread the first time a given
 * version code runs. It records that in SharedPreferences named after the version code, then opens
 * SplashActivity and finishes. The version code comes from the launching intent's extra, falling
 * back to 479, and is kept in a static field that needLoadDexWorkerThread also reads. On Lollipop
 * and later, or once the marker is stored, the splash screen starts at once.
 */
package com.dallevex.pitaya.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.pitaya.SplashActivity;

/**
 * 启动页Activity，在这里Load dex
 */

public class LoadDexActivity extends Activity
{
    /**
     * Intent extra key; its int value names the preferences file holding the install marker.
     */
    public static String EXTRA_VERSIONCODE = "extra_versioncode";
    /**
     * Shared by onCreate and the static needLoadDexWorkerThread, so callers elsewhere see the last
     * value set here, 479 before any onCreate.
     */
    private static int sVersionCode = 479;
    private static final Byte[] mLock = new Byte[]{};

    /**
     * Left empty so the user cannot leave before the dex is installed and the splash started.
     */
    @Override
    public void onBackPressed()
    {
        //不允许用户按返回键
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("LoadDexActivity", "onCreate");

        // Must run before needLoadDexWorkerThread, which reads sVersionCode to pick the
        // preferences file.
        sVersionCode = readVersionCodeExtra();
        if (needLoadDexWorkerThread(this)) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run()
                {
                    Log.d("LoadDexActivity", "start intall");

                    synchronized (mLock) {
                        MultiDex.install(LoadDexActivity.this);
                    }

                    Log.d("LoadDexActivity", "install finish");
                    // commit() writes synchronously, so the marker is stored before the splash
                    // starts; for version 479 this writes loaddex=dexinstalled into a file named
                    // "479", and later launches of 479 skip this branch.
                    getSharedPreferences("" + sVersionCode, Context.MODE_MULTI_PROCESS)
                            .edit().putString("loaddex", "dexinstalled").commit();
                    startSplashActivity();
                    finish();
                }
            });
        }
        else {
            startSplashActivity();
            finish();
        }
    }

    private void startSplashActivity()
    {
        Log.d("LoadDexActivity", "startSplashActivity");
        startActivity(new Intent(LoadDexActivity.this, SplashActivity.class));
    }

    /**
     * True only below API 21 when the marker for the current sVersionCode is missing or empty;
     * Lollipop and later always get false.
     */
    public static boolean needLoadDexWorkerThread(Context context)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.d("LoadDexActivity", "version code=" + sVersionCode);
            SharedPreferences sp = context.getSharedPreferences("" + sVersionCode, Context.MODE_MULTI_PROCESS);
            String loaddex = sp.getString("loaddex", "");
            //文件名为版本号，loaddex字段的value为“dexinstalled”
            if (TextUtils.isEmpty(loaddex)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null intent, a missing extra, or an extra that is not an int all give 479.
     */
    private int readVersionCodeExtra()
    {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_VERSIONCODE)) {
                return intent.getIntExtra(EXTRA_VERSIONCODE, 479);
            }
        }

        return 479;
    }

}
