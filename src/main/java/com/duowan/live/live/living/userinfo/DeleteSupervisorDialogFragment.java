/*
 * Confirmation dialog shown for one user. show(fm, userInfo, tag) stores the user before showing.
 * onViewCreated puts the user's nickname into the title and wires both buttons. onClick then
 * either reports action type 2 for that user through ICallback and dismisses, or only dismisses.
 * The callback is set with setCallback and cleared in onDestroy, so no result is delivered after
 * the fragment is destroyed.
 */
package com.duowan.live.live.living.userinfo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.FragmentManager;

import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.live.ui.BaseSupportDialogFragment;

public class DeleteSupervisorDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    static public String TAG = DeleteSupervisorDialogFragment.class.getSimpleName();
    public TextView mSubmit;
    public TextView mCancle;
    public TextView mTitle;
    public UserInfo userInfo;
    public ICallback callback;

    /**
     * Returns the fragment already in the manager under TAG, or a new one; a new instance has no
     * user or callback until show and setCallback supply them.
     */
    public static DeleteSupervisorDialogFragment getInstance(FragmentManager fm) {
        DeleteSupervisorDialogFragment fragment = (DeleteSupervisorDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new DeleteSupervisorDialogFragment();
        }
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // 2131303849 is the view stored as mSubmit and 2131303274 the one stored as mCancle.
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's
        // state has been saved.
        switch (v.getId()) {
            case 2131303849:
                if (callback != null) {
                    callback.onAction(userInfo, 2);
                }
                dismissAllowingStateLoss();
                break;
            case 2131303274:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it runs
        // here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(2131494070, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Once the dialog window exists, this widens it to the full screen width with a height
            // that fits the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubmit = view.findViewById(2131303849);
        mCancle = view.findViewById(2131303274);
        mTitle = view.findViewById(R.id.title);
        // userInfo must be set before the view is created; without it, the title keeps the text
        // from the layout.
        if (userInfo != null) {
            mTitle.setText(getString(2131823753, userInfo.nickname));
        }
        mSubmit.setOnClickListener(this);
        mCancle.setOnClickListener(this);
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public void show(FragmentManager fragmentManager, UserInfo userInfo, String tag) {
        this.userInfo = userInfo;
        show(fragmentManager, tag);
    }

    public interface ICallback {
        void onAction(UserInfo userInfo, int type);
    }
}
