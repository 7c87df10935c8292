/*
 * Shows the result dialog after a noble purchase. newInstance stores the level, title, op type and
 * renewal months in the arguments. onStart sizes the window 300 dp wide and 300 or 280 dp tall,
 * depending on whether the noble module has a card background for the level. onViewCreated binds
 * the views, starts asynchronous loads of the level's frame and background drawables, and sets the
 * promotion text in the level's colour. The load callbacks write to the view fields bound just
 * before them, so those lookups must stay ahead of the load calls.
 */
package com.duowan.kiwi.base.fragment;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.R;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.duowan.kiwi.userinfo.base.api.userinfo.IPortraitManagerToolModule;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ServiceCenter2;

public class NobleRechargeResultDialogFragment extends BaseDialogFragment {
    public static final String TAG = "NobleRechargeResultDialogFragment";

    /**
     * Argument keys shared by newInstance, onStart and onViewCreated.
     */
    public static final String KEY_NOBLE_LEVEL = "noble_level";
    public static final String KEY_NOBLE_TITLE = "noble_title";
    public static final String KEY_OP_TYPE = "op_type";
    public static final String KEY_RENEW_MONTH = "renew_month";

    /**
     * Bound in onViewCreated and later read from the drawable load callbacks, which may run after
     * that method returns.
     */
    public View mRootView;
    public NobleAvatarNewView mAvatarNewView;
    public ImageView mNobleFrame;
    public ImageView mNobleBg;

    public static NobleRechargeResultDialogFragment newInstance(int nobleLevel, String nobleTitle, String opType, int renewMonth) {
        NobleRechargeResultDialogFragment fragment = new NobleRechargeResultDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NOBLE_LEVEL, nobleLevel);
        bundle.putString(KEY_NOBLE_TITLE, nobleTitle);
        bundle.putString(KEY_OP_TYPE, opType);
        bundle.putInt(KEY_RENEW_MONTH, renewMonth);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is not sized here but in onStart, once the dialog and its window are in
        // place.
        View contentView = inflater.inflate(R.layout.dialog_noble_recharge_result, container, false);
        return contentView;
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Without a dialog there is no window to size, and the layout keeps its inflated
        // dimensions.
        if (dialog == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        int contentWidth = DensityUtil.dip2px(activity, 300);
        int contentHeight;
        final Bundle argument = getArguments();
        if (argument != null) {
            final int nobleLevel = argument.getInt(NobleRechargeResultDialogFragment.KEY_NOBLE_LEVEL);
            // The height follows the background asset: 300 dp when the module reports a card
            // background for the level (second argument 0), otherwise 280 dp. Missing arguments
            // also give 280 dp.
            contentHeight = ServiceCenter2.getService(INobleComponent.class).getModule().
                    userCardNobleBackgroundExists(nobleLevel, 0) ? DensityUtil.dip2px(activity, 300) :
                    DensityUtil.dip2px(activity, 280);
        } else {
            contentHeight = DensityUtil.dip2px(activity, 280);
        }

        dialog.getWindow().setLayout(contentWidth, contentHeight);
        // The window background is cleared so only the layout's own background shows around the
        // content.
        dialog.getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the argument check, so the fields are set even when the method
        // returns early.
        mRootView = view.findViewById(R.id.container);
        mAvatarNewView = view.findViewById(R.id.noble_recharge_result_avatar);
        mNobleFrame = view.findViewById(R.id.iv_noble_recharge_result_frame);
        mNobleBg = view.findViewById(R.id.iv_noble_recharge_result_bg);
        final Bundle arg = getArguments();
        if (arg == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("NobleRechargeResultDialogFragment's getArguments() is null, use newInstance method to initialize this fragment"));
            return;
        }
        final int nobleLevel = arg.getInt(KEY_NOBLE_LEVEL);
        final String nobleTitle = arg.getString(KEY_NOBLE_TITLE);
        final String opType = arg.getString(KEY_OP_TYPE);
        final int renewMonth = arg.getInt(KEY_RENEW_MONTH);

        // When the frame loads, a non-null drawable refreshes the avatar portrait, applies the
        // noble level and sets the frame image. A null drawable hides the avatar view instead.
        ServiceCenter2.getService(INobleComponent.class).getModule().getUserCardNobleFrame(nobleLevel, 0, new IImageLoaderStrategy.DrawableLoadListener() {
            @Override
            public void onDrawableLoaded(Drawable drawable) {
                if (drawable != null) {
                    if (mAvatarNewView != null) {
                        ServiceCenter2.getService(IPortraitManagerToolModule.class).updatePortrait(mAvatarNewView.getAvatarImageView());
                            mAvatarNewView.setNobleLevel(nobleLevel, 0);
                            mNobleFrame.setImageDrawable(drawable);
                    }
                } else {
                    mAvatarNewView.setVisibility(View.GONE);
                }
            }
        });

        // Unlike the frame callback, this one does not test the drawable, so a null result goes to
        // setImageDrawable and clears the background image.
        ServiceCenter2.getService(INobleComponent.class).getModule().getUserCardNobleBackground(nobleLevel, 0, new IImageLoaderStrategy.DrawableLoadListener() {
            @Override
            public void onDrawableLoaded(Drawable drawable) {
                if (mAvatarNewView != null) {
                    ServiceCenter2.getService(IPortraitManagerToolModule.class).updatePortrait(mAvatarNewView.getAvatarImageView());
                    mAvatarNewView.setNobleLevel(nobleLevel, 0);
                    mNobleBg.setImageDrawable(drawable);
                } else {
                    mAvatarNewView.setVisibility(View.GONE);
                }
            }
        });

        TextView promoteTextView = (TextView) view.findViewById(R.id.promote_message_text);
        // Op type "2" formats the renewal tip with both the title and the month count; any other
        // value formats the open tip with the title only.
        if ("2".equals(opType)) {
            //续费
            promoteTextView.setText(getString(R.string.nbale_renew_tip, nobleTitle, renewMonth));
        } else {
            promoteTextView.setText(getString(R.string.noble_open_tip, nobleTitle));
        }

        // The colour comes from the noble module for the same level used for the frame and
        // background.
        promoteTextView.setTextColor(ServiceCenter2.getService(INobleComponent.class).getModule().getColorByNobleLevel(nobleLevel));

    }

}
