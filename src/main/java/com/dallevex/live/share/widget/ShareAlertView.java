/*
 * Hosts a share panel as an overlay. It inflates a landscape or portrait layout, configures the
 * embedded PortraitShareView from values stored by its setters, and wires the ways the panel is
 * closed. Setters must be called before initView, which reads the orientation, H5 flag, ids,
 * callback and share content once. Later changes reach the share view only through
 * setShareAdapter, which rewrites the title and rebuilds the grid. Closing is delegated to
 * OnShareAlertClickListener.dismiss.
 */
package com.dallevex.live.share.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.duowan.auk.util.L;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XBaseSocialBaseShareItem;
import com.dallevex.live.share.R;

import app.core.ShareGridAdapter;

public class ShareAlertView extends FrameLayout {
    public static final String TAG = "ShareAlertView";
    public ShareContent mShareContent;
    public boolean mIsH5;

    public View mOutsideView;
    public View mTvCancel;
    public PortraitShareView mShareView;
    public OnShareAlertClickListener mOnShareAlertClickListener;
    public XBaseShareView.OnXBaseShareItemListener mOnXBaseShareItemListener;
    public XBaseSocialBaseShareItem.OnShareCreateCallback mOnShareCreateCallback;
    public long mRoomId;
    public long mLiveId;
    public boolean mIsWhite;

    public ShareAlertView(Context context) {
        super(context);
    }

    /**
     * Notified when the panel should close: after a share item is picked, on a tap outside the
     * panel, or on cancel.
     */
    public interface OnShareAlertClickListener {
        void dismiss();
    }

    public void initView(Context context, XBaseShareView.OnShareResultListener listener) {
        // The chosen layout must contain a PortraitShareView with id view_share, since the lookup
        // below assigns the result to that type.
        View rootView = LayoutInflater.from(context).inflate(mIsLandscape ? R.layout.share_landscape_view : R.layout.share_portrait_view, this, true);

        mOutsideView = rootView.findViewById(R.id.view_out_side);
        mTvCancel = rootView.findViewById(R.id.cancel);
        mShareView = rootView.findViewById(R.id.view_share);
        mShareView.setIsH5(mIsH5);


        // Activity, ids, callback and common content are handed over before the adapter is set, so
        // the share view has them when it receives the grid adapter.
        mShareView.setActivity(context);
        mShareView.setLiveId(mLiveId);
        mShareView.setRoom(mRoomId);
        mShareView.setOnShareCreateCallback(mOnShareCreateCallback);

        mShareView.setCommonContent(mShareContent);


        ShareGridAdapter shareGridAdapter = new ShareGridAdapter(true);
        mShareView.setShareAdapter(shareGridAdapter);
        mShareView.setOnXBaseShareViewItemClickListener(new XBaseShareView.OnXBaseShareViewItemClickListener() {
            @Override
            public void onXBaseShareViewItemClickListener(XBaseShareItem xBaseShareItem, AdapterView<?> parent, View view, int
                    position, long id) {
                // A null item is logged and the panel stays open; any other item closes it.
                if (xBaseShareItem == null) {
                    L.error(TAG, "shareItem is null");
                    return;
                }

                if (mOnShareAlertClickListener != null) {
                    mOnShareAlertClickListener.dismiss();
                }
            }
        });
        mOutsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShareAlertClickListener != null) {
                    mOnShareAlertClickListener.dismiss();
                }
            }
        });
        mShareView.setOnShareResultListener(listener);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShareAlertClickListener != null) {
                    mOnShareAlertClickListener.dismiss();
                }
            }
        });
    }

    public void setRoom(long roomId) {
        mRoomId = roomId;
    }

    public void setLiveId(long liveId) {
        mLiveId = liveId;
    }

    public void setShareContent(ShareContent shareContent) {
        mShareContent = shareContent;
    }


    /**
     * Read only in initView, to pick the layout.
     */
    public boolean mIsLandscape;


    public void setIsH5(boolean isH5) {
        mIsH5 = isH5;
    }

    public void setLandscape(boolean landscape) {
        mIsLandscape = landscape;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnShareAlertClickListener(OnShareAlertClickListener onShareAlertClickListener) {
        mOnShareAlertClickListener = onShareAlertClickListener;
    }

    public void setOnXBaseShareItemListener(XBaseShareView.OnXBaseShareItemListener onXBaseShareItemListener) {
        mOnXBaseShareItemListener = onXBaseShareItemListener;
    }

    /**
     * Needs initView to have run and a share content to be set; otherwise nothing happens.
     */
    public void setShareAdapter(String titlePath) {
        if (mShareView != null && mShareContent != null) {
            // This changes the same ShareContent object the share view holds, and updateTitle
            // makes PortraitShareView.getShareTitle prefer this title.
            mShareContent.title = titlePath;
            mShareContent.updateTitle = true;

            // The callback is passed on again here so the rebuilt items keep it.
            mShareView.setOnShareCreateCallback(mOnShareCreateCallback);

            mShareView.setCommonContent(mShareContent);

            // A fresh adapter is attached after the content change so the grid shows items rebuilt
            // with the new title.
            ShareGridAdapter shareGridAdapter = new ShareGridAdapter(true);
            mShareView.setShareAdapter(shareGridAdapter);

        }
    }

    public void setOnShareCreateCallback(XBaseSocialBaseShareItem.OnShareCreateCallback onShareCreateCallback) {
        this.mOnShareCreateCallback = onShareCreateCallback;
    }

    public void setIsWhite(boolean isWhite) {
        this.mIsWhite = isWhite;
    }
}
