package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;

/**
 * The FragmentActivity a router action runs in: the given context when it is one, otherwise the
 * current foreground activity; null when neither is a FragmentActivity.
 */
public class FragmentHelper {

    public static FragmentActivity getActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        IActivityLifecycleApi activityLife = BaseApi.getApi(IActivityLifecycleApi.class);
        if (activityLife == null) {
            return null;
        }
        Activity activity = activityLife.getCurrentActiveActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public static FragmentManager getManager(Context context) {
        FragmentActivity activity = getActivity(context);
        return activity != null ? activity.getSupportFragmentManager() : null;
    }
}
