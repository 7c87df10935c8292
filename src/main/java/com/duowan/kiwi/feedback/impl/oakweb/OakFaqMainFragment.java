/*
 * Shows the help-center web page in a KiwiWebView inside an MVP fragment driven by
 * FeedbackFaqPresenter. onViewCreated binds the views, loads the test or production page according
 * to ArkValue.isTestEnv, wires the close, back and feedback controls, reports a page view and
 * finally resets the presenter. Back presses from the host (clickBack) and from the back icon both
 * go through clickUIBack, which walks the web history before finishing the activity. onDestroy
 * destroys the web view.
 */
package com.duowan.kiwi.feedback.impl.oakweb;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.R;
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.feedback.impl.IFaqMainFragment;
import com.duowan.kiwi.oakweb.KiwiWebView;

import app.core.FeedbackFaqPresenter;
import app.core.FeedbackUrls;
import app.core.ServiceCenter2;

public class OakFaqMainFragment extends BaseMvpFragment<FeedbackFaqPresenter> implements IFaqMainFragment {
    public static final String TAG = "FaqMainFragment";
    public static final String URL = "https://help.example/s/app/ur/index.html#/helpCenter?product=APP&hid=23503&typeId=6";
    public static final String URL_FOR_TEST = "https://help-test.example/s/app/ur/index.html#/helpCenter?product=APP&hid=18&typeId=6";
    public KiwiWebView mFaqWeb;
    public ImageView mCloseBtn;
    public ArkView<ImageView> mIvBack;
    public ArkView<TextView> mTvFeedback;

    /**
     * The argument bundle is empty; it is set only so the fragment always has arguments.
     */
    public static OakFaqMainFragment newInstance() {
        Bundle args = new Bundle();
        OakFaqMainFragment fragment = new OakFaqMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FeedbackFaqPresenter createPresenter() {
        return new FeedbackFaqPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.feedback_faq_main_fragment;
    }

    @Override
    public void clickBack() {
        clickUIBack(null);
    }

    /**
     * Reports the click, then steps back one web page when history exists and shows the close
     * button so the user can still leave at once; with no history it finishes the activity. Any
     * exception, for example mFaqWeb not yet bound, also ends in finishing the activity.
     */
    public void clickUIBack(View unused) {
        ServiceCenter2.getService(IReportModule.class).event("Click/FAQ/Back", BaseApp.gContext.getString(R.string.faq_back_button));
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onBackPressed");
        }
        try {
            if (mFaqWeb.canGoBack()) {
                mFaqWeb.goBack();
                setClosButtonVisibility(true);
            } else {
                getActivity().finish();
            }
            hideSoftInputIfNeed();
        } catch (Exception ignored) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // mFaqWeb is assigned only in onViewCreated, so it can still be null if the view was never
        // created.
        if (mFaqWeb != null) {
            mFaqWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFaqWeb = view.findViewById(R.id.faqWeb);
        mFaqWeb.showProgress(true);
        mCloseBtn = view.findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Test builds load URL_FOR_TEST and every other build loads URL; both pages are built from
        // constants, not from FaqHost.
        String url = ArkValue.isTestEnv() ? URL_FOR_TEST : URL;
        mFaqWeb.loadUrl(url);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickUIBack(v);
            }
        });

        mTvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickFeedback();
            }
        });
        ServiceCenter2.getService(IReportModule.class).event("PageView/FAQ", BaseApp.gContext.getString(R.string.page_name_faq));
        // Runs last, after every view and listener is in place.
        mPresenter.reset();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }

    /**
     * false maps to GONE rather than INVISIBLE, so a hidden button gives up its layout space.
     */
    private void setClosButtonVisibility(boolean enabled) {
        mCloseBtn.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void clickFeedback() {
        // Appends the current time in milliseconds as ts, so each opening produces a different
        // URL, for example "...&ts=123456".
        RouterHelper.feedback(getActivity(), FeedbackUrls.getFeedbackUrl() + "&ts=" + System.currentTimeMillis());
        ServiceCenter2.getService(IReportModule.class).event("Click/Feedback", BaseApp.gContext.getString(R.string.feedback_button));
    }

    private void hideSoftInputIfNeed() {
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skipped when the web view is unbound or the input service is unavailable; the keyboard
        // is hidden for the web view's window.
        if (mFaqWeb != null && mgr != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onHideSoftInput");
            }
            mgr.hideSoftInputFromWindow(mFaqWeb.getWindowToken(), 0);
        }
    }
}
