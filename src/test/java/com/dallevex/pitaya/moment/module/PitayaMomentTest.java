package com.dallevex.pitaya.moment.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment;
import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent;
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft;
import com.duowan.kiwi.base.moment.model.MomentDraftStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The personal page asks the moment service whether a moment is still on its way: a draft saved
 * for the signed-in user and not yet published counts, none means nothing is pending.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaMomentTest {

    @Test
    public void savedDraftCountsAsUnfinished() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        IPitayaMoment moment = ServiceCenter2.getService(IPitayaMoment.class);

        assertFalse(moment.isPublishingOrHasUnFinishDraft().blockingGet());

        PitayaMomentDraftContent content = new PitayaMomentDraftContent("draft text", null, null, null, null);
        MomentDraftStore.INSTANCE.insertMomentDraftAsync(new PitayaMomentDraft(content, Collections.emptyList())).blockingAwait();

        assertTrue(moment.isPublishingOrHasUnFinishDraft().blockingGet());
    }
}
