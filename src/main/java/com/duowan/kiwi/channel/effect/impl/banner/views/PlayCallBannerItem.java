/*
 * Custom RelativeLayout that shows one play-call banner from a BannerPush. It inflates its layout
 * into itself and fills the avatar, presenter name and show text from the push. It can also loop
 * an AnimationDrawable as the banner background. The main constructor stores the push and the
 * drawable before initViews runs, because initViews binds data or starts the drawable only when
 * those fields are set. Clicks are routed to the child views.
 */
package com.duowan.kiwi.channel.effect.impl.banner.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.BannerPush;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.R;
import com.duowan.kiwi.ui.widget.NobleAvatarView;

import app.core.ImageOptions2;

public class PlayCallBannerItem extends RelativeLayout {
    public RelativeLayout mBgView;
    public NobleAvatarView mHeadView;
    public TextView mName;
    public TextView mShowContent;
    public TextView mPrmpt;
    public BannerPush mBannerPush;

    public AnimationDrawable mFirstBannerBitmap;

    /**
     * Both colors are resolved once, when the class is initialised, from BaseApp.gContext, so that
     * context must already be set when the class is first used.
     */
    public static final int sPlayCallBorderColor = BaseApp.gContext.getResources().getColor(R.color.background_channel_15p);
    public static final int sPlayCallShowColor = BaseApp.gContext.getResources().getColor(R.color.c20);

    public PlayCallBannerItem(Context context, AnimationDrawable drawable, BannerPush push) {
        super(context);
        mFirstBannerBitmap = null;
        this.mBannerPush = push;
        this.mFirstBannerBitmap = drawable;
        this.initViews(context);
    }

    /**
     * Needs mBannerPush and the views found by initViews; the show-content text is the string
     * resource formatted with the push's show name.
     */
    public final void bindBannerData() {
        ImageLoader.getInstance().displayImage(mBannerPush.sAvatarUrl, this.mHeadView.getAvatarImageView(), ImageOptions2.progressiveConfig);
        this.mHeadView.getAvatarImageView().setBorderColor(sPlayCallBorderColor);
        this.mHeadView.getAvatarImageView().setBorderWidth(NobleAvatarView.NOBLE_BORDER_WIDTH);
        this.mName.setText(mBannerPush.sPresenterName);
        this.mShowContent.setText(BaseApp.gContext.getString(R.string.multi_line_banner_play_call_show_content, mBannerPush.sShowName));
    }

    public final void initViews(Context context) {
        // Passing this as the root attaches the inflated layout inside this item, and the returned
        // view is this item, so the lookups below search its children.
        android.view.View view = LayoutInflater.from(context).inflate(R.layout.layout_multi_line_banner_item_play_call, this);
        this.mBgView = view.findViewById(R.id.banner_layout);
        this.mHeadView = view.findViewById(R.id.avatar_view);
        this.mName = view.findViewById(R.id.name_display);
        this.mShowContent = view.findViewById(R.id.show_content);
        this.mPrmpt = view.findViewById(R.id.prmpt);
        if (this.mBannerPush != null) {
            this.bindBannerData();
        }
        if (this.mFirstBannerBitmap != null) {
            this.mBgView.setBackgroundDrawable(this.mFirstBannerBitmap);
            // setOneShot(false) makes the background frames loop until the drawable is stopped.
            this.mFirstBannerBitmap.setOneShot(false);
            this.mFirstBannerBitmap.start();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.mBgView.setOnClickListener(listener);
        this.mHeadView.setOnClickListener(listener);
        this.mName.setOnClickListener(listener);
        this.mShowContent.setOnClickListener(listener);
        this.mPrmpt.setOnClickListener(listener);
    }

    /**
     * These constructors have no push data, so initViews binds none.
     */
    public PlayCallBannerItem(Context context) {
        super(context);
        this.initViews(context);
    }

    public PlayCallBannerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public PlayCallBannerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }
}
