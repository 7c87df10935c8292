/*
 * Fills the rows of a subscription list from a Reg record: fan count, avatar, nickname, live
 * status and subscription relation. There are two ways in. createHolder looks up the views once
 * into a SettingSubscribeNotifyHolder, which bindSubscribeItem then fills. updateItemView instead
 * looks the views up by id on every call and also sets the presenter tag and the relation icon and
 * button. Both paths share loadAvatar, the static displayConfig and setLiveInfo, which picks a
 * live or an offline layout for the status line.
 */
package com.duowan.biz.subscribe.impl.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.extension.Reg;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.switchs.BaseFloatingSwitch;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ColorUtils3;
import app.core.DeviceCapability;

/**
 * 订阅View
 */
public class SubscribeViewHelper {
    /**
     * Serves three cases: the loading image, the error image, and the image shown directly when a
     * row has no avatar URL.
     */
    public static final int placeholderResId = 2131232041;
    /**
     * Built once in the static initializer below and reused for every avatar. Because it reads
     * BaseApp.gContext, that context must already be set when this class is first loaded.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig displayConfig;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(placeholderResId);
        builder.setErrorResId(placeholderResId);
        builder.setCircular(true);
        // The 1.5 dp border is converted to pixels for the current screen density, so it looks the
        // same width on every device.
        builder.borderWidth(DensityUtil.dip2px(BaseApp.gContext, 1.5f));
        builder.borderColor(BaseApp.gContext.getResources().getColor(2131101013));
        builder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        displayConfig = builder.build();
    }

    /**
     * Binds a recycled holder from createHolder. Non-presenters get only the plain text line,
     * while presenters go through setLiveInfo. The caller's listener is attached again on every
     * bind.
     */
    public static void bindSubscribeItem(SettingSubscribeNotifyHolder holder, Reg reg,
                                         CompoundButton.OnCheckedChangeListener checkedChangeListener,
                                         boolean bottomLineInvisible) {
        // The subscriber count is first shortened by formatWithCHNUnit and then placed into a
        // format string resource.
        holder.fansNum.setText(BaseApp.gContext.getString(2131821712, DecimalFormatHelper.formatWithCHNUnit(reg.subscribedCount)));
        loadAvatar(reg.avatar, holder.image, reg.isLiving);
        holder.name.setText(reg.nick);
        if (!reg.mIsPresenter) {
            holder.living.setVisibility(View.GONE);
            holder.gameName.setVisibility(View.GONE);
            holder.noStart.setVisibility(View.VISIBLE);
            // Clears any compound drawables a previous bind left on this recycled view.
            holder.noStart.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.liveInfo.setVisibility(View.GONE);
        } else {
            holder.liveInfo.setVisibility(View.VISIBLE);
            setLiveInfo(reg, holder.living, holder.gameName, holder.noStart, holder.onMic);
        }
        boolean isSubOff = IRelation.RelationType.isCloseLivePush(reg.relation);
        // Detaching the listener before setChecked keeps the caller's listener from firing while a
        // recycled row's state is restored in code. It is reattached only after the state is set.
        holder.floatingSwitch.setOnCheckedChangeListener(null);
        // The switch is on unless the relation marks live push as closed.
        holder.floatingSwitch.setChecked(!isSubOff);
        holder.floatingSwitch.setOnCheckedChangeListener(checkedChangeListener);

        if (bottomLineInvisible) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds every child view once and caches it, so bindSubscribeItem can skip findViewById on
     * each bind.
     */
    public static ViewHolder createHolder(View convertView) {
        SettingSubscribeNotifyHolder holder = new SettingSubscribeNotifyHolder(convertView);
        holder.image = (SimpleDraweeView) convertView.findViewById(R.id.image);
        holder.name = (TextView) convertView.findViewById(2131301044);
        holder.living = convertView.findViewById(2131300108);
        holder.onMic = (KiwiAnimationView) convertView.findViewById(2131301226);
        holder.gameName = (TextView) convertView.findViewById(2131298570);
        holder.noStart = (TextView) convertView.findViewById(2131301127);
        holder.presenterTag = (TextView) convertView.findViewById(2131301616);
        holder.subscribeIcon = (ImageView) convertView.findViewById(2131302756);
        holder.subscribeText = (TextView) convertView.findViewById(2131302770);
        holder.fansNum = (TextView) convertView.findViewById(2131298117);
        holder.liveInfo = convertView.findViewById(2131300050);
        holder.floatingSwitch = (BaseFloatingSwitch) convertView.findViewById(2131302762);
        holder.bottomLine = convertView.findViewById(2131302761);
        return holder;
    }

    /**
     * A null or empty URL short-circuits to the placeholder without starting a load. The isLiving
     * argument does not affect the result.
     */
    public static void loadAvatar(String avatarUrl, SimpleDraweeView imageView, boolean isLiving) {
        if (TextUtils.isEmpty(avatarUrl)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        ImageLoader.getInstance().displayImage(avatarUrl, imageView, displayConfig );
    }

    /**
     * Works on a plain row view without a cached holder. A null reg is logged and returns early,
     * so the row keeps whatever it showed before.
     */
    public static void updateItemView(View convertView, Reg reg, boolean bottomLineInvisible, int relationVisible) {
        if (reg == null) {
            KLog.error("SubscribeViewHelper", "[reg] reg is null");
            return;
        }
        SimpleDraweeView avatar = (SimpleDraweeView) convertView.findViewById(R.id.image);
        TextView nickName = (TextView) convertView.findViewById(2131301044);
        View livingTip = convertView.findViewById(2131300108);
        KiwiAnimationView onMic = (KiwiAnimationView) convertView.findViewById(2131301226);
        TextView gameName = (TextView) convertView.findViewById(2131298570);
        TextView offlineTime = (TextView) convertView.findViewById(2131301127);
        TextView presenterTag = (TextView) convertView.findViewById(2131301616);
        ImageView subscribeIcon = (ImageView) convertView.findViewById(2131302756);
        TextView subscribeText = (TextView) convertView.findViewById(2131302770);
        TextView fansNum = (TextView) convertView.findViewById(2131298117);
        View relationContainer = convertView.findViewById(2131301178);
        TextView relationText = (TextView) convertView.findViewById(2131301180);
        View liveInfo = convertView.findViewById(2131300050);
        fansNum.setText(BaseApp.gContext.getString(2131821712, DecimalFormatHelper.formatWithCHNUnit(reg.subscribedCount)));
        loadAvatar(reg.avatar, avatar, reg.isLiving);
        nickName.setText(reg.nick);
        nickName.requestLayout();
        // The presenter tag appears only for presenters, and only when the bottom line is not
        // hidden.
        if (!bottomLineInvisible && reg.mIsPresenter) {
            presenterTag.setVisibility(View.VISIBLE);
        } else {
            presenterTag.setVisibility(View.GONE);
        }
        String gameNameStr = reg.gameName;
        updateRelationIcon(subscribeIcon, subscribeText, reg.relation);

        // relationVisible is passed straight to setVisibility, so it must be a View visibility
        // constant. Only VISIBLE triggers a refresh of the button's text and colour.
        relationContainer.setVisibility(relationVisible);
        if (relationVisible == View.VISIBLE) {
            updateRelationButton(relationContainer, relationText, reg.relation);
        }

        if (!reg.mIsPresenter) {
            livingTip.setVisibility(View.GONE);
            gameName.setVisibility(View.GONE);
            offlineTime.setVisibility(View.VISIBLE);
            offlineTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            liveInfo.setVisibility(View.GONE);
        } else {
            liveInfo.setVisibility(View.VISIBLE);
            setLiveInfo(reg, livingTip, gameName, offlineTime, onMic);
        }
    }

    /**
     * Falls back to a fixed string resource when the value is null or empty.
     */
    public static void setTextOrDefault(TextView view, String value) {
        setTextOrResId(view, value, 2131825054);
    }

    public static void setTextOrResId(TextView view, String value, int resid) {
        if (TextUtils.isEmpty(value)) {
            view.setText(resid);
        } else {
            view.setText(value);
        }
    }

    /**
     * The row counts as subscribed only when the relation subscribes to the user and live push is
     * not closed. The container's selected state is the inverse. For example, a subscription with
     * push closed gives isSubscribed false, which selects the container and uses the second text
     * and colour.
     */
    public static void updateRelationButton(View relationContainer, TextView relationText, int relationType) {
        relationContainer.setVisibility(View.VISIBLE);
        boolean isSubscribed = !IRelation.RelationType.isCloseLivePush(relationType) && IRelation.RelationType.isSubscribeTo(relationType);
        relationContainer.setSelected(!isSubscribed);
        relationText.setText(isSubscribed ? 2131824904 : 2131824901);
        relationText.setTextColor(isSubscribed ? ColorUtils3.getColor(2131101044) : ColorUtils3.getColor(2131101043));
    }

    /**
     * Picks one of three states. Subscribed both ways gives the first icon and text. Subscribed
     * only "to" gives the second. Anything else, including a "from"-only relation, gives the
     * third, which also uses the other text colour.
     */
    public static void updateRelationIcon(ImageView icon, TextView relationText, int relationType) {
        int iconResId;
        int stringResId;
        if (IRelation.RelationType.isSubscribeTo(relationType)) {
            if (IRelation.RelationType.isSubscribeFrom(relationType)) {
                iconResId = 2131235253;
                stringResId = 2131821731;
                relationText.setTextColor(ColorUtils3.getColor(2131101044));
            } else {
                iconResId = 2131235261;
                stringResId = 2131821735;
                relationText.setTextColor(ColorUtils3.getColor(2131101044));
            }
        } else {
            iconResId = 2131235282;
            stringResId = 2131821736;
            relationText.setTextColor(ColorUtils3.getColor(2131101043));
        }
        icon.setImageResource(iconResId);
        relationText.setText(stringResId);
    }

    /**
     * Shows exactly one of three: the category line when live, or the offline text when not live,
     * plus either the living tip or the on-mic animation. Every branch sets the visibility of all
     * four views, so a recycled row never keeps stale state.
     */
    public static void setLiveInfo(@NonNull Reg reg, View livingTip,
                                   TextView gameName, TextView offlineTime,
                                   KiwiAnimationView onMic) {
        if (reg.isLiving) {
            //正在直播
            String defaultGameName = "";
            // Source types 2, 6 and 14 share one default category string, and every other type
            // gets a different one. Both branches set the same leading icon.
            switch (reg.iSourceType) {
                case 2:
                case 6:
                case 14:
                    gameName.setCompoundDrawablesWithIntrinsicBounds(2131237682, 0, 0, 0);
                    defaultGameName = BaseApp.gContext.getResources().getString(2131824535);
                    break;
                default:
                    gameName.setCompoundDrawablesWithIntrinsicBounds(2131237682, 0, 0, 0);
                    defaultGameName = BaseApp.gContext.getResources().getString(2131825969);
                    break;
            }

            // The record's own category name wins when it is non-empty. If the default chosen
            // above is also empty, setTextOrDefault falls back to its resource string.
            setTextOrDefault(gameName, TextUtils.isEmpty(reg.gameName) ? defaultGameName : reg.gameName);
            gameName.setVisibility(View.VISIBLE);
            offlineTime.setVisibility(View.GONE);
            // While live, the on-mic animation replaces the living tip, so only one of the two
            // indicators is visible.
            if (reg.isOnMic) {
                livingTip.setVisibility(View.GONE);
                onMic.setVisibility(View.VISIBLE);
                // Posting defers loading and starting the looping animation to the view's message
                // queue, after the visibility change has been applied.
                onMic.post(new Runnable() {
                    @Override
                    public void run() {
                        onMic.setAnimation("anim/icon_on_mic.json");
                        onMic.loop(true);
                        onMic.playAnimation();
                    }
                });
            } else {
                livingTip.setVisibility(View.VISIBLE);
                onMic.setVisibility(View.GONE);
            }
        } else {
            //未正在直播
            gameName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            livingTip.setVisibility(View.GONE);
            gameName.setVisibility(View.GONE);
            offlineTime.setVisibility(View.VISIBLE);
            onMic.setVisibility(View.GONE);

            int endTime = reg.endTime;
            String text = null;
            // The recent-live text is requested only for a positive end time. A value of zero or
            // below leaves text null and goes to the fallback branch.
            if (endTime > 0) {
                text = DeviceCapability.getRecentLiveText(endTime, reg.gameName);
            }

            // With no recent-live text, presenters get a fixed string and everyone else gets their
            // signature, shown without an icon. When recent-live text exists, it gets a leading
            // icon.
            if (TextUtils.isEmpty(text)) {
                if (reg.mIsPresenter) {
                    text = BaseApp.gContext.getString(2131824800);
                } else {
                    text = reg.sign;
                }

                offlineTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                offlineTime.setCompoundDrawablesWithIntrinsicBounds(2131235430, 0, 0, 0);
            }
            offlineTime.setText(text);

            // An offline user can still be on mic. In that case the animation is shown, and the
            // living tip stays hidden from above.
            if (reg.isOnMic) {
                onMic.setVisibility(View.VISIBLE);
                onMic.post(new Runnable() {
                    @Override
                    public void run() {
                        onMic.setAnimation("anim/icon_on_mic.json");
                        onMic.loop(true);
                        onMic.playAnimation();
                    }
                });
            } else {
                onMic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the child views found by createHolder, so bindSubscribeItem can reuse them across
     * binds without looking them up again.
     */
    public static class SettingSubscribeNotifyHolder extends ViewHolder {
        public SimpleDraweeView image;
        public TextView name;
        public View living;
        public TextView gameName;
        public TextView noStart;
        public KiwiAnimationView onMic;
        public TextView presenterTag;
        public ImageView subscribeIcon;
        public TextView subscribeText;
        public TextView fansNum;
        public View liveInfo;
        public BaseFloatingSwitch floatingSwitch;
        public View bottomLine;

        public SettingSubscribeNotifyHolder(View convertView) {
            super(convertView);
        }
    }
}
