package com.dallevex.pitaya.accompany.master.presenter;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem;
import com.duowan.HUYA.AccompanySkillProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The master list's load-more follows the skill the user switched to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterListPresenterTest {

    @Test
    public void selectedSkillFollowsSwitchedSkill() {
        MasterListPresenter presenter = new MasterListPresenter();
        MasterSkillItem first = skill(1);
        MasterSkillItem second = skill(2);
        presenter.getFilterSkillList().add(first);
        presenter.getFilterSkillList().add(second);
        first.setSelected(true);
        assertSame(first, presenter.getSelectedSkill());

        // The user switches to the second skill.
        first.setSelected(false);
        second.setSelected(true);
        assertSame(second, presenter.getSelectedSkill());
    }

    private static MasterSkillItem skill(int id) {
        AccompanySkillProfile profile = new AccompanySkillProfile();
        profile.iId = id;
        profile.sName = "skill" + id;
        return new MasterSkillItem(profile);
    }
}
