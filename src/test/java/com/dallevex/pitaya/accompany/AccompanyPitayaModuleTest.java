package com.dallevex.pitaya.accompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.pitaya.R;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.IAccompanyExternalModule;
import com.duowan.kiwi.accompany.api.view.holder.ImSkillItemCommonViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The chat page's skill card, as the order-status list gets it through ServiceCenter2: the skill's
 * name, and its good rate only when there is one; its order button answers the page's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccompanyPitayaModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
    }

    private static AccompanyMasterSkillDetail skill(String name, int goodRate) {
        AccompanyMasterSkillDetail detail = new AccompanyMasterSkillDetail();
        detail.tBase = new AccompanySkillProfile();
        detail.tBase.sName = name;
        detail.tStat = new AccompanyMasterSkillProfile();
        detail.tStat.iGoodRate = goodRate;
        detail.tStat.iCustomerCount = 12;
        return detail;
    }

    @Test
    public void skillCardShowsSkillAndGoodRate() {
        IAccompanyExternalModule module = ServiceCenter2.getService(IAccompanyExternalModule.class);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ImSkillItemCommonViewHolder holder = module.createImSkillItemHolder(parent);
        AtomicInteger orders = new AtomicInteger();

        module.bindImSkillItemViewHolder(null, holder, skill("王者荣耀", 98), v -> orders.incrementAndGet());

        View item = holder.itemView;
        assertEquals("王者荣耀", ((TextView) item.findViewById(R.id.holder_pty_accompany_orders_skill_name)).getText().toString());
        TextView score = item.findViewById(R.id.holder_pty_accompany_orders_skill_score);
        assertEquals(View.VISIBLE, score.getVisibility());
        assertEquals("好评率98%", score.getText().toString());
        item.findViewById(R.id.holder_pty_accompany_orders_skill_order_start).performClick();
        assertEquals(1, orders.get());
    }

    @Test
    public void noGoodRateHidesIt() {
        IAccompanyExternalModule module = ServiceCenter2.getService(IAccompanyExternalModule.class);
        ImSkillItemCommonViewHolder holder = module.createImSkillItemHolder(new FrameLayout(RuntimeEnvironment.getApplication()));

        module.bindImSkillItemViewHolder(null, holder, skill("和平精英", 0), v -> { });

        assertEquals(View.GONE, holder.itemView.findViewById(R.id.holder_pty_accompany_orders_skill_score).getVisibility());
        assertTrue(holder.itemView.findViewById(R.id.divide_right).getVisibility() == View.GONE);
    }
}
