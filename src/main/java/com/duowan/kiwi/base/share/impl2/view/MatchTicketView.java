/*
 * Renders a match ticket from a ReadableMap so it can be captured as a bitmap.
 * setMatchTicketInfoMap is the entry point: it reads templateType, then initViews inflates the
 * matching layout into this view at a fixed size and looks up its children, and bindData fills
 * them with texts, colors, images and a QR code. Type 2 uses the stage layout and stage fields,
 * type 1 the default layout with team fields, and any other value the default layout with only the
 * shared fields. getCacheBitmap captures the result, and getQrCodeLink returns the link the QR
 * code was built from.
 */
package com.duowan.kiwi.base.share.impl2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.kiwiui.widget.KiwiAvatar;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.AvatarLoader;
import app.core.ImageOptions2;
import app.core.QrCodeUtil2;

/**
 * Desc: 使用该类生成门票bitmap
 */
public class MatchTicketView extends RelativeLayout {
    
    public static final String TAG = "MatchTicketView";
    //templateType：1比赛，2赛事，布局默认按照比赛处理
    public int mTemplateType;

    /**
     * Source of every bound value. It is set by setMatchTicketInfoMap and then read by bindData
     * and its helpers, which assume it is non-null.
     */
    public ReadableMap mMatchTicketInfoMap;

    //根布局
    public SimpleDraweeView rootLayoutBg;
    //用户头像
    public KiwiAvatar userAvatar;
    //邀请文案
    public TextView tvInvite;
    //用户昵称
    public TextView tvUserName;
    //开播时间title
    public TextView tvLiveTimeTitle;
    //开播时间
    public TextView tvLiveTime;
    //房间号title
    public TextView tvRoomNumberTitle;
    //房间号
    public TextView tvRoomNumber;
    //搜索内容
    public TextView tvSearchContent;
    //二维码
    public SimpleDraweeView ivQrCode;
    //队伍1
    public TextView tvTeam1Name;
    //队伍2
    public TextView tvTeam2Name;
    //队伍1 Logo
    public SimpleDraweeView ivTeam1Icon;
    //队伍2Logo
    public SimpleDraweeView ivTeam2Icon;
    //比赛阶段title
    public TextView tvMatchStageTitle;
    //比赛阶段
    public TextView tvMatchStage;
    //联赛图标
    public SimpleDraweeView matchIcon;
    //赛事名
    public TextView tvMatchName;
    //记录深浅色模式
    public boolean isDeepColorStyle;
    
    /**
     * These static sizes are evaluated when the class is first loaded, so BaseApp.gContext must
     * already be set by then. TOTAL_HEIGHT is 400dp in pixels, for example 1200 px at density 3.
     */
    public static final int TOTAL_WIDTH= BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.m);
    public static final int TOTAL_HEIGHT= DensityUtil.dip2px(BaseApp.gContext, 400);
    //二维码尺寸
    public static final int QrCodeSize = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.og);
    public static final int QrCodeLogoSize = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.ol);

    /**
     * Light style, resolved from resources once, on first use of this nested class. bindData picks
     * it whenever textStyle is not 1.
     */
    public static final class NormalColorTheme {
        public static final int primaryColor = BaseApp.gContext.getResources().getColor(R.color.qn);
        public static final int secondaryColor = BaseApp.gContext.getResources().getColor(R.color.qg);
        public static final Drawable backgroundDrawable = BaseApp.gContext.getResources().getDrawable(R.drawable.pj);

        public static Drawable getBackgroundDrawable() {
            return backgroundDrawable;
        }

        public static int getPrimaryColor() {
            return primaryColor;
        }

        public static int getSecondaryColor() {
            return secondaryColor;
        }
    }

    /**
     * Dark style, used when textStyle is 1. Its background drawable pk is also the placeholder
     * bindData uses for that style.
     */
    public static final class DeepColorTheme {
        public static final int primaryColor = BaseApp.gContext.getResources().getColor(R.color.qt);
        public static final int secondaryColor = BaseApp.gContext.getResources().getColor(R.color.qh);
        public static final Drawable backgroundDrawable = BaseApp.gContext.getResources().getDrawable(R.drawable.pk);

        public static Drawable getBackgroundDrawable() {
            return backgroundDrawable;
        }

        public static int getPrimaryColor() {
            return primaryColor;
        }

        public static int getSecondaryColor() {
            return secondaryColor;
        }
    }

    /**
     * The link last passed to setQrCodeBitmap. It stays null until bindData runs.
     */
    public String mQrCodeLink;
    
    public MatchTicketView(Context context) {
        this(context, null);
    }

    public MatchTicketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchTicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int getLayoutResId(int templateType) {
        // Only 2 selects the stage layout. Both 1 and every other value fall back to the default
        // layout.
        switch (templateType) {
            case 2:
                return R.layout.match_stage_ticket_view;
            default:
                return R.layout.match_ticket_view;
        }

    }
    
    private void setQrCodeBitmap(String qrCodeUrl) {
        mQrCodeLink = qrCodeUrl;
        //生成二维码
        Bitmap qrCodeBitmap = QrCodeUtil2.createQrBitmapWithLogoSize(qrCodeUrl
                , QrCodeSize, BitmapFactory.decodeResource(getResources(), R.drawable.icon_laiba), QrCodeLogoSize);
        ivQrCode.setImageBitmap(qrCodeBitmap);
    }

    //初始化控件
    public final void initViews() {
        int layoutId = getLayoutResId(mTemplateType);
        // Inflating with this as parent makes the layout's views children of this view, so the
        // findViewById calls below search them.
        RelativeLayout.inflate(getContext(), layoutId, this);

        // getLayoutParams must not be null, so the caller has to give this view LayoutParams
        // before calling setMatchTicketInfoMap. The size is then forced to TOTAL_WIDTH by
        // TOTAL_HEIGHT.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = TOTAL_WIDTH;
        params.height = TOTAL_HEIGHT;
        setLayoutParams(params);

        //根布局
        rootLayoutBg = findViewById(R.id.root_layout_bg);
        //用户头像
        userAvatar = findViewById(R.id.user_avatar);
        //邀请文案
        tvInvite = findViewById(R.id.tv_invite);
        //用户昵称
        tvUserName = findViewById(R.id.tv_user_name);
        //开播时间title
        tvLiveTimeTitle = findViewById(R.id.tv_live_time_title);
        //开播时间
        tvLiveTime = findViewById(R.id.tv_live_time);
        //房间号title
        tvRoomNumberTitle = findViewById(R.id.tv_room_number_title);
        //房间号
        tvRoomNumber = findViewById(R.id.tv_room_number);
        //搜索内容
        tvSearchContent = findViewById(R.id.tv_search_content);
        //二维码
        ivQrCode = findViewById(R.id.iv_qr_code);
        //赛事和比赛针对性处理
        if (isStageTemplate()) {
            //比赛阶段title
            tvMatchStageTitle = findViewById(R.id.tv_match_stage_title);
            //比赛阶段
            tvMatchStage = findViewById(R.id.tv_match_stage);
            //联赛图标
            matchIcon = findViewById(R.id.img_league_icon);
            // FIT_CENTER keeps the whole league icon visible inside its view.
            matchIcon.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else if (isTeamTemplate()) {
            //队伍1
            tvTeam1Name = findViewById(R.id.tv_team1_name);
            //队伍2
            tvTeam2Name = findViewById(R.id.tv_team2_name);
            //队伍1 Logo
            ivTeam1Icon = findViewById(R.id.iv_team1_icon);
            //队伍2Logo
            ivTeam2Icon = findViewById(R.id.iv_team2_icon);
            //赛事名
            tvMatchName = findViewById(R.id.tv_match_name);
        }
    }

    /**
     * initViews, applyTextColors and bindData share these checks, so team or stage views are used
     * only when initViews looked them up. For any other type they stay null.
     */
    public final boolean isStageTemplate() {
        return mTemplateType == 2;
    }

    public final boolean isTeamTemplate() {
        return mTemplateType == 1;
    }

    //获取缓存bitmap
    public final Bitmap getCacheBitmap() {
        // Returns a bitmap created from the drawing cache, or null when there is no cache or it
        // has been recycled.
        setDrawingCacheEnabled(true);
        Bitmap cacheBitmap = getDrawingCache();
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            return Bitmap.createBitmap(cacheBitmap);
        }else {
            return null;
        }
    }

    public String getQrCodeLink() {
        return mQrCodeLink;
    }

    public final void setTextFromInfo(TextView textView,String key) {
        String value = mMatchTicketInfoMap.getString(key);
        // An empty or null value leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }
    
    //颜色绑定
    public final void applyTextColors() {
        // Colors follow isDeepColorStyle, so bindData must set that flag before calling this.
        int primaryColor = isDeepColorStyle ? DeepColorTheme.getPrimaryColor(): NormalColorTheme.getPrimaryColor();
        int secondaryColor = isDeepColorStyle ? DeepColorTheme.getSecondaryColor(): NormalColorTheme.getSecondaryColor();
        tvInvite.setTextColor(primaryColor);
        tvLiveTime.setTextColor(primaryColor);
        tvRoomNumber.setTextColor(primaryColor);
        tvUserName.setTextColor(secondaryColor);
        tvLiveTimeTitle.setTextColor(secondaryColor);
        tvRoomNumberTitle.setTextColor(secondaryColor);

        // Other template types get only the shared text colors.
        if (isTeamTemplate()) {
            tvTeam1Name.setTextColor(primaryColor);
            tvTeam2Name.setTextColor(primaryColor);

            tvMatchName.setTextColor(secondaryColor);
        }else if (isStageTemplate()) {
            tvMatchStage.setTextColor(primaryColor);
            tvMatchStageTitle.setTextColor(secondaryColor);
        }
    }
    
    public final void loadAvatar(KiwiAvatar avatar,String key) {
        String avatarUrl = mMatchTicketInfoMap.getString(key);
        // An empty URL leaves the avatar view untouched.
        if (!TextUtils.isEmpty(avatarUrl)) {
            AvatarLoader.displayImage(avatarUrl, avatar.getAvatarImageView(), ImageOptions2.progressiveConfig);
        }
    }
    
    public final void loadIcon(SimpleDraweeView iconImageView, String key) {
        String iconUrl = mMatchTicketInfoMap.getString(key);
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.getInstance().displayImage(iconUrl, iconImageView);
        }
    }
    
    public final void bindData() {
        //textStyle 文字颜色模式 1=深色，0 =浅色
        isDeepColorStyle = mMatchTicketInfoMap.getInt("textStyle") == 1;

        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        // The placeholder is the same drawable as the chosen theme's background, so the ticket
        // keeps its style until the base picture loads.
        builder.setPlaceholderResId(isDeepColorStyle ? R.drawable.pk : R.drawable.pj);
        IImageLoaderStrategy.ImageDisplayConfig imageDisplayConfig = builder.build();
        ImageLoader.getInstance().displayImage(
                mMatchTicketInfoMap.getString("templateBasePictureUrl"),
                rootLayoutBg,
                imageDisplayConfig);

        applyTextColors();

        //用户昵称
        setTextFromInfo(tvUserName,"userNickName");
        setTextFromInfo(tvLiveTime,"liveTime");
        setTextFromInfo(tvRoomNumber,"roomNumber");
        setTextFromInfo(tvSearchContent,"searchContent");

        loadAvatar(userAvatar,"userAvatarUrl");

        String qrCodeUrl = mMatchTicketInfoMap.getString("qrCodeLink");
        // The QR code is built even when the link is missing or empty. mQrCodeLink keeps it for
        // getQrCodeLink.
        setQrCodeBitmap(qrCodeUrl);
        if (isStageTemplate()) {//赛事
            //比赛阶段
            setTextFromInfo(tvMatchStage,"matchStage");

            loadIcon(matchIcon,"matchIconUrl");
        }else if (isTeamTemplate()) {
            setTextFromInfo(tvTeam1Name,"team1Name");
            setTextFromInfo(tvTeam2Name,"team2Name");

            loadIcon(ivTeam1Icon,"team1IconUrl");
            loadIcon(ivTeam2Icon,"team2IconUrl");

            setTextFromInfo(tvMatchName,"matchName");
        }
    }

    public void setMatchTicketInfoMap(ReadableMap matchTicketInfoMap) {
        mMatchTicketInfoMap = matchTicketInfoMap;
        // A null map stops here, leaving no layout inflated and the template type unchanged.
        if (mMatchTicketInfoMap == null) {
            return;
        }

        //templateType：1比赛，2赛事
        mTemplateType = mMatchTicketInfoMap.getInt("templateType");
        // initViews must run before bindData, because bindData writes into the views that
        // initViews finds.
        initViews();
        bindData();
    }
}
