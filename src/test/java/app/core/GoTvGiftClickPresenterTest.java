package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.gotv.impl.giftmode.view.IGoTVShowSendGiftView;
import com.duowan.kiwi.props.api.events.PropsEvents;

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
public class GoTvGiftClickPresenterTest {

    private final List<PropsEvents.SendPropsPage> sent = new ArrayList<>();
    private OnTVItemPackage selected;

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onSend(PropsEvents.SendPropsPage event) {
        sent.add(event);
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
            return selected;
        }

        @Override
        public void onUiThemeChanged(HashMap<String, String> hashMap) {
        }
    };

    @Test
    public void sendsSelectedGiftFromGoTvOnly() {
        GoTvGiftClickPresenter presenter = new GoTvGiftClickPresenter(view);

        // nothing selected: no gift goes out
        presenter.sendGift();
        assertEquals(0, sent.size());

        selected = new OnTVItemPackage();
        selected.iItemId = 20140;
        selected.iItemNum = 3;
        presenter.sendGift();

        assertEquals(1, sent.size());
        assertEquals(20140, sent.get(0).id);
        assertEquals(3, sent.get(0).number);
        assertEquals(3, sent.get(0).fromType);
        assertEquals("ontv_gift", sent.get(0).sendFrom);
    }
}
