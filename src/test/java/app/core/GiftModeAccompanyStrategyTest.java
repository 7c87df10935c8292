package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@RunWith(RobolectricTestRunner.class)
public class GiftModeAccompanyStrategyTest {

    private final List<Object> posted = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onClose(CloseInteractionPanelEvent event) {
        posted.add(event);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAccompany(AccompanyEvent.ComponentAccompanyClicked event) {
        posted.add(event);
    }

    @Before
    public void setUp() {
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    private final IGoTVShowSendGiftView view = new IGoTVShowSendGiftView() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void onParticChanged(int partic) {
        }

        @Override
        public void getAnchorFansBadge(int uid, Runnable r) {
        }

        @Override
        public void updateUI() {
        }

        @Override
        public OnTVItemPackage getSelectedItem() {
            return null;
        }

        @Override
        public void onUiThemeChanged(HashMap<String, String> hashMap) {
        }
    };

    @Test
    public void orderClickClosesThePanelThenOpensTheAccompanyPanel() {
        new GiftModeAccompanyStrategy(view).sendGift();

        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof CloseInteractionPanelEvent);
        assertTrue(posted.get(1) instanceof AccompanyEvent.ComponentAccompanyClicked);
    }
}
