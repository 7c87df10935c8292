/*
 * A compact PK badge shows either one opponent avatar or a row of up to three avatars, and
 * inflates each layout from its view stub only the first time that layout is needed.
 * setMultiPkDataView picks the mode from the list size and fills the matching layout.
 * switchContainer then shows that layout and hides the other. Each instance owns a
 * GameMultiPkLogic created at construction, and the popup and registration calls are forwarded to
 * it.
 */
package com.duowan.kiwi.linkmic.impl.view.pk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.AppUtils3;
import app.core.ArrayUtils2;
import app.core.ImageHelper;
import app.core.ListUtils;
import app.core.ViewInflater;

import com.duowan.HUYA.PKUserInfo;
import com.duowan.kiwi.linkmic.api.view.IMultiPkView;
import com.duowan.kiwi.linkmic.impl.module.GameLinkMicBaseLogic;
import com.duowan.kiwi.linkmic.impl.module.GameMultiPkLogic;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public class GameMultiPkView extends LinearLayout implements IMultiPkView {

    public GameMultiPkLogic       mLogic;
    public View                  mSingleContainer;
    public View                  mMultiContainer;
    public CircleImageView       mSingleIv;
    public TextView              mSingleTv;
    public CircleImageView[]     mPkMultiUsers;

    public GameMultiPkView(Context context) {
        super(context);
        initView(context);
    }

    public GameMultiPkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameMultiPkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    public final static String TAG = "GameMultiPkView";

    /**
     * The context must resolve to a FloatingPermissionActivity, or the cast throws while the view
     * is being constructed.
     */
    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.game_multi_pk_view, this);
        Activity activity = AppUtils3.getActivity(context);
        mLogic = new GameMultiPkLogic((FloatingPermissionActivity) activity, this);
    }

    /**
     * On first use, inflates the stub and caches three avatar views with a 0.5dp border. Every
     * call then hides all three avatars and shows one for each of the first three entries,
     * skipping null entries. Example: five players fill slots 0 to 2, and the last two are
     * dropped.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setMultiView(List<PKUserInfo> uids) {

        if (mMultiContainer == null) {
            ViewStub viewStub = findViewById(R.id.multi_container_view_stub);
            mMultiContainer = viewStub.inflate();
            final int[] ids = {R.id.pk_multi_user1, R.id.pk_multi_user2, R.id.pk_multi_user3};
            mPkMultiUsers = new CircleImageView[3];
            int borderWidth = DensityUtil.dip2px(getContext(), 0.5F);

            for (int i = 0; i < ids.length && i < mPkMultiUsers.length; i++) {
                CircleImageView circleImageView = mMultiContainer.findViewById(ArrayUtils2.getInt(ids, i, 0));
                ArrayUtils2.set(mPkMultiUsers, i, circleImageView);
                circleImageView.setBorderWidth(borderWidth);
            }
        }

        hideMultiUsers();

        // Example: two players give showIndex 2, which leaves the third avatar hidden.
        int showIndex = Math.min(uids.size(), mPkMultiUsers.length);
        for (int i = 0; i < showIndex; i++) {
            PKUserInfo pkUserInfo = ListUtils.get(uids, i, null);
            if (pkUserInfo == null) {
                continue;
            }
            CircleImageView pkMultiUser = ArrayUtils2.get(mPkMultiUsers, i, null);

            if (pkMultiUser != null) {
                ImageHelper.displayImage2(pkUserInfo.sAvatarUrl, pkMultiUser);
                pkMultiUser.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates the stub on first use. The player is stored as the container's tag so that
     * onSingleClick can jump to that player's channel.
     */
    private void setSingleView(PKUserInfo pkUserInfo) {
        if (mSingleContainer == null) {
            ViewStub viewStub = findViewById(R.id.single_container_view_stub);
            mSingleContainer = viewStub.inflate();
            mSingleIv = mSingleContainer.findViewById(R.id.pkIcon);
        }
        mSingleContainer.setTag(pkUserInfo);
        ImageHelper.displayImage2(pkUserInfo.sAvatarUrl, mSingleIv);
    }

    public final void hideMultiUsers() {
        if (mPkMultiUsers != null) {
            for (CircleImageView circleImageView : mPkMultiUsers) {
                circleImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the chosen container and hides the other, changing each one only when its visibility
     * differs. This view is made visible only when isVisibility is true, and it is never hidden
     * here.
     */
    public final void switchContainer(boolean isSingle, boolean isVisibility) {
        if (isSingle) {
            if (mSingleContainer !=null && mSingleContainer.getVisibility() != View.VISIBLE) {
                mSingleContainer.setVisibility(View.VISIBLE);
            }
            if (mMultiContainer != null && mMultiContainer.getVisibility() != View.GONE) {
                mMultiContainer.setVisibility(View.GONE);
            }
        } else {
            if (mMultiContainer != null && mMultiContainer.getVisibility() != View.VISIBLE) {
                mMultiContainer.setVisibility(View.VISIBLE);
            }
            if (mSingleContainer != null && mSingleContainer.getVisibility() != View.GONE) {
                mSingleContainer.setVisibility(View.GONE);
            }
        }

        if (getVisibility() != View.VISIBLE && isVisibility) {
            setVisibility(View.VISIBLE);
        }
    }

    public boolean isSingle() {
        return mSingleContainer != null && mSingleContainer.getVisibility() == View.VISIBLE;
    }
    /**
     * Must follow at least one single-mode update, because the container exists only after its
     * stub has been inflated.
     */
    public void onSingleClick() {
        if (mSingleContainer.getTag() instanceof PKUserInfo) {
            GameLinkMicBaseLogic.jumpChannel(AppUtils3.getActivity(getContext()), (PKUserInfo) mSingleContainer.getTag());
        }
    }

    /**
     * Closes any popup held by the logic object when this view is hidden.
     */
    @Override
    public void onViewHidden() {
        if (mLogic != null) {
            mLogic.hidePopup();
        }
    }

    @Override
    public void register() {
        if (mLogic != null) {
            mLogic.register();
        }
    }

    /**
     * An empty list hides the whole view. Exactly one player uses single mode unless that entry is
     * null, which also hides the view. Two or more players use multi mode.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setMultiPkDataView(List<PKUserInfo> uids, boolean isVisibility) {
        if (FP.empty(uids)) {
            setVisibility(View.GONE);
        } else if (uids.size() == 1) {
            PKUserInfo pkUserInfo = ListUtils.get(uids, 0, null);
            if (pkUserInfo != null) {
                setSingleView(pkUserInfo);
                switchContainer(true, isVisibility);
            } else {
                setVisibility(View.GONE);
                return;
            }
        } else {
            setMultiView(uids);
            switchContainer(false, isVisibility);
        }
    }

    @Override
    public void unRegister() {
        if (mLogic != null) {
            mLogic.unregister();
        }
    }
}
