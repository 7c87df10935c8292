package app.core;

import android.content.Context;

import com.duowan.ark.app.BaseApp;

/**
 * Returns the activity on top of BaseApp's stack when there is one, and otherwise the global
 * application context.
 */
public final class  AppContexts {
    public static Context getAppContext() {
        return BaseApp.gStack.getCurrentActivity() != null ? BaseApp.gStack.getCurrentActivity() : BaseApp.gContext;
    }
}
