/*
 * Implements ToastApi by showing a TopSnackBar on the current active activity. The chained setters
 * store duration, type, action and always-show in fields that every later showToast call reads,
 * and they are never reset after showing, so they carry over to following toasts. The forced path
 * goes through ToastHelper instead and does not update snackBar, so hideToast only affects
 * snackbars from the non-forced path.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.common.api.ui.ToastApi;
import com.dallevex.live.ui.TopSnackBar;
import com.dallevex.mtp.utils.StringUtils;

/**
 * @description: toast实现
 */
public class ToastApiImpl implements ToastApi {

    public TopSnackBar snackBar;
    public int duration = 3000;
    public int type = 0;
    public String actionText = null;
    public View.OnClickListener actionListener = null;
    public boolean alwaysShow = false;

    @Override
    public boolean showToast(String content) {
        // Empty content, a missing lifecycle API or no active activity each return false without
        // showing anything.
        if (StringUtils.isNullOrEmpty(content)) {
            return false;
        }
        Activity activity = null;
        if (BaseApi.getApi(IActivityLifecycleApi.class) != null) {
            activity = BaseApi.getApi(IActivityLifecycleApi.class).getCurrentActiveActivity();
        }
        if (activity == null) {
            return false;
        }
        L.info("ToastImpl", "showToast: " + content);
        // alwaysShow overrides duration with TopSnackBar.noDuration.
        snackBar = TopSnackBar.make(activity, content, alwaysShow ? TopSnackBar.noDuration : duration);
        // Type 1 selects the warning style; any other value gives the normal style.
        snackBar.setType(type == 1 ? TopSnackBar.SnackBarType.TYPE_WARNING : TopSnackBar.SnackBarType.TYPE_NORMAL);
        // An action is attached only when a listener was set; its text may still be null.
        if (actionListener != null) {
            snackBar.setAction(actionText, new TopSnackBar.OnActionClickListener() {
                @Override
                public void onActionClick(TopSnackBar snackBar, View view) {
                    actionListener.onClick(view);
                }
            });
        }
        return snackBar.show();
    }

    @Override
    public boolean showToast(String content, boolean force) {
        if (!force) {
            return showToast(content);
        }
        ToastHelper.show(content, true, type);
        return true;
    }

    @Override
    public boolean hideToast() {
        // Returns false until a non-forced toast has been shown.
        if (snackBar == null) {
            return false;
        }
        return snackBar.hide();
    }

    @Override
    public ToastApi setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public ToastApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public ToastApi setAction(String actionText, View.OnClickListener actionListener) {
        this.actionText = actionText;
        this.actionListener = actionListener;
        return this;
    }

    @Override
    public ToastApi setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }
}
