package com.duowan.kiwi.im.interact;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dallevex.pitaya.AppStart;
import com.dallevex.pitaya.R;
import com.duowan.kiwi.im.interact.interact2.IMInteraction2Fragment;
import com.duowan.kiwi.listline.components.EmptyViewComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The interaction list opened from its route in the started app (ImInteractSettingActivityTest
 * wires services for a bare Application, which the started app can't share): its first page lists
 * the line its presenter gives when the request fails, the empty line, in the row made for it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IMInteractActivityTest {

    @Test
    public void interactionListOpensFromItsRouteWithItsRow() {
        AppStart app = new AppStart();
        app.launch();
        app.tap("同意并继续");
        app.follow();
        app.open("kiwi://im/iMInteract");
        app.follow();

        IMInteractActivity page = null;
        for (Activity reached : app.reached) {
            if (reached instanceof IMInteractActivity) {
                page = (IMInteractActivity) reached;
            }
        }
        // The pager's pages belong to the interaction fragment that holds the pager.
        Fragment host = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IMInteraction2Fragment) {
                host = fragment;
            }
        }
        Fragment first = host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.base_view_pager + ":0");
        ListView list = first.requireView().findViewById(android.R.id.list);
        assertTrue(list.getChildAt(0).getTag() instanceof EmptyViewComponent.EmptyViewHolder);
    }
}
