/*
 * Shows a dialog that lists local music and lets the user rescan, upload songs and add them to the
 * play list. Each onStart shows a spinning progress view and posts a ScanMusicRequest. The
 * presenter answers with a LocalMusicList, which onGetLocalMusicsRsp hands to the adapter, or
 * swaps for the empty-state text when there are no songs. Upload progress, success and failure
 * events reach the adapter only for rows in view; success and failure also show toasts, and
 * success also writes to a database. Closing by the back key or the title bar's back button asks
 * for confirmation while uploads are pending, and confirming cancels them all.
 */
package com.duowan.live.music.localmusic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.widget.CustomTitleBar;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.List;

import app.core.LocalMusicItem;
import app.core.LocalMusicList;
import app.core.LocalMusicSelection;
import app.core.MusicInfoDb;
import app.core.OkGoClient;
import app.core.ScanMusicRequest;
import app.core.TextUtil;
import app.core.ToastUtil3;
import app.core.UploadFailedEvent;

public class LocalMusicDialogFragment extends BaseSupportDialogFragment implements DialogInterface.OnKeyListener {

    public static final String TAG = "LocalMusicDialogFragment";

    /**
     * True from show until hide or dismiss. It is set before the fragment is actually added, so a
     * second show call is refused even while isAdded is still false.
     */
    public boolean mShown = false;

    public CustomTitleBar titleBar;
    public TextView mNoDataTv;
    public RecyclerView mRv;
    public View mProgressView;
    public TextView mRescanTv;

    public LocalMusicAdapter localMusicAdapter;
    public LocalMusicPresenter musicPresenter;
    /**
     * True from a rescan tap until the scan result arrives, so repeated taps send only one
     * request.
     */
    public boolean isScanning;

    public static LocalMusicDialogFragment getInstance(FragmentManager fm) {
        // Reuses the fragment already registered under TAG, so the same dialog instance is shown
        // again instead of a duplicate.
        LocalMusicDialogFragment f = (LocalMusicDialogFragment) fm.findFragmentByTag(TAG);
        if (null == f) {
            f = new LocalMusicDialogFragment();
        }
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen theme with no title; onStart then sizes and places the window itself.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onCreatePresenter() {
        musicPresenter = new LocalMusicPresenter();
        // The presenter registers for ScanMusicRequest events in its onCreate and unregisters in
        // onDestroy, so scans are answered only while it lives.
        musicPresenter.onCreate();
    }

    @Override
    public void onDestroyPresenter() {
        musicPresenter.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_music_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The key listener lets onKey catch the back key before the dialog closes itself.
        getDialog().setOnKeyListener(this);
    }

    public void show(FragmentManager fm) {
        if (isAdded() || mShown)
            return;
        mShown = true;
        super.show(fm, TAG);
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception that dismiss throws after the activity has
        // saved its state. Clearing mShown here means every way of closing resets the flag.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the key-up stops the dialog's own back handling, so showAlert decides whether
        // to close. All other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showAlert();
            return true;
        }
        return false;
    }

    private void showAlert() {
        // With uploads pending, the user must confirm. Confirming cancels every OkGoClient
        // request, clears the upload queue and then hides the dialog; the negative button or
        // cancelling the alert leaves it open.
        if (MusicUploadManager.getInstance().hasPendingUploads()) {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
            builder.setTitle(R.string.tips);
            builder.setMessage(ArkValue.gContext.getString(R.string.cancel_upload_warning));
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.confirm);
            builder.setNegativeButton(getString(R.string.cancel));
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == Dialog.BUTTON_POSITIVE) {
                        OkGoClient.getInstance().cancelAll();
                        MusicUploadManager.getInstance().clearUploadList();
                        hide();
                    }
                }
            });
            builder.create().show();
        } else {
            hide();
        }
    }

    public void hide() {
        // Does nothing when the dialog is not added or already hidden. mShown is cleared before
        // dismiss, which also clears it.
        if (!isAdded() || !mShown)
            return;
        mShown = false;
        dismiss();
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Sets the window's enter and exit animation to R.style.DialogBottomInOutAnim.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogBottomInOutAnim;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null && getActivity() != null) {
            // In landscape the dialog is a 407 dp wide panel docked right at full height. In
            // portrait it spans the width at content height, docked at the bottom. dip2px scales
            // by screen density, for example 814 px at density 2.0.
            if (isLandscape()) {
                int width = DensityUtil.dip2px(getActivity(), 407);
                dialog.getWindow().setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.RIGHT);

            } else {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            // A transparent window background leaves drawing to the inflated layout alone.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog window keeps the keyboard shown and pans for it. The host activity's
            // window is set to hide its keyboard and not adjust, so the activity underneath stays
            // still.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        if (getActivity() != null && getActivity().getWindow() != null) {

            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // Runs on every onStart, including a return from the background, so each one shows the
        // spinner and requests a fresh scan.
        showProcess();
        ArkUtils.send(new ScanMusicRequest());
    }

    private boolean isLandscape() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }


    private void initViews() {
        titleBar = (CustomTitleBar) findViewById(R.id.music_title_btn);
        mNoDataTv = (TextView) findViewById(R.id.no_data_tv);
        mRv = (RecyclerView) findViewById(R.id.recycler_view);
        mProgressView = findViewById(R.id.progress_view);
        mRescanTv = (TextView) findViewById(R.id.rescan);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The title bar's back button goes through the same confirmation as the back key.
        titleBar.setCustomTitleBarClickAction(new CustomTitleBar.NoOpClickAction() {
            @Override
            public void onClickBack() {
                showAlert();
            }

        });
        titleBar.getTitle().setTextSize(18);
        mRescanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isScanning) {
                    isScanning = true;
                    showProcess();
                    ArkUtils.send(new ScanMusicRequest());
                }
            }
        });
        localMusicAdapter = new LocalMusicAdapter();
        localMusicAdapter.setListener(new MusicListener() {
            @Override
            public void onMusicUpdated(LocalMusicInfo info, int index) {
                FragmentManager fragmentManager = getChildFragmentManager();
                if (null == fragmentManager)
                    return;

                // A tap on a row's upload button opens MusicTitleDialogFragment for that song and
                // its current position, as a child of this dialog.
                MusicTitleDialogFragment musicTitleDialogFragment = MusicTitleDialogFragment.getInstance(fragmentManager, info, index);
                musicTitleDialogFragment.show(fragmentManager);
            }
        });
        mRv.setAdapter(localMusicAdapter);
    }

    private boolean isCurrentListViewItemVisible(int index) {
        LinearLayoutManager mLayoutManager =
                (LinearLayoutManager) mRv.getLayoutManager();
        // Both ends are inclusive: with first 3 and last 9, index 9 counts as visible and index 10
        // does not. When no row is visible, both ends are -1, so no index from 0 up matches.
        int first = mLayoutManager.findFirstVisibleItemPosition();
        int last = mLayoutManager.findLastVisibleItemPosition();
        return first <= index && index <= last;

    }

    private void showProcess()  {
        // Turns the view one full turn about its own centre every second at even speed. It repeats
        // until stopProcess clears it.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        mProgressView.setAnimation(animation);
        mProgressView.setVisibility(View.VISIBLE);
        animation.start();
    }

    private void stopProcess() {
        // The null check covers calls made before initViews has found the view.
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
            mProgressView.setAnimation(null);
        }
    }

    private void updateData(List<LocalMusicInfo> musicInfos) {
        stopProcess();
        // A null list, which the presenter sends when nothing is found, counts as empty and shows
        // the no-data text.
        if (FP.empty(musicInfos)) {
            mRv.setVisibility(View.GONE);
            mNoDataTv.setVisibility(View.VISIBLE);

        } else {
            mRv.setVisibility(View.VISIBLE);
            mNoDataTv.setVisibility(View.GONE);
            localMusicAdapter.setDatas(musicInfos);

        }
    }

    @IASlot(executorID = 1)
    public void onGetLocalMusicsRsp(final LocalMusicList rsp) {
        // Clearing isScanning lets the rescan button work again. A null response is treated as no
        // songs.
        isScanning = false;
        updateData(rsp == null ? null : rsp.musicList);
    }
    /**
     * 上传成功了，就刷新UI为成功状态
     * @param event
     */
    @IASlot(executorID = 1)
    public void onUploadSuccess(final LocalMusicSelection event) {
        // The adapter is null until initViews runs, so events that arrive earlier are dropped.
        if (event == null || localMusicAdapter == null)
            return;

        int index = event.index;
        // Only a row in view gets the new state, but the toast shows anyway. The song name in the
        // toast goes through TextUtil.ellipsize with 6.
        if (isCurrentListViewItemVisible(index))
            localMusicAdapter.uploadSuccess(event.musicInfo, index);
        ToastUtil3.show(getString(R.string.upload_result, TextUtil.ellipsize(event.musicInfo.musicName, 6)));

        // The database insert runs through ThreadUtils.runAsync, off the calling thread.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                MusicInfoDb.getInstance().insertUploaded(event.musicInfo);
            }
        });
    }

    /**
     * 上传失败了，就刷新UI为失败状态
     * @param event
     */
    @IASlot(executorID = 1)
    public void onUploadFailed(UploadFailedEvent event) {
        if (event == null || localMusicAdapter == null)
            return;
        int index = event.index;
        if (isCurrentListViewItemVisible(index))
            localMusicAdapter.uploadFailed(event.musicInfo, index);
        ToastUtil3.show(ArkValue.gContext.getString(R.string.upload_tips_status_failed, TextUtil.ellipsize(event.musicInfo.musicName, 6)));
    }

    /**
     * 正在上传，就刷新UI为上传中状态
     * @param event
     */
    @IASlot(executorID = 1)
    public void onUploadProgress(LocalMusicItem event) {
        if (event == null || localMusicAdapter == null)
            return;

        int index = event.position;
        // Progress is applied only to visible rows. startMode and count are passed as the amount
        // done and the total, from which the adapter computes the percent.
        if (isCurrentListViewItemVisible(index))
            localMusicAdapter.uploadProgress(event.musicInfo, index, event.startMode, event.count);
    }
}
