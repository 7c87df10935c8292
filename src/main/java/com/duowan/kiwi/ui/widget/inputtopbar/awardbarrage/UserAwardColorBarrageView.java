/*
 * Frame layout that inflates a title, a title image and a center picture into itself and shows a
 * user's level in them. Each constructor calls initView after super, which inflates the layout,
 * sizes the title image from two dimension resources and caches the child views. setCurrentLevel
 * then sets the title text, maps the level to an image resource through UserLevelViewBindUtil and
 * passes the level to the center picture.
 */
package com.duowan.kiwi.ui.widget.inputtopbar.awardbarrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.widget.inputtopbar.awardbarrage.widget.UserAwardCenterPicture;

import app.core.UserLevelViewBindUtil;

public class UserAwardColorBarrageView extends FrameLayout {
    public final String TAG = UserAwardColorBarrageView.class.getSimpleName();
    public ImageView mTitlePic;
    public TextView mTvTitle;
    public UserAwardCenterPicture mUacpCenter;

    public UserAwardColorBarrageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserAwardColorBarrageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserAwardColorBarrageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Final, so a subclass cannot override this method while the constructors call it.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131495551, this);

        mTvTitle = findViewById(R.id.tv_title);
        mTitlePic = findViewById(R.id.iv_pic_title);
        ViewGroup.LayoutParams layoutParams = mTitlePic.getLayoutParams();
        // getDimensionPixelOffset truncates each dimension to whole pixels. setLayoutParams is
        // called again afterwards so that the new size is applied.
        layoutParams.width = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165926);
        layoutParams.height = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165482);
        mTitlePic.setLayoutParams(layoutParams);

        mUacpCenter = findViewById(R.id.uacp_center);
    }

    public void setCurrentLevel(int currentLevel) {
        KLog.info(TAG, "level: " + currentLevel);

        mTvTitle.setText(BaseApp.gContext.getString(2131826520));
        int resId = UserLevelViewBindUtil.getUserLevelResId(currentLevel);
        mTitlePic.setImageResource(resId);
        mUacpCenter.updateLevelAndColor(currentLevel);
    }
}
