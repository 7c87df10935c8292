/*
 * A dialog that asks for a title before a local music file is handed to MusicUploadManager.
 * getInstance reuses any fragment already registered under TAG and stores the track and its list
 * position in the arguments, which onViewCreated reads back. Typing a non-empty title enables the
 * upload button. Pressing it shows an alert for files over 20 MB; otherwise it queues the upload
 * and closes the dialog. The mShown flag, set by show and cleared by dismiss, keeps the dialog
 * from being shown twice.
 */
package com.duowan.live.music.localmusic;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.live.base.ui.widget.LiveTextView;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.StatReporter2;

public class MusicTitleDialogFragment extends BaseSupportDialogFragment {

    public EditText mEditText;
    public ImageView closeImg;
    public LiveTextView mLtvUpload;
    public String title;
    public int position;
    public LocalMusicInfo musicInfo;
    public static String TAG = "MusicTitleDialogFragment";
    /**
     * Set before the show transaction is committed, while isAdded is still false, so a second
     * quick call to show is ignored.
     */
    public boolean mShown = false;

    public static MusicTitleDialogFragment getInstance(FragmentManager fragmentManager, LocalMusicInfo localMusicInfo, int position) {
        // A fragment already attached under TAG is reused, so only one title dialog exists per
        // FragmentManager.
        MusicTitleDialogFragment musicTitleDialogFragment = (MusicTitleDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (musicTitleDialogFragment == null) {
            musicTitleDialogFragment = new MusicTitleDialogFragment();
        }
        try {
            // A fragment that already has arguments keeps its Bundle and is refilled in place.
            // setArguments cannot be called on a fragment whose state the FragmentManager has
            // already saved.
            if (musicTitleDialogFragment.getArguments() != null) {
                musicTitleDialogFragment.getArguments().clear();
                musicTitleDialogFragment.getArguments().putSerializable("localMusicInfo", localMusicInfo);
                musicTitleDialogFragment.getArguments().putInt("position", position);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("localMusicInfo", localMusicInfo);
                bundle.putInt("position", position);
                musicTitleDialogFragment.setArguments(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return musicTitleDialogFragment;
    }

    public void show(FragmentManager fragmentManager) {
        // Does nothing if the dialog is already attached or a show is still pending.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(fragmentManager, TAG);
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss lets this run from onPause, or after state is saved, without
        // throwing. Clearing mShown allows the next show.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL, theme = 2131886509;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131494104, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the dialog instead of keeping it open across the pause.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, musicInfo stays null and the upload button does nothing.
        if (getArguments() != null) {
            musicInfo = (LocalMusicInfo) getArguments().getSerializable("localMusicInfo");
            position = getArguments().getInt("position");
        }
        // Tapping anywhere on the root view closes the dialog.
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Opens the keyboard when the dialog appears. The window pans so the text field
                // stays visible, instead of the layout being resized.
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }

    private void initView() {
        mEditText = (EditText) findViewById(2131297982);
        closeImg = (ImageView) findViewById(2131304100);
        mLtvUpload = (LiveTextView) findViewById(2131300418);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // title always holds the latest text, and an empty field disables the upload
                // button. If nothing was ever typed, title stays null, and encodeTitle in
                // MusicUploadManager sends "no-name".
                title = s.toString();
                if (!TextUtils.isEmpty(title)) {
                    mLtvUpload.setEnabled(true);
                }else{
                    mLtvUpload.setEnabled(false);
                }

            }
        });
        mLtvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (musicInfo == null) {
                    return;
                }
                // 20 * 1024 * 1024 is 20,971,520 bytes. size is the byte length stored by the
                // scan, so a larger file gets an alert and the dialog stays open.
                if (musicInfo.size > 20 * 1024 * 1024) {
                    KiwiAlert.Builder liveAlert = new KiwiAlert.Builder(getActivity());
                    liveAlert.setMessage("上传的音乐文件不可以大于20M");
                    liveAlert.setPositiveButton(2131822747);
                    liveAlert.show();
                } else {
                    StatReporter2.event("Click/Live2/Music/LocalFiles/Upload", "点击/直播间/音乐/本地音乐/上传到曲库");
                    // The manager may still refuse the track when three uploads are running or the
                    // track is already queued. The dialog closes either way.
                    MusicUploadManager.getInstance().addToUploadQueue(musicInfo, title, position);
                    dismiss();
                }
            }
        });

    }
}
