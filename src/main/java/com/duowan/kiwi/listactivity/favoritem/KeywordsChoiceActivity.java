/*
 * Runs the favor selection screen. The keyword_origin_type intent extra sets the origin: origin 1
 * (home page) inflates the selection view at once; any other origin asks the module to fetch data,
 * plays a balls animation and then a spread animation, and inflates the view after the spread
 * ends. SelectFavorBWrapper calls back through ISelectFavorContext: startHomePage leaves the
 * screen and records a submit or a skip, and notifyMainUiShown posts a KeywordsShownEvent at most
 * once per process. onPause saves animation frames so onResume can continue the animation that was
 * running.
 */
package com.duowan.kiwi.listactivity.favoritem;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;

import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.list.api.IListComponent;
import com.duowan.kiwi.listactivity.favoritem.widget.ISelectFavorContext;
import com.duowan.kiwi.listactivity.favoritem.widget.SelectFavorBWrapper;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.base.report.generalinterface.IReportModule;

import java.util.HashMap;

import com.duowan.ark.ArkUtils;
import kiwi.FavorSubmittedEvent;
import kiwi.PageRoute;
import kiwi.SelectFavorModule;
import kiwi.SelectFavorReport;
import app.core.ServiceCenter2;

/**
 * 兴趣选择页面
 */

@PageRoute(path = "favoritem/keywordsChoice")
public class KeywordsChoiceActivity extends KiwiBaseActivity implements ISelectFavorContext {

    private static final String TAG = "KeywordsChoiceActivity";

    KiwiAnimationView mSpreadAnimView;
    KiwiAnimationView mBallsAnimView;

    private FrameLayout mRoot;
    /**
     * Keeps startAnimations from building and adding the animation views a second time.
     */
    private boolean mInitFinished;
    private int mOrigin;
    /**
     * False while the balls animation runs and set true when it ends, so the shared listener
     * treats the next end it sees as the spread animation's.
     */
    private boolean mNextAnim;

    /**
     * Static, so it is shared by every instance and the shown event goes out once while the class
     * stays loaded.
     */
    private static boolean sKeywordsActShown;
    /**
     * Set in onPause; a value of 0 means there is no saved progress, so onResume does not resume
     * that view.
     */
    private int mBallsFrame, mSpreadFrame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.debug("SelectFavor", "KeywordChoiceActivity onCreate");
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing, and any value other than 1 takes the
            // animated path.
            mOrigin = getIntent().getIntExtra("keyword_origin_type", 0);
        }
        setContentView(R.layout.activity_keywords_guide);
        mRoot = (FrameLayout) findViewById(R.id.root);

        hideSystemUi();

        if (isFromHomePage()) {
            showFavorBView();
        } else {
            SelectFavorModule.getInstance().fetchFavorData();
            startAnimations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // At most one view is resumed, and the spread view comes first whenever it has saved
        // progress.
        if (mSpreadAnimView != null && mSpreadFrame > 0) {
            mSpreadAnimView.resumeAnimation();
        } else if (mBallsAnimView != null && mBallsFrame > 0) {
            mBallsAnimView.resumeAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both animation views are created together in startAnimations, so a non-null spread view
        // means the balls view is set too.
        if (mSpreadAnimView != null) {
            mBallsFrame = mBallsAnimView.getFrame();
            mSpreadFrame = mSpreadAnimView.getFrame();
        }
    }

    private void startAnimations() {
        if (mInitFinished) {
            return;
        }
        mInitFinished = true;
        mSpreadAnimView = new KiwiAnimationView(this);
        mSpreadAnimView.setSpeed(0.8f);
        mSpreadAnimView.setNeedLoopWhenResume(false);
        mSpreadAnimView.setAnimation("anim/select_favor_spread.json");

        mBallsAnimView = new KiwiAnimationView(this);
        mBallsAnimView.setNeedLoopWhenResume(false);
        mBallsAnimView.setAnimation("anim/select_favor_balls.json");
        mBallsAnimView.playAnimation();

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mRoot.addView(mBallsAnimView, layoutParams);

        // One listener serves both views and uses mNextAnim to tell which animation has ended.
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // noop
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mNextAnim) {
                    // The removal is posted so the spread view is taken out after its own end
                    // callback returns, not during it.
                    mRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            KLog.info("SelectFavor", "KeywordChoiceActivity spread animation finished");
                            mRoot.removeView(mSpreadAnimView);
                            showFavorBView();
                        }
                    });
                } else {
                    KLog.info("SelectFavor", "KeywordChoiceActivity balls animation finished");
                    // If the network items are still empty when the balls animation ends, the
                    // screen is reported with "2" and local data is loaded instead.
                    SelectFavorModule.getInstance().animationFinished = true;
                    if (FP.empty(SelectFavorModule.getInstance().getFavorItems().get())) {
                        KLog.info("SelectFavor", "network data not ready yet, begin loading from local");
                        SelectFavorReport.reportShown("2", mOrigin);
                        SelectFavorModule.getInstance().loadLocalData();
                    }

                    mRoot.removeView(mBallsAnimView);

                    // A view that already has a parent cannot be added again, so the spread view
                    // is added and played only once.
                    if (mSpreadAnimView.getParent() == null) {
                        mRoot.addView(mSpreadAnimView, layoutParams);
                        mSpreadAnimView.playAnimation();
                    }
                    mNextAnim = true;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // noop
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // noop
            }
        };
        mSpreadAnimView.addAnimatorListener(animatorListener);
        mBallsAnimView.addAnimatorListener(animatorListener);
    }

    private void showFavorBView() {
        ViewStub stub = (ViewStub) findViewById(R.id.select_favor_layout_b_stub);
        // A ViewStub drops out of the hierarchy once inflated, so later lookups return null and
        // the view is inflated at most once. With no favor items nothing is inflated and only a
        // log line is written.
        if (stub != null && !FP.empty(SelectFavorModule.getInstance().getFavorItems().get())) {
            initWrapperView(stub.inflate());
            SelectFavorReport.reportShown("1", mOrigin);
        } else {
            KLog.info(TAG, "initSelectFavorView data is empty");
        }
    }

    private void initWrapperView(View rootView) {
        KLog.debug("SelectFavor", "KeywordChoiceActivity wrapper b init");
        new SelectFavorBWrapper(this, mOrigin).init(rootView);
    }

    @Override
    public void onBackPressed() {
        // The skip event is reported only for the home-page origin, after the default back
        // handling has run.
        super.onBackPressed();
        if (isFromHomePage()) {
            HashMap<String, String> props = new HashMap<>();
            props.put("source", String.valueOf(mOrigin));
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/newuserguide-skip", props);
        }
    }

    private void hideSystemUi() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        // The layout flags below need API 16, so older devices keep the default system UI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        // Lets content draw behind the status and navigation bars while leaving both bars visible.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
    }

    @Override
    public void startHomePage(boolean isSubmit) {
        // From the home page the activity only finishes, and posts FavorSubmittedEvent on submit.
        // From any other origin it opens the main page with a slide transition, finishes, and
        // records either a submit or a skip.
        if (isFromHomePage()) {
            if (isSubmit) {
                SelectFavorModule.getInstance().onFavorSubmitted();
                ArkUtils.send(new FavorSubmittedEvent());
            }
            finish();
        } else {
            RouterHelper.startPage(this, ServiceCenter2.getService(IListComponent.class).getListUI().getMainPageAction(0), false);
            // Must follow startPage so the slide animation applies to the transition just started.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();

            if (isSubmit) {
                SelectFavorModule.getInstance().onFavorSubmitted();
            } else {
                SelectFavorModule.getInstance().onFavorSkipped();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void notifyMainUiShown(boolean isSubmit) {
        // Home-page visits never post the shown event and never set the static flag.
        if (isFromHomePage()) {
            KLog.debug(TAG, "notifyMainUiShown is origin from home page");
            return;
        }

        if (!sKeywordsActShown) {
            sKeywordsActShown = true;
            ArkUtils.send(new KeywordsShownEvent(System.currentTimeMillis()));
        }
    }

    private boolean isFromHomePage() {
        // Origin 1 is the home-page case; every other value, including the default 0, counts as
        // the animated first-run path.
        return mOrigin == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posted through ArkUtils with the time, in epoch milliseconds, at which the main UI was first
     * reported shown.
     */
    public static class KeywordsShownEvent {
        public long timestamp;

        public KeywordsShownEvent(long t) {
            timestamp = t;
        }
    }

}
