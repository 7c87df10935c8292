package com.duowan.kiwi.richnotice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.richnotice.api.IRichNoticeModule;
import com.duowan.kiwi.richnotice.api.message.RichNoticeItemBuilder;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import kotlin.Unit;

/**
 * A rich notice as the public screen shows it: the module turns a notice built by a business into a
 * chat message whose row shows the notice's texts and button, and a tap on the button runs the
 * notice's action.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class RichNoticeModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void noticeRowShowsItsTextsAndRunsItsButton() {
        IRichNoticeModule module = ServiceCenter2.getService(IRichNoticeModule.class);
        assertTrue(module instanceof RichNoticeModule);

        final List<String> clicks = new ArrayList<>();
        RichNoticeItemBuilder builder = new RichNoticeItemBuilder();
        builder.setLeftTitle("Rocket sent in room 1");
        builder.setSubTitle("tap to join");
        builder.setBtnContent("Go");
        builder.setActionBtnClick(view -> {
            clicks.add("button");
            return Unit.INSTANCE;
        });
        IChatMessage<RecyclerChatHolder> message = module.createMessage(builder);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        RecyclerChatHolder holder = message.createFactory().createViewHolder(activity, parent);
        message.bindView(null, holder, 0);

        View row = holder.itemView;
        TextView left = row.findViewById(R.id.rich_notice_left_content);
        TextView subtitle = row.findViewById(R.id.rich_notice_subtitle);
        TextView button = row.findViewById(R.id.rich_notice_btn_action);
        assertEquals("Rocket sent in room 1", left.getText().toString());
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals("tap to join", subtitle.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rich_notice_item_icon).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.rich_notice_right_text).getVisibility());

        row.findViewById(R.id.general_barrage_photo_frame).performClick();
        assertEquals(1, clicks.size());
    }

    @Test
    public void floatingNoticeShowsTheMostImportantWaitingNoticeNext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RichNoticeFloatingUI floating = new RichNoticeFloatingUI(new FrameLayout(activity));
        floating.insert(floatingNotice(300, "go tv"), false);
        floating.insert(floatingNotice(0, "barrage count"), false);
        floating.insert(floatingNotice(100, "super fans"), false);

        floating.clearCurrent();

        TextView left = floating.getRoot().findViewById(R.id.rich_notice_left_content);
        assertEquals("super fans", left.getText().toString());
    }

    private static com.duowan.kiwi.richnotice.api.message.INoticeMessageItem floatingNotice(int priority, String title) {
        RichNoticeItemBuilder builder = new RichNoticeItemBuilder();
        builder.setPriority(priority);
        builder.setLeftTitle(title);
        builder.setFloatingDuration(5000L);
        return com.duowan.kiwi.richnotice.impl.message.NoticeMessageItem.Companion.fromBuilder(builder);
    }
}
