/*
 * Provides a manual test screen for the cast SDK. Its buttons start and stop device search,
 * connect to or disconnect from a device whose name contains 书房, and play a fixed demo video on
 * it. onCreate builds the views and registers play, browse and connect listeners through the
 * IleboSdkModule service before binding the SDK; onDestroy unbinds it. The browse callback stores
 * the latest device list in mConnectList, which the connect, disconnect and play paths search each
 * time they run. Until a search returns a matching device, connect and disconnect do nothing and
 * play has no target.
 */
package com.duowan.kiwi.tvscreen.impl.lebo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.tvscreen.impl.R;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

import app.core.CastSdkManager;
import app.core.DeviceBrowseListener;
import app.core.LelinkBrowseListener2;
import app.core.NewPlayListener;
import app.core.ServiceCenter2;

public class LeboTestActivity extends Activity {

    public static final String TAG = "LeboTestUI";
    public Button btnStartSearch;
    public Button btnStopSearch;
    public Button btnStartConnect;
    public Button btnDisconnect;
    public Button btnPlayurl;

    /**
     * Replaced as a whole by each browse result, and null until the first result arrives.
     */
    public List<LelinkServiceInfo> mConnectList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_title_activity);
        initViews();
        // Called after initViews, so the listeners are already registered when the SDK binds.
        ServiceCenter2.getService(IleboSdkModule.class).bindSdk(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, matching the binding in onCreate.
        ServiceCenter2.getService(IleboSdkModule.class).unbindSdk();
    }

    /**
     * Walks the list and builds a line for each device name; a null or empty list is skipped.
     */
    private void printList(List<LelinkServiceInfo> list) {
        if (list != null && list.size() > 0) {
            for (LelinkServiceInfo info : list) {
                StringBuilder sb = new StringBuilder("deviceName : ").append(info.getName());
            }
        }
    }

    /**
     * Returns the first device in the latest browse result whose name contains 书房. It returns null
     * when no search has returned yet, the list is empty, or no name matches. Example: devices
     * named 客厅 and 书房电视 give the second.
     */
    public final LelinkServiceInfo findStudyDevice() {
        if (mConnectList != null && mConnectList.size() > 0) {
            for (LelinkServiceInfo info : mConnectList) {
                if (info.getName().contains("书房")) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Must run after setContentView, since the buttons come from online_title_activity. It also
     * registers the play, browse and connect listeners before any button can be pressed.
     */
    public final void initViews() {
        btnStartSearch = (Button) findViewById(R.id.btn_start_search);
        btnStopSearch = (Button) findViewById(R.id.btn_stop_search);
        btnStartConnect = (Button) findViewById(R.id.btn_connect);
        btnDisconnect = (Button) findViewById(R.id.btn_disconnect);
        btnPlayurl = (Button) findViewById(R.id.btn_playurl);

        // Every play callback only logs its event name, so playback progress and errors show up in
        // the log and nothing else changes. The two onInfo overloads differ by a String or an int
        // third argument and log the same text.
        ServiceCenter2.getService(IleboSdkModule.class).setNewPlayListener(new NewPlayListener() {
            @Override
            public void onStart(CastBean castBean) {
                KLog.info(TAG,"onStart: ");
            }

            @Override
            public void onLoading(CastBean castBean) {
                KLog.info(TAG,"onLoading: ");
            }

            @Override
            public void onStop(CastBean castBean) {
                KLog.info(TAG,"onStop: ");
            }

            @Override
            public void onPositionUpdate(CastBean castBean, long current, long duration) {
                KLog.info(TAG,"onPositionUpdate: ");
            }

            @Override
            public void onCompletion(CastBean castBean, int what) {
                KLog.info(TAG,"onCompletion: ");
            }

            @Override
            public void onPause(CastBean castBean) {
                KLog.info(TAG,"onPause: ");
            }

            @Override
            public void onSeekComplete(CastBean castBean, int time) {
                KLog.info(TAG,"onSeekComplete: ");
            }

            @Override
            public void onInfo(CastBean castBean, int type, String text) {
                KLog.info(TAG,"onInfo: ");
            }

            @Override
            public void onVolumeChanged(CastBean castBean, float volume) {
                KLog.info(TAG,"onVolumeChanged: ");
            }

            @Override
            public void onError(CastBean castBean, int what, int extra) {
                KLog.info(TAG,"onError: ");
            }

            @Override
            public void onInfo(CastBean castBean, int what, int extra) {
                KLog.info(TAG,"onInfo: ");
            }
        });
        ServiceCenter2.getService(IleboSdkModule.class).setBrowseResultListener(new DeviceBrowseListener() {
            @Override
            public void onBrowse(int resultCode, List<LelinkServiceInfo> connectList) {
                StringBuilder sb1 = new StringBuilder("resultCode: ").append(resultCode);
                StringBuilder sb = new StringBuilder("connectListSize: ").append(connectList.size());
                logConnectList(LeboTestActivity.this, connectList);
                // The list is stored after it is logged, so from here on the device buttons see
                // the newest search result.
                mConnectList = connectList;
            }
        });
        btnStartSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IleboSdkModule.class).startBrowse();
                Toast.makeText(LeboTestActivity.this, "开始搜索", Toast.LENGTH_SHORT).show();
            }
        });

        btnStopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IleboSdkModule.class).stopBrowse();
                Toast.makeText(LeboTestActivity.this, "停止搜索", Toast.LENGTH_SHORT).show();
            }
        });

        btnStartConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows only when a matching device exists; otherwise the click does
                // nothing.
                if (getStudyDevice(LeboTestActivity.this) != null) {
                    ServiceCenter2.getService(IleboSdkModule.class).connect(getStudyDevice(LeboTestActivity.this));
                    Toast.makeText(LeboTestActivity.this, "开始连接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as connect: with no matching device there is no disconnect and no
                // toast.
                if (getStudyDevice(LeboTestActivity.this) != null) {
                    ServiceCenter2.getService(IleboSdkModule.class).disconnect(getStudyDevice(LeboTestActivity.this));
                    Toast.makeText(LeboTestActivity.this, "断开连接", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ServiceCenter2.getService(IleboSdkModule.class).setConnectListener(new LelinkBrowseListener2() {
            @Override
            public void onSearchResult(LelinkServiceInfo info, int result) {
                StringBuilder sb = new StringBuilder("onConnect success: ").append(info.toString());
            }

            @Override
            public void onServiceUpdate(LelinkServiceInfo info, int statusCode, int errorCode) {
                // status and error codes reported by the cast SDK
                String errorInfo = "";
                // Builds a message from the device name. 212012 gives a waiting-for-confirmation
                // text. 212000 picks by errorCode between rejected (212013), anti-harassment
                // timeout (212014), blacklisted (212015) and a plain disconnect. 212010 gives
                // offline for 212018 and connection failed otherwise. Any other status leaves
                // errorInfo empty. Example: statusCode 212000 with errorCode 212014 yields the
                // name followed by the timeout text.
                if (statusCode == 212012) {
                    errorInfo = info.getName() + "等待用户确认";
                } else if (statusCode == 212000) {
                    switch (errorCode) {
                        case 212013:
                            errorInfo = info.getName() + "连接被拒绝";
                            break;
                        case 212014:
                            errorInfo = info.getName() + "防骚扰响应超时";
                            break;
                        case 212015:
                            errorInfo = info.getName() + "已被加入投屏黑名单";
                            break;
                        default:
                            errorInfo = info.getName() + "连接断开";
                            break;
                    }
                } else if (statusCode == 212010) {
                    if (errorCode != 212018) {
                        errorInfo = info.getName() + "连接失败";
                    } else {
                        errorInfo = info.getName() + "不在线";
                    }
                }
                StringBuilder sb = new StringBuilder("onDisconnect: ").append(errorInfo);
            }
        });

        btnPlayurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playTestUrl(LeboTestActivity.this);
            }
        });
    }

    /**
     * These static helpers only forward to the instance methods of the activity passed in.
     */
    private static void logConnectList(LeboTestActivity activity, List list) {
        activity.printList(list);
    }

    private static LelinkServiceInfo getStudyDevice(LeboTestActivity activity) {
        return activity.findStudyDevice();
    }

    private static void playTestUrl(LeboTestActivity activity) {
        activity.startTestPlay();
    }

    /**
     * Builds a LelinkPlayerInfo with the demo URL, the type value and a named media asset, then
     * targets the study device when one is found.
     */
    public final void startTestPlay() {
        Toast.makeText(this, "开始播放", Toast.LENGTH_SHORT).show();
        LelinkPlayerInfo playerInfo = new LelinkPlayerInfo();
        playerInfo.setUrl("http://cdn.hpplay.com.cn/demo/demo_01_1080.mp4");
        playerInfo.setType(102);
        playerInfo.setUrl("http://cdn.hpplay.com.cn/demo/demo_01_1080.mp4");
        MediaAssetBean mediaAssetBean = new MediaAssetBean();
        mediaAssetBean.setName("测试资源");
        StringBuilder sb = new StringBuilder("startPlay duration:").append(mediaAssetBean.getDuration());
        playerInfo.setMediaAsset(mediaAssetBean);
        // Without a matching device the info carries no service target, but it is still passed to
        // startPlayMedia.
        if (findStudyDevice() != null) {
            playerInfo.setLelinkServiceInfo(findStudyDevice());
            StringBuilder sb2 = new StringBuilder("startPlay deviceName:").append(findStudyDevice().getName());
        }
        // Plays through CastSdkManager directly, rather than through the IleboSdkModule service
        // used elsewhere in this activity.
        CastSdkManager.getInstance().startPlayMedia(playerInfo);
    }
}
