/*
 * Implements the IMiniAppUI factory by delegating to concrete popup containers, controller
 * factories and widget factories. A controller is chosen by the runtime type of the host. A popup
 * widget is chosen by matching the requested level against fixed IMiniAppPopupWidget constants,
 * each tied to its own pair of integer arguments for PopupWidgetFactory. An unrecognised host or
 * level goes through ArkUtils.crashIfDebug and, if that call returns, yields null, so callers of
 * those two methods must cope with null. The mobile container is an anonymous subclass that
 * reports the given arguments as its container id, pop container and level filter.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.filter.RangeFilter;
import com.duowan.kiwi.miniapp.api.IMiniAppPopupContainer;
import com.duowan.kiwi.miniapp.api.IMiniAppPopupWidget;
import com.duowan.kiwi.miniapp.api.IMiniAppUI;
import com.duowan.kiwi.miniapp.api.host.FragmentBasedMiniAppPopupHost;
import com.duowan.kiwi.miniapp.api.host.IMiniAppPopupContainerController;
import com.duowan.kiwi.miniapp.api.host.MiniAppPopupHost;
import com.duowan.kiwi.miniapp.api.host.WidgetBasedMiniAppPopupHost;
import com.duowan.kiwi.miniapp.impl.gameliving.GameLivingMiniAppPopupContainer;
import com.duowan.kiwi.miniapp.impl.moblieliving.MobileLivingMiniAppPopupContainer;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.ArrayList;

public class MiniAppUiFactory implements IMiniAppUI {

    @Override
    public Fragment createGameLivingMiniAppPopupContainer( int containerId, int popupLevel, int popContainer, RangeFilter levelFilter) {
        // The arguments are passed unchanged to the container's static fragment constructor.
        return GameLivingMiniAppPopupContainer.newFragment(containerId, popupLevel, popContainer, levelFilter);
    }

    @Override
    public IMiniAppPopupContainerController createMiniAppPopupContainerController(@NonNull MiniAppPopupHost<?> host) {
        // The widget-based check runs first, so a host that matches both types gets the widget
        // controller.
        if (host instanceof WidgetBasedMiniAppPopupHost) {
            return WidgetPopupHostFactory.create(host);
        }
        if (host instanceof FragmentBasedMiniAppPopupHost) {
            return FragmentPopupHostFactory.create(host);
        }
        ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("host must be WidgetBasedMiniAppPopupHost or FragmentBasedMiniAppPopupHost"));
        return null;
    }

    @Override
    public IMiniAppPopupWidget createMiniAppPopupWidget( ArrayList<MiniAppInfo> miniAppListInfo, int popupId, String tag, IMiniAppPopupWidget.Level level) {
        // Calling equals on the constant rather than on level keeps a null level from throwing.
        // Null is handled as its own case after all named levels.
        if (IMiniAppPopupWidget.C1L0_100.equals(level)) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495805, 2131304604);
        } else if (IMiniAppPopupWidget.C1L100_300.equals(level)) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495806, 2131304605);
        } else if (IMiniAppPopupWidget.C1L300_unlimited.equals(level)) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495807, 2131304606);
        } else if (IMiniAppPopupWidget.C2L0_100.equals(level)) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495808, 2131304607);
        } else if (IMiniAppPopupWidget.C2L100_300.equals(level)) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495809, 2131304608);
        } else if (IMiniAppPopupWidget.C2L300_unlimited.equals(level)) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495810, 2131304609);
        } else if (IMiniAppPopupWidget.C3L0_300.equals(level)) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495812, 2131304611);
        } else if (IMiniAppPopupWidget.C3L300_unlimited.equals(level)) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495813, 2131304612);
        } else if (level == null) {
            return PopupWidgetFactory.create(miniAppListInfo, popupId, tag, 2131495814, 2131304613);
        }
        // Any other level ends up here, and the message includes the level's string form.
        ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("level not support => " + level));
        return null;
    }

    @Override
    public IMiniAppPopupWidget createMiniAppWebViewWidget(int popupId, String tag, IMiniAppPopupWidget.Level level) {
        // The level argument is ignored, so every web view widget receives the same fixed pair of
        // arguments.
        return MiniAppWebViewWidget.newInstance(popupId, tag, 2131495811, 2131304610);
    }

    @Override
    public IMiniAppPopupContainer createMobileLivingMiniAppPopupContainer( View root, FragmentManager fragmentManager, int popupId,  int popContainer,  RangeFilter levelFilter) {
        // The captured parameters back the overrides, and popupId is the value getContainerId
        // returns.
        return new MobileLivingMiniAppPopupContainer(root, fragmentManager) {

            @Override
            public int getContainerId() {
                return popupId;
            }

            @Override
            public int getPopContainer() {
                return popContainer;
            }

            @Override
            public RangeFilter getPopupLevelFilter() {
                return levelFilter;
            }
        };
    }
}
