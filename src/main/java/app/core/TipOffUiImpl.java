/*
 * Implements the tip-off UI contract by creating the admin and report fragments and forwarding
 * each show request to the dialog or popup class that renders it, returning its result. It also
 * keeps one flag, barrageShowing, which callers set and read through the two
 * tipOffBarrageIsShowing overloads. getInstance() returns the instance held by SingletonHolder2.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.tipoff.api.ITipOffUI;
import com.duowan.kiwi.tipoff.api.fragment.PagerTabNode;
import com.duowan.kiwi.tipoff.api.message.UserMessage;
import com.duowan.kiwi.tipoff.impl.dialog.ArChatTextClickDialog;
import com.duowan.kiwi.tipoff.impl.dialog.KiwiMuteDialog;
import com.duowan.kiwi.tipoff.impl.dialog.VerticalChatTextClickDialog;
import com.duowan.kiwi.tipoff.impl.fragment.PagerAdminFragment;
import com.duowan.kiwi.tipoff.impl.report.admin.ReportedAdminFragmentMobile;
import com.duowan.kiwi.tipoff.impl.report.admin.ReportedAdminFragmentPortrait;
import com.duowan.kiwi.ui.channelpage.fragment.BaseAnimFragment;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

public class TipOffUiImpl implements ITipOffUI {

    public static ITipOffUI getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    @Override
    public PagerTabNode createPageFragment() {
        return new PagerAdminFragment();
    }

    @Override
    public BaseAnimFragment createPortraitFragment(boolean isMobile) {
        // isMobile picks the mobile report fragment; otherwise the portrait one.
        if (isMobile) {
            return new ReportedAdminFragmentMobile();
        }
        return new ReportedAdminFragmentPortrait();
    }

    @Override
    public boolean showVerticalChatTextClickDialog(ISpeakerBarrage iSpeakerBarrage, String message, int fromwhere) {
        return VerticalChatTextClickDialog.show(iSpeakerBarrage, message, fromwhere);
    }

    @Override
    public boolean showARChatTextClickDialog(ISpeakerBarrage iSpeakerBarrage, String message, int fromwhere) {
        return ArChatTextClickDialog.Companion.showArDialog(iSpeakerBarrage, message, fromwhere);
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @NonNull UserMessage userMessage) {
        KiwiMuteDialog.show(fragmentManager, userMessage);
    }

    @Override
    public void showLandscapeBarrageClickWindow(@NonNull ViewHost viewHost, @NonNull View view, String message, int fromWhere) {
        BarrageReportPopup.show(viewHost, view, message, fromWhere);
    }

    /**
     * Holds only the last value passed to the setter overload; nothing in this class changes it on
     * its own, and it starts false.
     */
    public boolean barrageShowing = false;

    @Override
    public void tipOffBarrageIsShowing(boolean isShow) {
        barrageShowing = isShow;
    }

    @Override
    public boolean tipOffBarrageIsShowing() {
        return barrageShowing;
    }

    /**
     * The instance is created when SingletonHolder2 is first initialized, for example by the first
     * getInstance() call.
     */
    public static class SingletonHolder2 {
        public static final TipOffUiImpl INSTANCE = new TipOffUiImpl();
    }
}
