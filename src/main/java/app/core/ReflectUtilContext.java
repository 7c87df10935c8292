package app.core;

import android.app.Activity;
import android.content.Context;

/**
 * 路由跳转前取真正的 Context：包在 ContextWrapper 里的 Activity 取出来，找不到 Activity 时用原 Context
 */
public class ReflectUtilContext {

    public static Context getRealContext(Context context) {
        Activity activity = AppUtils3.getActivity(context);
        return activity != null ? activity : context;
    }
}
