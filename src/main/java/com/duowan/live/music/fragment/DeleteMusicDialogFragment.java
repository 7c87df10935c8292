/*
 * Manages a reusable delete-confirmation dialog. getInstance reuses the fragment already
 * registered under TAG or makes a new one, and setMusicData stores the item to confirm. show adds
 * the dialog only when it is neither added nor flagged as shown. The mShown flag is set by show
 * and cleared by dismiss, onDismiss and hide, and isShow reports it.
 */
package com.duowan.live.music.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.R;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.DeleteMusicEvent;

/**
 * Confirmation dialog for deleting one music item. Confirming sends DeleteMusicEvent with the item.
 * Every button closes the dialog.
 */
public class DeleteMusicDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    public static String TAG = DeleteMusicDialogFragment.class.getSimpleName();

    public TextView mTvTitle;

    public MusicData mMusicData = null;

    public boolean mShown = false;

    public static DeleteMusicDialogFragment getInstance(FragmentManager fragmentManager) {
        // Looking up by TAG returns the fragment that show added earlier through this manager, so
        // callers reuse it instead of adding a second copy.
        DeleteMusicDialogFragment fragment = (DeleteMusicDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new DeleteMusicDialogFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFrag);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MusicDialogFragmentAnimation;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.delete_music_dialog_layout, container);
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle = view.findViewById(R.id.tv_title);
        // The title is set only here, so setMusicData must be called before the view is created
        // for the name to appear; a null item shows an empty name.
        mTvTitle.setText(getString(R.string.music_text_delete_title, mMusicData != null ? mMusicData.musicName : ""));
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.miv_close).setOnClickListener(this);
    }

    public void setMusicData(MusicData data) {
        mMusicData = data;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only confirm sends the event, with whatever item is stored at that moment, possibly
        // null; the other buttons just close the dialog.
        if (id == R.id.tv_confirm) {
            ArkUtils.send(new DeleteMusicEvent(mMusicData));
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Allowing state loss means a dismiss after the activity has saved its state does not
        // throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            // The flag is set before adding, so a repeat call made before the fragment is attached
            // is ignored.
            mShown = true;
            super.show(manager, TAG);
        }
    }

    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }
}
