/*
 * Shows the message thread of one feedback issue and lets the user post a follow-up. onCreate
 * reads the issue id and, when online, calls request, whose successful response goes to showData.
 * showData redraws the header and every message, and unlocks the input only when the last row
 * shown is a reply. The send button leads to addComment, which uses mCanCommit to refuse a second
 * post while one is in flight. On success it clears and locks the input and reloads the thread.
 */
package com.duowan.kiwi.feedback.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.feedback.impl.req.AddMoreQuestion;
import com.duowan.kiwi.feedback.impl.req.GetQuestionDetail;
import com.duowan.kiwi.feedback.impl.rsp.AddMoreQuestionRsp;
import com.duowan.kiwi.feedback.impl.rsp.GetQuestionDetailRsp;
import com.duowan.kiwi.feedback.impl.rsp.GetQuestionDetailRsp.CommunicationVOs;
import com.duowan.kiwi.feedback.impl.rsp.GetQuestionDetailRsp.GetQuestionDetailRspData;
import com.dallevex.mtp.data.exception.DataException;
import com.draviria.krouter.annotation.RouterPath;

import app.core.ViewInflater;

/**
 * Reachable by the router at this path; callers pass the issue id under ISSUE_ID.
 */
@RouterPath(path = "feedback/feedbackDetail")
public class FeedbackDetailActivity extends KiwiBaseActivity {

    public static final String ISSUE_ID = "issueId";
    public static final String ISSUE_STATE = "issueState";
    public long mIssueId = 0;
    public ArkView<Button> mNoNetwork;
    public ArkView<Button> mFail;
    public ArkView<ProgressBar> mLoading;
    public LinearLayout mContainer;
    public EditText mText;
    public Button mSend;
    /**
     * True while no follow-up post is in flight; addComment clears it after starting a request,
     * and both callbacks set it back.
     */
    public boolean mCanCommit = true;
    public ScrollView mScrollViewDetails;

    @Override
    public int getContentViewId() {
        return 2131492971;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // getLongExtra returns 0 when the extra is missing or was stored as an int, so the int
        // form is tried next; an int extra of 42 gives 0 here, then 42.
        mIssueId = intent.getLongExtra(ISSUE_ID, 0);
        if (mIssueId == 0)
            mIssueId = (long) intent.getIntExtra(ISSUE_ID, 0);
        mContainer = (LinearLayout) findViewById(R.id.container);
        mScrollViewDetails = (ScrollView) findViewById(R.id.scrollView_details);
        mText = (EditText) findViewById(R.id.text);
        mSend = (Button) findViewById(R.id.send);

        // When offline, only the no-network view shows and no request is made.
        if (ArkUtils.networkAvailable()) {
            mContainer.setVisibility(View.GONE);
            mNoNetwork.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            request();
        } else {
            mContainer.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mNoNetwork.setVisibility(View.VISIBLE);
        }

        mSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mText.getText().toString();
                // Whitespace-only input counts as empty, so "  " shows a toast and nothing is
                // posted.
                if (text == null || text.trim().length() < 1) {
                    ToastUtil.showToastResIdWithFlag(2131821799, true);
                    return;
                }

                addComment(text);
            }
        });
    }

    private void showFailed() {
        mFail.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    public void clickBack(View v) {
        finish();
    }

    private void request() {
        // The request takes an int, so the long id is narrowed; only ids within int range arrive
        // unchanged.
        new GetQuestionDetail((int) mIssueId) {
            @Override
            public void onResponse(GetQuestionDetailRsp response, boolean fromCache) {
                // Only a non-null response with status 200 counts as success.
                if (response != null && response.getStatus() == 200) {
                    showVisible();
                    showData(response.getData());
                } else {
                    // A failed load shows a toast and the failure view.
                    ToastUtil.showToastResIdWithFlag(2131821759, true);
                    showFailed();
                }

            }

            @Override
            public void onError(DataException exception) {
                ToastUtil.showToastResIdWithFlag(2131821759, true);
                showFailed();
            }
        }.execute();
    }

    private void addComment(String text) {
        // A post already in flight is refused before the network check.
        if (!mCanCommit) {
            ToastUtil.showToastResIdWithFlag(2131821809, true);
            return;
        }

        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResIdWithFlag(2131824796, true);
            return;
        }

        new AddMoreQuestion((int) mIssueId, text, null) {
            @Override
            public void onResponse(AddMoreQuestionRsp response, boolean fromCache) {
                // On success the thread is reloaded, the keyboard is hidden and the text is
                // cleared; the input stays locked until the reload shows a reply as the last row.
                if (response != null) {
                    if (response.getStatus() == 200) {
                        ToastUtil.showToastResIdWithFlag(2131821803, true);
                        request();
                        hideSoftKey();
                        mText.setText("");
                        setCommentText(false);
                    } else {
                        // A non-empty server message is preferred over the generic error text.
                        if (response.getMessage() != null && response.getMessage().length() > 0) {
                            ToastUtil.showToastWithFlag(response.getMessage(), true);
                        } else {
                            ToastUtil.showToastResIdWithFlag(2131821800, true);
                        }
                        showFailed();
                    }
                } else {
                    ToastUtil.showToastResIdWithFlag(2131821800, true);
                    showFailed();
                }

                // Reset whatever the outcome, so a failed post can be retried.
                mCanCommit = true;
            }

            @Override
            public void onError(DataException exception) {
                ToastUtil.showToastResIdWithFlag(2131821800, true);
                showFailed();
                mCanCommit = true;
            }
        }.execute();
        // Cleared after execute starts the request; a tap in the meantime hits the guard at the
        // top.
        mCanCommit = false;
    }

    private void showData(GetQuestionDetailRspData data) {
        // The container is emptied and the header re-added on every load, so reloads after a post
        // replace the rows rather than append to them.
        mContainer.removeAllViews();
        initHeaderView();
        LayoutInflater mInflater = LayoutInflater.from(getApplicationContext());
        // Tracks whether the last row added is a reply: detail rows set it false and reply rows
        // set it true, and within an entry the detail comes first. Entries [detail+reply, detail]
        // end false, so the input stays locked; [detail, detail+reply] end true. Null data or no
        // entries leave it false.
        boolean isNeedComment = false;
        if (data != null) {
            CommunicationVOs[] communicationVOs = data.getCommunicationVOs();
            if (communicationVOs != null && communicationVOs.length > 0) {
                isNeedComment = false;
                for (int i = 0; i < communicationVOs.length; ++i) {
                    final CommunicationVOs q = communicationVOs[i];
                    // Entries with an empty or null detail add no user row.
                    if (q.getDetail() != null && q.getDetail().length() > 0) {
                        View view = mInflater.inflate(2131493502, null);
                        TextView message = (TextView) view.findViewById(R.id.message);
                        message.setText(q.getDetail());

                        TextView title = (TextView) view.findViewById(R.id.title);
                        // The post time is appended to the title text already in the freshly
                        // inflated row, so it appears once per row; a reply row shows its entry's
                        // post time too.
                        String titleText = title.getText().toString();
                        titleText += "(" + q.getPostTimeStr() + ")";
                        title.setText(titleText);
                        mContainer.addView(view);
                        isNeedComment = false;
                    }

                    if (q.getReply() != null && q.getReply().length() > 0) {
                        View view = mInflater.inflate(2131493501, null);
                        TextView message = (TextView) view.findViewById(R.id.message);
                        message.setText(q.getReply());

                        TextView title = (TextView) view.findViewById(R.id.title);
                        String titleText = title.getText().toString();
                        titleText += "(" + q.getPostTimeStr() + ")";
                        title.setText(titleText);
                        mContainer.addView(view);
                        isNeedComment = true;
                    }
                }
            }

            // Scrolls to the bottom so the newest message is in view; skipped when data is null.
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mScrollViewDetails.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        setCommentText(isNeedComment);
    }

    private void setCommentText(boolean isFocusable) {
        // Unlocked: the field takes touch focus, and any toast listener is removed.
        if (isFocusable) {
            mText.setFocusable(true);
            mText.setFocusableInTouchMode(true);
            mText.setOnClickListener(null);
        } else {
            // Locked: setFocusable(false) also clears touch-mode focusability, and a tap only
            // shows a toast.
            mText.setFocusable(false);
            mText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToastResIdWithFlag(2131821802, true);
                }
            });
        }
    }

    private void initHeaderView() {
        // The header uses the same layout as reply rows and is always the first row of the
        // container.
        View view = ViewInflater.inflate(BaseApp.gContext, 2131493501);
        TextView message = (TextView) view.findViewById(R.id.message);
        message.setText(2131825607);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(2131820871);
        mContainer.addView(view);
    }

    private void showVisible() {
        mNoNetwork.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    private void hideSoftKey() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (focus == null) {
            return;
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
