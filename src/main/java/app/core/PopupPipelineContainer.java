/*
 * Keeps one popup widget per pipeline inside the host activity's widget manager, keyed by a tag
 * built from the host's pipeline id. onCreate and onConfigurationChanged both call
 * addOrMoveWidget, which creates and adds the widget to the host's container view when no widget
 * has that tag, or moves the existing one there; onDestroy calls removeWidget. Both paths stop
 * early when the host view is null, the activity is destroyed, or no widget manager is found, and
 * adding also requires the screen orientation to match the host's.
 */
package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.popuppipeline.api.IPopupContainer;
import com.duowan.kiwi.popuppipeline.api.IPopupContainerHost;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.ui.widget.core.KiwiSupportWidgetActivity;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

import java.util.Locale;

/**
 * 容器模型
 */
public class PopupPipelineContainer implements IPopupContainer {
    @NonNull
    public IPopupContainerHost host;

    @NonNull
    @Override
    public IPopupContainerHost requireHost() {
        return host;
    }

    public PopupPipelineContainer(@NonNull IPopupContainerHost host) {
        this.host = host;
    }

    /**
     * Pipeline id 3 gives "PopupPipelineContainer#widget#3"; Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    public String getPipelineWidgetTag(int pipeLineId) {
        return String.format(Locale.US, "PopupPipelineContainer#widget#%d", pipeLineId);
    }

    public final WidgetManager findWidgetManager() {
        // Returns null when the host activity is null or not a KiwiSupportWidgetActivity, and
        // callers treat that as nothing to do.
        Activity activity = requireHost().getActivity();
        if ((activity instanceof KiwiSupportWidgetActivity)) {
            return ((KiwiSupportWidgetActivity) activity).getWidgetManager();
        }
        return null;
    }


    public final boolean isOrientationSatisfied() {
        // 当前Activity的方向与Widget的方向一致
        boolean satisfied = (isLandscape() == requireHost().isForLandscape());
        HyExtLogger.debug("AbsPopupContainer", "isOrientationSatisfied = %s", satisfied);
        return satisfied;
    }


    public final boolean isLandscape() {
        Activity activity = requireHost().getActivity();
        // A missing activity, resources or configuration counts as portrait, so a portrait host
        // still passes the orientation check in that case.
        if (activity == null || activity.getResources() == null || activity.getResources().getConfiguration() == null) {
            return false;
        }
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void removeWidget() {
        // 当前容器已经被移除，不需要处理
        if (requireHost().getView() == null) {
            return;
        }

        if (requireHost().isActivityDestroy()) {
            HyExtLogger.error("AbsPopupContainer", "current activity had destroyed");
            return;
        }

        WidgetManager widgetManager = findWidgetManager();
        if (widgetManager == null) {
            return;
        }

        // Failures inside remove are caught and logged, so teardown from onDestroy does not throw.
        BaseWidget widget = widgetManager.findWidgetByTag(getPipelineWidgetTag(requireHost().getPipeLineId()));
        if (widget != null) {
            try {
                widgetManager.remove(widget);
            } catch (Throwable e) {
                HyExtLogger.error("AbsPopupContainer", "remove widget error");
            }
        }
    };

    public void addOrMoveWidget() {
        // 当前容器已经被移除，不需要处理
        if (host.getView() == null) {
            return;
        }

        if (host.isActivityDestroy()) {
            HyExtLogger.error("AbsPopupContainer", "current activity had destroyed");
            return;
        }

        // After rotating to the other orientation this returns early without removing an existing
        // widget, so it stays where it was.
        if (!isOrientationSatisfied()) {
            return;
        }

        WidgetManager widgetManager = findWidgetManager();
        if (widgetManager == null) {
            return;
        }


        String tag = getPipelineWidgetTag(requireHost().getPipeLineId());
        BaseWidget widget = widgetManager.findWidgetByTag(tag);

        // The same tag used for this lookup is passed to add, so later calls can find this widget
        // and move it rather than adding another.
        if (widget == null) {
            BaseWidget popupWidget = ServiceCenter2.getService(IPopupPipelineModule.class).getPopupUI()
                    .createPopupWidgetForP2(tag, R.layout.layout_popup_widget_teenshield, R.id.teen_pwd_btn_close);
            HyExtLogger.error("AbsPopupContainer", "try add %s tag=%s", popupWidget, tag);
            try {
                widgetManager.add(requireHost().getContainerViewId(), popupWidget, tag);
            } catch (Exception e) {
                // 所有的容器都消失了
                HyExtLogger.error("AbsPopupContainer", "can not find container view with id=%s", requireHost().getContainerViewId());
            }
        } else {
            HyExtLogger.error("AbsPopupContainer", "try move %s", widget);
            try {
                // A missing container view is logged here rather than thrown, leaving the widget
                // where it was.
                widgetManager.move(requireHost().getContainerViewId(), widget);
            } catch (Exception e) {
                // 当前的容器消失了
                HyExtLogger.error("AbsPopupContainer", "can not find container view with id=%s", requireHost().getContainerViewId());
            }
        }
    }


    @Override
    public void onCreate(@Nullable View view) {
        addOrMoveWidget();
    }

    @Override
    public void onConfigurationChanged() {
        addOrMoveWidget();
    }

    @Override
    public void onDestroy() {
        removeWidget();
    }
}
