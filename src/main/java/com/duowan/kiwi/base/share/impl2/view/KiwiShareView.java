/*
 * Grid of share platforms. setShareConfig stores a ShareConfig2 and builds a ShareChannelAdapter
 * from its platforms list, and the click listener installed by setOnShareBoardListener maps a
 * clicked position back to that same list. The lookup reads mShareConfig2 at click time, so the
 * two setters can be called in either order.
 */
package com.duowan.kiwi.base.share.impl2.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;

import app.core.ListUtils;
import app.core.ShareChannelAdapter;
import app.core.ShareConfig2;

public class KiwiShareView extends GridView {
    public static final String TAG = "KiwiShareView";
    
    /**
     * The config last passed to setShareConfig. Until then it is null and clicks are ignored.
     */
    public ShareConfig2 mShareConfig2;

    public KiwiShareView(Context context) {
        super(context);
    }

    public KiwiShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnShareBoardListener(final OnShareBoardListener2 listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mShareConfig2 == null || mShareConfig2.platforms == null) {
                    return;
                }
                // The position indexes the same list the adapter was built from, so position 2
                // yields the third entry of platforms. A null result, since null is the fallback,
                // or Unknown reaches crashIfDebug and the listener is not called.
                KiwiShareType platform = ListUtils.get(mShareConfig2.platforms, position, null);
                if (platform == null || KiwiShareType.Unknown.equals(platform)) {
                    ArkUtils.crashIfDebug(TAG, "onItemClick return, cause: invalid platform");
                    return;
                }
                // With a null listener, clicks are still checked but nothing is reported.
                if (listener != null) {
                    listener.onPlatformSelected(platform);
                }
            }
        });
    }

    /**
     * 设置分享数据
     * @param shareConfig 分享参数
     */
    public void setShareConfig(@NonNull ShareConfig2 shareConfig, boolean isShowReportIcon) {
        mShareConfig2 = shareConfig;

        // A new adapter on each call rebuilds the grid from the new platforms list.
        setAdapter(new ShareChannelAdapter(getContext()
                , mShareConfig2.platforms, shareConfig.platform, isShowReportIcon));
    }
}
