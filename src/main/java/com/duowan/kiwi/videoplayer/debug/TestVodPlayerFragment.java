/*
 * Debug screen that plays one video. init sizes the player container to a 16:9 box, reads the URL
 * from the launching intent's "title" extra and hands it to a lazily built BannerAutoPlayHelper.
 * onDestroy releases that helper's player.
 */
package com.duowan.kiwi.videoplayer.debug;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.kiwi.videoplayer.wrapper.BannerAutoPlayHelper;

import app.core.ListSizeConfig;

public class TestVodPlayerFragment extends BaseDebugFragment {
    @Override
    public int getContentViewId() {
        return 2131493644;
    }

    public static final String TAG = "TestVodPlayerFragment";

    public static final String KEY_TITLE="title";
    public String mUrl;


    @Nullable
    public BannerAutoPlayHelper mBannerAutoPlayHelper;
    public ArkView<FrameLayout> mPlayerContainer;

    /**
     * Creates the helper on first use and reuses it afterwards, so init and onDestroy act on the
     * same instance.
     */
    public BannerAutoPlayHelper getBannerAutoPlayHelper(){
        if(mBannerAutoPlayHelper == null){
            mBannerAutoPlayHelper = new BannerAutoPlayHelper(BaseApp.gContext, ListSizeConfig.getLargeSpanCount(), false);
        }
        return mBannerAutoPlayHelper;
    }

    @Override
    public void init(View view) {
        // Height is width * 9 / 16 with integer division; for example, a 1080 px wide screen gives
        // 9720 / 16 = 607.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ArkValue.gScreenWidth,ArkValue.gScreenWidth * 9 / 16);
        mPlayerContainer.get().setLayoutParams(lp);

        if(getActivity().getIntent() != null){
            mUrl = getActivity().getIntent().getStringExtra(KEY_TITLE);
            // Playing is enabled on the helper before playWithTitle is asked to play into the
            // container.
            getBannerAutoPlayHelper().enablePlay();
            getBannerAutoPlayHelper().playWithTitle(mPlayerContainer.get(),mUrl, 4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If init never built a helper, this getter creates one here just to release it.
        getBannerAutoPlayHelper().releasePlayer();
    }
}
