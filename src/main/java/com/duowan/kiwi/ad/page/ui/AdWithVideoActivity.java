/*
 * Screen that plays an ad video above a web page. onCreate reads the play url and web id from
 * intent extras, inflates the layout and configures the player, and paints the window black. It
 * then puts an AdWebFragment for the web id into the web container, sizes the player to the screen
 * width and loads the video. initVideoView must run first because it sets the content view and
 * mVideoView, which the later steps dereference. On each resume the activity forces the app to
 * leave any channel.
 */
package com.duowan.kiwi.ad.page.ui;

import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.ui.WebFragment;
import com.duowan.kiwi.ad.impl.R;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.layout.VideoRootContainerView;

import java.util.ArrayList;

import ryxq.EnvConfig;
import app.core.ListUtils;
import ryxq.Route;
import app.core.ServiceCenter2;

/**
 * 广告页视频播放Activity
 * (1080:608==1.7763)
 **/
@Route(path = "ad/HyadVideo")
public class AdWithVideoActivity extends AbsLifeCycleViewActivity {

    private static final String TAG = "AdWithVideoActivity";

    private String mAdPlayUrl;
    private VideoRootContainerView mVideoView;
    private WebFragment mWebFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here leaves the activity with no content view and no player.
        if (getIntent() == null) {
            KLog.debug(TAG, "intent is null");
            return;
        }

        mAdPlayUrl = getIntent().getStringExtra("HyadVideo_playUrl");

        initVideoView();
        setWindowBackground();
        showWebFragment(getIntent().getStringExtra("HyadVideo_WebId"));
        setUpVideoPortraitHeight();
        loadVideoContent();
    }

    @Override
    public boolean useDarkStatusBarMode() {
        return true;
    }

    @Override
    public boolean useImmersionMode() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        KLog.debug(TAG, "onNewIntent");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the log text mentions an event; the actual work is the forceLeaveChannel call
        // below.
        KLog.info(TAG, "ArkUtils.send(new Event_Axn.ExitChannel()); ");
        ServiceCenter2.getService(ISPringBoardHelper.class).forceLeaveChannel();
    }

    private void setWindowBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    private void initVideoView() {
        setContentView(R.layout.activity_ad_with_video);

        mVideoView = (VideoRootContainerView) findViewById(R.id.ad_fl_video_container);
        // The player auto-plays and shows only a back button: no more, share or danmu controls.
        mVideoView.initialize(new IVideoViewControllerConfig.Builder()
                .setShowMoreButton(false)
                .setShowBackButton(true)
                .setAutoPlay(true)
                .setOriginate(IVideoViewControllerConfig.Originate.AdVideo)
                .setShowShareButton(false)
                .setShowDanmu(false));
    }

    private void loadVideoContent() {
        // A missing or empty url hides just the player, while the web fragment below still shows.
        if (TextUtils.isEmpty(mAdPlayUrl)) {
            mVideoView.setVisibility(View.GONE);
            KLog.debug(TAG, "playUrl is empty");
            return;
        }

        // Wraps the single play url as the only definition in the list the player expects. The
        // definition label is passed as is.
        Model.VideoShowItem videoShowItem = new Model.VideoShowItem();
        videoShowItem.mVideoDefinitions = new ArrayList<>();

        VideoDefinition videoDefinition = new VideoDefinition();
        videoDefinition.sDefinition = "1000";
        videoDefinition.sUrl = mAdPlayUrl;

        ListUtils.add(videoShowItem.mVideoDefinitions, videoDefinition);

        // The second argument is passed as null.
        mVideoView.setVideoShowContent(videoShowItem, null);
    }

    private void showWebFragment(String webId) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            mWebFragment = AdWebFragment.getAdInstance(webId);
            // Replacing with tag TAG keeps at most one fragment in the container.
            // commitAllowingStateLoss still commits if the state has already been saved.
            fragmentManager.beginTransaction()
                    .replace(R.id.ad_fl_web_view, mWebFragment, TAG)
                    .commitAllowingStateLoss();
        } else {
            KLog.error(TAG, "getFragmentManager is null!!!!!!!!!!!");
        }
    }

    public void setUpVideoPortraitHeight() {
        ViewGroup.LayoutParams layoutParam = mVideoView.getLayoutParams();
        if (layoutParam == null) {
            KLog.debug(TAG, "layout params is null");
            return;
        }
        // Keeps roughly the 1080:608 shape from the class comment. For example, a width of 1080
        // gives 1080 / 1.77 = 610.17, which is cast down to a height of 610.
        float ratio = 1.77f;
        int width = EnvConfig.screenWidth;
        layoutParam.height = (int) (width / ratio);
        layoutParam.width = width;
    }

}
