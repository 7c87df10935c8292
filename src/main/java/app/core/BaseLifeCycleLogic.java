package app.core;

import android.content.res.Configuration;

import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;

/**
 * 跟随 {@link AbsLifeCycleViewActivity} 生命周期的逻辑：创建时挂到 activity 上，由 activity 分发回调。
 * 子类只覆盖需要的回调。
 */
public abstract class BaseLifeCycleLogic {

    public BaseLifeCycleLogic(AbsLifeCycleViewActivity activity) {
        activity.addLifeCycleLogic(this);
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
