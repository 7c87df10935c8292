/*
 * Builds a share card from a fixed layout, fills it with a live title, a width-capped nickname, an
 * optional viewer count, an avatar, a QR code and a screenshot, and renders the card to a bitmap.
 * The constructor inflates the layout and caches its child views, so every setter relies on that
 * having run first. Callers fill the card through setData and the image setters, then call
 * getShareBitmap, which measures and lays out the content offscreen at its natural size before
 * drawing it.
 */
package com.dallevex.live.share.webchat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.share.ShareApi;
import com.dallevex.live.share.R;

import app.core.ParseUtil;

public class WebChatShareView extends FrameLayout {
    public static final String TAG = "WebChatShareView";
    public View mContent;
    public TextView mTvTitle;
    public TextView mTvNick;
    public TextView mTvViewer;
    public TextView mTvTips;
    public ImageView mIvAvatar;
    public ImageView mQrCode;
    public ImageView mScreenShot;

    public WebChatShareView(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        // Inflating with attachToRoot true adds the layout as this view's child, so the returned
        // root is this FrameLayout and the lookups below search it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.share_webchatshare_view, this, true);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        mContent = rootView.findViewById(R.id.content);
        mIvAvatar = rootView.findViewById(R.id.iv_avatar);
        mQrCode = rootView.findViewById(R.id.iv_qrcode);
        mScreenShot = rootView.findViewById(R.id.iv_screenshot);
        mTvTips = rootView.findViewById(R.id.tv_tips);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvNick = rootView.findViewById(R.id.tv_nick);
        mTvViewer = rootView.findViewById(R.id.tv_viewer);
    }


    public void setData(LiveShareInfo liveShareInfo) {
        if (liveShareInfo != null) {
            mTvTitle.setText(liveShareInfo.sTitle);
            String nick = "";
            // When no ShareApi is registered, the nickname stays empty and the loop below leaves
            // the nick text blank.
            if (BaseApi.getApi(ShareApi.class) != null) {
                nick = BaseApi.getShareApi().nickName();
            }
            // Cut the nickname at a display width of 20, non-ASCII chars counting as two
            String newName = "";
            int length = 0;
            // Worked example: "abc" stays "abc"; a longer CJK name reaches a width of 20 on the
            // tenth char and becomes those ten plus "..."; a name ending exactly at 20 gets no
            // "..." since nothing is left to cut.
            for (int i = 0; i < nick.length(); i++) {
                if (nick.charAt(i) < 128) {
                    length ++;
                } else {
                    length += 2;
                }
                newName = newName.concat(nick.substring(i, i+1));
                if (length >= 20) {
                    newName = i + 1 < nick.length() ? newName.concat("...") : newName;
                    break;
                }
            }
            mTvNick.setText(newName);
            // A count of zero leaves the viewer text at whatever visibility it already has; this
            // method only ever makes it visible.
            if (liveShareInfo.iAttendeeCount != 0) {
                mTvViewer.setVisibility(VISIBLE);
                mTvViewer.setText(getResources().getString(R.string.share_viewer, ParseUtil.formatCount(liveShareInfo.iAttendeeCount)));
            }
            L.info(TAG,  "mScreenShot %s viewer %s ",liveShareInfo.sLiveScreenshot, liveShareInfo.iAttendeeCount);

        }
        // The avatar is loaded even when liveShareInfo is null, with the drawable passed to
        // updatePortrait as its default image.
        if (BaseApi.getApi(ShareApi.class) != null) {
            BaseApi.getApi(ShareApi.class).updatePortrait(mIvAvatar,R.drawable.default_user_22x);
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setQrCode(Bitmap bitmap) {
        if (mQrCode != null) {
            mQrCode.setImageBitmap(bitmap);
        L.info(TAG,  "mQrCode %s", bitmap == null ? "false" : "true");
        }
    }

    public void setScreenShot(Bitmap bitmap) {
        if (mScreenShot != null) {
            mScreenShot.setImageBitmap(bitmap);
        }
    }


    public Bitmap getShareBitmap() {
        // Wrap-content params plus UNSPECIFIED specs let the content take its own full size,
        // whatever the screen or the parent would allow.
        mContent.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        mContent.layout(0, 0, mContent.getMeasuredWidth(), mContent.getMeasuredHeight());

        // The content must measure to a nonzero width and height, since Bitmap.createBitmap
        // rejects zero sizes, and this call sits outside the try.
        Bitmap bitmap = Bitmap.createBitmap(mContent.getMeasuredWidth(),
                mContent.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        try {
            Canvas cacheCanvas = new Canvas(bitmap);
            // This draws the whole FrameLayout, not only mContent; a drawing failure is logged and
            // the bitmap is still returned, possibly only partly drawn.
            draw(cacheCanvas);
        } catch (Exception e) {
            L.error(TAG,  "getShareBitmap error", e);
        }
        return bitmap;
    }

}
