package com.duowan.kiwi.userpet.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.MountsInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.userpet.api.IUserPetComponent;
import com.duowan.kiwi.userpet.api.UserPetResData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.item.ExtraObjectWrapper;
import com.duowan.kiwi.userpet.impl.barrage.DiyPetMountsBarrageObserver;

import app.core.BarrageItem;
import app.core.DiyMountsChangedEvent;
import app.core.DiyPetMountsInfo;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The pet service: a configured mount's name and package files, and DIY mount changes shown as barrage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPetComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void configuredPetResolvesToItsPackageFiles() {
        UserPetModule module = (UserPetModule) ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule();
        MountsInfo mounts = new MountsInfo();
        mounts.lMountsId = 31L;
        mounts.sMountsName = "unicorn";
        mounts.sAPPZipUrl = "https://res.example/pet/31.zip";
        mounts.sAppStaticSource = "https://res.example/pet/31_static.zip";
        mounts.iStatus = 1;
        module.mMountsConfigList = Collections.singletonList(mounts);

        UserPetResData pet = module.getUserPetInfo(31L);

        assertEquals("unicorn", pet.getPetName());
        assertTrue(pet.getFlowPet().endsWith("/flowpet.mp4"));
        assertEquals("", module.getUserPetInfo(32L).getPetName());
    }

    @Test
    public void diyMountsChangeOfTypeTwoBecomesABarrage() {
        final List<BarrageItem> offered = new ArrayList<>();
        IBarrageForLiveRoom<ByteBuffer> view = (IBarrageForLiveRoom<ByteBuffer>) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{IBarrageForLiveRoom.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isBarrageOn":
                            return true;
                        case "offerGunPowder":
                            offered.add((BarrageItem) args[0]);
                            return null;
                        default:
                            return method.getReturnType() == int.class ? 0 : null;
                    }
                });
        DiyPetMountsBarrageObserver observer = (DiyPetMountsBarrageObserver)
                ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getDIYPetMountsBarrageObserver(view);

        DiyPetMountsInfo bought = new DiyPetMountsInfo();
        bought.type = 1;
        observer.addTask(new DiyMountsChangedEvent(bought));
        assertTrue(offered.isEmpty());

        DiyPetMountsInfo changed = new DiyPetMountsInfo();
        changed.type = 2;
        observer.addTask(new DiyMountsChangedEvent(changed));
        assertEquals(1, offered.size());
        assertSame(changed, ((ExtraObjectWrapper<?>) offered.get(0).userData).mData);
    }
}
