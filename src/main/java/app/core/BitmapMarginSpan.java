package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.duowan.pubscreen.api.util.ChatListHelper;

/**
 * Chat icon span (a bitmap, or a drawable resource at the chat icon size) centred on the text,
 * with room left and right of the image.
 */
public class BitmapMarginSpan extends CenterImageSpan {
    public int leftMargin;
    public int rightMargin;

    public BitmapMarginSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public BitmapMarginSpan(Context context, int resourceId) {
        super(ChatListHelper.parseDrawable(resourceId, ChatListHelper.ItemIconSize, ChatListHelper.ItemIconSize));
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    @Override
    public int getLeftPadding() {
        return leftMargin;
    }

    @Override
    public int getRightPadding() {
        return rightMargin;
    }
}
