/*
 * Keeps the most recent master skill licence in a bindable property. requestMasterSkillLicence
 * sends the query, and its callbacks store a MasterSkillLicenceEntity in mLicenceInfo. Views
 * attached with bindMasterSkillLicence are wired to that property through BindingHelper, and
 * masterSkillLicenceEntity reads the stored info directly. unbindMasterSkillLicence detaches the
 * view and resets the property.
 */
package com.duowan.kiwi.accompany.impl;

import com.duowan.HUYA.ACGetMasterSkillLicenceReq;
import com.duowan.HUYA.ACGetMasterSkillLicenceRsp;
import com.duowan.HUYA.ACSkillLicenceInfo;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.accompany.AccompanyWupFunction;
import com.duowan.kiwi.accompany.api.IAccompanyMasterPageModule;
import com.duowan.kiwi.accompany.api.entity.MasterSkillLicenceEntity;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.BindingHelper;

@Service
public class AccompanyMasterPageModule extends AbsXService implements IAccompanyMasterPageModule {

    public static final String TAG = "AccompanyMasterPageModule";

    /**
     * Starts as null and is written only by the request callbacks and by reset on unbind, so every
     * reader has to handle null.
     */
    public DependencyProperty<MasterSkillLicenceEntity> mLicenceInfo = new DependencyProperty<>(null);

    @Override
    public <V> void bindMasterSkillLicence(V view, ViewBinder<V, MasterSkillLicenceEntity> binder) {
        BindingHelper.bindingView(view, mLicenceInfo, binder);
    }

    @Override
    public ACSkillLicenceInfo masterSkillLicenceEntity() {
        MasterSkillLicenceEntity masterSkillLicenceEntity = mLicenceInfo.get();
        ACSkillLicenceInfo acSkillLicenceInfo = null;
        // Nothing has been stored before the first response arrives, and in that case null is
        // returned instead of throwing.
        if (masterSkillLicenceEntity != null) {
            acSkillLicenceInfo = masterSkillLicenceEntity.mInfo;
        }
        return acSkillLicenceInfo;
    }

    @Override
    public void requestMasterSkillLicence(long mMasterId, int mSkillId) {
        ACGetMasterSkillLicenceReq req = new ACGetMasterSkillLicenceReq();
        req.lUid = mMasterId;
        req.iSkillId = mSkillId;
        new AccompanyWupFunction.ACGetMasterSkillLicence(req) {
            @Override
            public void onResponse(ACGetMasterSkillLicenceRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                // A null response still counts as a finished request. It stores null info with
                // true, whereas onError stores false, so observers can tell an empty answer from a
                // failed one.
                if (rsp != null) {
                    KLog.info(TAG, "==requestMasterSkillLicence: result is %s", rsp.tInfo);
                    mLicenceInfo.set(new MasterSkillLicenceEntity(rsp.tInfo, true));
                } else {
                    mLicenceInfo.set(new MasterSkillLicenceEntity(null, true));
                    KLog.info(TAG, "==requestMasterSkillLicence: result is null===");
                }
            }

            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                mLicenceInfo.set(new MasterSkillLicenceEntity(null, false));
                KLog.error(TAG, "==requestMasterSkillLicence: result is error===");
            }
        }.execute();
    }

    @Override
    public <V> void unbindMasterSkillLicence(V view) {
        BindingHelper.unbinding(view, mLicenceInfo);
        // The shared property is reset as well as unbound, but a request still pending will set it
        // again when its callback runs.
        mLicenceInfo.reset();
    }
}
