/*
 * Shows a numeric password dialog for a protected live channel, checks the entered code by
 * querying live info with an MD5-derived password, and on success moves into the room, rejoins the
 * channel or hands off to floating playback. The static show method creates or reuses one instance
 * tagged TAG and remembers it in a weak reference that closeDialog later dismisses. onCreate reads
 * the arguments and, when opened from neither the live room nor floating, first queries with no
 * password. It also registers as a live-info dispatcher (removed in onDestroy), so any later
 * dispatch that finds the info verified dismisses the dialog. Submission goes through
 * PasswordSubmitListener, whose callback objects call back into setLoadingState, hideInputMethod
 * and verifyOnSuccess.
 */
package com.duowan.kiwi.liveroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.TicketParams;
import com.dallevex.mtp.utils.NetworkUtils;
import com.xw.repo.fillblankview.FillBlankView;

import java.lang.ref.WeakReference;

import app.core.Md5Utils;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.LiveTicketIntents;
import app.core.ServiceCenter2;

public class PasswordDialogFragment extends BaseDialogFragment implements ILiveInfoModule.ILiveInfoDispatcher {

    public static final String KEY_FROM_FLOATING = "IS_FROM_FLOATING";
    public static final String TAG = "FMPasswordDialogFragment";
    public final static String KEY_FROM_LIVE_ROOM = "IS_FROM_LIVE_ROOM";
    public final static String KEY_PRSENTERUID = "PRESENTER_UID";
    public final static String KEY_GOING_TO_FLOATING = "GOING_TO_FLOATING";

    /**
     * Holds the instance last created or found by show, so static code such as closeDialog can
     * reach it without keeping a dismissed fragment alive; closeDialog clears it.
     */
    public static WeakReference<PasswordDialogFragment> mPwdDialogWeakReference = new WeakReference<>(null);

    /**
     * These three views are bound in onViewCreated and stay null before that, which is why
     * setLoadingStateOnMainThread checks all of them.
     */
    public TextView mTvStart;
    public FillBlankView mFillBlankView;
    public View mLoading;

    /**
     * The three flags come from the arguments in onCreate, or are overwritten by show through
     * updateParam when the dialog already exists; they choose what handleCancelEvent and
     * verifyOnSuccess do.
     */
    public boolean mIsFromLiveRoom = false;
    public boolean mIsFromFloating = false;
    /**
     * Presenter the password belongs to; it is sent with every query and compared with the current
     * presenter before a cancel is honoured.
     */
    public long mPresenterUid;
    public boolean mIsGoingtoFloating = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493406, container, false);
        // The cancel button takes the fuller path: it also hides the keyboard and leaves the
        // channel, unlike the Back key.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordDialogFragment.this.closeDialogByUserAction();
            }
        });

        // Outside touches are ignored and Back is consumed on key-down, so a cancel always passes
        // through handleCancelEvent. Because onKey returns true even when handleCancelEvent
        // declines, Back then leaves the dialog open.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        PasswordDialogFragment.this.handleCancelEvent();
                        return true;
                    }
                    return false;
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTvStart = view.findViewById(R.id.start);
        mFillBlankView = view.findViewById(R.id.fillblank);
        mLoading = findViewById(R.id.loading);

        initFillBlankView();
        initTvStart();
        // Start in input mode: blanks and button visible, loading hidden.
        setLoadingState(false);
    }

    /**
     * Dismissing touches fragment state, so a call from a worker thread is posted to the main
     * thread instead of running inline.
     */
    public static void tryCloseLastDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                }
            });
        } else {
            closeDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh);
    }

    /**
     * Refuses to close when live info now belongs to another nonzero presenter (mPresenterUid 100,
     * current 200 returns false); a current uid of 0 counts as no conflict. Otherwise it finishes
     * the host activity for live-room entry, stops floating video for floating entry, then
     * dismisses.
     */
    private boolean handleCancelEvent() {
        long currentUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (currentUid != 0 && currentUid != mPresenterUid) {
            KLog.warn(TAG, "dismissPasswordDialog %d, %d", mPresenterUid, currentUid);
            return false;
        }

        if (mIsFromLiveRoom) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        if(mIsFromFloating){
            ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(true);
        }
        dismissAllowingStateLoss();
        return true;
    }

    /**
     * leaveChannel runs only when handleCancelEvent actually closed the dialog, so a refused
     * cancel keeps the channel as it is.
     */
    private void closeDialogByUserAction() {
        View view = getView();
        if (view != null) {
            hideInputMethod(view);
        }
        if(!handleCancelEvent()) {
            return;
        }
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
    }

    /**
     * Query callbacks, such as onError in onCreate, call this off the main thread, so the view
     * update is posted there when needed.
     */
    final void setLoadingState(final boolean is) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setLoadingStateOnMainThread(is);
        } else {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setLoadingStateOnMainThread(is);
                }
            });
        }
    }

    private void setLoadingStateOnMainThread(boolean is) {
        //避免fragment未显示过早调用setloading，引起NullPoint
        if (mFillBlankView != null && mTvStart != null && mLoading != null) {
            // true hides the blanks and Start button behind the loading view while a query runs;
            // false restores input. INVISIBLE keeps their layout space, so the dialog does not
            // resize.
            if (is) {
                mFillBlankView.setVisibility(View.INVISIBLE);
                mTvStart.setVisibility(View.INVISIBLE);
                mLoading.setVisibility(View.VISIBLE);
            } else {
                mFillBlankView.setVisibility(View.VISIBLE);
                mTvStart.setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Dismisses only while the instance still has a fragment manager, and clears the reference in
     * every case, so a second call does nothing.
     */
    public static void closeDialog() {
        PasswordDialogFragment dialog = mPwdDialogWeakReference.get();
        if (dialog != null) {
            FragmentManager fragmentManager = dialog.getFragmentManager();
            if (fragmentManager != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
        mPwdDialogWeakReference.clear();
    }

    /**
     * Presenter uid is not part of this; show sets mPresenterUid separately right after.
     */
    private void updateParam(final boolean isFromLiveRoom, final boolean isFromFloating,
                             final boolean isGoingtoFloating) {
        this.mIsFromLiveRoom = isFromLiveRoom;
        this.mIsFromFloating = isFromFloating;
        this.mIsGoingtoFloating = isGoingtoFloating;
    }

    /**
     * Start is enabled only while the typed length equals the number of blanks: with 4 blanks, 3
     * digits disable it and 4 enable it.
     */
    private void initFillBlankView() {
        mFillBlankView.setFont("font/alternate_Bold.ttf");
        showInputMethod(mFillBlankView);
        mFillBlankView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == mFillBlankView.getBlankNum()) {
                    mTvStart.setEnabled(true);
                } else {
                    mTvStart.setEnabled(false);
                }
            }
        });
    }

    private void initTvStart() {
        mTvStart.setOnClickListener(new PasswordSubmitListener(this));

    }

    /**
     * Forces a numeric keyboard; focus and showSoftInput are posted to the view's queue so they
     * run after the current setup code rather than during it.
     */
    private void showInputMethod(@NonNull final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        final InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "showInputMethod windon token:" + editText.getWindowToken());
                    }
                    inputMethodManager.showSoftInput(editText, 0);
                }
            });
        }
    }

    /**
     * Falls back to the application context once the activity is gone or finishing, so later calls
     * such as the room navigation in verifyOnSuccess still get a usable context.
     */
    @Override
    public Context getContext() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return BaseApp.gContext;
    }

    final void hideInputMethod(@NonNull View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // hide
        }
    }

    /**
     * When opened from neither the live room nor floating, a query without password is tried
     * first: success goes straight to verifyOnSuccess on the main thread, failure just leaves the
     * input showing. Without network only a toast appears. The dispatcher is registered in every
     * case, on the main work thread at SuperHigh priority.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mIsFromLiveRoom = args.getBoolean(KEY_FROM_LIVE_ROOM);
            mIsFromFloating = args.getBoolean(KEY_FROM_FLOATING);
            mPresenterUid = args.getLong(KEY_PRSENTERUID);
            mIsGoingtoFloating = args.getBoolean(KEY_GOING_TO_FLOATING);
        }
        if (!mIsFromLiveRoom && !mIsFromFloating) {
            if (NetworkUtils.isNetworkAvailable()) {
                tryGetLivingInfo(mPresenterUid, null, new ILiveInfoModule.GetLivingInfoCallBack() {
                    @Override
                    public void onSuccess(boolean isLocalData) {
                        BaseApp.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ArkValue.debuggable()) {
                                    KLog.debug(TAG, "tryGetLivingInfo onSuccess");
                                }

                                verifyOnSuccess();
                            }
                        });
                    }

                    @Override
                    public void onError(int errCode) {
                        KLog.warn(TAG, "indeed need password!");
                        setLoadingState(false);
                    }
                });
            } else {
                ToastUtil.showToastResId(2131824796);
            }
        }
        ServiceCenter2.getService(ILiveInfoModule.class).
                addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh,
                        ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Main, "语音房：PasswordDialogFragment");
    }

    /**
     * Wraps the digits in a fixed prefix and suffix, takes the MD5 and lowercases the hex; "1234"
     * is hashed as prefix + "1234" + suffix. This hash is what the query sends and what
     * PasswordVerifiedTask stores.
     */
    public String getEncryptPassword(String password) {
        KLog.info(TAG, "getEncryptPassword");
        password = Md5Utils.md5("HUYA" + password + "LIVE").toLowerCase();
        return password;
    }

    /**
     * The event itself is not inspected; any dispatch while live info reports verified closes the
     * dialog.
     */
    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, ILiveInfoModule.ILiveInfoDispatcher.Priority priority) {
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().hasVerified()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * If the app is in the background or the dialog is hidden, only the channel is left and the
     * dialog stays. Otherwise it dismisses, then mIsGoingtoFloating wins first and rejoins the
     * live from current live info; entry from neither source opens the live room without fetching
     * info again; live-room or floating entry joins the channel only when not already in it.
     */
    final void verifyOnSuccess() {
        if (!BaseApp.isForeGround() || !isVisible()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "!BaseApp.isForeGround() || !isVisible(), return");
            }

            ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
        } else {
            dismissAllowingStateLoss();
            if (mIsGoingtoFloating) {
                Intent intent = new Intent();
                LiveTicketIntents.fillIntent(intent,ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
                TicketParams ticketParams = new TicketParams(false, "", true, false, false, false);
                ServiceCenter2.getService(ILiveRoomModule.class).joinLive(BaseApp.gContext, intent, ticketParams, false);
            } else if (!mIsFromLiveRoom && !mIsFromFloating) {
                LiveRoomEntrance.gotoLiveRoomWithoutGetLivingInfo(getContext(),
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
            } else if (!ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
                ServiceCenter2.getService(ILiveRoomSessionAdapter.class).joinChannel(true, false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // For any entry except the live room, stopping while the fragment is still added counts as
        // a user cancel.
        if (!mIsFromLiveRoom && !isRemoving()) {
            closeDialogByUserAction();
        }
    }

    /**
     * A null password queries whether the channel opens without one. The channel is initialised
     * with the ticket before the query, so the query runs against that ticket.
     */
    public void tryGetLivingInfo(long presenterUid, String password, ILiveInfoModule.GetLivingInfoCallBack callBack) {
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).createLiveTicket();
        liveTicket.setPresenterUid(presenterUid);
        liveTicket.setPassword(password);
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).initChannel(true, liveTicket);
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        if (liveInfoModule != null) {
            liveInfoModule.queryLiveInfo(liveTicket, callBack);
        }
    }

    /**
     * Runs on the main thread and does nothing when shouldExecuteFragmentActions returns false. A
     * new dialog is shown with its arguments; an IllegalStateException from show is only logged,
     * and the channel is left and the verified flag reset even then. An existing dialog keeps its
     * view and only gets new flags and presenter.
     */
    public static void show(final FragmentActivity activity, final boolean isFromLiveRoom, final boolean isFromFloating,
                            final long presenterUid, final boolean isGoingToFloaing) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!shouldExecuteFragmentActions(activity)) {
                    return;
                }

                KLog.info(TAG, "showPasswordDialog isFromLiveRoom=%b，isFromFloating=%b，presenterUid=%d，isGoingToFloaing=%b", isFromLiveRoom, isFromFloating, presenterUid, isGoingToFloaing);
                FragmentManager fm = activity.getSupportFragmentManager();
                PasswordDialogFragment dialog = (PasswordDialogFragment) fm.findFragmentByTag(TAG);
                if (dialog == null) {
                    dialog = new PasswordDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(KEY_FROM_LIVE_ROOM, isFromLiveRoom);
                    bundle.putBoolean(KEY_FROM_FLOATING, isFromFloating);
                    bundle.putLong(KEY_PRSENTERUID, presenterUid);
                    bundle.putBoolean(KEY_GOING_TO_FLOATING, isGoingToFloaing);
                    dialog.setArguments(bundle);
                    try {
                        dialog.show(fm, TAG);
                    } catch (IllegalStateException e) {
                        KLog.error(TAG, "showPasswordDialog illegally refused");
                    }

                    ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setHasVerified(false);

                    mPwdDialogWeakReference = new WeakReference<>(dialog);
                } else {
                    mPwdDialogWeakReference = new WeakReference<>(dialog);
                    PasswordDialogFragment passwordDialogFragment = mPwdDialogWeakReference.get();
                    if (passwordDialogFragment != null) {
                        passwordDialogFragment.updateParam(isFromLiveRoom, isFromFloating, isGoingToFloaing);
                        passwordDialogFragment.mPresenterUid = presenterUid;
                    }
                }
            }
        });
    }
}
