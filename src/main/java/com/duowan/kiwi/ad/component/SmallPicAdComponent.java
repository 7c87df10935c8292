/*
 * Binds one small-image ad row. It shows the AdInfo image, brand name, title and action label,
 * toggles the divider, and reports clicks and the show to the row presenter. Nothing is bound when
 * the ad info is null. Row touches go through ViewClickProxy with their touch-down and touch-up
 * points. The close button has its own handler, which passes the line item and the button to the
 * presenter.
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
import com.duowan.kiwi.ad.ui.SmallPicAdComponentViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.pitaya.R;

import ryxq.AdTextUtils;
import ryxq.BaseAdComponent;
import ryxq.DiscoverConfig;
import com.duowan.biz.util.image.ImageLoader;
import ryxq.NonNull3;
import ryxq.SmallPicAdPresenter;

@ViewComponent(value = R.string.action_reply)
public class SmallPicAdComponent extends BaseAdComponent<SmallPicAdComponent.SmallPicAdHolder, SmallPicAdComponentViewObject, SmallPicAdPresenter> {

    private static final int ACTION_TEXT_MAX_LENGTH = 4;

    public SmallPicAdComponent(@NonNull LineItem<SmallPicAdComponentViewObject, SmallPicAdPresenter> item, int index) {
        super(item, index);
    }

    @Override
    protected void bindViewHolder(@NonNull Activity activity, @NonNull final SmallPicAdHolder holder, @NonNull final SmallPicAdComponentViewObject viewObject, @NonNull ListLineCallback listCallback) {
        AdInfo adInfo = viewObject.adInfo;
        if (adInfo != null) {
            // Fade-in is turned off for the ad image, matching the large-picture ad.
            ImageLoader.getInstance().displayImage(adInfo.imageUrl, holder.image, new DiscoverConfig.DraweeOptionsBuilder().setFadeIn(false));
            holder.name.setText(adInfo.brand);
            holder.title.setText(adInfo.title);
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close click gives the presenter the line item and the button, so any
                    // removal of the row is up to the presenter.
                    getPresenter().onCloseClick(viewObject, mLineItem, holder.closeButton);
                }
            });
            // An empty action text uses the default label; any other text is truncated to
            // ACTION_TEXT_MAX_LENGTH.
            holder.downloadButton.setText(FP.empty(adInfo.actionTxt) ? BaseApp.gContext.getResources().getString(com.duowan.kiwi.ad.impl.R.string.ad_action_btn_default) : AdTextUtils.truncate(adInfo.actionTxt, ACTION_TEXT_MAX_LENGTH));
            ViewClickProxy clickProxy = new ViewClickProxy(holder.itemView, new ViewClickProxy.OnClickListener() {
                @Override
                public void onClick(@NonNull3 View clickView, @NonNull3 Point touchDown, @NonNull3 Point touchUp) {
                    // The presenter receives the clicked view, both touch points and the line
                    // item's extra data.
                    getPresenter().onItemClick(viewObject, clickView, touchDown, touchUp, mLineItem.getExtra());
                }
            });
            // viewObject.showLine decides for each row whether the divider is shown; GONE also
            // removes the space it takes.
            holder.divider.setVisibility(viewObject.showLine ? View.VISIBLE : View.GONE);

            // This runs on every bind that has ad info, so rebinding the same row reports the show
            // again.
            getPresenter().onShow(viewObject);
        }
    }

    /**
     * If the line item has no presenter, a fresh SmallPicAdPresenter is created on each call and
     * keeps no state between calls.
     */
    private SmallPicAdPresenter getPresenter() {
        if (mLineItem.getPresenter() == null) {
            return new SmallPicAdPresenter();
        }
        return mLineItem.getPresenter();
    }

    @ComponentViewHolder
    public static class SmallPicAdHolder extends ViewHolder {
        final AutoAdjustImageView image;
        final TextView title;
        final TextView name;
        final View divider;
        final View closeButton;
        TextView downloadButton;

        public SmallPicAdHolder(View view) {
            super(view);
            image = view.findViewById(com.duowan.kiwi.ad.impl.R.id.ad_image);
            title = view.findViewById(com.duowan.kiwi.ad.impl.R.id.ad_title);
            name = view.findViewById(com.duowan.kiwi.ad.impl.R.id.ad_name);
            divider = view.findViewById(com.duowan.kiwi.ad.impl.R.id.line);
            closeButton = view.findViewById(com.duowan.kiwi.ad.impl.R.id.iv_item_ad_close);
            downloadButton = view.findViewById(com.duowan.kiwi.ad.impl.R.id.btn_download);
        }
    }
}
