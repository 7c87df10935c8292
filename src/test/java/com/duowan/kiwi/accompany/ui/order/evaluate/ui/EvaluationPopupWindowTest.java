package com.duowan.kiwi.accompany.ui.order.evaluate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.impl.AccompanEvaluatePageAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ActionParams;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The order evaluation window as the accompanyevaluatepage action opens it: picking a rating lets the user write and commit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvaluationPopupWindowTest {

    @Test
    public void actionOpensWindowAndRatingEnablesCommit() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.sPkgName = app.getPackageName();
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        System.setProperty("hyns.server", "http://127.0.0.1:9");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("skill_id", 7);
        bundle.putString("order_id", "order-1");
        new AccompanEvaluatePageAction().doAction(host, new ActionParams(Uri.parse("?hyaction=accompanyevaluatepage"), "accompanyevaluatepage", bundle));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EvaluationPopupWindow.class.getName(), started.getComponent().getClassName());
        assertEquals("SkillOrderCommentPresenter", started.getStringExtra("evaluate_type"));

        EvaluationPopupWindow window = Robolectric.buildActivity(EvaluationPopupWindow.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = window.findViewById(com.dallevex.pitaya.R.id.accom_comment_confirm);
        View comment = window.findViewById(com.dallevex.pitaya.R.id.accom_comment_container1);

        assertFalse(confirm.isEnabled());
        // The pitaya build shows the good/bad header, the other build the star bar.
        View good = window.findViewById(com.dallevex.pitaya.R.id.comment_good);
        if (good != null) {
            good.performClick();
        } else {
            ((ViewGroup) window.findViewById(com.dallevex.pitaya.R.id.ratingbar_info)).getChildAt(3).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(confirm.isEnabled());
        assertEquals(View.VISIBLE, comment.getVisibility());
        assertFalse(window.isFinishing());
    }
}
