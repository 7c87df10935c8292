/*
 * Shows a popup card with a guild's logo, name, number, certification badge and a type-specific
 * label and icon. initDialogView binds the views once, and each showGuidInfo call fills them from
 * a GuildBaseInfo and then either drops the popup below an anchor view or centres it. Only guild
 * type 4 makes the content clickable: the click opens a web page, reports an event and notifies
 * the optional jump callback. Every show reports an entrance event.
 */
package com.duowan.kiwi.presenterinfo.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.HUYA.GuildBaseInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.presenterinfo.callback.PresenterGuildInfoDialogJumpCallback;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import org.jetbrains.annotations.NotNull;

import app.core.ArrayUtils2;
import app.core.OnGuidShowListener;
import app.core.ServiceCenter2;
import app.core.WebNavigator;

public class PresenterGuildInfoDialog extends KiwiPopupDialog {
    public SimpleDraweeView mIcon;
    public TextView mTvId;
    public TextView mTvName;
    public SimpleDraweeView mGuiltIcon;
    public TextView mGuildLevel;
    public SimpleDraweeView mGuiltCertifyLabel;

    public static final String URL = "https://hd.dallevex.com/huyaDIYzt/3053/mobile/index.html";
    /**
     * Reported each time showGuidInfo finishes showing the popup.
     */
    public static final String REPORT_CLICK_ENTRANCE = "usr/click/diamondguild/verticallive";
    /**
     * Reported only when the content of a type 4 guild is clicked.
     */
    public static final String REPORT_CLICK_JUMP = "usr/click/diamondguild-detail/verticallive";

    /**
     * May stay null; the click handler checks it, so leaving it unset just skips the notification.
     */
    public PresenterGuildInfoDialogJumpCallback callback = null;

    public PresenterGuildInfoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initDialogView(Context context) {
        super.initDialogView(context);
        mIcon = findView(R.id.sdv_icon);
        mTvId = (TextView) findViewById(R.id.tv_guild_id);
        mTvName = (TextView) findViewById(R.id.tv_guild_name);
        mGuiltIcon = (SimpleDraweeView) findViewById(R.id.guild_level_img);
        mGuildLevel = (TextView) findViewById(R.id.guild_level_txt);
        mGuiltCertifyLabel = (SimpleDraweeView) findViewById(R.id.icon_certify);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //阻止事件传递下去
            }
        });
    }

    /**
     * Width and height both come from fixed dimension resources, so the popup size does not follow
     * its content.
     */
    @Override
    public int getPopupWidth(Context context) {
        return context.getResources().getDimensionPixelOffset(R.dimen.may_like_title_landscape_item_width);
    }

    @Override
    public int getPopupHeight(Context context) {
        return context.getResources().getDimensionPixelOffset(R.dimen.guild_anchor_info_popup_height);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_presenter_guild_info;
    }

    /**
     * Anchored mode: with meLiveLocation non-null the popup drops below it, shifted by the anchor
     * height minus the decor view's window-to-screen offset; with null it is centred in the
     * activity.
     */
    public void showGuidInfo(final Activity activity, View meLiveLocation, @NotNull GuildBaseInfo guildBaseInfo, OnGuidShowListener onGuidShowListener) {
        mIcon.setImageURI(guildBaseInfo.sLogo);
        mTvName.setText(guildBaseInfo.sName);
        mTvId.setText(String.valueOf(guildBaseInfo.lGuildNo));

        // The badge appears only when certification info exists and carries a non-empty URL;
        // otherwise GONE removes it so it takes no space.
        if (guildBaseInfo.tCertifiInfo != null && !TextUtils.isEmpty(guildBaseInfo.tCertifiInfo.sCertifiUrl)) {
            ImageLoader.getInstance().displayImage(guildBaseInfo.tCertifiInfo.sCertifiUrl, mGuiltCertifyLabel);
            mGuiltCertifyLabel.setVisibility(View.VISIBLE);
        } else {
            mGuiltCertifyLabel.setVisibility(View.GONE);
        }

        mGuildLevel.setText(guildName(guildBaseInfo));
        // Converts the local drawable id into a resource URI string so the same URL-based image
        // loader can show a bundled icon.
        ImageLoader.getInstance().displayImage(UriUtil.getUriForResourceId(guildIcon(guildBaseInfo)).toString(), mGuiltIcon);
        // Type 4 gets a trailing arrow and a click handler that opens the page, reports the jump
        // event, then calls the callback.
        if (guildBaseInfo.iGuildTypeV3 == 4) {
            mGuildLevel.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    BaseApp.gContext.getResources().getDrawable(R.drawable.module_presenter_info_ic_guild_more),
                    null);
            findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebNavigator.openUrlSimple(activity, "https://hd.dallevex.com/huyaDIYzt/3053/mobile/index.html");
                    ServiceCenter2.getService(IReportModule.class).event(REPORT_CLICK_JUMP);
                    if (callback != null){
                        callback.onClick();
                    }
                }
            });
        } else {
            // Clears the arrow and the listener so a dialog first shown for a type 4 guild does
            // not keep them when shown again for another type.
            mGuildLevel.setCompoundDrawables(null, null, null, null);
            findViewById(R.id.ll_content).setOnClickListener(null);
        }

        // Y difference between the decor view's window and screen positions, e.g. window y 0 and
        // screen y 48 give -48, so the drop-down y offset becomes anchor height plus 48.
        int offsetY = 0;
        try {
            View decoroView = activity.getWindow().getDecorView();
            int[] screen = new int[2];
            decoroView.getLocationOnScreen(screen);
            int[] window = new int[2];
            decoroView.getLocationInWindow(window);
            offsetY = ArrayUtils2.getInt(window, 1, 0) - ArrayUtils2.getInt(screen, 1, 0);
        } catch (Exception e) {
            KLog.info("showGuidInfo", "error: " + e.getMessage());
        }
        if (meLiveLocation != null) {
            showAsDropDown(activity, meLiveLocation, meLiveLocation.getHeight() - offsetY);
        } else {
            // Assumes mView's layout params are FrameLayout params; a different params type would
            // throw a ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
            params.gravity = Gravity.CENTER;
            mView.setLayoutParams(params);
            showUp(activity);
        }

        ServiceCenter2.getService(IReportModule.class).event(REPORT_CLICK_ENTRANCE);
    }

    @StringRes
    private int guildName(@NonNull GuildBaseInfo guildBaseInfo) {
        // Maps guild type to its label: 3, 4, 5 and 6 have their own strings, while 2 and any
        // other value, e.g. 0 or 7, fall to the common guild label.
        switch (guildBaseInfo.iGuildTypeV3) {
            case 3:
                return R.string.kiwi_module_presenter_room_bottom_info_pop_diamond_anchor_guild;
            case 4:
                return R.string.kiwi_module_presenter_room_bottom_info_pop_diamond_guild;
            case 5:
                return R.string.kiwi_module_presenter_room_bottom_info_pop_diamond_boss_guild;
            case 6:
                return R.string.kiwi_module_presenter_room_bottom_info_pop_diamond_influencer_guild;
            default:
            case 2:
                return R.string.kiwi_module_presenter_room_bottom_info_pop_common_guild;
        }
    }

    @DrawableRes
    private int guildIcon(@NonNull GuildBaseInfo guildBaseInfo) {
        // Same type mapping as guildName, so label and icon always agree: unknown types get the
        // common guild icon.
        switch (guildBaseInfo.iGuildTypeV3) {
            case 3:
                return R.drawable.module_presenter_info_ic_guild_anchor;
            case 4:
                return R.drawable.module_presenter_info_ic_guild_diamond;
            case 5:
                return R.drawable.module_presenter_info_ic_guild_boss;
            case 6:
                return R.drawable.module_presenter_info_ic_guild_influencer;
            default:
            case 2:
                return R.drawable.module_presenter_info_ic_guild_common;
        }
    }

    /**
     * Replaces any earlier callback; passing null turns the notification off.
     */
    public void setCallback(PresenterGuildInfoDialogJumpCallback callback) {
        this.callback = callback;
    }
}
