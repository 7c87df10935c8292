package com.duowan.kiwi.accompany.ui.orderstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACGetFirstRelationOrderRsp;
import com.duowan.HUYA.ACOrderBase;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.IOrderStatusFragment;
import com.duowan.kiwi.base.login.api.ILoginComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The IM order-status card: an order the user must confirm as master shows the order pager with
 * its action bar, and the host hears the order state and the card change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderStatusFragmentTest {

    @Test
    public void pendingOrderForMasterShowsCardWithActions() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        System.setProperty("hyns.server", "http://127.0.0.1:9");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderStatusFragment fragment = OrderStatusFragment.newInstance(4001L, 399, -1);
        final List<String> events = new ArrayList<>();
        fragment.setInteractLoadingAdapter(new IOrderStatusFragment.InteractUICallback() {
            @Override
            public void onCardChanged(boolean isOrderListShowing, boolean isBottomShowing) {
                events.add("card " + isOrderListShowing + " " + isBottomShowing);
            }

            @Override
            public void onOrderStateChanged(int orderState, boolean master) {
                events.add("state " + orderState + " " + master);
            }

            @Override
            public void onSetLoadingState(boolean isLoading) {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ACOrderInfo order = new ACOrderInfo();
        order.tOrderBase = new ACOrderBase();
        order.tOrderBase.iStatus = 2;
        order.tOrderBase.sId = "order-1";
        order.tMTInfo = new UserBase();
        order.tMTInfo.lUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ACGetFirstRelationOrderRsp rsp = new ACGetFirstRelationOrderRsp();
        rsp.vOrderList = new ArrayList<>();
        rsp.vOrderList.add(order);
        fragment.notifyDataSetChanged(rsp);
        RecyclerView orders = fragment.getView().findViewById(com.dallevex.pitaya.R.id.rv_order_skill_list);
        orders.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 720, 400);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, orders.getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(com.dallevex.pitaya.R.id.rv_order_caption_list).getVisibility());
        View card = orders.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, ((TextView) card.findViewById(com.dallevex.pitaya.R.id.tv_order_action_positive)).getVisibility());
        assertEquals("state 2 true", events.get(0));
        assertTrue(events.toString(), events.contains("card true true"));
    }
}
