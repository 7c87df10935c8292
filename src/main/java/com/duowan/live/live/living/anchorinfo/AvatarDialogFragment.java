/*
 * Dialog that shows a user's avatar in high resolution, requested by uid, falling back to the
 * avatar URL passed to show. getInstance reuses the fragment registered under TAG, and show stores
 * the URL and uid before guarding against a second display. Tapping anywhere on the content, or
 * pausing the fragment, dismisses it.
 */
package com.duowan.live.live.living.anchorinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.GetUserHDAvatarReq;
import com.duowan.HUYA.GetUserHDAvatarRsp;
import com.duowan.auk.util.L;
import com.duowan.live.live.living.anchorinfo.wup.IAnchorInfoWup;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.StringUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.core.ImageLoader2;

public class AvatarDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    /**
     * Set before the show transaction and cleared in dismiss. It covers the gap before isAdded
     * turns true, during which a second show would otherwise add the dialog twice.
     */
    public boolean mShown = false;
    public static String TAG = "AvatarDialogFragment";

    public ImageView mIvAvatar;
    public String mAvatarUrl;
    public long mUid;

    public static AvatarDialogFragment getInstance(FragmentManager manager) {
        AvatarDialogFragment instance = (AvatarDialogFragment) manager.findFragmentByTag(TAG);
        if (instance == null) {
            instance = new AvatarDialogFragment();
        }
        return instance;
    }

    /**
     * The URL and uid are stored even when the guard returns early, so a later view creation uses
     * the newest values.
     */
    public void show(FragmentManager manager, String avatarUrl, long uid) {
        mAvatarUrl = avatarUrl;
        mUid = uid;
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Tooltips);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_avatar, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        // The request runs each time the view is created, using the uid given to show.
        getUserHDAvatar(mUid);
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread, bound to this
     * fragment's lifecycle by RxLife. On error it loads the fallback URL with the default
     * portrait; an empty HD address also falls back to that URL.
     */
    private void getUserHDAvatar(long uId) {
        GetUserHDAvatarReq req = new GetUserHDAvatarReq();
        req.tId = UserApi.getUserId();
        req.lUid = uId;
        NS.get(IAnchorInfoWup.class).getUserHDAvatar(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<GetUserHDAvatarRsp>() {
                    @Override
                    public void onError(Throwable wupError) {
                        L.error(TAG, "getUserHDAvatar->onError " + wupError);
                        ImageLoader2.loadUrlWithDefault(mIvAvatar, mAvatarUrl, R.drawable.default_portrait);
                    }

                    @Override
                    public void onNext(GetUserHDAvatarRsp rsp) {
                        if (rsp == null || StringUtils.isNullOrEmpty(rsp.sHDAvatar)) {
                            L.info(TAG, "getUserHDAvatar->onResponse null");
                            ImageLoader2.loadUrl(mIvAvatar, mAvatarUrl);
                        } else {
                            L.info(TAG, "getUserHDAvatar->onResponse " + rsp);
                            ImageLoader2.loadUrl(mIvAvatar, rsp.sHDAvatar);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

}
