/*
 * Binds bitrate options into the selectable panel. Selection is tested with hasBitrate against the
 * shared mSelectedId, so one entry can match a selected bitrate that is not its own primary value.
 * updateItems stores the list and also records whether any entry carries a tag icon URL, and it
 * broadcasts that fact as an ItemTagEvent. onBindViewHolder then reads this flag to shift every
 * title down by the same amount, so updateItems has to run before rows are bound. Binding also
 * controls the HDR mark, the tag icon and the gaps between items.
 */
package com.duowan.kiwi.live.panel.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.model.MultiBitrateInfo;

import java.util.Iterator;
import java.util.List;

import com.dallevex.sdk.live.HYMedia;
import app.core.ServiceCenter2;

public class NewMultiRateAdapter extends NewMultiBaseAdapter<MultiBitrateInfo> {
    /**
     * Built once in the static block and shared by every instance; it asks the image loader to
     * auto-adjust each tag icon.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig autoAdjustDisplayConfig;
    public boolean hasItemWithTag;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder imageDisplayConfigBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        imageDisplayConfigBuilder.setAutoAdjust(true);
        autoAdjustDisplayConfig = imageDisplayConfigBuilder.build();
    }

    public NewMultiRateAdapter(Context context) {
        super(context);
    }

    private int getRateId(int position) {
        return getItem(position).getBitrate();
    }

    @Override
    public String getItemText(int position) {
        MultiBitrateInfo item = getItem(position);
        String displayName = item.getDisplayName();
        // While bitrate 1 is selected, its entry also shows the live info's bitrate label
        if (item.hasBitrate(1) && this.mSelectedId == 1) {
            // For example, the display name "HD" with the live info's bitrate title "8M" yields
            // "HD(8M)".
            return displayName + "(" + ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getBitrateTitle() + ")";
        }
        return displayName;
    }

    @Override
    public synchronized void updateItems(List<MultiBitrateInfo> list) {
        super.updateItems(list);
        // Walks the new list, not mList, and stops at the first entry with a non-empty sTagUrl.
        // The flag and the event are therefore true if any entry has a tag. They are false when
        // the list is empty or every URL is empty.
        Iterator<MultiBitrateInfo> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                this.hasItemWithTag = false;
                ArkUtils.send(new NewMultiStreamPanel.ItemTagEvent(false));
                break;
            } else if (!TextUtils.isEmpty(it.next().sTagUrl)) {
                this.hasItemWithTag = true;
                ArkUtils.send(new NewMultiStreamPanel.ItemTagEvent(true));
                break;
            }
        }
    }

    public NewMultiRateAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public synchronized MultiBitrateInfo getSelectedItem() {
        for (MultiBitrateInfo multiBitrateInfo : this.mList) {
            // Returns the first entry that reports holding the selected bitrate, so list order
            // decides ties; returns null when none does.
            if (multiBitrateInfo.hasBitrate((int) this.mSelectedId)) {
                return multiBitrateInfo;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableHolder selectableHolder, int position) {
        super.onBindViewHolder(selectableHolder, position);
        MultiBitrateInfo item = getItem(position);
        boolean showMark = true;
        selectableHolder.titleText.setSelected(item.hasBitrate((int) this.mSelectedId));
        View selectedMark = selectableHolder.selectedMark;
        if (selectedMark != null) {
            boolean isHDR = item.isHDR();
            // The mark ends up visible only for an HDR entry on a device whose media SDK reports
            // no HDR support; in every other case it is hidden, because 0 is View.VISIBLE and 8 is
            // View.GONE.
            if (!isHDR || HYMedia.getInstance().isHDRSupport()) {
                showMark = false;
            }
            selectedMark.setVisibility(showMark ? 0 : 8);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) selectableHolder.container.getLayoutParams();
        // Every row except the last gets a right-hand gap, and the last row is reset to 0 because
        // holders are rebound.
        marginLayoutParams.rightMargin = position != this.mList.size() - 1 ? BaseApp.gContext.getResources().getDimensionPixelOffset(2131166070) : 0;
        selectableHolder.container.setLayoutParams(marginLayoutParams);
        // Rows with no tag URL hide the icon, so a recycled holder never keeps an earlier row's
        // image.
        if (!TextUtils.isEmpty(item.sTagUrl)) {
            ImageLoader.getInstance().displayImage(item.sTagUrl, selectableHolder.iconView, autoAdjustDisplayConfig, null, true);
            selectableHolder.iconView.setVisibility(0);
        } else {
            selectableHolder.iconView.setVisibility(8);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) selectableHolder.titleText.getLayoutParams();
        // Uses the list-wide flag, not this item's own URL, so every title moves down together
        // whenever any entry has an icon.
        marginLayoutParams2.topMargin = this.hasItemWithTag ? BaseApp.gContext.getResources().getDimensionPixelOffset(2131165438) : 0;
        selectableHolder.titleText.setLayoutParams(marginLayoutParams2);
    }
}
