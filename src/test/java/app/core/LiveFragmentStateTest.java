package app.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a live position change, cached recyclable fragments are recycled unless shown (removeFromLive) at the old one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveFragmentStateTest {

    public static class Page extends Fragment implements IDynamicallyRecyclableFragment {
        @Override
        public boolean isDynamicallyRecyclable() {
            return true;
        }
    }

    @Test
    public void positionChangeRecyclesOnlyFragmentsNotShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        Page hidden = new Page();
        Page shown = new Page();
        fm.beginTransaction().add(hidden, "hidden").add(shown, "shown").commitNow();

        DynamicFragmentHelper.onLiveFragmentCreated2(0);
        DynamicFragmentHelper.onFragmentCreated2(hidden);
        DynamicFragmentHelper.onFragmentCreated2(shown);
        DynamicFragmentHelper.removeFromLive(shown);

        DynamicFragmentHelper.updateLivePosition(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(fm.findFragmentByTag("hidden"));
        assertNull(DynamicFragmentHelper.getOnlyFromHelperFragmentList("hidden"));
        assertNotNull(fm.findFragmentByTag("shown"));
        assertNotNull(DynamicFragmentHelper.getOnlyFromHelperFragmentList("shown"));
        DynamicFragmentHelper.onLiveFragmentDestroy2();
    }
}
