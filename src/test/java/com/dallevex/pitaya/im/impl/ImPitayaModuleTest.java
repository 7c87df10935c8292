package com.dallevex.pitaya.im.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.proxy.FragmentProxyBridge;
import com.duowan.kiwi.im.proxy.IMConversationListFragmentProxy;
import com.duowan.kiwi.im.ui.conversation.IMConversationHolderCreator;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The external IM module hands the kiwi conversation list its rows: the list inflates the row layout
 * the module names, asks it for the holder and binds the session into that holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImPitayaModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void conversationListBindsSessionIntoModuleRow() {
        final IImModel.MsgSession session = new IImModel.MsgSession();
        session.setMsgSessionId(5001L);
        session.setMsgTitle("nick5001");
        IMConversationListFragmentProxy proxy = new IMConversationListFragmentProxy(new Bridge(session));

        int layoutId = proxy.getItemLayoutIds()[IMConversationListFragmentProxy.ItemType.Conversation.ordinal()];
        Application app = RuntimeEnvironment.getApplication();
        View row = LayoutInflater.from(app).inflate(layoutId, new FrameLayout(app), false);
        ViewHolder holder = proxy.createViewHolder(row, 0);
        assertTrue(holder instanceof IMConversationHolderCreator.IMConversationHolder);

        proxy.bindViewHolder(holder, session, 0);
        assertEquals("nick5001", ((IMConversationHolderCreator.IMConversationHolder) holder).mNickTv.getText().toString());
    }

    private static class Bridge implements FragmentProxyBridge<Object> {
        private final IImModel.MsgSession session;

        Bridge(IImModel.MsgSession session) {
            this.session = session;
        }

        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public ListView getListView() {
            return null;
        }

        @Override
        public Object getItem(int position) {
            return session;
        }

        @Override
        public void setIncreasable(boolean increasable) {
        }

        @Override
        public void proxyEndRefresh(List<Object> lineItems, Object type) {
        }

        @Override
        public IMActionPopup.OnButtonClickListener getButtonClickListener(IImModel.MsgSession session) {
            return null;
        }
    }
}
