package com.duowan.kiwi.interaction.api.view.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.LiveRoomInteractivePopupNotify;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.R;
import com.duowan.kiwi.interaction.api.view.uits.ActivityPatfaceUtils;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ServiceCenter2;

/**
 * The activity pat-face of a live room: the notify's image pops up over the room, a tap opens its
 * link, and after iShowSecond seconds (or on close) it flies to the interaction button set in
 * ActivityPatfaceUtils, or slides away when none is set.
 */
public class ActivityPatfaceDialog extends DialogFragment {
    private static final String TAG = "ActivityPatfaceDialog";

    private LiveRoomInteractivePopupNotify mNotify;
    private View mContentView;
    private final Runnable mAutoClose = this::close;

    public void show(FragmentActivity activity, LiveRoomInteractivePopupNotify notify) {
        mNotify = notify;
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.interaction_dialog_activity_patface, container, false);
        mContentView = root.findViewById(R.id.activity_patface_content);
        root.findViewById(R.id.activity_patface_close).setOnClickListener(v -> close());
        SimpleDraweeView image = root.findViewById(R.id.activity_patface_img);
        if (mNotify != null) {
            image.setImageURI(mNotify.sImage);
            image.setOnClickListener(v -> {
                KLog.info(TAG, "click, link: %s", mNotify.sLink);
                if (!TextUtils.isEmpty(mNotify.sLink)) {
                    ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), mNotify.sLink);
                }
                close();
            });
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated without its notify (after a process restart) there is nothing to show.
        if (mNotify == null) {
            dismissAllowingStateLoss();
            return;
        }
        ActivityPatfaceUtils.Companion.toShowAnimator(mContentView);
        if (mNotify.iShowSecond > 0) {
            view.postDelayed(mAutoClose, mNotify.iShowSecond * 1000L);
        }
    }

    private void close() {
        if (mContentView == null || ActivityPatfaceUtils.Companion.isAnimationing()) {
            return;
        }
        mContentView.removeCallbacks(mAutoClose);
        boolean isLand = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ActivityPatfaceUtils.Companion.toCloseAnimator(false, mContentView, isLand, () -> {
            dismissAllowingStateLoss();
            ActivityPatfaceUtils.Companion.removeAllSetting();
        });
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            getView().removeCallbacks(mAutoClose);
        }
        super.onDestroyView();
    }
}
