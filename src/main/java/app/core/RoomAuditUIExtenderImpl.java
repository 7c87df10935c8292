package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.roomaudit.api.IRoomAuditUIExtender;
import com.duowan.kiwi.roomaudit.api.event.OpenRoomManagerRnEvent;
import com.duowan.kiwi.roomaudit.impl.ui.RoomManagerRnContainerFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The room audit part of a live room: opens the room manager page the manage dialog asks for over
 * the room, and closes it on back.
 */
public class RoomAuditUIExtenderImpl extends ActivityUiExtender implements IRoomAuditUIExtender {

    public static final String TAG = "RoomAuditUIExtenderImpl";

    private IBaseLiving mLiving;

    @Override
    public void attach(IActivityUI aui, IBaseLiving living) {
        mLiving = living;
        attach(aui);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mLiving = null;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenRoomManagerRn(OpenRoomManagerRnEvent event) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || fm.isStateSaved()) {
            KLog.info(TAG, "onOpenRoomManagerRn no fragment manager");
            return;
        }
        Bundle args = new Bundle();
        args.putString(RoomManagerRnContainerFragment.RN_URL, event.url);
        args.putBundle(RoomManagerRnContainerFragment.RN_PARAMS, event.bundle);
        Activity activity = getActivity();
        args.putBoolean(RoomManagerRnContainerFragment.IS_LANDSCAPE, activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        args.putBoolean(RoomManagerRnContainerFragment.HANDLE_KEY_BOARD, mLiving != null && mLiving.needHandleKeyBoard());
        RoomManagerRnContainerFragment fragment = new RoomManagerRnContainerFragment();
        fragment.setArguments(args);
        fm.beginTransaction()
                .replace(android.R.id.content, fragment, RoomManagerRnContainerFragment.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm == null ? null : fm.findFragmentByTag(RoomManagerRnContainerFragment.TAG);
        if (fragment instanceof RoomManagerRnContainerFragment && fragment.isAdded()) {
            ((RoomManagerRnContainerFragment) fragment).closeFragment();
            return true;
        }
        return false;
    }

    private FragmentManager getFragmentManager() {
        if (mLiving != null && mLiving.getCompatFragmentManager() != null) {
            return mLiving.getCompatFragmentManager();
        }
        Activity activity = getActivity();
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }
}
