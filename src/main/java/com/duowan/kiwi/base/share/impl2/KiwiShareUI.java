/*
 * Shows and queries the share UI: an inline share board added to a container, a share dialog, a
 * match-ticket picture dialog, and an invite popup fetched from the server. Each dialog fragment
 * is held in a weak reference. A show call reuses the fragment while it is still reachable, or
 * creates and remembers a new one. The hide and visibility checks read the same references.
 * Sharing to a platform is handed to ShareHelper4. The invite flow sends a CreateNewUserInvite
 * request whose callbacks show a popup, a toast or a web page on the current activity.
 */
package com.duowan.kiwi.base.share.impl2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.CreateNewUserInviteReq;
import com.duowan.HUYA.CreateNewUserInviteRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.api2.listener.SharePictureListener;
import com.duowan.kiwi.base.share.impl2.fragment.KiwiShareDialogFragment;
import com.duowan.kiwi.base.share.impl2.fragment.ShareMatchTicketDialogFragment;
import com.duowan.kiwi.base.share.impl2.view.InvitePopupWindow;
import com.duowan.kiwi.base.share.impl2.view.KiwiShareView;
import com.duowan.kiwi.base.share.impl2.wupfunction.WupFunction;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.AppUtils3;
import app.core.KiwiShareParams;
import app.core.MapUtils;
import app.core.ShareConfig2;
import app.core.ShareHelper4;

@Service
public class KiwiShareUI extends AbsXService implements IKiwiShareUI {

    public static final String TAG = "KiwiShareUI";

    /**
     * Weak so this service does not by itself keep the fragment alive; it stays null until the
     * first showShareDialog call, and get() may later return null.
     */
    public WeakReference<KiwiShareDialogFragment> mShareDialogFragmentRef;
    /**
     * Same pattern for the match-ticket dialog, set by showShareMatchTicketDialog.
     */
    public WeakReference<ShareMatchTicketDialogFragment> mSharePictureDialogFragmentRef;

    @Override
    public void addShareView(@NonNull ViewGroup container, ShareConfig2 shareConfig, OnShareBoardListener2 shareBoardListener) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflates a layout by resource id and attaches it to container, so the findViewById below
        // searches the newly added views.
        inflater.inflate(2131495422, container, true);

        KiwiShareView shareView = container.findViewById(R.id.share_view);
        shareView.setShareConfig(shareConfig, true);
        shareView.setOnShareBoardListener(shareBoardListener);
    }

    @Override
    public void hideShareDialog() {
        // Does nothing when no dialog was ever created or the fragment has already been collected.
        if (mShareDialogFragmentRef != null && mShareDialogFragmentRef.get() != null) {
            mShareDialogFragmentRef.get().dismissShareDialog();
        }
    }

    @Override
    public boolean isShareDialogVisible() {
        if (mShareDialogFragmentRef != null && mShareDialogFragmentRef.get() != null) {
            // Uses the fragment's own visibility; a collected or never-created fragment counts as
            // not visible.
            return mShareDialogFragmentRef.get().isVisible();
        }

        return false;
    }

    @Override
    public boolean isShareMatchTicketDialogShowing() {
        // Each step of the chain is checked, because the fragment may be gone or may not hold a
        // dialog yet; either case reads as not showing.
        if (mSharePictureDialogFragmentRef != null &&
                mSharePictureDialogFragmentRef.get() != null &&
                mSharePictureDialogFragmentRef.get().getDialog() != null &&
                mSharePictureDialogFragmentRef.get().getDialog().isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void shareToPlatform(@NonNull Activity activity, KiwiShareParams shareParams, KiwiShareListener listener) {
        // Despite the NonNull annotation a null activity is still guarded: crashIfDebug is called
        // and the share is skipped.
        if (activity == null) {
            ArkUtils.crashIfDebug(TAG, "shareToPlatform return, cause: activity is null");
            return;
        }
        // Same as the four-argument overload with shouldToast set to true.
        ShareHelper4.shareToPlatform(activity, shareParams, listener, true);
    }

    @Override
    public void showInvitePop() {
        CreateNewUserInviteReq req = new CreateNewUserInviteReq();
        // The request carries the current user id from WupHelper.
        req.tId = WupHelper.getUserId();
        new WupFunction.WupUIFunction.CreateNewUserInvite(req) {

            @Override
            public void onResponse(CreateNewUserInviteRsp rsp, boolean cache) {
                super.onResponse(rsp, cache);
                // The response is handled on the main thread, because it creates a popup window
                // and shows toasts.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rsp != null) {
                            // The popup appears only when iResult is 1 and the current activity is
                            // an Activity. A non-empty sMessage is toasted whatever iResult is.
                            if (rsp.iResult == 1 && BaseApp.gStack.getCurrentActivity() instanceof Activity) {
                                Activity activity = (Activity) BaseApp.gStack.getCurrentActivity();
                                InvitePopupWindow popupWindow = new InvitePopupWindow(activity, activity.getWindow().getDecorView(), rsp);
                                popupWindow.showFromBottom();
                            }
                            if (!StringUtils.isNullOrEmpty(rsp.sMessage)) {
                                ToastUtil.showToast(rsp.sMessage);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                super.onError(error, request);
                // Any exception while decoding or parsing, such as malformed sUdbData, is caught
                // and logged, so this callback never throws.
                try {
                    // On failure the server's response is recovered from the WUP error and decoded
                    // as a CreateNewUserInviteRsp; if no WupError can be extracted, nothing is
                    // shown.
                    WupError wupError = AppUtils3.getWupError(error);
                    if (wupError != null) {
                        CreateNewUserInviteRsp rsp = WupHelper.parseJce((wupError.mResponse).toByteArray(), new CreateNewUserInviteRsp());
                        KLog.error(TAG, "showInvitePop CreateNewUserInvite error error decode rsp:%s", rsp);
                        if (rsp != null){
                            // For any non-zero iUdbCode, sUdbData is parsed as a JSON string map
                            // and its "url" entry (empty by default) is opened as a web page on
                            // the current activity.
                            if (rsp.iUdbCode != 0){
                                Map<String, String> udbMap = (Map<String, String>) JsonUtils.parseJson(rsp.sUdbData, new TypeToken<Map<String, String>>(){}.getType());
                                String url = MapUtils.get(udbMap, "url", "");
                                KLog.info(TAG,"showInvitePop udbMap:%s | url:%s",udbMap,url);
                                if (!TextUtils.isEmpty(url)){
                                    RouterHelper.web((Activity) BaseApp.gStack.getCurrentActivity(), url);
                                }
                            }
                            // The message is toasted for every code except 3; so code 3 can open
                            // the URL without a toast, while code 0 gives only the toast.
                            if (rsp.iUdbCode != 3){
                                if (! StringUtils.isNullOrEmpty(rsp.sMessage)){
                                    ToastUtil.showToast(rsp.sMessage);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
            }
        }.execute();
    }

    @Override
    public void showShareDialog(FragmentManager fm, ShareConfig2 shareConfig, OnShareBoardListener2 shareBoardListener) {
        if (fm == null) {
            ArkUtils.crashIfDebug(TAG, "showShareDialog return, cause: fm is null");
            return;
        }

        KiwiShareDialogFragment fragment;
        // Reuses the live fragment, so repeated calls update one dialog instead of creating
        // several; otherwise a new fragment replaces the stale reference.
        if (mShareDialogFragmentRef != null && mShareDialogFragmentRef.get() != null) {
            fragment = mShareDialogFragmentRef.get();
        } else {
            fragment = new KiwiShareDialogFragment();
            mShareDialogFragmentRef = new WeakReference<>(fragment);
        }
        // Config and listener are set on every call, so a reused fragment shows with the latest
        // ones.
        fragment.setShareConfig(shareConfig);
        fragment.setShareBoardListener(shareBoardListener);

        fragment.show(fm);
    }

    @Override
    public void showShareMatchTicketDialog(FragmentManager fm, ShareConfig2 shareConfig,SharePictureListener sharePictureListener, ReadableMap matchTicketInfo) {
        if (fm == null) {
            ArkUtils.crashIfDebug(TAG, "showSharePictureDialog return, cause: fm is null");
            return;
        }

        ShareMatchTicketDialogFragment fragment;
        // Same reuse rule as showShareDialog, applied to the match-ticket fragment.
        if (mSharePictureDialogFragmentRef != null && mSharePictureDialogFragmentRef.get() != null) {
            fragment = mSharePictureDialogFragmentRef.get();
        } else {
            fragment = new ShareMatchTicketDialogFragment();
            mSharePictureDialogFragmentRef = new WeakReference<>(fragment);
        }
        fragment.setShareConfig(shareConfig);

        // The picture listener and the ticket info map are also set on each call, including for a
        // reused fragment.
        fragment.setShareBoardListener(sharePictureListener);
        fragment.setMatchTicketInfoMap(matchTicketInfo);
        fragment.show(fm);
    }

    @Override
    public void shareToPlatform(@NonNull Activity activity, KiwiShareParams shareParams, KiwiShareListener listener, boolean shouldToast) {
        if (activity == null) {
            ArkUtils.crashIfDebug(TAG, "shareToPlatform return, cause: activity is null");
            return;
        }
        ShareHelper4.shareToPlatform(activity, shareParams, listener, shouldToast);
    }

    /**
     * Lifecycle overrides with nothing to do; the weak references need no setup or teardown.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
