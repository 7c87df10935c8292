/*
 * A banner carousel of LiveBoxBanner items built on CommonBannerView. This class supplies the item
 * view holder and the binding. Binding loads the banner's image and sets a click handler that
 * routes to the banner's action URL. It reports a show event when the carousel is on screen, and a
 * click event on every tap. Both events carry only the banner id.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.duowan.HUYA.LiveBoxBanner;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ui.widget.CommonBannerView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class TreasureBoxBannerView extends CommonBannerView<LiveBoxBanner, TreasureBoxBannerView.BannerItemHolder> {

    public TreasureBoxBannerView(Context context) {
        this(context, null);
    }

    public TreasureBoxBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureBoxBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BannerItemHolder createViewHolder(Context context) {
        // Inflates with no parent, so layout parameters on the layout's root are not applied until
        // the carousel adds the view.
        return new BannerItemHolder(LayoutInflater.from(context).inflate(2131494679, null));
    }

    @Override
    public void bindBannerItemData(BannerItemHolder itemHolder, LiveBoxBanner banner) {
        // A null banner leaves the holder's previous image and click listener in place.
        if (banner == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(banner.sBackImage, itemHolder.imageView, null, null, true);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty action URL only logs an error, and the click is still reported below.
                if (!StringUtils.isNullOrEmpty(banner.sActionUrl)) {
                    KRouterCore.builderFromString(banner.sActionUrl).start(view.getContext());
                } else {
                    KLog.error("CommonBannerView", "click banner jump fail, the jump url is null!");
                }
                reportBannerClick(banner.iId);
            }
        });
        // isShown requires this view and all its ancestors to be visible. Items bound while the
        // carousel is hidden send no show report.
        if (isShown()) {
            reportBannerShow(banner.iId);
        }
    }

    private void reportBannerShow(int id) {
        ServiceCenter2.getService(IReportModule.class).eventWithProps("show/treasure_box_banner", getReportBannerMap(id));
    }

    private void reportBannerClick(int id) {
        ServiceCenter2.getService(IReportModule.class).eventWithProps("click/treasure_box_banner", getReportBannerMap(id));
    }

    /**
     * Returns a fresh map holding one entry, banner_id, set to the id as a decimal string.
     */
    private Map<String, String> getReportBannerMap(int id) {
        Map<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "banner_id", String.valueOf(id));
        return properties;
    }

    /**
     * Holds the banner image found once in the item view, so binding does not look it up again.
     */
    public static class BannerItemHolder extends ViewHolder {
        public KiwiImageView imageView;

        public BannerItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(2131299660);
        }
    }

}
