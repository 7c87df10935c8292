/*
 * Exposes moment publishing state as a service: it reports whether the shared MomentPublisher is
 * busy, checks the logged-in user's saved drafts, and forwards draft resumption to
 * MomentDraftResumer. The UI controller it owns is bound when the service starts and unbound when
 * it stops.
 */
package com.dallevex.pitaya.moment.module;

import android.content.Context;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment;
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMomentUI;
import com.duowan.kiwi.base.moment.model.MomentDraftStore;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.pitaya.moment.MomentPublisher;
import com.dallevex.pitaya.moment.activity.MomentDraftResumer;

import io.reactivex.Single;

import java.util.Collections;

import app.core.Disposable;
import app.core.ServiceCenter2;

@Service
public class PitayaMoment extends AbsXService implements IPitayaMoment {

    /**
     * Created once per service instance and returned unchanged by ui(), so every caller gets the
     * same controller that onStart binds.
     */
    public IPitayaMomentUI mMomentUI = new MomentUIController();

    @Override
    public void onStart() {
        super.onStart();
        mMomentUI.bind();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMomentUI.unbind();
    }

    @Override
    public boolean isPublishing() {
        return MomentPublisher.INSTANCE.isPublishing().get();
    }

    @Override
    public IPitayaMomentUI ui() {
        return mMomentUI;
    }

    @Override
    public Single<Boolean> isPublishingOrHasUnFinishDraft() {
        // If publishing is already under way, the answer is known at once and the draft store is
        // not read.
        if (MomentPublisher.INSTANCE.isPublishing().get()) {
            return Single.just(true);
        }
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // Takes only the first draft list emitted for this uid, or an empty list if the stream
        // completes without one. Publishing is checked again because it may have begun while the
        // drafts loaded.
        return MomentDraftStore.INSTANCE.getDraft(uid).first(Collections.emptyList())
                .map((l) -> MomentPublisher.INSTANCE.isPublishing().get() || !l.isEmpty());
    }

    @Override
    public Disposable tryPublishUnFinishDraft(Context context, long interval) {
        return MomentDraftResumer.INSTANCE.tryPublishMomentDraft(context, interval);
    }
}
