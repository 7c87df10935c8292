package com.dallevex.pitaya.moment.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment;
import com.duowan.kiwi.base.moment.dao.MomentDatabaseKt;
import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent;
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft;
import com.duowan.kiwi.base.moment.model.MomentDraftStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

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

    @Test
    public void secondUsersSavedDraftsShowAfterAnotherUsersDrafts() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        long first = 31001L;
        long second = 31002L;
        // The first account's drafts are read, then the second account's draft is in the database.
        MomentDraftStore.INSTANCE.getDraft(first).blockingFirst();
        PitayaMomentDraftContent content = new PitayaMomentDraftContent("second account's draft", second, null, null, null, "draft-" + System.nanoTime());
        PitayaMomentDraft draft = new PitayaMomentDraft(content, Collections.emptyList());
        Completable.fromAction(() -> MomentDatabaseKt.getMomentDatabase().momentDraftDao().insertDraft(draft))
                .subscribeOn(Schedulers.io()).blockingAwait();

        List<PitayaMomentDraft> drafts = MomentDraftStore.INSTANCE.getDraft(second).blockingFirst();

        assertEquals(1, drafts.size());
        assertEquals("second account's draft", drafts.get(0).getContent().getText());
    }
}
