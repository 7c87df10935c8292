/*
 * Shows a bottom-anchored dialog holding one VipRankContainer from its layout, plus a button whose
 * text shows the VIP count that container reports through onVipCount. show, hide, dismiss,
 * onDismiss and onPause keep mShown in step with whether the dialog is up.
 */
package com.dallevex.giftlist.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dallevex.giftlist.container.VipRankContainer;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;

/**
 * 交友房贵宾列表
 */
public class VoiceChatVipListDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener ,VipRankContainer.OnVipListener{

    public static final String TAG = "VoiceChatVipListDialogFragment";
    public Button mBtnVipIdentityRank;
    public boolean mShown = false;

    public VipRankContainer mVipRankContainer;

    /**
     * Reuses the fragment already registered under TAG, if any, so its state carries over;
     * otherwise it creates a new one.
     */
    public static VoiceChatVipListDialogFragment getInstance(FragmentManager fm) {
        VoiceChatVipListDialogFragment fragment = (VoiceChatVipListDialogFragment) fm.findFragmentByTag(TAG);
        if(null == fragment)
        {
            fragment = new VoiceChatVipListDialogFragment();
        }
        return fragment;
    }

    /**
     * Registering this fragment as the listener sends counts to onVipCount, which writes into the
     * button found next. Counts arriving before the button is found are dropped by its null check.
     */
    private void initViews() {
        mVipRankContainer = findViewById(R.id.vc_input_tools_vip_rank_container);
        mVipRankContainer.setOnVipListener(this);
        mBtnVipIdentityRank = findViewById(R.id.btn_vip_identity_rank);
        mBtnVipIdentityRank.setOnClickListener(this);
    }

    public boolean isShow() {
        return mShown;
    }


    /**
     * show commits asynchronously, so isAdded can still be false just after a call; mShown blocks
     * a second show in that window.
     */
    public void show(FragmentManager fragmentManager) {
        if (isAdded()) {
            return;
        }
        if (!mShown) {
            mShown = true;
            super.show(fragmentManager, TAG);
        }
    }

    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            this.dismiss();
        }
    }

    /**
     * dismissAllowingStateLoss lets this run after the host has saved its state, as from onPause.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    /**
     * Clears mShown when the dialog closes without dismiss, for example by the back key.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }


    /**
     * Closes the dialog whenever the host pauses, unless the fragment is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voice_chat_vip_rand, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The window becomes full width and 455 dp tall, converted to pixels, at the bottom, with a
     * transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(getActivity(), 455));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = R.style.anim_panel_up_to_bottom;
    }

    /**
     * setStyle must come before the dialog is created to take effect.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public void onVipCount(long vipCount) {
        if (getActivity() != null && !getActivity().isFinishing() && mBtnVipIdentityRank != null) {
            mBtnVipIdentityRank.setText(getString(R.string.TuiHuoGift_String_GiftDialog_VipNum, vipCount));
        }
    }
}
