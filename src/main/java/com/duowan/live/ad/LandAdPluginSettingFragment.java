/*
 * Shows a full-height dialog pinned to the right edge, holding a two-page ad ViewPager that stays
 * in step with a two-button RadioGroup. getInstance reuses the fragment already registered under
 * TAG, or creates one, and stores the user id and game id. onViewCreated later passes those ids,
 * the current listener and this fragment (as the bounty-ad callback) to the pager adapter, so
 * setListener must run before the view exists for the adapter to receive it. mShown tracks
 * visibility: show sets it, while dismiss, hide and onDismiss clear it. The adapter reports
 * through onHasBountyAdConfig whether the second page exists, which switches paging and the tab
 * bar on or off.
 */
package com.duowan.live.ad;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.ad.adapter.AdPagerAdpter;
import com.duowan.live.ad.listener.AdListener;
import com.duowan.live.ad.view.ScrollableViewPager;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.LandAdPluginDismissEvent;
import app.core.ShowAdDialogDismissEvent;
import app.core.WindowUtil;

/**
 * 右侧广告插件弹框
 */
public class LandAdPluginSettingFragment extends BaseSupportDialogFragment implements BountyAdContainer.IBountyAdCallback {
    /**
     * Serves as the fragment-manager tag passed to show(), the lookup key in getInstance, and the
     * log tag.
     */
    public static final String TAG = LandAdPluginSettingFragment.class.getSimpleName();
    public TextView mTvBack;
    public RadioGroup mRadioGroup;
    public RadioButton mRbLeft;
    public RadioButton mRbRight;
    /**
     * Pager positions: TAB_LEFT is page 0 and TAB_MIDDLE is page 1, tied by switchPage to the left
     * and right radio buttons.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_MIDDLE = 1;
    public ImageView mIvRefresh;
    public ScrollableViewPager mViewPager;
    public AdPagerAdpter mAdpter;
    /**
     * Needed besides isAdded because show() only queues a transaction, so isAdded can still be
     * false right after a call; the flag blocks a second show in that gap.
     */
    public boolean mShown = false;
    public UserId mUserId;

    public int mGameId;
    public @Nullable
    AdListener mListener;

    /**
     * executePendingTransactions flushes queued commits first, so a fragment whose show() was just
     * committed is found by tag rather than duplicated; the ids are overwritten even on a reused
     * instance.
     */
    public static LandAdPluginSettingFragment getInstance(FragmentManager fm, UserId userId, int gameId) {
        fm.executePendingTransactions();
        LandAdPluginSettingFragment fragment = (LandAdPluginSettingFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new LandAdPluginSettingFragment();
        }
        fragment.mUserId = userId;
        fragment.mGameId = gameId;
        return fragment;
    }

    /**
     * Does nothing until onViewCreated has built the adapter.
     */
    private void onRefresh(boolean needShowLoading) {
        if (mAdpter != null) {
            mAdpter.refresh(needShowLoading);
        }
    }

    public int getLayoutResourceId() {
        return 2131494079;
    }

    public void show(FragmentManager fm) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fm, TAG);
        }
    }

    /**
     * Uses dismissAllowingStateLoss so closing from onPause or a click after state is saved does
     * not throw.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }


    /**
     * A no-op when the fragment is not attached; otherwise it clears the flag and dismisses only
     * if it was marked shown.
     */
    public void hide() {
        if (!isAdded()) {
            return;
        }
        if (mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window setup runs here because the dialog and its window exist only after
        // onCreateDialog; it returns early when there is no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = 2131887466;
        }

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getAttributes().windowAnimations = 2131887466;
        // Fills the screen with a transparent background and right gravity, then hides the status
        // and navigation bars in immersive mode so the panel covers the full height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.RIGHT);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, 2131886631);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);

    }

    @Override
    public void onDestroy() {
        // Drops the listener so the destroyed fragment no longer forwards close events.
        mListener = null;
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        ArkUtils.send(new LandAdPluginDismissEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the fragment pauses while not hidden, so it does not stay
        // open across a pause.
        if (!isHidden()) {
            dismiss();
        }
    }

    /**
     * Runs when a ShowAdDialogDismissEvent is delivered and reapplies this dialog window's system
     * UI state through WindowUtil.
     */
    @IASlot(executorID = 1)
    public void onShowAdDialogDismiss(ShowAdDialogDismissEvent event) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowUtil.updateSystemUi(getDialog().getWindow(), false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTvBack = view.findViewById(R.id.tv_back);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides first, then informs the listener with the support fragment manager, but
                // only when both are non-null.
                hide();
                if (mListener == null) {
                    return;
                }

                FragmentManager fm = getSupportFragmentManager();
                if (fm == null) {
                    return;
                }
                mListener.onAdClosed(fm);
            }
        });

        // A tap on the root area outside the content also closes the panel.
        findViewById(R.id.ll_ad_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        mIvRefresh = view.findViewById(R.id.iv_ad_refresh);
        mIvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(true);
            }
        });

        mViewPager = view.findViewById(R.id.vp_container);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_tab_container);
        mRbLeft = (RadioButton) findViewById(R.id.rb_tab_left);
        mRbRight = (RadioButton) findViewById(R.id.rb_tab_right);
        // A tab change maps the checked button to a page index; switchPage then moves the pager.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbLeft.getId()) {
                    L.info(TAG, "onCheckedChanged:0");
                    switchPage(TAB_LEFT);
                } else if (checkedId == mRbRight.getId()) {
                    L.info(TAG, "onCheckedChanged:1");
                    switchPage(TAB_MIDDLE);
                }
            }
        });

        // The adapter gets mListener's value at this moment, so a later setListener does not reach
        // it.
        mAdpter = new AdPagerAdpter(getActivity(), mUserId, mGameId, mListener, this);
        mViewPager.setAdapter(mAdpter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe goes through the same switchPage, so the radio buttons follow the pager.
                switchPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both checks stop the mutual callbacks from looping. Tapping the right tab calls
     * switchPage(1), which sets item 1; onPageSelected(1) then calls switchPage(1) again, finds
     * item 1 current and the right button checked, and stops.
     */
    private void switchPage(int type) {
        if (mViewPager.getCurrentItem() != type) {
            mViewPager.setCurrentItem(type);
        }
        if (type == TAB_LEFT) {
            if (!mRbLeft.isChecked()) {
                mRadioGroup.check(mRbLeft.getId());
            }
        } else if (type == TAB_MIDDLE) {
            if (!mRbRight.isChecked()) {
                mRadioGroup.check(mRbRight.getId());
            }
        }
    }

    @Override
    public void onHasBountyAdConfig(boolean hasAd, boolean selectBonus) {
        if (hasAd) {
            mViewPager.setScanScroll(true);
            mRadioGroup.setVisibility(View.VISIBLE);

            if (selectBonus) {
                switchPage(TAB_MIDDLE);
            }
        } else {
            mViewPager.setScanScroll(false);
            mRadioGroup.setVisibility(View.GONE);

            switchPage(TAB_LEFT);
        }
    }

    public void setListener(@Nullable AdListener listener) {
        mListener = listener;
    }
}
