package app.core;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.miniapp.api.host.IMiniAppPopupContainerController;
import com.duowan.kiwi.miniapp.api.host.MiniAppPopupHost;
import com.duowan.kiwi.miniapp.impl.host.MiniAppPopupContainerController;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup controller for hosts that hand out a FragmentManager: the host's mini apps are shown in
 * one mini-app popup fragment placed in the host's container view.
 */
public class FragmentPopupHostFactory {

    public static IMiniAppPopupContainerController create(@NonNull MiniAppPopupHost<?> host) {
        return new Controller(host);
    }

    public static class Controller extends MiniAppPopupContainerController {

        public Controller(@NonNull MiniAppPopupHost<?> host) {
            super(host);
        }

        @Nullable
        public FragmentManager getFragmentManager() {
            return requireHost().getSupportFragmentManager();
        }

        public String getPopupTag() {
            MiniAppPopupHost<?> host = requireHost();
            return "MiniAppPopup_" + host.iPopupContainer + "_" + host.oPopupLevelFilter;
        }

        @Nullable
        private AbsMiniAppPopupContainer findPopup(FragmentManager fm) {
            Fragment fragment = fm.findFragmentByTag(getPopupTag());
            return fragment instanceof AbsMiniAppPopupContainer ? (AbsMiniAppPopupContainer) fragment : null;
        }

        @Override
        public void realShowMiniAppPopup(@NonNull List<MiniAppInfo> miniAppInfos) {
            FragmentManager fm = getFragmentManager();
            if (fm == null || requireHost().isActivityDestroy() || miniAppInfos.isEmpty()) {
                return;
            }
            ArrayList<MiniAppInfo> infos = new ArrayList<>(miniAppInfos);
            AbsMiniAppPopupContainer popup = findPopup(fm);
            if (popup != null) {
                for (MiniAppInfo info : infos) {
                    popup.addMiniAppPopup(info);
                }
                return;
            }
            popup = MiniAppProvider.getMiniApp().getMiniAppUI().createMiniAppPopup(infos);
            if (popup == null) {
                KLog.error(TAG, "createMiniAppPopup returned null");
                return;
            }
            fm.beginTransaction().add(requireHost().getContainerViewId(), popup, getPopupTag()).commitAllowingStateLoss();
            AppUtils3.executePendingSafely(getPopupTag(), fm);
        }

        @Override
        public void realRemoveMiniAppPopup(@NonNull List<MiniAppInfo> miniAppInfos) {
            clearPopupContainer();
        }

        @Override
        public void realRemoveActivityMiniApp(@NonNull MiniAppInfo miniAppInfo) {
            FragmentManager fm = getFragmentManager();
            AbsMiniAppPopupContainer popup = fm == null ? null : findPopup(fm);
            if (popup != null) {
                popup.removeMiniAppPopup(miniAppInfo);
            }
        }

        @Override
        public void clearPopupContainer() {
            FragmentManager fm = getFragmentManager();
            AbsMiniAppPopupContainer popup = fm == null ? null : findPopup(fm);
            if (popup != null) {
                fm.beginTransaction().remove(popup).commitAllowingStateLoss();
                AppUtils3.executePendingSafely(getPopupTag(), fm);
            }
        }
    }
}
