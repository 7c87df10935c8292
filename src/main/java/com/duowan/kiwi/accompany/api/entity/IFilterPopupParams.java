/*
 * Contract for the state a master filter popup works on: the current sorter, filter, skill, game
 * and page, plus the list of skill profiles. Extending Parcelable lets an implementation be
 * written into a Bundle or Intent and read back elsewhere.
 */
package com.duowan.kiwi.accompany.api.entity;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.MasterFilter;
import com.duowan.HUYA.MasterSorter;

import java.util.List;

public interface IFilterPopupParams extends Parcelable {

    MasterSorter getCurrentMasterSorter();

    MasterFilter getCurrentMasterFilter();

    AccompanySkillProfile getCurrentSkillInfo();

    int getCurrentSkillId();

    void setCurrentSkillId(int skillId);

    void setCurrentGameId(int gameId);

    int getCurrentPage();

    void setCurrentPage(int page);

    void setCurrentFilterId(@NonNull String filterId);

    void setSkillInfoList(List<AccompanySkillProfile> skillInfo);

    List<AccompanySkillProfile> getCurrentSkillInfoList();
}
