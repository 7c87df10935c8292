package com.duowan.kiwi.accompany.skill.card.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACSkillLicenceItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.skill.card.model.SkillScoreCardModel;
import com.duowan.kiwi.accompany.api.skill.card.presenter.SkillScoreCardPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.core.ComponentEnvHolder;
import app.core.KRouterCore;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import io.reactivex.Single;

/** The live room's skill-licence card dialog as its route hands it out, fed by the presenter it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FMScoreCardDialogFragmentTest {

    @Test
    public void routeOpensDialogWithThePresentersCards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));

        Class<?> cls = KRouterCore.getInstance().getPageClass("accompany/skill_licence_legacy_dialog");
        assertEquals(FMScoreCardDialogFragment.class, cls);

        final ACSkillLicenceItem card = new ACSkillLicenceItem();
        Bundle args = new Bundle();
        args.putBinder("skill_licence_presenter", new SkillScoreCardPresenter() {
            @Override
            public Single<SkillScoreCardModel> getScoreCardList() {
                return Single.just(new SkillScoreCardModel(Collections.singletonList(card), false));
            }
        });
        DialogFragment dialog = (DialogFragment) cls.newInstance();
        dialog.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "score");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        RecyclerView cards = root.findViewById(com.dallevex.pitaya.R.id.score_skill_card);
        assertNotNull(cards.getAdapter());
        assertEquals(1, cards.getAdapter().getItemCount());
        // A user holding licences may send one; both buttons show.
        assertEquals(View.VISIBLE, root.findViewById(com.dallevex.pitaya.R.id.score_send).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(com.dallevex.pitaya.R.id.apply_for_card).getVisibility());
        assertTrue(dialog.getDialog().isShowing());

        root.findViewById(com.dallevex.pitaya.R.id.score_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
