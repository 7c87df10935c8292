package app.core;

import android.app.Activity;
import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

/**
 * Shares for a React Native module call: the share arguments are those of {@link ShareHelper#shareTo}
 * and the outcome goes back once through the React Native callback.
 */
public final class ShareHelper2 {
    public static final String TAG = "ShareHelper2";

    private ShareHelper2() {
    }

    /**
     * Shares from the current activity. The callback gets (code, message): 0 and "success", or the
     * share's error code and message (a guess: the page's expected arguments are nowhere in the tree).
     */
    public static void shareTo(ReadableMap platArgs, final Callback callback) {
        Context context = BaseApp.gStack.getCurrentActivity();
        if (platArgs == null || !(context instanceof Activity)) {
            KLog.error(TAG, "shareTo return, args: %s, context: %s", platArgs, context);
            invoke(callback, -1, "no activity or args");
            return;
        }
        ShareHelper.shareTo((Activity) context, platArgs.toHashMap(), new ShareHelper.ShareCallback() {
            @Override
            public void onSuccess() {
                invoke(callback, 0, "success");
            }

            @Override
            public void onFailed(int errCode, String message) {
                invoke(callback, errCode, message);
            }
        });
    }

    private static void invoke(Callback callback, int code, String message) {
        if (callback != null) {
            callback.invoke(code, message);
        }
    }
}
