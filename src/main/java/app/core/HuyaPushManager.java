/*
 * Collects push settings from a builder and uses them to set up PushManager2 with the vendor keys
 * and a receiver component. applyConfig must run before initSdk, because initSdk reads the fields
 * it fills; otherwise those fields are still null. Each of the two methods uses a volatile flag so
 * that only its first call does any work, and the instance itself is created lazily on the first
 * getInstance call.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushConstants;
import com.dallevex.mtp.push.HuyaPushWatcher;
import com.dallevex.mtp.push.IHuyaPushCallback;
import com.dallevex.mtp.push.YYPushReceiver;
import com.dallevex.mtp.push.hychannellistener.HySignalListener;

public class HuyaPushManager {

    private static final String TAG = "HuyaPushSdk";

    public static HuyaPushManager instance;

    public String appKey;

    public String appSecret;

    public String channel;

    public String project;

    public String region;

    public String deviceId;

    public String userId;

    public String sender;

    public IHuyaPushCallback callback;

    public volatile boolean building = false;

    public volatile boolean initialized = false;

    public String pushToken =null;

    public HuyaPushConstants.UmSwitch umSwitch = HuyaPushConstants.UmSwitch.OPEN;

    /**
     * Creates the instance on the first call; the null check has no lock.
     */
    public static HuyaPushManager getInstance(){
        if(instance == null){
            instance = new HuyaPushManager();
        }
        return instance;
    }

    /**
     * The builder's fields map onto differently named fields: appId to userId, extra to pushToken,
     * priority (as a string) to deviceId, title to appKey, content to appSecret, ticker to
     * channel, channel to project, sound to sender and category to region. Once building is true,
     * later calls return at once.
     */
    public void applyConfig(PushConfigBuilder config){
        if(this.building){
            return ;
        }
        MTPApi.LOGGER.info(TAG,"begin build");
        long lStartTs = System.currentTimeMillis();
        this.building = true;
        this.userId =config.appId;
        boolean debugMode = config.sticky;
        this.pushToken = config.extra;
        this.umSwitch =  config.umSwitch;
        this.deviceId = String.valueOf(config.priority) ;
        this.appKey = config.title;
        this.appSecret = config.content;
        this.channel = config.ticker;
        this.project = config.channel;
        this.sender = config.sound;
        this.region = config.category;

        long lEndTs = System.currentTimeMillis();
        MTPApi.LOGGER.info(TAG,"build end,takes time:%s",lEndTs - lStartTs);
    }

    public String getUserId() {
        return userId;
    }

    public IHuyaPushCallback getCallback() {
        return callback;
    }

    public String getPushToken() {
        return pushToken;
    }

    public HuyaPushConstants.UmSwitch getUmSwitch() {
        return umSwitch;
    }

    /**
     * Passes the stored fields to PushManager2 as follows: channel and project as the Oppo key and
     * secret, appKey and appSecret as the Xiaomi id and key, and sender and region as the Meizu id
     * and key; deviceId goes to init8. setCallback should be called before this method, because
     * the callback registered below is whatever value the field holds at that moment.
     */
    public void initSdk(Context context){
        if(initialized){
            return ;
        }
        MTPApi.LOGGER.info(TAG,"initPushSdk");
        long lStartTs = System.currentTimeMillis();
        initialized = true;
        PushManager2.getInstance().addAppReceiver(new ComponentName(context.getPackageName(), YYPushReceiver.class.getName()));
        PushManager2.getInstance().setSchedulerTime(-1, -1);
        PushManager2.getInstance().setOppoAppKey(channel);
        PushManager2.getInstance().setOppoAppSecret(project);
        PushManager2.getInstance().setXiaomiAppId(appKey);
        PushManager2.getInstance().setXiaomiAppKey(appSecret);
        PushManager2.getInstance().setMeizuAppId(sender);
        PushManager2.getInstance().setMeizuAppKey(region);
        PushManager2.getInstance().init8(context, deviceId);
        // only the main process registers the signal listener and the watcher
        if (context.getPackageName().equals(AppInfoUtil.getProcessName(context))) {
            HySignalListener.getInstance().init();
            HuyaPushWatcher.getInstance().registerReceiver(callback);
        }

        long lEndTs = System.currentTimeMillis();
        MTPApi.LOGGER.info(TAG,"initPushSdk end,takes time:%s",lEndTs - lStartTs);
    }

    public void setCallback(IHuyaPushCallback callback) {
        this.callback = callback;
    }
}
