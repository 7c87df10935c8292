package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.props.api.events.PropsEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@RunWith(RobolectricTestRunner.class)
public class GiftPanelExtenderTest {

    private final List<PropsEvents.OpenPropertyPage> opened = new ArrayList<>();
    private final GiftPanelExtender extender = new GiftPanelExtender();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onOpen(PropsEvents.OpenPropertyPage event) {
        opened.add(event);
    }

    @Before
    public void setUp() {
        ArkUtils.register(this);
        extender.attach(() -> null);
    }

    @After
    public void tearDown() {
        extender.detach(extender.mActivityUI);
        ArkUtils.unregister(this);
    }

    @Test
    public void jsSdkRequestOpensPanelWithTabBeforePropMatch() {
        // a tab name wins: style 2, the prop id rides along
        ArkUtils.send(new Event_Web.JsSdkGiftPanelEvent("hot", 20));
        // a prop id alone: style 3
        ArkUtils.send(new Event_Web.JsSdkGiftPanelEvent(null, 20));
        // neither: the page opens with nothing preselected
        ArkUtils.send(new Event_Web.JsSdkGiftPanelEvent(null, 0));

        assertEquals(3, opened.size());
        assertEquals(2, opened.get(0).params.getMatchStyle());
        assertEquals("hot", opened.get(0).params.getTabName());
        assertEquals(20, opened.get(0).params.getPropId());
        assertEquals(3, opened.get(1).params.getMatchStyle());
        assertEquals(20, opened.get(1).params.getPropId());
        assertNull(opened.get(2).params);
    }
}
