package com.duowan.kiwi.accompany.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.skill.SkillOptionPopupWindow;
import com.duowan.kiwi.accompany.api.skill.SkillsAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.MtpSetup;

/** The master's skill list in the order popup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkillsPopupWindowTest {

    @Test
    public void skillWithoutStatsStillShowsItsName() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccompanyMasterSkillDetail skill = new AccompanyMasterSkillDetail();
        skill.tBase = new AccompanySkillProfile();
        skill.tBase.iId = 7;
        skill.tBase.sName = "Duo";
        skill.tStat = null;
        ArrayList<AccompanyMasterSkillDetail> skills = new ArrayList<>();
        skills.add(skill);

        SkillsPopupWindow.SkillsAdapter adapter = new SkillsPopupWindow.SkillsAdapter(host, 7, skills);
        SkillsPopupWindow.SkillsAdapter.SkillViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("Duo", holder.nameText.getText().toString());
    }

    @Test
    public void optionPopupConfirmedWithNoSkillChosenDoesNotCrash() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ArkValue.updateScreenValue(app);
        MtpSetup.initMtp(app);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccompanyMasterSkillDetail skill = new AccompanyMasterSkillDetail();
        skill.tBase = new AccompanySkillProfile();
        skill.tBase.iId = 7;
        skill.tBase.sName = "Duo";
        ArrayList<AccompanyMasterSkillDetail> skills = new ArrayList<>();
        skills.add(skill);

        // No skill is preselected and none is tapped, so there is no selected item to post.
        SkillOptionPopupWindow window = new SkillOptionPopupWindow(host, 0, skills);
        window.mConfirmBtn.performClick();

        assertNull(((SkillsAdapter) window.mSkillsAdapter).getSelectedItem());
    }
}
