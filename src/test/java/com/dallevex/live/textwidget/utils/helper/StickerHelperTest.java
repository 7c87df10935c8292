package com.dallevex.live.textwidget.utils.helper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.live.beauty.base.api.IStickerSetting;
import com.dallevex.live.textwidget.bean.TabStickerInfo;
import com.duowan.ark.ArkValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

import app.core.AiMatchManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerHelperTest {

    /** A fetched gift-count tab without beans is left out instead of breaking the tab list. */
    @Test
    @SuppressWarnings("unchecked")
    public void giftCountTabWithoutBeansIsSkipped() throws Exception {
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        AiMatchManager.getInstance().setStickerSetting((IStickerSetting) Proxy.newProxyInstance(
                IStickerSetting.class.getClassLoader(), new Class[]{IStickerSetting.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("enableGiftCount")) {
                        return true;
                    }
                    return method.getReturnType() == int.class ? 0 : null;
                }));
        TabStickerInfo giftCountTab = new TabStickerInfo();
        giftCountTab.setPasterType("3");
        TabStickerInfo textTab = new TabStickerInfo();
        textTab.setPasterType("1");
        Field field = StickerHelper.class.getDeclaredField("tabStickerList");
        field.setAccessible(true);
        List<TabStickerInfo> cached = (List<TabStickerInfo>) field.get(StickerHelper.getInstance());
        cached.clear();
        cached.add(giftCountTab);
        cached.add(textTab);

        List<TabStickerInfo> tabs = StickerHelper.getInstance().getTabAllStickerInfo();

        assertEquals(1, tabs.size());
        assertEquals("1", tabs.get(0).getPasterType());
    }
}
