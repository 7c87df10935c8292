/*
 * Requests a master's skill licence for a game; the result is read through the getter or is pushed
 * as a MasterSkillLicenceEntity to bound scopes.
 */
package com.duowan.kiwi.accompany.api;

import com.duowan.HUYA.ACSkillLicenceInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.accompany.api.entity.MasterSkillLicenceEntity;

public interface IAccompanyMasterPageModule {
    void requestMasterSkillLicence(long masterUid, int gameId);
    ACSkillLicenceInfo masterSkillLicenceEntity();
    <V> void bindMasterSkillLicence(V scope, ViewBinder<V, MasterSkillLicenceEntity> binder);
    <V> void unbindMasterSkillLicence(V scope);
}
