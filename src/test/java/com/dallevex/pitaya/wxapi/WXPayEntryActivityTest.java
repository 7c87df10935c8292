package com.dallevex.pitaya.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.my.PmySetup;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.pay.api.IPayStrategyToolModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ErrorInfo;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * WeChat pay: only WeChat opens the pay result page; with no WeChat on this device the app's WeChat
 * pay answers "not installed" and nothing is paid, so the result page is never reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXPayEntryActivityTest {
    private final List<ErrorInfo> errors = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onError(ErrorInfo info) {
        errors.add(info);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Test
    public void weChatPayWithoutWeChatIsUnpaid() {
        PmySetup.start();
        ArkUtils.register(this);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        ServiceCenter2.getService(IPayStrategyToolModule.class).getWXPayStrategy()
                .launchPay(from, "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"o1\",\"sign\":\"s\"}", false);

        assertEquals(1, errors.size());
        assertEquals(from.getString(R.string.pay_wx_not_install), errors.get(0).getMessage());
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
