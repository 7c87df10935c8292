package com.duowan.kiwi.accompany.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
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
}
