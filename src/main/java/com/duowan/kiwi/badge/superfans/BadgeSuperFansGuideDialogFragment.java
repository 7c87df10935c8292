/*
 * Shows a guide image for a presenter's super fans badge as a dialog that closes itself after five
 * seconds of visible time. showFragmentIfNeed decides whether to show it by comparing the image
 * URL with the one saved for that presenter uid in a shared Config store. When it shows the
 * dialog, it saves the new URL and updates a '#'-joined list of recent uids trimmed at 30,
 * dropping the saved URL of an evicted uid. The dialog takes the URL from its arguments and loads
 * it in setView, and it tracks visible time across onStop and onResume so a pause does not restart
 * the countdown. Tapping the image sends events that open the badge page and close the property
 * page, while landscape rotation or an interaction fragment event closes the dialog.
 */
package com.duowan.kiwi.badge.superfans;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.SuperFansConfig;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.floatingvideo.utils.IViewBind;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Objects;

import ryxq.wp0;

public class BadgeSuperFansGuideDialogFragment extends BadgeNoDimAmountDialogFragment{

    public static final String TAG = "BadgeSuperFansGuideDialogFragment";

    /**
     * Config key of the uid list. The same store also uses each presenter uid as a key for its
     * last shown URL, so the two kinds of key share one namespace.
     */
    public static final String KEY_PRESENTER_JOIN_ID = "key_presenter_join_id";

    public static final String KEY_IMAGE_URL = "key_image_url";

    public static final String CONFIG_KEY_GUIDE_NAME = "BADGE_SUPER_FANS_GUIDE_NAME";

    /**
     * Size limit of the uid list: when it holds exactly this many and a new uid arrives, the first
     * uid is evicted.
     */
    public static final int MAX_CONFIG_KEY_COUNT = 30;

    public static final String PRESENTER_JOIN = "#";

    /**
     * mResumeTime and mStopTime are epoch milliseconds. Both stay 0 until the first resume and the
     * first stop, which is how onResume tells a first show from a return.
     */
    public long mResumeTime = 0;

    public long mStopTime = 0;

    public static final int SHOW_TIME = 5000;//ms

    /**
     * Posted with a delay on the main thread and removed in onStop, so the pending dismiss is
     * cancelled while the dialog is stopped.
     */
    public final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    @Override
    public String getFragmentTag() {
        return TAG;
    }


    /**
     * Every read and write in this class goes through this Config, so the uid list and the per-uid
     * URLs live together in it.
     */
    public static Config getConfig() {
        return Config.getInstance(BaseApp.gContext, CONFIG_KEY_GUIDE_NAME);
    }

    private void setView(View view) {

        final View close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> dismiss());

        final SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.iv_super_fans_super_guide_image);
        imageView.setOnClickListener(v -> {
            //弹出badge详情页
            ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(true));
            ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
            dismiss();
        });

        // Without arguments there is no URL to show, so the dialog closes right away instead of
        // showing an empty image.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString(KEY_IMAGE_URL, "");
            wp0.c(url, imageView, IViewBind.DisplayOptions.b);
        } else {
            dismiss();
        }
    }

    /**
     * Returns without showing anything for a null response or config, a zero pid, an empty URL, or
     * a URL equal to the one already saved for this uid. As a result, each distinct image shows
     * once per presenter.
     */
    public static void showFragmentIfNeed(FragmentManager fm, BadgeItemRsp badgeItemRsp) {
        if(badgeItemRsp == null || badgeItemRsp.tSuperFansConfig == null || badgeItemRsp.lPid == 0){
            return;
        }

        String imageUrl = badgeItemRsp.tSuperFansConfig.sSFGuideURL;
        if(FP.empty(imageUrl)){
            return;
        }

        String presenterUid = String.valueOf(badgeItemRsp.lPid); 
        if(Objects.equals(imageUrl, getConfig().getString(presenterUid, null))){
            return;
        }

        String presenterJoinId = getConfig().getString(KEY_PRESENTER_JOIN_ID, "");

        KLog.info(TAG, "=====presenterJoinId start:%s", presenterJoinId);

        // The split happens before any edit, so parts counts the list as stored; for example
        // "1#2#3" gives 3 parts.
        String[] parts = presenterJoinId.split(PRESENTER_JOIN);
        String newPresenterJoinId;
        if (FP.empty(presenterJoinId)) {
            newPresenterJoinId = presenterUid;
        } else {
            // The list is wrapped in '#' so only a whole uid matches, and "12" does not match "123#45".
            String wrappedJoinId = PRESENTER_JOIN + presenterJoinId + PRESENTER_JOIN;
            // Example: list "1#2#3" with uid 2 wraps to "#1#2#3#", the replace gives "#1#3#", the
            // trim gives "1#3", and the append below makes "1#3#2", which moves the uid to the
            // end.
            if (wrappedJoinId.contains(PRESENTER_JOIN + presenterUid + PRESENTER_JOIN)) { // 已有
                // Takes out the whole uid so it is not left twice once it is appended again.
                wrappedJoinId = wrappedJoinId.replace(PRESENTER_JOIN + presenterUid + PRESENTER_JOIN, PRESENTER_JOIN);
                presenterJoinId = wrappedJoinId.length() > 1 ? wrappedJoinId.substring(1, wrappedJoinId.length() - 1) : "";
            } else if (parts.length == MAX_CONFIG_KEY_COUNT) { // 没有且满
                String removePresenterId = presenterJoinId.substring(0, presenterJoinId.indexOf(PRESENTER_JOIN));
                presenterJoinId = presenterJoinId.substring(removePresenterId.length() + PRESENTER_JOIN.length());
                KLog.info(TAG, "=====remove pid:%s", removePresenterId);
                getConfig().remove(removePresenterId);
            }

            // Both new and refreshed uids are appended at the end, so the list runs from least to
            // most recently shown.
            newPresenterJoinId = presenterJoinId + PRESENTER_JOIN + presenterUid;
        }

        KLog.info(TAG, "=====presenterJoinId end:%s", newPresenterJoinId);

        // The list and this uid's URL are saved before the dialog is shown, so the same image is
        // not offered again on the next call.
        getConfig().setString(KEY_PRESENTER_JOIN_ID, newPresenterJoinId);
        getConfig().setString(presenterUid,imageUrl);
        BadgeSuperFansGuideDialogFragment fragment = new BadgeSuperFansGuideDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_URL, imageUrl);
        fragment.setArguments(bundle);
        fragment.show(fm);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.badge_super_fans_guide_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView(view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Schedules the automatic dismiss and registers for bus events; the registration is undone
        // in onDestroy.
        BaseApp.runOnMainThreadDelayed(mDismissRunnable, SHOW_TIME);
        ArkUtils.register(this);
    }

    @Override
    public void dismiss() {
        // Always uses dismissAllowingStateLoss, so the delayed runnable or a bus event can close
        // the dialog even after its state has been saved.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape closes the dialog; a change to portrait leaves it and its timer running.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        int leftTime = 0;
        // Both times are non-zero only after an earlier stop, so the first resume uses leftTime 0
        // and the full SHOW_TIME.
        if(mResumeTime != 0  && mStopTime != 0){
            leftTime = (int) (mStopTime -mResumeTime);
        }
        // Moves the start back by the time already used so the next stop measures the total visible time.
        mResumeTime = System.currentTimeMillis() - leftTime;
        // Example: a resume at 1000 and a stop at 3000 give leftTime 2000, so resuming at 10000
        // sets mResumeTime to 8000 and waits 3000 more. Once 5000 or more has been used, the
        // dialog closes at once.
        int showTime = SHOW_TIME - leftTime;
        if (showTime > 0){
            BaseApp.runOnMainThreadDelayed(mDismissRunnable, showTime);
        } else {
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending dismiss so time spent stopped is not counted, then stamps the stop
        // time for onResume to use.
        BaseApp.removeRunOnMainThread(mDismissRunnable);
        mStopTime = System.currentTimeMillis();
    }

    /**
     * Delivered on the main thread, so the dismiss runs there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInteractionVisibleEvent(InteractionEvents.OnInteractionFragmentShowEvent event) {
        dismiss();
    }
}
