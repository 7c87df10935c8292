/*
 * Shows a bar with up to three ranked user avatars and, in the newer path, the signed-in user's
 * own rank, avatar, badge and text, and opens the rank page when tapped. Construction runs init,
 * which picks portrait or landscape from the display size, inflates the matching layout and looks
 * up the child views, so setData and setNewData must run only after construction. Callers set the
 * uid and source with setUid and setSourceFrom, and the click listener reads both at tap time. A
 * tap does nothing until a uid has been set, and each tap that navigates also reports a click
 * event tagged with orientation and room type.
 */
package com.duowan.kiwi.base.share.impl2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.duowan.HUYA.DaiYanClubRankItem;
import com.duowan.HUYA.DaiYanPersonalInfo;
import com.duowan.HUYA.GetDaiYanPersonalModuleRsp;
import com.duowan.HUYA.PresenterShareRankItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.floatingvideo.utils.IViewBind;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.FrescoImageUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UnbindViewRefs;
import app.core.ViewInflater;

public class ShareRankBar extends RelativeLayout {
    public static final String TAG = "ShareRankBar";
    public TextView mTitle;
    public SimpleDraweeView mFirstRankUser;
    public SimpleDraweeView mSecondRankUser;
    public SimpleDraweeView mThirdRankUser;
    public View mEmptyView;
    /**
     * Set once in init and read at tap time by reportShareEvent; no other code here updates it
     * after a configuration change.
     */
    public boolean mIsLandScape;
    /**
     * Null until setUid is called; while null, taps on the bar are ignored.
     */
    public Long mUid;
    /**
     * Only 1002 is passed on to the rank page as is; any other value, including the default 0, is
     * sent as 1001.
     */
    public int mSourceFrom;
    public ImageView mArrow;
    public SimpleDraweeView mIcon;
    public KiwiImageView mBadge;
    public TextView mDesc;

    public ShareRankBar(Context context) {
        this(context, null);
    }

    public ShareRankBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareRankBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // The value from the configuration only reaches the debug log, because the next assignment
        // replaces it.
        mIsLandScape = Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "SharkRankBar's isLandScape:" + mIsLandScape);
        }
        // The final orientation comes from the display size: wider than tall is landscape, so a
        // square display counts as portrait.
        mIsLandScape = getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "New ShareDialogFragment isLandscape:" + mIsLandScape);
        }

        // Runs before inflation; only portrait gets a background resource, and landscape keeps the
        // view's existing background.
        setBacKGroud(mIsLandScape);

        // Each orientation inflates its own layout into this view, and the findViewById lookups
        // that follow expect the chosen layout to contain these ids.
        if (!mIsLandScape) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "share_rank_bar");
            }
            ViewInflater.inflate(context, 2131495421, this);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "share_land_rank_bar");
            }
            ViewInflater.inflate(context, 2131495420, this);
        }
        // 16dp of horizontal padding on both sides, none vertically.
        setPadding(DensityUtil.dip2px(context, 16.0f), 0, DensityUtil.dip2px(context, 16.0f), 0);
        mEmptyView = findViewById(2131297913);
        mTitle = findViewById(R.id.title);
        mArrow = findViewById(2131296671);
        mIcon = findViewById(R.id.icon);
        mBadge = findViewById(2131296743);
        mDesc = findViewById(2131297649);
        mFirstRankUser = findViewById(2131298164);
        mSecondRankUser = findViewById(2131302354);
        mThirdRankUser = findViewById(2131303005);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a uid the tap neither navigates nor reports an event.
                if (mUid != null) {
                    // The presenter name is read from the live info at tap time rather than stored
                    // on the bar.
                    String presenterName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
                    if (mSourceFrom == 1002) {
                        RouterHelper.recordRank(context, mUid, presenterName, 1002);
                    } else {
                        RouterHelper.recordRank(context, mUid, presenterName, 1001);
                    }
                    reportShareEvent();
                }
            }
        });
    }


    /**
     * Chooses the event label from two conditions: being in a channel that is not a mobile live
     * room gives the Live labels, otherwise landscape gives the Video label, and portrait reports
     * LiveShareVertical in both cases. The ref info is taken under a fixed key before the label is
     * chosen.
     */
    public final void reportShareEvent() {
        RefInfo eventInfo = UnbindViewRefs.takeUnbindViewRef("分享按钮/带盐团");
        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel() && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            if (mIsLandScape) {
                ServiceCenter2.getService(IReportModule.class).event("Click/ShareGroup", "LiveShareHorizontal", eventInfo);
            } else {
                ServiceCenter2.getService(IReportModule.class).event("Click/ShareGroup", "LiveShareVertical", eventInfo);
            }
        } else {
            if (mIsLandScape) {
                ServiceCenter2.getService(IReportModule.class).event("Click/ShareGroup", "VideoShareHorizontal", eventInfo);
            } else {
                ServiceCenter2.getService(IReportModule.class).event("Click/ShareGroup", "LiveShareVertical", eventInfo);
            }
        }
    }

    public void setBacKGroud(boolean isLandscape) {
        if (!isLandscape) {
            setBackgroundResource(2131231110);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setData(ArrayList<PresenterShareRankItem> rankList) {
        // An empty list hides all three avatars and the empty view as well, leaving only the bar's
        // other content.
        if (FP.empty(rankList)) {
            KLog.info(TAG, "rankList null or empty");
            mEmptyView.setVisibility(View.GONE);
            mFirstRankUser.setVisibility(View.GONE);
            mSecondRankUser.setVisibility(View.GONE);
            mThirdRankUser.setVisibility(View.GONE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        // The first slot is made visible whenever the list has an element; its avatar is loaded
        // only when that element is non-null, otherwise it keeps its previous image.
        mFirstRankUser.setVisibility(View.VISIBLE);

        KLog.info(TAG, "rankList size %d", rankList.size());

        PresenterShareRankItem item = ListUtils.get(rankList, 0, null);
        if (item != null) {
            FrescoImageUtils.display(item.sAvatarUrl, mFirstRankUser, IViewBind.DisplayOptions.placeholderDisplayConfig);
        }
        // The second and third slots show only when the list reaches that length and the element
        // there is non-null; for example, a two-item list shows slots one and two and hides slot
        // three.
        if (rankList.size() >= 2) {
            item = ListUtils.get(rankList, 1, null);
            if (item != null) {
                mSecondRankUser.setVisibility(View.VISIBLE);
                FrescoImageUtils.display(item.sAvatarUrl, mSecondRankUser, IViewBind.DisplayOptions.placeholderDisplayConfig);
            } else {
                mSecondRankUser.setVisibility(View.GONE);
            }
        } else {
            mSecondRankUser.setVisibility(View.GONE);
        }
        if (rankList.size() >= 3) {
            item = ListUtils.get(rankList, 2, null);
            if (item != null) {
                mThirdRankUser.setVisibility(View.VISIBLE);
                FrescoImageUtils.display(item.sAvatarUrl, mThirdRankUser, IViewBind.DisplayOptions.placeholderDisplayConfig);
            } else {
                mThirdRankUser.setVisibility(View.GONE);
            }
        } else {
            mThirdRankUser.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the personal part from the login state and rsp.tMyModule, then the three avatars from
     * rsp.vRankList by the same rules as setData; rsp must not be null, since both parts
     * dereference it.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setNewData(GetDaiYanPersonalModuleRsp rsp){
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()){
            DaiYanPersonalInfo daiYanPersonalInfo = rsp.tMyModule;
            String text = "";
            // When logged in but tMyModule is null, the icon, badge, description and title keep
            // their previous content.
            if (daiYanPersonalInfo != null){
                FrescoImageUtils.display(daiYanPersonalInfo.sAvatarUrl, mIcon, IViewBind.DisplayOptions.placeholderDisplayConfig);
                ImageLoader.getInstance().displayImage(daiYanPersonalInfo.sPendantIcon, mBadge);
                mDesc.setText(daiYanPersonalInfo.sContent);
                int rank = daiYanPersonalInfo.iRank;
                // A rank of zero or below gets a fixed title with no number; a positive rank is
                // formatted into the title, which is then partly colored.
                if (rank <= 0){
                    text = getResources().getString(2131825819);
                    mTitle.setText(text);
                }else{
                    text = String.format(getResources().getString(2131825820),rank);
                    SpannableString string = new SpannableString(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FD0926"));// 颜色
                    // Colors from character 11 up to but not including the last two characters;
                    // for a 20-character title that is characters 11 through 17.
                    string.setSpan(colorSpan, 11, text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTitle.setText(string);
                }
            }
        }else{
            // Logged-out state: default icon, description hidden and a fixed title, while the
            // badge is left untouched.
            mIcon.setImageResource(2131235347);
            mDesc.setVisibility(View.GONE);
            mTitle.setText(getResources().getString(2131825818));
        }


        List<DaiYanClubRankItem> rankList = rsp.vRankList;
        // From here the avatar handling matches setData, only with DaiYanClubRankItem elements.
        if (FP.empty(rankList)) {
            KLog.info(TAG, "rankList null or empty");
            mEmptyView.setVisibility(View.GONE);
            mFirstRankUser.setVisibility(View.GONE);
            mSecondRankUser.setVisibility(View.GONE);
            mThirdRankUser.setVisibility(View.GONE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mFirstRankUser.setVisibility(View.VISIBLE);

        KLog.info(TAG, "rankList size %d", rankList.size());

        DaiYanClubRankItem item = ListUtils.get(rankList, 0, null);
        if (item != null) {
            FrescoImageUtils.display(item.sAvatarUrl, mFirstRankUser, IViewBind.DisplayOptions.placeholderDisplayConfig);
        }
        if (rankList.size() >= 2) {
            item = ListUtils.get(rankList, 1, null);
            if (item != null) {
                mSecondRankUser.setVisibility(View.VISIBLE);
                FrescoImageUtils.display(item.sAvatarUrl, mSecondRankUser, IViewBind.DisplayOptions.placeholderDisplayConfig);
            } else {
                mSecondRankUser.setVisibility(View.GONE);
            }
        } else {
            mSecondRankUser.setVisibility(View.GONE);
        }
        if (rankList.size() >= 3) {
            item = ListUtils.get(rankList, 2, null);
            if (item != null) {
                mThirdRankUser.setVisibility(View.VISIBLE);
                FrescoImageUtils.display(item.sAvatarUrl, mThirdRankUser, IViewBind.DisplayOptions.placeholderDisplayConfig);
            } else {
                mThirdRankUser.setVisibility(View.GONE);
            }
        } else {
            mThirdRankUser.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null uid enables taps, and passing null turns them off again.
     */
    public void setUid(Long uid) {
        mUid = uid;
    }

    public void setSourceFrom(int from) {
        mSourceFrom = from;
    }
}
