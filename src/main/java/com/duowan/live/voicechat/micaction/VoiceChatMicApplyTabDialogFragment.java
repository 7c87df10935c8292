/*
 * Bottom-sheet dialog that shows a seat apply list split into two tabs by each user's iSeatType,
 * one ViewPager page per tab. show caches the list and session id, and onViewCreated then splits
 * it, builds the pager and picks the starting tab, so the list must be passed before the view is
 * created. Later lists come from the presenter through updateMicApplyList, which refills the same
 * two split lists and pushes them to the cached tab layouts; action results are forwarded to both
 * layouts. The mShown flag stops a second show and tells the presenter, through isHide, when to
 * drop updates.
 */
package com.duowan.live.voicechat.micaction;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.ApplyUser;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.SlidingTabLayout;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.VoiceChatActionHolder;

/**
 * 麦位申请列表 2种 排序
 */
public class VoiceChatMicApplyTabDialogFragment extends BaseSupportDialogFragment implements IVoiceChatMicApplyView, View.OnClickListener {
    public static final String TAG = "VoiceChatMicApplyTabDialogFragment";

    public ViewPager mViewPager;
    public SlidingTabLayout mSlidingTabLayout;

    public VoiceChatMicApplyAdapter mAdapter;

    /**
     * Built once at class load from the global context, so that context must be set before this
     * class is first used; index order matches TAB_BOSS and TAB_GOD.
     */
    public static final String[] mTitles = new String[]{ArkValue.gContext.getResources().getString(R.string.voice_chat_apl_tab_boss), ArkValue.gContext.getResources().getString(R.string.voice_chat_apl_tab_god)};
    public static final int TAB_BOSS = 0;
    public static final int TAB_GOD = 1;

    /**
     * Unsplit list from the last show call; it is read when the view is built.
     */
    public ArrayList<ApplyUser> mApplyUserList;
    /**
     * These two lists are reused across updates: handlerSeatType clears and refills the same
     * objects.
     */
    public ArrayList<ApplyUser> mApplyBossUserList;
    public ArrayList<ApplyUser> mApplyGodUserList;
    /**
     * Set when show is requested, before the fragment is added, so a second show in between does
     * not add it twice.
     */
    public boolean mShown;
    public long mSessionId;
    public IVoiceChatMicApplyPresenter mPresenter;

    public VoiceChatMicTabLayout mBossLayout;
    public VoiceChatMicTabLayout mGodLayout;

    /**
     * Starts at -1 so the first switchPage call always applies.
     */
    public int mCurrentItemId = -1;

    /**
     * Cap on how many apply entries each tab keeps.
     */
    public static final int MAX_APPLY_MIC_COUNT = 250;

    public static VoiceChatMicApplyTabDialogFragment getInstance(FragmentManager fragmentManager) {
        // Reuses a fragment already registered under TAG so repeated calls do not stack dialogs; a
        // new one is created otherwise.
        VoiceChatMicApplyTabDialogFragment fragment = (VoiceChatMicApplyTabDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new VoiceChatMicApplyTabDialogFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.voicechat_fragment_apply_tab_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        mApplyBossUserList = new ArrayList<>();
        mApplyGodUserList = new ArrayList<>();
        // The split lists must be filled before the pager instantiates its pages, which hand them
        // to the tab layouts.
        handlerSeatType(mApplyUserList);
        MicApplyPagerAdapter mdapapter = new MicApplyPagerAdapter(getActivity());
        mViewPager.setAdapter(mdapapter);
        mSlidingTabLayout.setViewPager(mViewPager, mTitles);
        setTabTitle();
        setTab(mApplyUserList);
    }

    private void setTab(List<ApplyUser> mApplyUserList) {
        int tabPosition = TAB_BOSS;
        if (!FP.empty(mApplyUserList)) {
            ApplyUser lastApplyUser = CrashSafeListUtil.get(mApplyUserList, mApplyUserList.size() - 1, null);
            // The tab follows the seat type of the last entry in the list: 0 opens the TAB_GOD
            // page, any other value TAB_BOSS; an empty list stays on TAB_BOSS.
            if (lastApplyUser.iSeatType == 0) {
                //大神麦位
                tabPosition = TAB_GOD;
            } else {
                //老板麦位
                tabPosition = TAB_BOSS;
            }
        }
        switchPage(tabPosition);
    }

    private void setTabTitle() {
        // Counts are the sizes after the 250 cap, not the raw list size.
        mSlidingTabLayout.getTitleView(TAB_BOSS).setText(String.format(ArkValue.gContext.getResources().getString(R.string.voice_chat_apl_boss_count), mApplyBossUserList.size()));
        mSlidingTabLayout.getTitleView(TAB_GOD).setText(String.format(ArkValue.gContext.getResources().getString(R.string.voice_chat_apl_god_count), mApplyGodUserList.size()));
    }

    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_voice_chat_mic_apply_manager);
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.st_mic_apply_tab);
    }

    private void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.windowAnimations = R.style.im_dialog_anim_style;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and 391 dp tall, anchored to the bottom with a transparent window
            // background.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 391));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreatePresenter() {
        // Guarded so the presenter is created and started once, until onDestroyPresenter clears
        // it.
        if (mPresenter == null) {
            mPresenter = new VoiceChatMicApplyPresenterImpl(this);
            mPresenter.onCreate();
        }
    }

    @Override
    public void onDestroyPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    public void show(FragmentManager fragmentManager, ArrayList<ApplyUser> applyList, long sessionID) {
        // An empty or null list returns without showing and leaves the cached list and session id
        // unchanged.
        if (FP.empty(applyList)) {
            L.info(TAG, "apply list is null or empty, show not show this fragment!!");
            return;
        }
        this.mApplyUserList = applyList;
        this.mSessionId = sessionID;

        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fragmentManager, TAG);
        }
    }

    /**
     * Shows with whatever list and session id were cached by an earlier call.
     */
    public void show(FragmentManager fragmentManager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fragmentManager, TAG);
        }
    }


    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss lets this run after state is saved, as it can from onPause.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public boolean isHide() {
        return !mShown;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
        // Unless the fragment is hidden, pausing the host dismisses the dialog, so it does not
        // stay open across going to background.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void updateMicApplyList(ArrayList<ApplyUser> applyList) {
        // Called from the presenter's refreshTask on the main thread; layouts not yet built are
        // skipped and get the lists when the pager creates them.
        handlerSeatType(applyList);
        if (mBossLayout != null) {
            mBossLayout.updateMicApplyList(mApplyBossUserList);
        }
        if (mGodLayout != null) {
            mGodLayout.updateMicApplyList(mApplyGodUserList);
        }
        setTabTitle();
    }

    @Override
    public void onActionSuccess(VoiceChatActionHolder rsp) {
        // Both tabs get the result; each removes a row only if it holds that uid.
        if (mBossLayout != null) {
            mBossLayout.onActionSuccess(rsp);
        }
        if (mGodLayout != null) {
            mGodLayout.onActionSuccess(rsp);
        }
    }

    public boolean isShow() {
        return mShown;
    }


    private void handlerSeatType(List<ApplyUser> mApplyUserList) {
        CrashSafeListUtil.clear(mApplyBossUserList);
        CrashSafeListUtil.clear(mApplyGodUserList);
        if (FP.empty(mApplyUserList)) {
            return;
        }
        // Example: 300 entries of seat type 0 put the first 250 in mApplyGodUserList and drop the
        // rest; the loop keeps scanning because mApplyBossUserList is not full, and stops early
        // only once both reach 250. Seat types other than 0 and 1 are dropped.
        for (ApplyUser u : mApplyUserList) {
            if (u.iSeatType == 0 && mApplyGodUserList.size() < MAX_APPLY_MIC_COUNT) {
                //大神
                CrashSafeListUtil.add(mApplyGodUserList, u);
            } else if (u.iSeatType == 1 && mApplyBossUserList.size() < MAX_APPLY_MIC_COUNT) {
                //老板
                CrashSafeListUtil.add(mApplyBossUserList, u);
            }
            if (mApplyBossUserList.size() >= MAX_APPLY_MIC_COUNT && mApplyGodUserList.size() >= MAX_APPLY_MIC_COUNT) {
                break;
            }
        }

    }

    private View obtainTabBoss() {
        // Created once and reused; initData rebinds it to the current list, session id and
        // presenter each time the page is instantiated.
        if (mBossLayout == null) {
            mBossLayout = new VoiceChatMicTabLayout(getActivity(), TAB_BOSS);
        }
        mBossLayout.initData(mApplyBossUserList, mSessionId, mPresenter);
        return mBossLayout;
    }

    private View obtainTabGod() {
        if (mGodLayout == null) {
            mGodLayout = new VoiceChatMicTabLayout(getActivity(), TAB_GOD);
        }

        mGodLayout.initData(mApplyGodUserList, mSessionId, mPresenter);
        return mGodLayout;
    }

    /**
     * 切换页面
     *
     * @param itemId 0:老板麦位，1:大神麦位
     */
    private void switchPage(int itemId) {
        // Asking for the tab already selected does nothing.
        if (mCurrentItemId == itemId) {
            L.info(TAG, "switchTitle same id return");
            return;
        }
        mCurrentItemId = itemId;
        mSlidingTabLayout.setCurrentTab(itemId);
    }

    public class MicApplyPagerAdapter extends PagerAdapter {

        public MicApplyPagerAdapter(Context context) {
        }

        @Override
        public int getCount() {
            // Always two pages, indexed by TAB_BOSS and TAB_GOD.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = null;
            switch (position) {
                case TAB_BOSS:
                    view = obtainTabBoss();
                    break;
                case TAB_GOD:
                    view = obtainTabGod();
                    break;
                default:
                    break;
            }
            //移除父View
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Cached layouts may still sit in an earlier parent, hence the detach above; the view
            // itself is the key object that isViewFromObject compares.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the cached layout is kept for the next instantiateItem.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }

}
