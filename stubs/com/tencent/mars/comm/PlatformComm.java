// Stand-in for Tencent Mars' platform bridge (not served): no Mars native layer is started here, so its context is the application's.
package com.tencent.mars.comm;

import android.content.Context;

import com.duowan.ark.app.BaseApp;

public class PlatformComm {

    public static Context context = BaseApp.gContext;
}
