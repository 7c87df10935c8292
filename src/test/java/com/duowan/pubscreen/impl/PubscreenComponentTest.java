package com.duowan.pubscreen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.MsgCommDecoText;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.NobleLevelInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.fm.chatlist.FmNameInfoView;
import com.duowan.pitaya.game.chat.display.message.GameChatMessage;
import com.duowan.pitaya.game.chat.display.message.GameMessageParser;
import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.ISpanDecoration;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.duowan.taf.jce.JceStruct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.BitmapMarginSpan;
import app.core.FlexiEmoticonNotice;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** Chat lines built by the game room's parser get their decorations through the pub-screen component. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PubscreenComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    private static DecorationInfo deco(int viewType, int appId, JceStruct data) {
        DecorationInfo info = new DecorationInfo();
        info.iViewType = viewType;
        info.iAppId = appId;
        info.vData = data.toByteArray();
        return info;
    }

    private static GameChatMessage chat(List<DecorationInfo> medals, List<DecorationInfo> decorations) {
        FlexiEmoticonNotice notice = new FlexiEmoticonNotice();
        notice.nickname = "小明";
        notice.content = "hi";
        notice.medals = medals;
        notice.decorations = decorations;
        return (GameChatMessage) GameMessageParser.INSTANCE.parseFlexiEmoticonNotice(notice);
    }

    private static SpannableStringBuilder render(List<ISpanDecoration> decorations) {
        SpannableStringBuilder line = new SpannableStringBuilder();
        ChatListHelper.addSpanToSpannable(BaseApp.gContext, new AnimatableTextView(BaseApp.gContext), line, decorations);
        return line;
    }

    @Test
    public void chatLineTextDecorationBecomesASpan() {
        assertTrue(ServiceCenter2.getService(IPubscreenComponent.class) instanceof PubscreenComponent);
        MsgCommDecoText text = new MsgCommDecoText();
        text.sText = "Lv.8";
        GameChatMessage msg = chat(new ArrayList<>(), Arrays.asList(deco(1, 0, text)));

        assertEquals(1, msg.getSuffixSpanDecoration().size());
        assertEquals("Lv.8", render(msg.getSuffixSpanDecoration()).toString());
    }

    @Test
    public void nobleIsDroppedAndAdminWithoutIconAddsNothing() {
        NobleBase noble = new NobleBase();
        noble.tLevel = new NobleLevelInfo();
        noble.tLevel.iNobleLevel = 3;
        GetUserTypeRsp admin = new GetUserTypeRsp();
        admin.iType = 1;
        GetUserTypeRsp plain = new GetUserTypeRsp();
        plain.iType = 3;
        GameChatMessage msg = chat(Arrays.asList(deco(0, 10200, noble), deco(0, 10100, admin), deco(0, 10100, plain)), new ArrayList<>());

        assertEquals(2, msg.getPrefixSpanDecoration().size());
        SpannableStringBuilder line = render(msg.getPrefixSpanDecoration());
        assertEquals("*", line.toString());
        ImageSpan[] spans = line.getSpans(0, line.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertTrue(spans[0] instanceof BitmapMarginSpan);
    }

    @Test
    public void fmNameGetsThePresenterMarkView() {
        MsgCommDecoText text = new MsgCommDecoText();
        text.sText = "x";
        IDecoration decoration = new FmNameInfoView(BaseApp.gContext).createDecoration(deco(1, 10900, text));

        View child = decoration.setup(BaseApp.gContext);
        assertTrue(child instanceof ImageView);
        assertNotNull(child.getBackground());
    }
}
