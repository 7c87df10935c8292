/*
 * Binds one large-image ad row in a component list. It fills the holder's image, brand avatar,
 * name, provider line, title and action label from the row's AdInfo and routes clicks to the row
 * presenter. bindViewHolder does nothing when the ad info is null; otherwise it reports the show
 * to the presenter after binding. Touches on the whole row go through ViewClickProxy, so the
 * presenter receives the touch-down and touch-up points, while the action area has its own click
 * handler. The holder looks up all its views by id once, when it is created.
 */
package com.duowan.kiwi.ad.component;

import android.app.Activity;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.ad.ui.BigPicAdComponentViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.pitaya.R;

import ryxq.AdImageDefaults;
import ryxq.AdTextUtils;
import ryxq.BaseAdComponent;
import ryxq.BigPicAdPresenter;
import ryxq.DiscoverConfig;
import com.duowan.biz.util.image.ImageLoader;
import ryxq.NonNull3;

@ViewComponent(value = R.string.action_jump_to_download)
public class BigPicAdComponent extends BaseAdComponent<BigPicAdComponent.BigPicAdHolder, BigPicAdComponentViewObject, BigPicAdPresenter> {

    /**
     * Action texts are passed through AdTextUtils.truncate with this limit before they are shown
     * on the button.
     */
    private static final int ACTION_TEXT_MAX_LENGTH = 4;

    public BigPicAdComponent(@NonNull LineItem<BigPicAdComponentViewObject, BigPicAdPresenter> item, int index) {
        super(item, index);
    }

    @Override
    protected void bindViewHolder(@NonNull Activity activity, @NonNull final BigPicAdHolder holder, @NonNull final BigPicAdComponentViewObject viewObject, @NonNull ListLineCallback listCallback) {
        AdInfo adInfo = viewObject.adInfo;
        if (adInfo != null) {

            // Fade-in is turned off for the main image only; the avatar uses the shared avatar
            // options.
            ImageLoader.getInstance().displayImage(adInfo.imageUrl, holder.image, new DiscoverConfig.DraweeOptionsBuilder().setFadeIn(false));
            ImageLoader.getInstance().displayImage(adInfo.iconUrl, holder.avatar, AdImageDefaults.AVATAR_OPTIONS);
            holder.name.setText(adInfo.brand);
            // The provider line is the ad_provider string formatted with the brand name.
            holder.provider.setText(activity.getResources().getString(com.duowan.kiwi.ad.impl.R.string.ad_provider, adInfo.brand));
            holder.title.setText(adInfo.title);
            holder.actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The presenter is fetched at click time, so a presenter set on the line item
                    // after binding is the one that handles the click.
                    getPresenter().onActionClick(viewObject, mLineItem, holder.actionLayout);
                }
            });
            // A null or empty action text falls back to the default label from the application
            // context; any other text is truncated to ACTION_TEXT_MAX_LENGTH.
            holder.downloadButton.setText(FP.empty(adInfo.actionTxt) ? BaseApp.gContext.getResources().getString(com.duowan.kiwi.ad.impl.R.string.ad_action_btn_default) : AdTextUtils.truncate(adInfo.actionTxt, ACTION_TEXT_MAX_LENGTH));
            // The row click reports the clicked view, the touch-down and touch-up points, and the
            // line item's extra data to the presenter.
            ViewClickProxy clickProxy = new ViewClickProxy(holder.itemView, new ViewClickProxy.OnClickListener() {
                @Override
                public void onClick(@NonNull3 View clickView, @NonNull3 Point touchDown, @NonNull3 Point touchUp) {
                    getPresenter().onItemClick(viewObject, clickView, touchDown, touchUp, mLineItem.getExtra());
                }
            });
            // these ad types are video ads and show a play icon
            boolean needShowVideoIcon = adInfo.getAdType() == 106 || adInfo.getAdType() == 107 || adInfo.getAdType() == 108 || adInfo.getAdType() == 200;
            // For other ad types, GONE hides the icon and removes the space it takes.
            holder.playIcon.setVisibility(needShowVideoIcon ? View.VISIBLE : View.GONE);

            // onShow is called on every bind that has ad info, so rebinding the same row calls it
            // again; any de-duplication is left to the presenter.
            getPresenter().onShow(viewObject);
        }
    }

    /**
     * If the line item has no presenter, a new BigPicAdPresenter is created on each call, so
     * nothing carries over between calls in that case.
     */
    private BigPicAdPresenter getPresenter() {
        if (mLineItem.getPresenter() == null) {
            return new BigPicAdPresenter();
        }
        return mLineItem.getPresenter();
    }

    /**
     * The holder's fields are final and filled only from view ids in the inflated row layout.
     */
    @ComponentViewHolder
    public static class BigPicAdHolder extends ViewHolder {
        final CircleImageView avatar;
        final AutoAdjustImageView image;
        final TextView title;
        final TextView name;
        final TextView provider;
        final View actionButton;
        final View actionLayout;
        final TextView downloadButton;
        final View playIcon;

        public BigPicAdHolder(View view) {
            super(view);
            image = view.findViewById(com.duowan.kiwi.ad.impl.R.id.ad_image);
            title = view.findViewById(com.duowan.kiwi.ad.impl.R.id.ad_title);
            name = view.findViewById(com.duowan.kiwi.ad.impl.R.id.ad_name);
            actionButton = view.findViewById(com.duowan.kiwi.ad.impl.R.id.btn_action);
            actionLayout = view.findViewById(com.duowan.kiwi.ad.impl.R.id.fl_action);
            provider = view.findViewById(com.duowan.kiwi.ad.impl.R.id.tv_ad_provider);
            downloadButton = view.findViewById(com.duowan.kiwi.ad.impl.R.id.btn_download);
            avatar = view.findViewById(com.duowan.kiwi.ad.impl.R.id.civ_ad_avatar);
            playIcon = view.findViewById(com.duowan.kiwi.ad.impl.R.id.ad_image_play_icon);
        }
    }
}
