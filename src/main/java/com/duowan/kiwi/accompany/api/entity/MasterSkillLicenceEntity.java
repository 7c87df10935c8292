/*
 * Pairs a skill licence info object with a success flag; mShowComment starts false, and the
 * constructor does not change it.
 */
package com.duowan.kiwi.accompany.api.entity;

import com.duowan.HUYA.ACSkillLicenceInfo;

public class MasterSkillLicenceEntity {
    public ACSkillLicenceInfo mInfo = null;
    public boolean mSuccess = false;
    public boolean mShowComment = false;

    public MasterSkillLicenceEntity(ACSkillLicenceInfo info, boolean success) {
        mInfo = info;
        mSuccess = success;
    }
}
