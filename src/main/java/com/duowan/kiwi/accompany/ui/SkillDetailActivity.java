/*
 * Single-fragment host for a skill detail page. It creates a SkillDetailFragment with the
 * launching intent's extras as arguments and gives the base class its layout, container id and
 * fragment tag. It also sets up a custom title bar whose back button closes the page and whose
 * share button forwards to the fragment. The page label from getCRef is passed to the ref tracer
 * both before super.onCreate and in every onResume, so coming back to this page marks it current
 * again. Activity results go to ShareUtils, and the fragment can retitle the page through
 * setActivityTitle.
 */
package com.duowan.kiwi.accompany.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.duowan.HYAction.AccompanyMasterPage;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.ui.BaseSingleFragmentActivity;
import com.duowan.kiwi.accompany.ui.fragments.SkillDetailFragment;
import com.duowan.kiwi.accompany.ui.iview.ISkillDetailActivity;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.router.reporter.ReportToServer;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import app.core.BundleKeys;
import app.core.ServiceCenter2;

@ReportToServer(hyAction = AccompanyMasterPage.class)
@RouterPath(path = "accompany/skill_detail", desc = "技能详情页")
@RelativeHyAction(hyAction = "accompanymasterpage")
@RefTag(name = "技能详情页", type = 0)
public class SkillDetailActivity extends BaseSingleFragmentActivity implements ISkillDetailActivity, IHuyaRefTracer.RefLabel {

    public TextView mTvTitle;
    public SkillDetailFragment mDetailFragment;

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(R.string.text_skill_detail);

        findViewById(R.id.custom_back).setOnClickListener(view -> finish());

        // Share is forwarded only once initFragment has created the fragment.
        findViewById(R.id.reward_btn).setOnClickListener(view -> {
            if (mDetailFragment != null) {
                mDetailFragment.onShareClick();
            }
        });

        // hide the share button when opened from source type 19
        if (getIntent() != null && getIntent().getExtras() != null && 19 == getIntent().getExtras().getInt(BundleKeys.EXTRA_FROM)) {
            findViewById(R.id.reward_btn).setVisibility(View.GONE);
        }
    }

    @Override
    public Fragment initFragment(Intent intent) {
        mDetailFragment = new SkillDetailFragment();
        if (intent != null) {
            mDetailFragment.setArguments(intent.getExtras());
        }
        return mDetailFragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_single_fragment_with_custom_title;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public String getFragmentTag() {
        return "SkillDetailFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the tracer is switched to this page before any base-class
        // setup.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().changePage(getCRef());
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().changePage(getCRef());
    }

    @Override
    public void setActivityTitle(CharSequence title) {
        // Calls that come before initView has found the title view are ignored.
        if (mTvTitle == null) {
            return;
        }
        // A null or empty title falls back to the default skill-detail text.
        if (FP.empty(title)) {
            mTvTitle.setText(R.string.text_skill_detail);
        } else {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets share flows started from this page receive their activity results.
        ShareUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public String getCRef() {
        // Same literal as the RefTag name on the class.
        return "技能详情页";
    }
}
