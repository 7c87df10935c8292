package app.core;

import static org.junit.Assert.assertEquals;

import com.duowan.HUYA.FastPropsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FastPropsModuleTest {

    private static GameItemSendEvent sendEvent(int itemType, int itemCount, int fromType) {
        return new GameItemSendEvent(itemType, itemCount, 0, false, fromType, 0, 0, "", "");
    }

    @Test
    public void onlyQuickGiftSuccessConsumesPendingSend() {
        FastPropsModule module = new FastPropsModule();
        FastPropsItem item = new FastPropsItem();
        item.iItemType = 20;
        item.iItemCount = 5;
        module.sendFastPropsItem(null, item);
        String key = module.formatSendKey(20, 5);
        assertEquals(Integer.valueOf(1), module.sendCounts.get(key));

        // a gift sent from elsewhere (source 7) leaves the quick-gift count alone
        module.onSendGiftSuccess(sendEvent(20, 5, 7));
        assertEquals(Integer.valueOf(1), module.sendCounts.get(key));

        // the quick gift's own success (source 10) uses it up
        module.onSendGiftSuccess(sendEvent(20, 5, 10));
        assertEquals(Integer.valueOf(0), module.sendCounts.get(key));
    }
}
