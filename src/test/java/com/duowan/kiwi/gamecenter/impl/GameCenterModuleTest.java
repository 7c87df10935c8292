package com.duowan.kiwi.gamecenter.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.GameCenter.GameCardDetail;
import com.duowan.GameCenter.GameCardInfo;
import com.duowan.GameCenter.GameResourceInfo;
import com.duowan.GameCenter.GameWelfareInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.gamecenter.api.IGameCenterModule;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/** The game center service, as the app registers it: card types and the info panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameCenterModuleTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    private static GameCardDetail card(int cardType, int postStatus, int welfareType) {
        GameCardDetail detail = new GameCardDetail();
        detail.gameCardInfo = new GameCardInfo();
        detail.gameCardInfo.cardType = cardType;
        detail.gameCardInfo.postStatus = postStatus;
        detail.gameCardInfo.gameName = "game" + cardType;
        detail.gameResourceInfo = new GameResourceInfo();
        detail.gameWelfareInfo = new GameWelfareInfo();
        detail.gameWelfareInfo.welfareType = welfareType;
        detail.listGameWelfareInfo = new ArrayList<>();
        return detail;
    }

    @Test
    public void cardTypeFollowsPostStatusThenCardAndWelfareType() {
        IGameCenterModule module = ServiceCenter2.getService(IGameCenterModule.class);
        assertEquals(5, module.getGameCardType(card(1, 2, 0)));
        assertEquals(1, module.getGameCardType(card(1, 0, 0)));
        assertEquals(3, module.getGameCardType(card(2, 0, 2)));
        assertEquals(4, module.getGameCardType(card(2, 0, 9)));
        GameCardDetail incomplete = card(1, 0, 0);
        incomplete.gameWelfareInfo = null;
        assertEquals(4, module.getGameCardType(incomplete));
    }

    @Test
    public void infoPanelShowsOneRowPerCard() {
        IGameCenterModule module = ServiceCenter2.getService(IGameCenterModule.class);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View panel = module.attachGameCenterPanelToParent(parent);
        List<GameCardDetail> cards = new ArrayList<>();
        cards.add(card(1, 0, 0));
        cards.add(card(2, 0, 1));
        module.updateGameCenterPanelData(panel, cards);
        assertEquals(1, parent.getChildCount());
        assertEquals(2, ((ViewGroup) panel).getChildCount());
    }
}
