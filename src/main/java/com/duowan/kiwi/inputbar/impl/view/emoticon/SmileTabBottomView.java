/*
 * Shows a horizontal strip of emoticon package tabs and reports how users view and click them. The
 * constructor reads the view's tag to decide dark mode, then reads styled attributes to choose the
 * tab background and whether to start with an empty list. TabAdapter binds each EmoticonPackage: a
 * locked package shows its lock message, the cover image is loaded with a shared decode config,
 * and the tab background is marked selected when its index matches mSelectIndex. Every new data
 * list sends one page-show event per package. Item clicks are wrapped so a click event is reported
 * before the caller's listener runs. reportSlidTab sends a slide event.
 */
package com.duowan.kiwi.inputbar.impl.view.emoticon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.common.adapter.BaseHolderAdapter;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.ui.widget.HorizontalListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.EmoticonPackage;
import app.core.FrescoImageUtils;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class SmileTabBottomView extends HorizontalListView {

    public static final String TAG = "SmileTabBottomView";
    public static final String DARK_MODE_TAG = "dark";
    /**
     * Shared by all tabs. RGB_565 decodes covers at two bytes per pixel, and the placeholder shows
     * while a cover loads or when it fails.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig IMAGE_DISPLAY_CONFIG;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
        builder.setPlaceholderResId(R.drawable.evt_normal_face);
        IMAGE_DISPLAY_CONFIG = builder.build();
    }

    public TabAdapter mTabAdapter;
    /**
     * Must be set before initTabAdapter runs, because the default tab background depends on it.
     */
    public boolean isDarkMode = false;

    public SmileTabBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Object tag = getTag();
        // Only a String tag equal to "dark" turns dark mode on; any other tag, or none, leaves it
        // false.
        if (tag instanceof String) {
            isDarkMode = DARK_MODE_TAG.equals(tag);
        }

        initTabAdapter(context, attrs);
    }

    public final void initTabAdapter(Context context, AttributeSet attrs) {
        // The indexes 0 and 1 below follow the order of this attribute array. If bgResource is
        // absent, the fallback background depends on isDarkMode.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.bgResource, R.attr.isDefaultData});
        int bgResId = ta.getResourceId(0, isDarkMode ? R.drawable.property_smile_white_bg : R.drawable.property_smile_bg);
        boolean isDefaultData = ta.getBoolean(1, false);
        ta.recycle();

        mTabAdapter = new TabAdapter(context, bgResId);
        setAdapter(mTabAdapter);

        // Starts with an empty list and selection 0, so no page-show events are sent.
        if (isDefaultData) {
            mTabAdapter.setDefaultData();
        }

        //deny click event propagation (an AdapterView takes no click listener, so it is made
        // clickable instead)
        setClickable(true);
    }

    public int getSelectIndex() {
        return mTabAdapter.getSelectIndex();
    }

    /**
     * The tab id is one-based: position 0 is reported as "1".
     */
    public void reportSlidTab(int posi) {

        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("聊天/表情包");

        Map<String, String> data = new HashMap<>();
        EmoticonPackage epack = mTabAdapter.getItem(posi);
        MapUtils.put(data, "tab_id", String.valueOf(posi + 1));

        ServiceCenter2.getService(INewReportModule.class).eventWithRef("slide/expression_tab", refInfo, data);
    }

    public void setData(List<EmoticonPackage> list) {
        mTabAdapter.setDataSource(list);
    }

    public void setDefaultData() {
        mTabAdapter.setDefaultData();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void setOnItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        // The listener passed in is wrapped, so clicks are still reported even when it is null.
        // ListUtils.get returns null for an index outside the list, which skips the report but
        // still calls the listener.
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                //item 点击上报
                if (mTabAdapter != null && mTabAdapter.getDataSource() != null) {
                    EmoticonPackage data = ListUtils.get(mTabAdapter.getDataSource(), index, null);
                    if (data != null) {
                        RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("聊天/表情包");
                        Map<String, String> params = new HashMap<>();
                        String type;
                        // Index 1 based, as in reportSlidTab; the report params carry the mapped
                        // type code.
                        switch(data.getId()) {
                            // Traced: id "1" gives type "1", id "681" gives type "2", and any
                            // other id gives "3".
                            case "1":
                                type = "1";
                                break;
                            case "681":
                                type = "2";
                                break;
                            default:
                                type = "3";
                        }
                        MapUtils.put(params, "type", type);
                        MapUtils.put(params, "tab_id", String.valueOf(index + 1));
                        ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/huyasister/expression", refInfo, params);
                    }
                }

                if (listener != null) {
                    listener.onItemClick(adapterView, view, index, id);
                }
            }
        });
    }

    public void setSelectIndex(int index) {
        mTabAdapter.setSelectIndex(index);
    }

    public static class TabAdapter extends BaseHolderAdapter<TabViewHolder, EmoticonPackage> {

        public final int mBgRes;
        /**
         * Defaults to 0, so the first tab is selected before any call to setSelectIndex.
         */
        public int mSelectIndex;

        public TabAdapter(Context context, int bgRes) {
            super(context);
            mBgRes = bgRes;
        }

        @Override
        public int getResourceId(int viewType) {
            return R.layout.property_smile_face_tab_item;
        }

        public int getSelectIndex() {
            return mSelectIndex;
        }

        @Override
        public TabViewHolder getViewHolder(View v, int index) {
            TabViewHolder viewHolder = new TabViewHolder();
            viewHolder.titleView = (TextView) v.findViewById(R.id.tab_name);
            viewHolder.iconView = (SimpleDraweeView) v.findViewById(R.id.tab_icon);
            viewHolder.tabView = v.findViewById(R.id.tab_bg);
            return viewHolder;
        }

        @Override
        public void bindView(TabViewHolder viewHolder, EmoticonPackage item, int index) {
            EmoticonPackage data = item;
            if (data != null) {
                // Only a locked value of 1 shows the message; any other value hides the title
                // view.
                if (data.getLocked() == 1) {
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                    viewHolder.titleView.setText(data.getLockedMessage());
                } else {
                    viewHolder.titleView.setVisibility(View.GONE);
                }

                // When the cover URL is empty no load is started, and the icon view is left as it
                // was.
                if (!TextUtils.isEmpty(data.getCoverUrl())) {
                    FrescoImageUtils.displayWithListener(data.getCoverUrl(), viewHolder.iconView,
                            IMAGE_DISPLAY_CONFIG,
                            new IImageLoaderStrategy.ImageLoadListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, WeakReference<View> viewWeakReference, boolean isEnd) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, WeakReference<View> viewWeakReference, Throwable t, boolean isEnd) {
                                    KLog.error(TAG, "load tab image failed, url = %s", imageUri);
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, WeakReference<View> viewWeakReference, boolean isEnd) {
                                    if (ArkValue.debuggable()) {
                                        KLog.debug(TAG, "load tab image success, url = %s", imageUri);
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, WeakReference<View> viewWeakReference) {
                                    KLog.error(TAG, "load tab image cancelled, url = %s", imageUri);
                                }
                            });
                }
            }

            // The background and selected state are set again on every bind, so a reused row view
            // does not keep the previous tab's selection.
            viewHolder.tabView.setBackgroundResource(mBgRes);
            if (mSelectIndex == index) {
                viewHolder.tabView.setSelected(true);
            } else {
                viewHolder.tabView.setSelected(false);
            }

            KLog.info(TAG, "set select：" + index + ":select:" + mSelectIndex);
        }

        @Override
        public void setDataSource(List<EmoticonPackage> dataSource) {

            // Sends one page-show event per package, with the same id-to-type mapping as the click
            // report. An empty list sends none. The list is handed to the base adapter only after
            // all events are sent.
            for (EmoticonPackage data : dataSource) {
                Map<String, String> map = new HashMap<>();
                String type;
                switch (data.getId()) {
                    case "1":
                        type = "1";
                        break;
                    case "681":
                        type = "2";
                        break;
                    default:
                        type = "3";
                }
                MapUtils.put(map, "type", type);
                ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/huyasister/expression", map);
            }

            super.setDataSource(dataSource);
        }

        public void setDefaultData() {
            // Resets the selection first, so the empty list that follows is bound with index 0.
            mSelectIndex = 0;
            setDataSource(new ArrayList<EmoticonPackage>());
        }

        /**
         * The index is not checked against the list size. An out-of-range value matches no row, so
         * no tab shows as selected. notifyDataSetChanged rebinds the visible rows, which clears
         * the old selection.
         */
        public void setSelectIndex(int index) {
            mSelectIndex = index;
            notifyDataSetChanged();
        }
    }

    /**
     * Its fields are filled by TabAdapter.getViewHolder from the tab item layout, and bindView
     * reads them.
     */
    public static class TabViewHolder extends BaseHolderAdapter.ViewHolder2 {
        public View tabView;
        public TextView titleView;
        public SimpleDraweeView iconView;
    }
}
