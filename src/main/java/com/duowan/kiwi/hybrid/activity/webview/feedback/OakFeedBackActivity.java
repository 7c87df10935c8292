/*
 * Feedback web page that marks its fragment's extra data as coming from feedback and overlays a
 * hidden tip label at the bottom of the right button container. When a JsFeedBack event from this
 * activity arrives, dealWithJsFeedBack gathers live room, multi-line and user details. It hands
 * them to the feedback module along with a FeedBackProgressListener. preparing shows the tip
 * before submission, and the listener's callbacks drive progress, which updates or hides the tip
 * on the UI thread; progress(0, 0) means done. onPageFinished sets webUrlHasChange so that
 * progress from an upload stops showing after a page load.
 */
package com.duowan.kiwi.hybrid.activity.webview.feedback;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.uploadlog.api.IProgressListener;
import com.duowan.kiwi.R;
import com.duowan.kiwi.feedback.api.IFeedbackModule;
import com.duowan.kiwi.feedback.api.event.JsFeedBack;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebActivity;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.Utils;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils3;
import app.core.LiveInfo2;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

/**
 * 反馈页逻辑
 * 调整刷新时候展现文案等操作
 */
@RefTag(type = 0, isDynamicName = true, dynamicMethod = "getWebSubClassPageName")
public class OakFeedBackActivity extends KiwiOakWebActivity {

    public static final String TAG = "FeedBackActivity";

    public static final String PARAM_KEY_NEW_FEED_BACK_TYPE_NAME = "typeName";
    public static final String PARAM_KEY_NEW_FEED_BACK_CONTENT = "content";
    public static final String PARAM_KEY_NEW_FEED_BACK_CONTACT = "contact";
    public static final String PARAM_KEY_NEW_FEED_BACK_PIC_URLS = "picUrls";
    // 是否需要收集反馈日志的进度通知
    public static final String PARAM_KEY_NEW_FEED_BACK_NEED_PROGRESS = "needProgress";

    /**
     * Created in addView and kept hidden until preparing or a progress update shows it.
     */
    public TextView mTipTextView;
    /**
     * Set by onPageFinished and cleared by preparing; while it is true, every progress update
     * hides the tip.
     */
    public boolean webUrlHasChange = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markFromFeedback();
        addView();
    }

    /*标记是feeback*/
    private void markFromFeedback() {
        // Without a fragment nothing is marked. An empty or missing extra map is replaced by a new
        // HashMap set on the fragment, so the flag ends up in the map the fragment holds.
        HYWebFragment fragment = getWebFragment();
        if(fragment != null){
            Map data = fragment.getExtraData();
            if(FP.empty(data)){
                data = new HashMap<String,Object>();
                fragment.setExtraData(data);
            }

            MapUtils.put(data, "isFromFeedback", Boolean.TRUE);
        }

    }

    private void addView(){
        // If the container is missing or not a ViewGroup, no tip view is built.
        View parent = findViewById(R.id.right_button_container);
        if (!(parent instanceof ViewGroup)) return;
        Resources res = getResources();
        RelativeLayout layout = new RelativeLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        ((ViewGroup) parent).addView(layout);

        // The tip is centred horizontally, 30dp above the bottom of a full-size RelativeLayout
        // added to the container.
        RelativeLayout.LayoutParams tipTextVIewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTipTextView = new TextView(this);
        mTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTipTextView.setPadding(DensityUtil.dip2px(BaseApp.gContext, 18), DensityUtil.dip2px(BaseApp.gContext, 9), DensityUtil.dip2px(BaseApp.gContext, 19), DensityUtil.dip2px(BaseApp.gContext, 9));
        mTipTextView.setTextColor(res.getColor(R.color.color_white));
        mTipTextView.setBackgroundResource(R.drawable.jinggao_bgnbk);
        tipTextVIewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tipTextVIewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        tipTextVIewParams.bottomMargin = DensityUtil.dip2px(BaseApp.gContext, 30);
        mTipTextView.setLayoutParams(tipTextVIewParams);
        layout.addView(mTipTextView);
        mTipTextView.setVisibility(View.GONE);
    }

    /*
     * 收到了js调用后的操作
     * 收集反馈信息并上报
     * @param event 包含反馈所需数据的事件
     */
    @Subscribe
    public void dealWithJsFeedBack(JsFeedBack event) {
        if (event == null) return;
        Activity activity = AppUtils3.getActivity(event.getContext());
        // Only the activity whose context sent the event handles it, so other open feedback pages
        // ignore it.
        if (activity != this) return;
        // Computed once and passed to the listener, which ignores progress callbacks when the page
        // did not ask for them.
        boolean isNeedShowProgress = isNeedShowProgress(event);
        if(isNeedShowProgress) ((OakFeedBackActivity) activity).preparing();
        Map<String, Object> data = event.getMap();
        Long presenterUid = null;
        Long sid = null;
        ILiveTicket info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if(info != null){
            presenterUid = info.getPresenterUid();
            sid = info.getSubSid();
        }
        long yyUid = Utils.getLastPresentUid();
        // type is 1 only for a positive presenter uid, and that uid is then reported; otherwise
        // the last presenter uid from Utils is used. For example, a presenterUid of 0 or null
        // gives type 0 and the outside-the-room marker in the summary.
        int type = presenterUid == null || presenterUid <= 0 ? 0 : 1;
        // Each lookup passes 0 as the default, so a missing field appears as "0" in the platform
        // or summary text.
        String platform = String.valueOf(MapUtils.get(data, PARAM_KEY_NEW_FEED_BACK_TYPE_NAME, 0));
        // The summary joins content, the in-room or out-of-room marker, contact and picture URLs
        // with no separators.
        String summary = String.format(
                "%s%s%s%s",
                MapUtils.get(data, PARAM_KEY_NEW_FEED_BACK_CONTENT, 0),
                type == 1 ? "(直播间内)" : "(直播间外)",
                MapUtils.get(data, PARAM_KEY_NEW_FEED_BACK_CONTACT, 0),
                MapUtils.get(data, PARAM_KEY_NEW_FEED_BACK_PIC_URLS, 0));
        FeedBackProgressListener progressListener = new FeedBackProgressListener((OakFeedBackActivity) activity, isNeedShowProgress);

        IMultiLineModule multiLineModule = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule();
        LiveInfo2 multiLineLiveInfo = null;
        if (multiLineModule != null) {
            multiLineLiveInfo = multiLineModule.getLiveInfo();
        }
        // Stays null rather than false when there is no multi-line module or live info.
        Boolean isMultiLine = null;
        if (multiLineLiveInfo != null) {
            isMultiLine = multiLineLiveInfo.isP2pMode();
        }
        IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2
                .getService(IUserInfoModule.class)
                .getUserBaseInfo();
        // The user's YY number is turned into text by string concatenation.
        ServiceCenter2.getService(IFeedbackModule.class).report(platform, summary, progressListener, isMultiLine, type==1?presenterUid:yyUid, sid, userBaseInfo.getYy()+"", userBaseInfo.getNickName());
    }

    private boolean isNeedShowProgress(JsFeedBack event) {
        if(event == null) return false;
        Map<String, Object> data = event.getMap();
        // The page wants progress only when needProgress parses to exactly 1; otherwise 0 is used
        // and the result is false.
        return ParseUtil2.parseInt(String.valueOf(MapUtils.get(data, PARAM_KEY_NEW_FEED_BACK_NEED_PROGRESS, 0)),
                0)==1;
    }


    /**
     * Holds the activity weakly so a long upload does not keep a closed page reachable; each
     * callback stops if the activity has been collected.
     */
    public static class FeedBackProgressListener implements IProgressListener {
        public WeakReference<OakFeedBackActivity> activityRef;
        public final boolean needProgress;

        public FeedBackProgressListener(OakFeedBackActivity activity, boolean needProgress) {
            activityRef = new WeakReference<>(activity);
            this.needProgress = needProgress;
        }

        @Override
        public void onComplete() {
            KLog.info(TAG, "AbsFeedBackProgressListener.onComplete()");
            // Completion maps to progress(0, 0), which hides the tip.
            if (!needProgress) return;
            OakFeedBackActivity activity = activityRef.get();
            if (activity == null) return;
            activity.progress(0,0);
        }

        @Override
        public void onFail() {
            // Debuggable builds log a stack trace showing where the failure callback was invoked.
            if (ArkValue.debuggable()) {
                RuntimeException exception = new RuntimeException("failedReason");
                KLog.info(TAG, "AbsFeedBackProgressListener.fail() - DEBUG-STACK:", exception);
            } else {
                KLog.info(TAG, "AbsFeedBackProgressListener.fail()");
            }
            if (!needProgress) return;
            OakFeedBackActivity activity = activityRef.get();
            if (activity == null) return;
            // Failure also hides the tip through progress(0, 0), the same as completion.
            activity.progress(0,0);
        }

        @Override
        public void onProgress(long current, long total) {
            if (!needProgress) return;
            OakFeedBackActivity activity = activityRef.get();
            if (activity == null) return;
            activity.progress(current, total);
        }

        /**
         * Nothing happens at start, because preparing has already shown the tip.
         */
        @Override
        public void onStart() {
        }
    }

    /**
     * Called from the bus handler, so the view work is posted to the UI thread. Clearing
     * webUrlHasChange lets progress for this upload show even after an earlier page load.
     */
    public void preparing(){
        if (ArkValue.debuggable()) KLog.debug(TAG, "uploading feedback --- preparing ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webUrlHasChange = false;
                mTipTextView.setVisibility(View.VISIBLE);
                KLog.info(TAG, "preparing feedback");
                mTipTextView.setText("正在收集反馈日志，请勿退出星光直播");
            }
        });
    }


    private void progress(long current, long total){

        boolean isFinished = false;
        int progress = 0;
        // (0, 0) is the finished signal from onComplete and onFail; a genuine report of zero out
        // of zero is treated the same way.
        if(current ==0 && total == 0){
            isFinished = true;
        }else{
            progress = calcProgress(current,total);
        }

        /*页面刷新或重定向后，不再显示之前的反馈进度*/
        if(webUrlHasChange){
            isFinished = true;
        }

        // Copied into final locals so the anonymous Runnable can capture them.
        final boolean finalIsFinished = isFinished;
        final int finalProgress = progress;

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if(finalIsFinished){
                    OakFeedBackActivity.this.mTipTextView.setVisibility(View.GONE);
                }else {
                    OakFeedBackActivity.this.mTipTextView.setVisibility(View.VISIBLE);
                    // %% prints a literal percent sign after the number.
                    OakFeedBackActivity.this.mTipTextView.setText(String.format("正在提交反馈日志，请勿退出星光直播（%s%%）", finalProgress));
                }
            }
        });
    }

    private int calcProgress(long current, long total){
        // Floors the percentage and avoids dividing by zero. 50 of 200 gives 25. 3 with a total of
        // 0 divides by 1, giving 300, which is clamped to 100. Negative results clamp to 0.
        int progress = (int) Math.floor(100.0*current/(total>0?total:1));

        if(progress < 0){
            progress = 0;
        }else if(progress >100){
            progress = 100;
        }
        return progress;
    }

    @Override
    public void onPageFinished(String url)
    {
        KLog.info(TAG,"dismiss feedback");
        // Any page finish, including one after a redirect, hides the tip and keeps later progress
        // hidden until the next preparing.
        webUrlHasChange = true;
        mTipTextView.setVisibility(View.GONE);
        super.onPageFinished(url);
    }

    /**
     * The RefTag annotation names this as the dynamic name method, so it supplies mWebPageName as
     * this page's name.
     */
    @RefDynamicName
    public String getWebSubClassPageName() {
        return mWebPageName;
    }
}
