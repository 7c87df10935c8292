/*
 * Shows the live-room voting panel as a dialog, either as a two-tab setup screen or as the single
 * view of a running vote. onViewCreated reads the current vote model from livingPresenter, so
 * setLingPresenter must be called before the view is created. When the status is NO, a barrage
 * container and a gift container become pages 0 and 1 of a ViewPager with matching tabs. Otherwise
 * one container for the model's type is added to a fixed slot. Containers call back through the
 * vote and dialog listener interfaces, which forward to livingPresenter and usually dismiss.
 * mShown tracks requested visibility, and gift-list events hide and re-show the dialog.
 */
package com.duowan.live.live.living.vote;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.live.live.living.vote.barrage.VoteBarrageViewContainer;
import com.duowan.live.live.living.vote.gift.VoteGiftViewContainer;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.GiftListDismissEvent;
import app.core.GiftListShowEvent;
import app.core.ItemCollection;
import app.core.VoteDismissEvent;
import app.core.CrashSafeListUtil;
import app.core.VoteRequest;
import app.core.DensityUtil5;
import app.core.ModelData;
import app.core.WindowUtil;
import app.core.StatReporter2;

public class VoteDialogFragment extends BaseSupportDialogFragment implements IVoteInfoShowView, BaseVoteViewContainer.IVoteListener, BaseVoteViewContainer.OnDialogListener {
    public static final String TAG = VoteDialogFragment.class.getSimpleName();

    /**
     * Reuses the fragment already registered under TAG, or makes a new one; a new one has no
     * livingPresenter yet.
     */
    public static VoteDialogFragment getInstance(FragmentManager fragmentManager) {
        VoteDialogFragment voteDialogFragment = (VoteDialogFragment) fragmentManager.findFragmentByTag(VoteDialogFragment.TAG);
        if (voteDialogFragment == null) {
            voteDialogFragment = new VoteDialogFragment();
        }
        return voteDialogFragment;
    }

    /**
     * Set only in the non-tabbed branch of onViewCreated; in tabbed mode it stays null and
     * voteResultChange does nothing.
     */
    public BaseVoteViewContainer baseVoteViewContainer;
    public VoteBarrageViewContainer barrageView;
    public VoteGiftViewContainer giftView;
    public List<View> voteViewList;
    public ViewPager viewPager;
    public TextView mGiftText;
    public TextView mBarrageText;
    public View mBarrageIndicator;
    public View mGiftIndicator;

    /**
     * Maps type 1 to a barrage container and 2 to a gift container, and wires this fragment as
     * both listeners; any other type gives null.
     */
    private BaseVoteViewContainer getViewContainer(int voteType) {
        BaseVoteViewContainer voteViewContainer = null;
        switch (voteType) {
            case 1://弹幕投票
                voteViewContainer = new VoteBarrageViewContainer(getActivity());
                break;
            case 2://礼物投票
                voteViewContainer = new VoteGiftViewContainer(getActivity());
                break;
        }
        if (voteViewContainer != null) {
            voteViewContainer.setListener(this);
            voteViewContainer.setOnDialogListener(this);
        }
        return voteViewContainer;

    }

    /**
     * Dereferenced in onViewCreated, so it must be set before the dialog's view is created.
     */
    @NonNull
    public IVote livingPresenter;

    /**
     * 判断是否显示在界面上
     */
    public boolean mShown;
    public FragmentManager mFragmentManager;

    public void setLingPresenter(@NonNull IVote livingPresenter) {
        this.livingPresenter = livingPresenter;
    }

    /**
     * DialogFragment.show commits asynchronously, so isAdded stays false briefly; mShown stops a
     * second call from adding the fragment twice. A fragment hidden by hide() is re-shown with a
     * transaction, and an already visible one is left as is.
     */
    public void show(FragmentManager manager) {
        this.mFragmentManager = manager;
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        } else if (isAdded() && isHidden()) {
            mShown = true;
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                transaction.show(this).commit();
            }
        }
    }

    @Override
    public void dismiss() {
        // The state-loss variant avoids the exception a dismiss would throw after state is saved,
        // for example when called from onPause.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    /**
     * Hides without removing, so state survives and a later show() takes the isHidden branch.
     */
    public void hide() {
        mShown = false;
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        fm.beginTransaction().hide(this).commit();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        // Broadcasts on the ark event bus on every dismissal path, including the close button and
        // the vote callbacks.
        ArkUtils.send(new VoteDismissEvent());
    }

    @Override
    public void onCreatePresenter() {
        super.onCreatePresenter();
        presenter = new VotePresenter(this);
    }

    public VotePresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, hence onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, 2131886631);
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Portrait and landscape get different window animations to match the bottom and side
            // placement set in onStart.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                getDialog().getWindow().getAttributes().windowAnimations = 2131887463;
            } else {
                getDialog().getWindow().getAttributes().windowAnimations = 2131887466;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Portrait: a full-width sheet at the bottom that wraps its content. Landscape: a
            // 377dp-wide, full-height panel on the right, with system UI updated for the window.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM); // 设置显示在底部
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                dialog.getWindow().setLayout(DensityUtil5.dip2px(377.0F), WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowUtil.updateSystemUi(dialog.getWindow(), false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131494045, container, false);
        return root;
    }

    /**
     * Nulling the presenter makes whichever of this and onDestroy runs second skip, so
     * presenter.onDestroy runs once.
     */
    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void voteResultChange(ModelData modelData) {
        if(baseVoteViewContainer!=null){
            baseVoteViewContainer.voteResultChange(modelData);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ModelData currentStatus = livingPresenter.getCurrentVoteModel();
        // NO means no vote is running and the setup tabs are shown. Any other status shows only
        // the container for currentStatus.type. A type other than 1 or 2 adds nothing.
        if(currentStatus.status.equals(VoteStatus.NO)){
            findViewById(R.id.rl_bottom_tab).setVisibility(View.VISIBLE);

            viewPager = (ViewPager) findViewById(R.id.view_pager);
            mGiftText = (TextView) findViewById(R.id.gift_text);
            mBarrageText = (TextView) findViewById(R.id.barrage_text);

            // The casts are safe because types 1 and 2 always yield these two classes.
            barrageView = (VoteBarrageViewContainer) getViewContainer(1);
            mBarrageIndicator = findViewById(R.id.barrage_indicator);
            mGiftIndicator = findViewById(R.id.gift_indicator);
            giftView = (VoteGiftViewContainer) getViewContainer(2);

            // Each page is seeded once with the current model; later updates do not reach these
            // pages.
            barrageView.voteResultChange(currentStatus);
            giftView.voteResultChange(currentStatus);

            voteViewList = new ArrayList<View>();
            // Insertion order fixes page indices, 0 for barrage and 1 for gift, which
            // selectBarrage, selectGift, onPageSelected and onReportText all rely on.
            CrashSafeListUtil.add(voteViewList, barrageView);
            CrashSafeListUtil.add(voteViewList, giftView);

            viewPager.setAdapter(new ViewPagerAdapter(view.getContext(), voteViewList));
            viewPager.setOnPageChangeListener(new ViewPagerChangeListener());
            // ViewPager starts on page 0 without calling onPageSelected, so the barrage tab is
            // marked selected here by hand.
            mBarrageText.setSelected(true);
            mBarrageIndicator.setSelected(true);
            mBarrageIndicator.setVisibility(View.VISIBLE);

            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            findViewById(R.id.rl_barrage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectBarrage();
                }
            });

            findViewById(R.id.gift_vote).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectGift();
                }
            });
        }else{
            baseVoteViewContainer = getViewContainer(currentStatus.type);
            if (baseVoteViewContainer != null) {
                baseVoteViewContainer.voteResultChange(currentStatus);
                ViewGroup container = (ViewGroup) findViewById(R.id.rl_vote_contain);
                container.setVisibility(View.VISIBLE);
                container.addView(baseVoteViewContainer);
            }
        }

    }

    /**
     * setCurrentItem also fires onPageSelected when the page actually changes, which sets
     * indicator visibility and reports the stat event.
     */
    private void selectBarrage(){
        viewPager.setCurrentItem(0);
        mBarrageText.setSelected(true);
        mBarrageIndicator.setSelected(true);
        mGiftIndicator.setSelected(false);
        mGiftText.setSelected(false);
    }

    private void selectGift(){
        viewPager.setCurrentItem(1);
        mBarrageText.setSelected(false);
        mBarrageIndicator.setSelected(false);
        mGiftIndicator.setSelected(true);
        mGiftText.setSelected(true);
    }

    /**
     * Pages are the container views themselves, so the page key returned from instantiateItem is
     * the view.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        public List<View> views;

        public ViewPagerAdapter(Context context, List<View> views) {
            super();
            this.views = views;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is looked up with a null fallback.
            if (CrashSafeListUtil.get(views, position, null) != null) { // 防止已经读入的,导致移除一个不存在的内容
                ((ViewPager) container).removeView(CrashSafeListUtil.get(views, position, null));
            }
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // A view still attached elsewhere is detached first, because a view can have only
                // one parent and addView would throw. Failures are printed and the lookup result
                // is still returned.
                if (CrashSafeListUtil.get(views, position, null).getParent() == null) {
                    ((ViewPager) container).addView(CrashSafeListUtil.get(views, position, null), 0);
                } else {
                    ((ViewGroup) CrashSafeListUtil.get(views, position, null).getParent()).removeView(CrashSafeListUtil.get(views, position, null));
                    ((ViewPager) container).addView(CrashSafeListUtil.get(views, position, null), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            }

            return CrashSafeListUtil.get(views, position, null);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Fires for both swipes and tab taps, so the stat event counts both.
            if (position == 1) {
                mGiftText.setSelected(true);
                mGiftIndicator.setVisibility(View.VISIBLE);
                mBarrageText.setSelected(false);
                mBarrageIndicator.setVisibility(View.GONE);
                StatReporter2.event("Click/Live2/Voting/GiftVoting", "点击/直播间/投票/礼物投票");
            }else if(position==0){
                mGiftText.setSelected(false);
                mGiftIndicator.setVisibility(View.GONE);
                mBarrageText.setSelected(true);
                mBarrageIndicator.setVisibility(View.VISIBLE);
                StatReporter2.event("Click/Live2/Voting/BarrageVoting", "点击/直播间/投票/弹幕投票");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause stops the dialog outliving the screen. A dialog hidden for the gift
        // list stays, so the gift-list dismiss event can re-show it.
        if (!isHidden()) {
            dismiss();
        }
    }

    /**
     * Bus slot: when the gift list closes, show() re-displays this dialog only if it was hidden or
     * never added.
     */
    @IASlot
    public void onGiftListDialogDismiss(GiftListDismissEvent event) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        show(fm);
    }

    /**
     * Bus slot: the gift list takes over, so this dialog hides rather than dismisses and keeps its
     * state.
     */
    @IASlot
    public void onGiftListDialogShow(GiftListShowEvent event) {
        hide();
    }

    /**
     * Routes spam words to the page currently on screen; in single-container mode viewPager is
     * null and nothing happens.
     */
    @Override
    public void onReportText(ItemCollection spamWords) {
        if(viewPager!=null){
            int position = viewPager.getCurrentItem();
            if(position==0){
                barrageView.onReportText(spamWords);
            }else if(position==1){
                giftView.onReportText(spamWords);
            }
        }
    }

    /**
     * Forwards the request, shows a toast from a string resource, then closes the panel.
     */
    @Override
    public void onVoteStart(VoteRequest voteRequest) {
        livingPresenter.onVoteStart(voteRequest);
        ToastUtil3.show(String.format(Locale.US, "%s", ArkValue.gContext.getString(2131823953)));
        dismiss();
    }

    @Override
    public void onVoteClose() {
        livingPresenter.onVoteClose();
        dismiss();
    }

    /**
     * Unlike start and close, ending a vote leaves the dialog open.
     */
    @Override
    public void onVoteEnd() {
        livingPresenter.onVoteEnd();
    }

    public void onCheckText(String spam) {
    }

    /**
     * Waits 500 ms after the help dialog closes, then re-applies the system UI settings to this
     * window. The null checks cover the dialog having gone in the meantime.
     */
    @Override
    public void helpDialogDismiss() {
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getDialog() != null && getDialog().getWindow() != null) {
                    WindowUtil.updateSystemUi(getDialog().getWindow(), false);
                }
            }
        }, 500);
    }

    /**
     * Reports mShown, the last requested visibility, not whether the window is actually on screen.
     */
    public boolean isShow(){
        return mShown;
    }
}
