/*
 * Circular avatar cell for the contribution strip. The constructor inflates the layout and finds
 * the avatar, and bindData loads the image and colours the border by rank.
 */
package com.duowan.kiwi.fm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.CircleImageView;

import app.core.ImageBindUtil;
import app.core.ImageOptions2;

public class FMRoomContributionItemView extends FrameLayout {
    public CircleImageView mAvatarImageView;

    public FMRoomContributionItemView(@NonNull Context context) {
        this(context, null);
    }

    public FMRoomContributionItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomContributionItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131493590, this, true);
        initViews();
    }

    /**
     * Levels 1 and 2 each get their own border colour, and every other level, including 3, shares
     * a third colour.
     */
    private void setBadge(int level) {
        if (level == 1) {
            mAvatarImageView.setBorderColor(BaseApp.gContext.getResources().getColor(2131100253));
        }  else if (level == 2) {
            mAvatarImageView.setBorderColor(BaseApp.gContext.getResources().getColor(2131100117));
        } else {
            mAvatarImageView.setBorderColor(BaseApp.gContext.getResources().getColor(2131100138));
        }
    }

    public final void initViews() {
        // Keeps the cell itself out of focus traversal.
        setFocusable(false);
        mAvatarImageView = findViewById(R.id.contribution_avatar);
    }

    /**
     * index is zero-based and shifted to a 1-based level: index 0 gets the level 1 colour, index 1
     * the level 2 colour, and index 2 the fallback colour.
     */
    public void bindData(int index, String avatarUrl) {
        ImageBindUtil.displayImage3(avatarUrl, mAvatarImageView, ImageOptions2.progressiveConfig);
        setBadge(index + 1);
    }
}
