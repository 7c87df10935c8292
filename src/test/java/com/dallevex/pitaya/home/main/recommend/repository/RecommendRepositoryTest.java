package com.dallevex.pitaya.home.main.recommend.repository;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.pitaya.home.main.recommend.domain.RecommendGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import io.reactivex.observers.TestObserver;

/** The stored master album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendRepositoryTest {

    /** An album asked for while a refresh is running comes once the refresh ends. */
    @Test
    public void storedAlbumComesAfterRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        // An album is stored, as after an earlier request.
        Field album = RecommendRepository.class.getDeclaredField("album");
        album.setAccessible(true);
        album.set(null, Collections.<RecommendGroup>emptyList());

        // A refresh is running: the stored album waits for it.
        RecommendRepository.INSTANCE.getDataRefreshed().onNext(false);
        TestObserver<List<RecommendGroup>> result = RecommendRepository.INSTANCE.fetchRecommendMasterAlbum(false).test();
        RecommendRepository.INSTANCE.getDataRefreshed().onNext(true);

        assertTrue(result.awaitTerminalEvent(10, TimeUnit.SECONDS));
        result.assertValueCount(1);
    }
}
