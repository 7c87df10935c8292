/*
 * Lists the questions of one FAQ category and opens an answer screen for each. onCreate reads the
 * category id and title from the intent, then either shows the loading view and calls loadFaqList
 * or, when offline, shows the no-network view. A successful response passes the question array to
 * populateQuestions, which builds one tappable row per question. Tapping a row starts
 * FaqDetailsActivity with the question as title and the answer HTML as content. Failures show a
 * toast and the failure view.
 */
package com.duowan.kiwi.feedback.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.feedback.impl.req.GetFaqList;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListRsp;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListRsp.GetListQuestionsData;
import com.dallevex.mtp.data.exception.DataException;

import app.core.ArrayUtils2;
import app.core.FeedbackUrls;
import app.core.ServiceCenter2;

public class FaqListActivity extends KiwiBaseActivity {
    public ArkView<TextView> mTitle;
    public ArkView<Button> mNoNetwork;
    public ArkView<Button> mFail;
    public ArkView<ProgressBar> mLoading;
    public LinearLayout mHotContainer;
    public static final String ID = "id";
    public static final String TITLE = "title";

    /**
     * Category id from the ID extra; 0 when the extra is absent.
     */
    public int mId = 0;
    public int mScreenWidht = 0;

    @Override
    public int getContentViewId() {
        return 2131492970;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mScreenWidht = display.getWidth();

        mId = getIntent().getIntExtra(ID, 0);
        mTitle.get().setText(getIntent().getStringExtra(TITLE));

        // Looked up here, so populateQuestions and showVisible must not run before onCreate.
        mHotContainer = (LinearLayout) findViewById(R.id.faq_hot_container);
        // Both branches hide the list; it only becomes visible through showVisible after a
        // successful load.
        if (ArkUtils.networkAvailable()) {
            mHotContainer.setVisibility(View.GONE);
            mNoNetwork.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            loadFaqList(mId);
        } else {
            mHotContainer.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    public void clickFeedback(View v) {
        // The current time in milliseconds is appended as ts, so each opened feedback URL differs.
        RouterHelper.feedback(this, FeedbackUrls.getFeedbackUrl() + "&ts=" + System.currentTimeMillis());
        ServiceCenter2.getService(IReportModule.class).event("Click/Feedback", BaseApp.gContext.getString(2131820552));
    }


    public final void loadFaqList(int id) {
        new GetFaqList(id) {
            @Override
            public void onResponse(GetFaqListRsp response, boolean fromCache) {
                // Only a non-null response with status 200 counts as success; any other status
                // takes the same path as a transport error.
                if (response != null && response.getStatus() == 200) {
                    showVisible();
                    populateQuestions(response.getData());
                } else {
                    ToastUtil.showToastResId(2131821759);
                    showFailed();
                }
            }

            @Override
            public void onError(DataException exception) {
                ToastUtil.showToastResId(2131821759);

                showFailed();
            }
        }.execute();
    }

    public final void populateQuestions(GetListQuestionsData[] GetListQuestionsDatas) {
        // Clearing first keeps a repeated load from duplicating rows; a null or empty array leaves
        // the list empty.
        mHotContainer.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(getApplicationContext());
        if (GetListQuestionsDatas != null && GetListQuestionsDatas.length > 0) {
            for (int i = 0; i < GetListQuestionsDatas.length; ++i) {
                final GetListQuestionsData q = ArrayUtils2.get(GetListQuestionsDatas, i, null);
                // Each row is inflated without a parent and then appended to the container.
                View view = mInflater.inflate(2131493499, null);
                LinearLayout item = (LinearLayout) view.findViewById(R.id.faq_details_item_root);
                TextView mFaqItemHintText = (TextView) view.findViewById(R.id.faq_item_text);
                mFaqItemHintText.setText(q.getContent());
                // q is final per iteration, so each row's listener opens its own question.
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FaqListActivity.this, FaqDetailsActivity.class);
                        intent.putExtra(TITLE, q.getContent());
                        // The answer is the HTML that FaqDetailsActivity loads into its web view.
                        intent.putExtra(FaqDetailsActivity.CONTENT, q.getAnswer());
                        startActivity(intent);

                        ServiceCenter2.getService(IReportModule.class).event("Click/FAQ/QuestionTypse/QuestionList", BaseApp.gContext.getString(2131820557));
                    }
                });
                mHotContainer.addView(view);
            }
        }
    }

    public void clickBack(View v) {
        finish();
    }

    /**
     * Only shows the failure view and hides loading; the list and no-network views keep their
     * current state.
     */
    public final void showFailed() {
        mFail.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    /**
     * Hides the no-network and loading views and shows the list; the failure view is left as it
     * is.
     */
    public final void showVisible() {
        mNoNetwork.setVisibility(View.GONE);
        mHotContainer.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }
}
