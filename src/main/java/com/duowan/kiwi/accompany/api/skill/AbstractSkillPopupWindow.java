/*
 * Full-screen popup that shows a list of skills in a RecyclerView above confirm and cancel
 * buttons, and slides its panel in and out. The constructor inflates the layout and wires
 * listeners in initContentView, sizes the panel for the given orientation, then sets the content
 * view. Subclasses supply the layout manager, adapter and item decoration, which initSkillRv asks
 * for while the base constructor is still running. Every close path goes through
 * popupWindowDismiss, which plays the panel's push-out and the content's fade-out animations; the
 * end of the fade is what calls dismiss().
 */
package com.duowan.kiwi.accompany.api.skill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.kiwi.accompany.api.R;
import com.duowan.kiwi.accompany.api.entity.ISkillPopupWindow;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;

import app.core.DensityUtil4;

public abstract class AbstractSkillPopupWindow extends PopupWindow implements ISkillPopupWindow {
    public final Activity mActivity;
    public View mConfirmBtn;
    public View mCancelBtn;
    public LinearLayout mAnimationView;
    public RecyclerView mSkillsRv;
    public View mContentView;
    public Animation pushInAnimation;
    public Animation pushOutAnimation;
    public Animation alphaOutAnimation;
    public ArrayList<AccompanyMasterSkillDetail> mSkills;
    public RecyclerView.Adapter mSkillsAdapter;
    public int mSelSkillId;

    /**
     * Starts as portrait, so a portrait value passed to the constructor leaves the panel's layout
     * params as inflated; only a change of value resizes the panel.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;

    public AbstractSkillPopupWindow(Activity activity, int selSkillId, ArrayList<AccompanyMasterSkillDetail> skills) {
        this(activity, selSkillId, skills, Configuration.ORIENTATION_PORTRAIT);
    }

    public AbstractSkillPopupWindow(Activity activity, int selSkillId, ArrayList<AccompanyMasterSkillDetail> skills, int ori) {
        super(activity);
        mActivity = activity;
        // These three fields must be assigned before initContentView, because it calls the
        // subclass's abstract factories from inside this constructor, before any subclass field
        // initializer or constructor body has run.
        mSelSkillId = selSkillId;
        mSkills = skills;
        initContentView();
        onOrientationChanged(ori);
        setContentView(mContentView);
    }

    @Override
    public void onOrientationChanged(int ori) {
        if (orientation != ori) {
            orientation = ori;
            if (mAnimationView != null) {

                ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) mAnimationView.getLayoutParams();

                // For example, a constructor given ORIENTATION_LANDSCAPE gives the panel a width
                // of 375dp converted to pixels and no top margin; switching back to portrait
                // restores full width and the live_popup_margin_top dimension.
                mLayoutParams.width = (orientation == Configuration.ORIENTATION_PORTRAIT) ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil4.dp2px(375.0);
                mLayoutParams.topMargin = (orientation == Configuration.ORIENTATION_PORTRAIT) ? (int) mActivity.getResources().getDimension(R.dimen.live_popup_margin_top) : 0;
                mAnimationView.setLayoutParams(mLayoutParams);
            }
        }
    }

    /**
     * Only starts the animations; the window itself closes when alphaOutAnimation ends and its
     * listener calls dismiss().
     */
    private void dismissView() {
        mAnimationView.startAnimation(pushOutAnimation);
        mContentView.startAnimation(alphaOutAnimation);
    }


    private void popupWindowDismiss() {
        if (mContentView != null && isShowing()) {
            dismissView();
        }
    }

    @SuppressLint("InflateParams")
    public void initContentView() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater, every view field stays null and the constructor goes on to set a
        // null content view.
        if (inflater == null) {
            return;
        }
        mContentView = inflater.inflate(R.layout.layout_master_skill_options, null);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.DialogAnimationUpDown);
        setBackgroundDrawable(new ColorDrawable(0x05000000));
        // A touch on the area outside the panel starts the closing animations; returning false
        // leaves the event unconsumed.
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindowDismiss();
                return false;
            }
        });
        TextView tvTitle = mContentView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.accompany_master_title_option);
        mAnimationView = mContentView.findViewById(R.id.rl_skill);
        // The empty click listener makes the panel clickable. It then consumes touches on itself,
        // so they do not reach the content view's touch listener, which would otherwise close the
        // popup on any tap inside the panel.
        mAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        pushInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.option_push_in_anim);
        pushOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.option_push_out_anim);
        alphaOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.opx_alpha_out_anim);
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real close happens here, after the fade-out, so the panel stays visible
                // while it animates away.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Must run before the margin setup below, which reads the layout params of mSkillsRv.
        initSkillRv();
        mConfirmBtn = mContentView.findViewById(R.id.btn_confirm);
        mCancelBtn = mContentView.findViewById(R.id.tv_cancel);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClicked();
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowDismiss();
            }
        });

        // The cast holds only while the RecyclerView sits directly in a LinearLayout in the
        // inflated layout; the margins are edited in place on the params object before the view is
        // first laid out.
        LinearLayout.LayoutParams skillRvParams = (LinearLayout.LayoutParams) mSkillsRv.getLayoutParams();
        skillRvParams.topMargin = DensityUtil.dip2px(mActivity, 12f);
        skillRvParams.bottomMargin = DensityUtil.dip2px(mActivity, 17f);
    }

    public void initSkillRv() {
        mSkillsRv = mContentView.findViewById(R.id.rv_options_skills);
        // With no item animator, adapter changes such as a new selection are drawn without change
        // animations.
        mSkillsRv.setItemAnimator(null);
        RecyclerView.LayoutManager lm = getLayoutManager();
        mSkillsRv.setLayoutManager(lm);
        mSkillsRv.addItemDecoration(getItemDecoration());
        mSkillsAdapter = getAdapter();
        mSkillsRv.setAdapter(mSkillsAdapter);
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract RecyclerView.Adapter getAdapter();

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    /**
     * The default confirm only closes the popup; subclasses override it and call super to close
     * after their own work.
     */
    public void onConfirmClicked() {
        popupWindowDismiss();
    }

    @Override
    public void showFromBottom(ViewGroup parent) {
        // The push-in animation is started on the panel before the window is shown at the bottom,
        // horizontally centred, over the parent's window.
        mAnimationView.startAnimation(pushInAnimation);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        update();
    }

    public interface OnSkillItemClick {
        void onSubItemClick(int position);
    }
}
