package app.core;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.miniapp.api.host.IMiniAppPopupContainerController;
import com.duowan.kiwi.miniapp.api.host.MiniAppPopupHost;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup controller for widget hosts (no FragmentManager of their own): the popup fragment goes
 * through the host activity's FragmentManager into the container view under the host's view.
 */
public class WidgetPopupHostFactory {

    public static IMiniAppPopupContainerController create(@NonNull MiniAppPopupHost<?> host) {
        return new FragmentPopupHostFactory.Controller(host) {
            @Nullable
            @Override
            public FragmentManager getFragmentManager() {
                MiniAppPopupHost<?> widgetHost = requireHost();
                Activity activity = widgetHost.getActivity();
                View view = widgetHost.getView();
                if (!(activity instanceof FragmentActivity) || view == null
                        || activity.findViewById(widgetHost.getContainerViewId()) == null) {
                    return null;
                }
                return ((FragmentActivity) activity).getSupportFragmentManager();
            }

            @Override
            public void realShowMiniAppPopup(@NonNull List<MiniAppInfo> miniAppInfos) {
                MiniAppPopupHost<?> widgetHost = requireHost();
                Activity activity = widgetHost.getActivity();
                View view = widgetHost.getView();
                // The host's view is not in the activity yet right after it is created: the popup
                // is added once the view is attached.
                if (activity != null && view != null && activity.findViewById(widgetHost.getContainerViewId()) == null) {
                    final List<MiniAppInfo> infos = new ArrayList<>(miniAppInfos);
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (requireHost().getActivity() != null
                                    && requireHost().getActivity().findViewById(requireHost().getContainerViewId()) != null) {
                                realShowMiniAppPopup(infos);
                            }
                        }
                    });
                    return;
                }
                super.realShowMiniAppPopup(miniAppInfos);
            }
        };
    }
}
