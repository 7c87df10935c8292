package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.mock.MatchCommunityMockComponent;
import com.duowan.kiwi.matchcommunity.panel.IMatchCommunityPanelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** A room's community panel: this app has no match community, so the registered mock service answers and the room keeps its back press. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchCommunityPanelPresenterTest {

    public static class RoomFragment extends Fragment implements IMatchCommunityPanelView {
        @Override
        public int getMatchCommunityPanelId() {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void backPressStaysWithTheRoom() {
        assertTrue(ServiceCenter2.getService(IMatchCommunity.class) instanceof MatchCommunityMockComponent);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomFragment room = new RoomFragment();
        activity.getSupportFragmentManager().beginTransaction().add(room, "room").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        MatchCommunityPanelPresenter presenter = new MatchCommunityPanelPresenter(room);
        presenter.onViewStateRestored(null);
        assertFalse(presenter.onBackPressed());
        presenter.onActivityResult(1, Activity.RESULT_OK, null, activity);
    }
}
