/*
 * Shows a RoomManagerRnContainerFragment inside a fixed container view and routes back presses to
 * it. showRnFragment packs the URL, parameters and display flags into the fragment's arguments and
 * adds the fragment under a fixed tag. onBackPressed later finds it by that same tag, so both
 * methods must use the identical tag string.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.kiwi.roomaudit.api.IRoomAuditMgr;
import com.duowan.kiwi.roomaudit.impl.ui.RoomManagerRnContainerFragment;

public class RoomAuditMgrImpl implements IRoomAuditMgr {
    /**
     * View id of the layout that receives the fragment, fixed at construction.
     */
    public final int containerId;

    public RoomAuditMgrImpl(int id) {
        containerId = id;
    }

    @Override
    public void showRnFragment(FragmentManager fragmentManager, String rnUrl, Bundle rnParams, boolean isLandscape, boolean handleKeyBoard) {
        Bundle newBundle = new Bundle();
        newBundle.putString("rn_url", rnUrl);
        newBundle.putBundle("rn_params", rnParams);
        newBundle.putBoolean("is_landscape", isLandscape);
        newBundle.putBoolean("handle_key_board", handleKeyBoard);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        RoomManagerRnContainerFragment roomManagerRnContainerFragment = new RoomManagerRnContainerFragment();

        roomManagerRnContainerFragment.setArguments(newBundle);
        fragmentTransaction.add(containerId, roomManagerRnContainerFragment, "RoomManagerRnContainerFragment");
        // Commits even after the host has saved its state, so the add can be lost if the host is
        // later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onBackPressed(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag("RoomManagerRnContainerFragment");
        // instanceof is false for null, so when no fragment has the tag, false is returned and the
        // press is left to the caller.
        if (fragment instanceof RoomManagerRnContainerFragment) {
            ((RoomManagerRnContainerFragment) fragment).closeFragment();
            return true;
        }
        return false;
    }
}
