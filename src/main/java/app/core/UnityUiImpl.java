/*
 * Implements IUnityUI by adding a new preview-list or VIP fragment to a given container.
 */
package app.core;

import android.app.FragmentManager;

import com.dallevex.unity.IUnityUI;
import com.dallevex.unity.ui.PreviewListFragment;
import com.dallevex.unity.ui.PugcVipFragment;

public class UnityUiImpl implements IUnityUI {

    @Override
    public void showFragment(FragmentManager fragmentManager, int fragmentContainerId){
        // A null manager makes the call a silent no-op.
        if (fragmentManager == null) {
            return;
        }
        PreviewListFragment fragment = new PreviewListFragment();
        // add rather than replace means repeated calls stack extra fragments in the same
        // container. commitAllowingStateLoss lets the commit run after state is saved, at the cost
        // of losing it on restore.
        fragmentManager.beginTransaction().add(fragmentContainerId, fragment, "PreviewListFragment").commitAllowingStateLoss();
    }

    @Override
    public void showVipFragment(FragmentManager fragmentManager, int fragmentContainerId) {
        if (fragmentManager == null) {
            return;
        }
        PugcVipFragment fragment = new PugcVipFragment();
        fragmentManager.beginTransaction().add(fragmentContainerId, fragment, "PugcVipFragment").commitAllowingStateLoss();
    }
}
