/*
 * Shows a music panel dialog with a ViewPager of up to two pages: a personal music list, and a
 * hot-recommend page that is added only when the recommend config flag is on. View setup waits on
 * a storage permission request. Whether the request is granted or denied, initViews and then
 * setViewActions run, which build the adapter and select the first page. The mShown flag follows
 * the dialog's visibility through show, hide, dismiss, onPause and onDismiss. Event slots switch
 * pages, close the panel when playback starts or resumes, and open a child local-music dialog; the
 * child search fragment is hidden whenever the panel is dismissed.
 */
package com.duowan.live.music.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.music.container.HotRecommendContainer;
import com.duowan.live.music.container.MyMusicListContainer;
import com.duowan.live.music.localmusic.LocalMusicDialogFragment;
import com.duowan.live.music.search.MusicSearchFragment;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.permissions.Action;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.EarReturnConfig;
import app.core.OpenLocalMusicEvent;
import app.core.MusicDataHolder2;
import core.MusicListDismissEvent;
import app.core.MusicPlaylist2;
import app.core.PermissionFacade;
import app.core.StatReporter2;
import app.core.ToggleState;
import app.core.ToastUtil3;
import app.core.WindowUtil;

/**
 * Music panel dialog with the "my list" and "hot recommend" pages.
 */
public class MusicListFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    /**
     * Serves both as the tag passed to super.show and as the lookup key in getInstance, so one
     * instance per FragmentManager is reused.
     */
    public static final String TAG = "MusicListFragment";
    /**
     * Page indices match the adapter's insertion order in updateAdapter: my list is added first,
     * and hot recommend is added second only when the flag is on.
     */
    public static final int MY_LIST           = 0;
    public static final int HOT_RECOMMEND     = 1;
    public              ViewPager mViewPager;
    public              View      mTabMyList;
    public              View      mTabHotRecommend;
    public              TextView  mBtnMyList;
    public              TextView  mBtnHotRecommend;
    public FrameLayout mFlRecommend;
    public boolean mShown = false;
    /**
     * Stays -1 until the first switchPage; showDialogs treats -1 as page 0.
     */
    public int mCurrentItemId = -1;
    public MusicSearchFragment mMusicSearchFragment = null;
    public LocalMusicDialogFragment localMusicDialogFragment=null;

    public UserId mUserId;
    public MusicPagerAdapter mAdapter;
    public View mIvSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_panel, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is picked once at creation from the current orientation, so rotating later
        // does not change it.
        setStyle(STYLE_NORMAL, isLandscape() ? R.style.music_dialog_full_screen_landscape : android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = isLandscape() ? R.style.main_anim_style_horizon : R.style.anim_style_portrait;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both branches build the views, so the panel opens even without storage permission; a
        // denial only adds a warning toast.
        PermissionFacade.with(this)
                .runtime()
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        initViews();
                        setViewActions(view);
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(@Nullable Void data) {
                        ToastUtil3.builder().setType(1).showToast(ArkValue.gContext.getString(R.string.permission_storage_warring));
                        initViews();
                        setViewActions(view);
                    }
                })
                .strict(false)
                .start();
    }


    /**
     * Must run before setViewActions and switchTitle, which use mViewPager and the tab views
     * assigned here.
     */
    private void initViews() {
        mBtnMyList = (TextView) findViewById(R.id.btn_music_my_list);
        mBtnMyList.setOnClickListener(this);
        mTabMyList = findViewById(R.id.tab_music_my_list);
        mBtnHotRecommend = (TextView) findViewById(R.id.btn_hot_recommend);
        mBtnHotRecommend.setOnClickListener(this);
        mTabHotRecommend = findViewById(R.id.tab_hot_recommend);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // With at most two pages, a limit of 2 keeps both page views attached while the user
        // swipes.
        mViewPager.setOffscreenPageLimit(2);

        mFlRecommend = (FrameLayout) findViewById(R.id.fl_recommend);
        // The same flag hides the recommend tab area and the search icon, matching whether
        // updateAdapter adds the recommend page.
        mFlRecommend.setVisibility(EarReturnConfig.recommendEnabled.get() ? View.VISIBLE : View.GONE);
        mIvSearch = findViewById(R.id.iv_search);
        mIvSearch.setOnClickListener(this);
        mIvSearch.setVisibility(EarReturnConfig.recommendEnabled.get() ? View.VISIBLE : View.GONE);
    }

    private void setViewActions(View rootView) {
        // Making the root clickable with this listener sends taps outside the buttons to onClick's
        // final branch, which hides the panel.
        rootView.setClickable(true);
        rootView.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        updateAdapter();

        switchPage(MY_LIST);
    }

    /**
     * Ignores pages the adapter lacks. For example, with the flag off, getCount() is 1, so
     * switchPage(HOT_RECOMMEND) returns and leaves the page and mCurrentItemId unchanged.
     */
    private void switchPage(int itemId) {
        if (itemId >= mAdapter.getCount()) {
            return;
        }
        switchTitle(itemId);
        // When the item actually changes, PageChangeListener.onPageSelected calls switchTitle
        // again with the same position.
        mViewPager.setCurrentItem(itemId);
        mCurrentItemId = itemId;
    }

    /**
     * Clears both tabs before selecting one, so a position other than 0 or 1 leaves neither
     * highlighted.
     */
    private void switchTitle(int position) {
        mBtnMyList.setSelected(false);
        mTabMyList.setVisibility(View.GONE);
        mBtnHotRecommend.setSelected(false);
        mTabHotRecommend.setVisibility(View.GONE);
        switch (position) {
            case MY_LIST:
                mBtnMyList.setSelected(true);
                mTabMyList.setVisibility(View.VISIBLE);
                break;
            case HOT_RECOMMEND:
                mBtnHotRecommend.setSelected(true);
                mTabHotRecommend.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns early until initViews has run after the permission callback. Each call builds new
     * container views, so earlier page views are replaced rather than reused.
     */
    private void updateAdapter() {
        if (mViewPager == null) {
            return;
        }
        mAdapter = new MusicPagerAdapter(getActivity());
        mAdapter.addView2(new MyMusicListContainer(getActivity()));
        if (EarReturnConfig.recommendEnabled.get()) {
            mAdapter.addView2(new HotRecommendContainer(getActivity(), mUserId));
        }
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * The first call shows the dialog. Once the dialog exists, this and any later call go through
     * showDialogs, which rebuilds the pages.
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }

        if(getDialog() != null){
            showDialogs();
        }
    }

    /**
     * Clearing the adapter first makes the pager drop the old pages before new containers are
     * installed. The last selected page is then restored, or page 0 if none was selected yet.
     */
    public void showDialogs(){
        if(mViewPager != null){
            mViewPager.setAdapter(null);
            updateAdapter();

            switchPage(mCurrentItemId == -1 ? 0 : mCurrentItemId);
        }
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception plain dismiss throws after the host has
        // saved its state.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    /**
     * Acts only while the fragment is added and marked shown, so repeated calls dismiss only once.
     */
    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The panel closes whenever the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    /**
     * The user id is replaced on every lookup. It is read later when updateAdapter builds the
     * recommend page and when onSearch creates the search fragment.
     */
    public static MusicListFragment getInstance(FragmentManager manager, UserId uid) {
        MusicListFragment fragment = (MusicListFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new MusicListFragment();
        }
        fragment.mUserId = uid;
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id after the stat event names are paired with each tab. Any other id,
        // including the root view, hides the panel.
        int id = v.getId();
        if (id == R.id.btn_music_my_list) {
            switchPage(MY_LIST);
            StatReporter2.event("Click/Live2/Music/Playlist", "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u97f3\u4e50/\u6211\u7684\u6b4c\u5355");
        } else if (id == R.id.btn_hot_recommend) {
            switchPage(HOT_RECOMMEND);
            StatReporter2.event("Click/Live2/Music/Recommend", "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u97f3\u4e50/\u70ed\u95e8\u63a8\u8350");
        } else if (id == R.id.iv_search) {
            onSearch();
        }else {
            hide();
        }

    }

    /**
     * The search fragment is created once in the child manager and reused on later taps.
     */
    private void onSearch() {
        FragmentManager manager = getChildFragmentManager();
        if(manager == null){
            return;
        }
        if(mMusicSearchFragment==null){
            mMusicSearchFragment = MusicSearchFragment.getInstance(manager,mUserId);
        }
        mMusicSearchFragment.show(manager);
        StatReporter2.event("Click/Live2/Music/Search", "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u97f3\u4e50/\u641c\u7d22");
    }
    private void hideSearch() {
        if(mMusicSearchFragment!=null){
            mMusicSearchFragment.hide();
        }
    }

    /**
     * The local-music dialog follows the same create-once, reuse pattern in the child manager.
     */
    private void clickLocalMusic(){
        FragmentManager manager = getChildFragmentManager();
        if(manager == null){
            return;
        }
        if(localMusicDialogFragment==null){
            localMusicDialogFragment = LocalMusicDialogFragment.getInstance(manager);
        }
        localMusicDialogFragment.show(manager);
    }

    /**
     * Holds prebuilt page views; each page's key object is the view itself, which isViewFromObject
     * compares by identity.
     */
    public class MusicPagerAdapter extends PagerAdapter {
        public ArrayList<View> views = new ArrayList<>();

        public MusicPagerAdapter(Context context) {

        }

        public void addView2(View view) {
            CrashSafeListUtil.add(views, view);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view only when the position resolves to a stored view, so an
            // out-of-range position does nothing.
            if (CrashSafeListUtil.get(views, position, null) != null) {
                ((ViewPager) container).removeView(CrashSafeListUtil.get(views, position, null));
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * A View can have only one parent, so a view still attached elsewhere is detached before
         * being added to this pager. Exceptions are printed, and the stored view is still returned
         * as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                if (CrashSafeListUtil.get(views, position, null).getParent() == null) {

                    ((ViewPager) container).addView(CrashSafeListUtil.get(views, position, null), 0);

                } else {
                    ((ViewGroup) CrashSafeListUtil.get(views, position, null).getParent()).removeView(CrashSafeListUtil.get(views, position, null));

                    ((ViewPager) container).addView(CrashSafeListUtil.get(views, position, null), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return CrashSafeListUtil.get(views, position, null);
        }
    }

    /**
     * Keeps the tab highlight in step when the user swipes instead of tapping a tab.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switchTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * While the panel is open, the host activity's soft input is set to always hidden with pan
     * adjustment; onDismiss restores resize mode.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
                if (null != getActivity() && null != getActivity().getWindow()) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }

        if (dialog != null) {
            if (isLandscape()) {
                // In landscape the panel is a 407dp strip docked to the right at full height;
                // dip2px converts this to pixels, for example 1221 px at density 3. In portrait it
                // is full width and sits at the bottom.
                int dialogWidth = DensityUtil.dip2px(getActivity(), 407);
                dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                WindowUtil.updateWindow(dialog.getWindow(),false);
            }  else {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        }
    }

    /**
     * Clears mShown, restores the activity's soft input mode, closes any open search fragment and
     * broadcasts MusicListDismissEvent.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
                if (null != getActivity() && null != getActivity().getWindow()) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }

        hideSearch();
        ArkUtils.send(new MusicListDismissEvent());
    }

    /**
     * Enabled selects my list and disabled selects hot recommend; switchPage ignores the second
     * case when that page was not added.
     */
    @IASlot(executorID = 1)
    public void onSwitchPage(ToggleState state) {
        if (state == null) {
            return;
        }
        switchPage(state.enabled ? MY_LIST : HOT_RECOMMEND);
    }

    /**
     * Starting or resuming playback closes the panel through hide.
     */
    @IASlot(executorID = 1)
    public void onPlayMusic(MusicPlaylist2 playlist2) {
        hide();
    }

    @IASlot(executorID = 1)
    public void onResumeMusic(MusicDataHolder2 musicDataHolder2) {
        hide();
    }

    @IASlot(executorID = 1)
    public void onShowLocalMusic(OpenLocalMusicEvent localMusicEvent){
        clickLocalMusic();
    }

}
