package com.duowan.kiwi.barrage.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.HUYA.EffectsConfChangeNoticeMsg;
import com.duowan.HUYA.EffectsMessengerCommInfo;
import com.duowan.HUYA.EffectsMessengerSimpleCommItem;
import com.duowan.HUYA.EffectsMessengerSimpleStyleItem;
import com.duowan.HUYA.EffectsMessengerStyleInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.Subscribe;

import app.core.BarrageConfig;
import app.core.BarrageDirection;
import app.core.BarrageSpeed;
import app.core.BarrageDeepEffectChangedEvent;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The room's effect barrage (潮弹) as ServiceCenter2 hands it out: the anchor's effect notice sets
 * the room's effect info and sends its speed (scaled by 10), depth of field and direction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XXBarrageModuleTest {

    private BarrageSpeed speed;
    private BarrageDeepEffectChangedEvent depth;
    private BarrageDirection direction;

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
        ArkUtils.register(this);
    }

    @After
    public void tearDown() {
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onSpeed(BarrageSpeed event) {
        speed = event;
    }

    @Subscribe
    public void onDepth(BarrageDeepEffectChangedEvent event) {
        depth = event;
    }

    @Subscribe
    public void onDirection(BarrageDirection event) {
        direction = event;
    }

    @Test
    public void effectNoticeSetsUpTheRoomsBarrage() {
        IXXBarrageModule service = ServiceCenter2.getService(IXXBarrageModule.class);
        assertTrue(service instanceof XXBarrageModule);
        XXBarrageModule module = (XXBarrageModule) service;

        EffectsMessengerCommInfo comm = new EffectsMessengerCommInfo(30, 15, 0, 1);
        EffectsConfChangeNoticeMsg notice = new EffectsConfChangeNoticeMsg();
        notice.tRoomDefaultComm = new EffectsMessengerSimpleCommItem();
        notice.tRoomDefaultComm.tCommInfo = comm;
        notice.tRoomDefaultStyle = new EffectsMessengerSimpleStyleItem();
        notice.tRoomDefaultStyle.tStyleInfo = new EffectsMessengerStyleInfo();
        module.onCastPush(7772, notice);

        assertSame(comm, module.getCurEffectBarrageInfo());
        // a style without pictures is complete at once
        assertNotNull(module.getCommonDecoration());
        assertNotNull(speed);
        assertEquals(1.5f, speed.speed, 0.0001f);
        assertTrue(depth.on);
        assertEquals(BarrageConfig.DIRECTION_BACKWARD, direction.direction);
        assertEquals(30, direction.angle);
    }

    @Test
    public void decorationWithoutBitmapIsStillReportedAfterTheTimeout() {
        ImageLoader saved = ImageLoader.sInstance;
        // the picture "loads" but yields no bitmap
        ImageLoader.sInstance = new ImageLoader() {
            @Override
            public void loaderImage(String url, IImageLoaderStrategy.ImageDisplayConfig config, IImageLoaderStrategy.BitmapLoadListener listener) {
                listener.onLoadingComplete((Bitmap) null);
            }
        };
        try {
            List<BarrageDecoLoader.DownloadTask> done = new ArrayList<>();
            BarrageDecoLoader loader = new BarrageDecoLoader(done::add);
            EffectsMessengerSimpleStyleItem item = new EffectsMessengerSimpleStyleItem();
            item.tStyleInfo = new EffectsMessengerStyleInfo();
            item.tStyleInfo.sHeadIcon = "https://deco.example/head.png";
            loader.addDownloadTask(item, 900L);
            assertTrue(done.isEmpty());

            ShadowLooper.idleMainLooper(BarrageDecoLoader.NOBLE_LOADER_TIME_OUT + 100, TimeUnit.MILLISECONDS);

            assertEquals(1, done.size());
            assertSame(item, done.get(0).getStyleItem());
        } finally {
            ImageLoader.sInstance = saved;
        }
    }
}
