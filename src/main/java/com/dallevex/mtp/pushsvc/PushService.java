/*
 * Runs an Android background push service that picks a push channel at first start, loads a native
 * library, schedules a repeating wake-up alarm and starts a keepalive manager. Initialisation runs
 * once per instance, from whichever arrives first: onBind with the BackGroundStartService extra,
 * or onStartCommand. The shared initialized flag guards it. The push type is resolved in priority
 * order: a stored server override first, then intent extras, then the choice an earlier start
 * persisted in PushDBHelper. Tokens the intent lacks are recovered from the database and
 * rebroadcast, prefixed, to the app's own package. onCreate, which Android runs first, creates the
 * data manager, registers the service's receiver and may mark the service to exit after too many
 * quick restarts.
 */
package com.dallevex.mtp.pushsvc;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.dallevex.mtp.pushsvc.receiver.PushScreenChangedReceiver;
import com.dallevex.mtp.pushsvc.receiver.PushServiceBroadcastReceiver;

import java.util.List;
import java.util.TreeMap;

import app.core.AppInfoUtil;
import app.core.BroadIdManager;
import app.core.ExceptionFormatter;
import app.core.PushConstants;
import app.core.PushDBHelper;
import app.core.PushLogger;
import com.dallevex.mtp.utils.NetworkUtils;
import pushcore.IpConfig;
import pushcore.NativeLibLoader;
import pushcore.RequestSender;
import pushcore.TimeUtil;

/**
 * Lifecycle callbacks share mutable fields rather than passing state. shouldExit, set in onCreate,
 * makes later onStartCommand calls return at once. libraryLoaded decides whether onDestroy touches
 * the keepalive manager. The chosen push type lives both in manufacturer and in PushConstants.
 */
public class PushService extends Service {
    /**
     * Cached push token. The first time it is null, getTokenId fills it from PushDBHelper's
     * TokenInfo. After that it returns the cached value without reading the database again.
     */
    public String token;
    /**
     * Created and registered in onCreate with PushServiceBroadcastReceiver's own filter.
     * unRegisterAllReceivers unregisters it and sets it to null, so a later teardown skips it.
     */
    public PushServiceBroadcastReceiver staticReceiver;
    /**
     * Assigned only after the native library loaded during initialisation, so it stays null when
     * loading fails. destroyKeepaliveMgr checks both libraryLoaded and null before destroying it.
     */
    public PushKeepaliveMgr keepaliveMgr = null;
    /**
     * Created with this service at construction. sendHandlerMessage fills a pooled Message with a
     * status code and payload and queues it here.
     */
    public PushHandler handler = new PushHandler(this);

    // 设备ID
    public byte[] deviceId = null;

    // 是否进行了初始化操作
    public boolean initialized = false;

    // 数据管理类
    public PushDBHelper dataManager = null;

    // 是否加载了library
    public boolean libraryLoaded = false;

    // 是否需要停止service
    public boolean shouldExit = false;

    /**
     * Holds the selected push type string read back from PushConstants.getPushType(), not the
     * device maker from Build.MANUFACTURER. The token-prefix switches and
     * isThirdPartyPushSupported compare against it. It stays "Yypush" until initialisation changes
     * it. Being volatile, a write made here is visible to other threads that read it.
     */
    public volatile String manufacturer = "Yypush";

    // 第三方推送token
    public volatile byte[] thirdPartyToken = null;

    // 自定义脚本推送token
    public volatile byte[] umengToken = null;

    // 屏幕亮灭的广播接收器
    public PushScreenChangedReceiver screenChangedReceiver = null;

    /**
     * Android builds services through this no-argument constructor before a Context is attached.
     * All real setup therefore waits for onCreate and the first onBind or onStartCommand.
     */
    public PushService()
    {
        new TreeMap<>();
    	thirdPartyToken = null;
    }

    /**
     * Runs the same one-time initialisation as onStartCommand, but only for bind intents whose
     * BackGroundStartService extra is true. Every path returns null, so a binding client receives
     * no IBinder. Other bind intents only log.
     */
    @Override
    public IBinder onBind(Intent intent) {

        PushLogger.getInstance().log("PushService.onBind onBinder");

        // hasExtra is checked first, and getBooleanExtra defaults to false. So an extra that is
        // present but false skips the whole block, just like a missing one.
        if(intent != null && intent.hasExtra("BackGroundStartService") && intent.getBooleanExtra("BackGroundStartService",false))
        {
            // onCreate normally creates the data manager already. This lazy check keeps the steps
            // below from dereferencing null if it was never created.
            if(dataManager == null)
            {
                initDataManager(); //初始化datamanager
            }

            // initialized is set before any work. A later failure, such as the native library not
            // loading, is therefore not retried by another bind or start. onStartCommand reads the
            // same flag, so only the first of the two entry points initialises.
            if(initialized == false)
            {
                initialized = true;

                // Starts from the default "Yypush" type. Any branch below that takes no type from
                // the intent or the database leaves the service on its own channel.
                PushConstants.setPushType("Yypush");

                // A stored value of exactly "false" under the server-config key overrides every
                // intent extra and persisted app choice. Null or any other value falls through to
                // the app configuration.
                String thirdpartypushFromSrvConfig = dataManager.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");  //获取推送配置是否改变过

                //如果，推送配置改变过，设置为使用自家的消息推送
                if(thirdpartypushFromSrvConfig != null && thirdpartypushFromSrvConfig.equals("false"))
                {
                    PushLogger.getInstance().log("PushService.onBind get in db, not use third party push="+thirdpartypushFromSrvConfig);
                    PushConstants.setPushType("Yypush");
                    manufacturer = PushConstants.getPushType();
                }
                else  //否则按照app最新的配置来
                {
                    try{
                        // These three flags choose among three cases. PushType with at least one
                        // token extra uses the intent's tokens. PushType alone recovers tokens
                        // from the database. No PushType restores the whole choice persisted by an
                        // earlier start.
                        boolean pushTypeExit = intent.hasExtra("PushType");
                        boolean thirdTokenExit = intent.hasExtra("ThirdPartyToken");
                        boolean umengTokenExit = intent.hasExtra("UmengToken");

                        if (pushTypeExit && (thirdTokenExit || umengTokenExit)) {
                            // 第三方推送
                            PushConstants.setPushType(intent.getStringExtra("PushType"));
                            manufacturer = PushConstants.getPushType();

                            // getByteArrayExtra can still yield null, for example when the extra
                            // holds another type. That is why the log and the database fallback
                            // below both test for null.
                            if (thirdTokenExit) {
                                // 设置第三方推送的token
                                thirdPartyToken = intent.getByteArrayExtra("ThirdPartyToken");
                                PushLogger.getInstance().log("PushService.onBind use third party push, manufacturer="
                                        + manufacturer + ", token=" + ((thirdPartyToken==null) ? "null":new String(thirdPartyToken)));
                            }

                            if (umengTokenExit) {
                                // 设置自定义脚本推送使用的token (包括友盟等)
                                umengToken = intent.getByteArrayExtra("UmengToken");
                                PushLogger.getInstance().log("PushService.onBind use umeng push, mTokenNonSYs="
                                        + ((umengToken==null) ? "null":new String(umengToken)) + ", mPushType=" + manufacturer);
                            }

                            // 记录使用第三方推送，需要存储到db当中，下次被启动时读出来
                            dataManager.putStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                            // Persisting the flag "true" and the type lets a later start without a
                            // PushType extra take the restore branch and arrive at this same
                            // choice.
                            dataManager.putStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));

                            // 注册到第三方的推送失败，从DB中获取第三方推送的token
                            if (thirdPartyToken == null) {
                                // The database is consulted only when the intent supplied no
                                // usable third-party token; a missing stored token is just logged.
                                String thirdPartyPushToken = dataManager.getStrVal("DBKeyThirdPartyPushToken");
                                if (thirdPartyPushToken == null) {
                                    PushLogger.getInstance().log("PushService.onBind, mThirdPartyPushToken from db is null");
                                } else {
                                    // The stored token is adopted only for a push type that
                                    // isThirdPartyPushSupported accepts. Under any other type it
                                    // stays unused and nothing is broadcast.
                                    if(isThirdPartyPushSupported())
                                    {
                                        thirdPartyToken = thirdPartyPushToken.getBytes();
                                        PushLogger.getInstance().log("PushService.onBind app register third party push failed, third party token from db = " + thirdPartyPushToken);

                                        String tokenFromDb = thirdPartyPushToken;
                                        // The prefix comes from the push type in manufacturer;
                                        // Build.MANUFACTURER is only null-checked. For type
                                        // "Xiaomi" and stored token "abc" the broadcast value is
                                        // "xiaomi:abc". Any type reaching the default, including
                                        // the supported "OPPO", gets "oppo:".
                                        if (Build.MANUFACTURER != null) {
                                            switch (manufacturer) {
                                                case "Xiaomi":
                                                    tokenFromDb = "xiaomi:"+tokenFromDb;
                                                    break;
                                                case "HUAWEI":
                                                    tokenFromDb = "huawei:"+tokenFromDb;
                                                    break;
                                                case "Meizu":
                                                    tokenFromDb = "meizu:"+tokenFromDb;
                                                    break;
                                                case "Vivo":
                                                    tokenFromDb = "vivo:"+tokenFromDb;
                                                    break;
                                                default:
                                                    tokenFromDb = "oppo:"+tokenFromDb;
                                                    break;
                                            }
                                        }

                                        // setPackage restricts delivery to receivers in this
                                        // application's own package. They get the prefixed stored
                                        // token under the ThirdPartyTokenFromDb extra.
                                        Intent intentTmp = new Intent(PushConstants.tokenReceiverAction());
                                        intentTmp.setPackage(getApplicationContext().getPackageName());
                                        intentTmp.putExtra("ThirdPartyTokenFromDb", tokenFromDb);
                                        sendBroadcast(intentTmp);
                                    }
                                }
                            }

                            // The UmengToken fallback is not gated by isThirdPartyPushSupported:
                            // any stored value is adopted and rebroadcast.
                            if (umengToken == null) {
                                String umengTokenFromDb = dataManager.getStrVal("DBKeyThirdPartyUmengToken");
                                if (umengTokenFromDb == null) {
                                    PushLogger.getInstance().log("PushService.onBind, mTokenNonSys is null");
                                } else {
                                    umengToken = umengTokenFromDb.getBytes();
                                    PushLogger.getInstance().log("PushService.onBind app register umeng push failed, umeng token from db = " + umengTokenFromDb);

                                    // This token always gets the fixed "upush:" prefix, whatever
                                    // the push type. A stored "xyz" is sent as "upush:xyz".
                                    String tokenFromDb = "upush:"+umengTokenFromDb;

                                    Intent intentTmp = new Intent(PushConstants.tokenReceiverAction());
                                    intentTmp.setPackage(getApplicationContext().getPackageName());
                                    intentTmp.putExtra("UmengTokenFromDb", tokenFromDb);
                                    sendBroadcast(intentTmp);
                                }
                            }
                        } else {
                            // PushType without any token extra: the type is adopted from the
                            // intent and both tokens are looked up in the database instead.
                            if (pushTypeExit) {
                                String pushtype = intent.getStringExtra("PushType");
                                PushConstants.setPushType(pushtype);
                                manufacturer = PushConstants.getPushType();

                                // A null PushType value still reaches setPushType above. It skips
                                // the database lookup and leaves the persisted choice untouched.
                                if (pushtype != null) {
                                    String umengTokenFromDb = dataManager.getStrVal("DBKeyThirdPartyUmengToken");
                                    String thirdPartyPushToken = dataManager.getStrVal("DBKeyThirdPartyPushToken");

                                    PushLogger.getInstance().log("PushService.onBind app register umeng push failed, umeng token from db=" + umengTokenFromDb);
                                    PushLogger.getInstance().log("PushService.onBind app register third party push failed, third party token from db=" + thirdPartyPushToken);

                                    // The stored third-party token is used only for a supported
                                    // type. With type "Meizu" and stored "t1", the app receives
                                    // "meizu:t1".
                                    if (thirdPartyPushToken != null && isThirdPartyPushSupported()) {
                                        thirdPartyToken = thirdPartyPushToken.getBytes();

                                        String tokenFromDb = thirdPartyPushToken;
                                        if (Build.MANUFACTURER != null) {
                                            switch (manufacturer) {
                                                case "Xiaomi":
                                                    tokenFromDb = "xiaomi:" + tokenFromDb;
                                                    break;
                                                case "HUAWEI":
                                                    tokenFromDb = "huawei:" + tokenFromDb;
                                                    break;
                                                case "Meizu":
                                                    tokenFromDb = "meizu:" + tokenFromDb;
                                                    break;
                                                case "Vivo":
                                                    tokenFromDb = "vivo:" + tokenFromDb;
                                                    break;
                                                default:
                                                    tokenFromDb = "oppo:" + tokenFromDb;
                                                    break;
                                            }
                                        }

                                        Intent intentTmp = new Intent(PushConstants.tokenReceiverAction());
                                        intentTmp.setPackage(getApplicationContext().getPackageName());
                                        intentTmp.putExtra("ThirdPartyTokenFromDb", tokenFromDb);
                                        sendBroadcast(intentTmp);
                                    }

                                    if (umengTokenFromDb != null) {
                                        umengToken = umengTokenFromDb.getBytes();

                                        String tokenFromDb = "upush:" + umengTokenFromDb;

                                        Intent intentTmp = new Intent(PushConstants.tokenReceiverAction());
                                        intentTmp.setPackage(getApplicationContext().getPackageName());
                                        intentTmp.putExtra("UmengTokenFromDb", tokenFromDb);
                                        sendBroadcast(intentTmp);
                                    }

                                    // Whether at least one token was recovered decides what is
                                    // persisted: the third-party choice, or a reset to "Yypush"
                                    // with the flag "false". In the reset case, a later start
                                    // without PushType finds that flag and keeps the default type.
                                    if (thirdPartyToken == null && umengToken == null) {
                                        PushLogger.getInstance().log("PushService.onBind can't get third party token and umeng token from db, use yy push, manufacturer=" + intent.getStringExtra("PushType"));

                                        dataManager.putStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                        dataManager.putStrKey2StrVal("DBKeyThirdPartyPushType", "Yypush");
                                    } else {
                                        PushLogger.getInstance().log("PushService.onBind use third party push=" + pushtype);

                                        dataManager.putStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                        dataManager.putStrKey2StrVal("DBKeyThirdPartyPushType", pushtype);
                                    }
                                } else {
                                    PushLogger.getInstance().log("PushService.onBind use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                                }
                            } else {
                                // No PushType extra: the push decision comes entirely from what an
                                // earlier start saved under these four database keys.
                                String thirdPartyPushToken = dataManager.getStrVal("DBKeyThirdPartyPushToken");           //获取第三方token
                                String thirdPartyUmengToken = dataManager.getStrVal("DBKeyThirdPartyUmengToken"); //获取自定义脚本token
                                String thirdPartyPushFromAPPConfig = dataManager.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig"); //获取第三方推送配置
                                String thirdPartyPushType = dataManager.getStrVal("DBKeyThirdPartyPushType");              //获取第三方推送类型

                                // Restoring requires the persisted flag "true", a stored type and
                                // at least one stored token. Otherwise the default type set above
                                // stays and only a log line is written.
                                if (thirdPartyPushFromAPPConfig != null && thirdPartyPushFromAPPConfig.equals("true")) {
                                    if (thirdPartyPushType != null && (thirdPartyPushToken != null || thirdPartyUmengToken != null)) {
                                        PushLogger.getInstance().log("PushService.onBind use third party push, config from db: third push config=" + thirdPartyPushFromAPPConfig
                                                + ", third push type="
                                                + thirdPartyPushType
                                                + ", third push token="
                                                + thirdPartyPushToken
                                                + ", umeng token="
                                                + thirdPartyUmengToken);

                                        // On devices reporting HUAWEI or HONOR, the stored
                                        // third-party token is restored only when Huawei Mobile
                                        // Services are available. Without them only the stored
                                        // UmengToken value is restored, though the stored type is
                                        // applied either way.
                                        if (Build.MANUFACTURER != null && (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("HONOR"))) {
                                            // isHuaweiMobileServicesAvailable returns 0, the
                                            // library's success code, when the services are
                                            // present and usable.
                                            if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0) {
                                                // 装备HMS
                                                if (thirdPartyPushToken != null) {
                                                    thirdPartyToken = thirdPartyPushToken.getBytes();
                                                }

                                                if (thirdPartyUmengToken != null) {
                                                    umengToken = thirdPartyUmengToken.getBytes();
                                                }

                                                PushConstants.setPushType(thirdPartyPushType);
                                                manufacturer = PushConstants.getPushType();
                                            } else {
                                                // 没有装备HMS - 使用UMENG
                                                if (thirdPartyUmengToken != null) {
                                                    umengToken = thirdPartyUmengToken.getBytes();
                                                }

                                                PushConstants.setPushType(thirdPartyPushType);
                                                manufacturer = PushConstants.getPushType();
                                            }
                                        } else {
                                            // 非HUAWEI设备
                                            if (thirdPartyPushToken != null) {
                                                // Other device makers get whichever of the two
                                                // stored tokens exist, each restored independently
                                                // of the other.
                                                thirdPartyToken = thirdPartyPushToken.getBytes();
                                            }

                                            if (thirdPartyUmengToken != null) {
                                                umengToken = thirdPartyUmengToken.getBytes();
                                            }

                                            PushConstants.setPushType(thirdPartyPushType);
                                            manufacturer = PushConstants.getPushType();
                                        }
                                    } else {
                                        PushLogger.getInstance().log("PushService.onBind not use third party push, config from db: third push config=" + thirdPartyPushFromAPPConfig
                                                + ", third push type=" + thirdPartyPushType);
                                    }
                                } else {
                                    PushLogger.getInstance().log("PushService.onBind not use third party push, config from db: third push config=" + thirdPartyPushFromAPPConfig
                                            + ", third push type=" + thirdPartyPushType);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception ends the push-type decision early, keeping whatever type
                        // and tokens were set before it. Initialisation then continues with the
                        // library load.
                        PushLogger.getInstance().log("PushService.onBind in third party push config error: " + ExceptionFormatter.format(e));
                    }
                }

                // The load result is kept in libraryLoaded, which later decides whether onDestroy
                // destroys the keepalive manager.
                libraryLoaded = NativeLibLoader.getInstance().load();

                // The wake-up alarm is scheduled before the load result is checked, so it is set
                // even when the library fails to load.
                setWakeUpAlarm();

                // On failure the method returns before the test-environment check, the keepalive
                // start and the receiver registration. Because initialized is already true, none
                // of these is attempted again for this instance.
                if(libraryLoaded == false)
                {
                    PushLogger.getInstance().log("PushService.onBind load library failed");
                    return null;
                }

                // A configured IP counts only when NetworkUtils.isIpAddress accepts it. A null or
                // malformed value leaves bHasConfigIP false.
                String hadConfigIp = IpConfig.getConfigIp();
                boolean bHasConfigIP = false;

                if(hadConfigIp != null && NetworkUtils.isIpAddress(hadConfigIp))
                {
                    bHasConfigIP = true;
                }

                // The test flag is only switched on here, never off. A valid config IP enables it
                // in both branches, and a TestFlag extra of true also enables it. Example: no
                // config IP and TestFlag true gives test mode. No config IP and no extra leave
                // PushConstants as it was.
                if (intent.hasExtra("TestFlag"))
                {
                    boolean testFlag = intent.getBooleanExtra("TestFlag",false);

                    if(bHasConfigIP || testFlag)
                    {
                        PushLogger.getInstance().log("PushService.onBind bHasConfigIP="+bHasConfigIP+", test");
                        PushConstants.setTestFlag(true);
                    }
                }
                else
                {
                    if(bHasConfigIP)
                    {
                        PushLogger.getInstance().log("PushService.onBind bHasConfigIP="+bHasConfigIP+", test");
                        PushConstants.setTestFlag(true);
                    }
                }

                // 判断上一次和当前登录环境是否一致
                boolean isLoginTest = dataManager.isLastLoginTest();

                // 如果上次和本次使用的环境不一致，重置最大broadid
                if (isLoginTest != PushConstants.isTestFlag()) {
                    // isLoginTest was read before this start's flag is saved, so the comparison is
                    // between the previous start and this one. A switch in either direction, such
                    // as test to production, resets BroadIdManager's maximum broadcast id.
                    PushLogger.getInstance().log("PushService.onBind lastLoginIsTest=" + isLoginTest + ", thisLoginIsTest=" + PushConstants.isTestFlag() + ", should reset max broad id");
                    BroadIdManager.getInstance().resetMaxBroadId();
                }

                // Built with this service and started only on the successful path, after the
                // library loaded and the environment is settled.
                setKeepaliveMgr(new PushKeepaliveMgr(this));
                keepaliveMgr.start();

                // A null device id is logged as "0" instead of reaching the String constructor as
                // null.
                PushLogger.getInstance().log("PushService.onBind my deviceid is " + new String((deviceId == null) ? "0".getBytes() : deviceId));
                PushLogger.getInstance().log("PushService.onBind my maxbroad is " + BroadIdManager.getInstance().getMaxBroadId());
                PushLogger.getInstance().log("PushService.onBind my token is " + token);

                // 以下是打印当前PushService所在进程名等信息
                PushLogger.getInstance().log("PushService.onBind push service class name=" + PushService.class.getName() + ", process name=" + AppInfoUtil.getProcessName(this));

                // With a config IP the test flag is set once more, just before it is persisted.
                // The saved environment therefore always records test mode in that case.
                if(bHasConfigIP)
                {
                    PushLogger.getInstance().log("PushService.onBind use config ip");
                    PushConstants.setTestFlag(true);
                }
                else if(PushConstants.isTestFlag())
                {
                    PushLogger.getInstance().log("PushService.onBind use test flag");
                }

                // Saved now, so the next start compares against this start's environment.
                dataManager.setLastLoginTest(PushConstants.isTestFlag());

                //需要清空DB当中存放的token
                if (getTokenId() == null || PushConstants.isTestFlag() != isLoginTest) {
                    // Both stored token records are cleared when getTokenId finds no token, or
                    // when the environment differs from the previous start.
                    dataManager.clearToken();
                    dataManager.clearTokenInfo();
                }
            }

            // Reached when initialisation already ran earlier, from onStartCommand or a previous
            // bind. It reports a library load that failed at that time.
            if(libraryLoaded == false)
            {
                PushLogger.getInstance().log("PushService.onBind load library failed 2");
            }

            // 创建PushScreenChangedReceiver
            screenChangedReceiver = new PushScreenChangedReceiver();
            // The receiver gets a reference to this service before it is registered with
            // PushScreenChangedReceiver's own filter. unRegisterAllReceivers removes it.
            screenChangedReceiver.setPushService(this);
            registerReceiver(screenChangedReceiver, PushScreenChangedReceiver.getIntentFilter());

        }

        return null;
    }

    // 设置sdk的版本
    public final void setPushSdkVersion() {
        // Reads the "pushsdkversion" entry from this app's manifest meta-data and hands it to
        // PushConstants.logMessage. Any exception, including one from a missing meta-data bundle,
        // is logged and ignored.
        try{
            String sdkVer = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("pushsdkversion");
            PushConstants.logMessage(sdkVer);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushService.setPushsdkVer AppPackageUtil.getPushSdkVersion error: " + ExceptionFormatter.format(e));
        }
    }

    @Override
    public final void onCreate() {
        // Runs before any onBind or onStartCommand. BroadIdManager is initialised with the
        // application context here, before either entry point can reset its maximum id.
        setPushSdkVersion();

        // 设置brodid的信息
        BroadIdManager.getInstance().init(getApplicationContext());

        PushLogger.getInstance().log("PushService.onCreate enter");

        // 根据ManiestData配置信息，设置推送服务是否可以自启动
        PushConstants.setCanRestart(isPushRestartEnabled());

        try
        {
            // Device facts are collected only for logging. Any failure while collecting them
            // prints the stack trace and onCreate continues.
            String manufacture = Build.MANUFACTURER;
            String sysVersion = android.os.Build.VERSION.RELEASE;
            long rom = getAvailableInternalStorageSize();
            long ram = getAvailMemory();
            // formatFileSize turns the byte counts from the two helpers into readable size strings
            // for the log line.
            String romString = android.text.format.Formatter.formatFileSize(getBaseContext(), rom);
            String ramString = android.text.format.Formatter.formatFileSize(getBaseContext(), ram);
            PushLogger.getInstance().log("PushService.onCreate ver=" + PushConstants.getVersion() + ", manufacturer=" + manufacture + ", sys ver="
                    + sysVersion + ", available internal sotrage size=" + romString + ", available memory=" + ramString);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // 获取静态广播接收器
        getStaticReceiver();

        //初始化数据管理类
        initDataManager();

        // 注册服务自己的广播接收器，API 33起注册为不导出
        staticReceiver = new PushServiceBroadcastReceiver(this);
        // From API 33 on, the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot deliver broadcasts to it. Older versions use the two-argument overload, which has
        // no such flag.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(staticReceiver, PushServiceBroadcastReceiver.getIntentFilter(this), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(staticReceiver, PushServiceBroadcastReceiver.getIntentFilter(this));
        }

        //判断是否重启过于频繁而需要退出
        if(checkShouldExit())
        {
            // checkShouldExit needs the data manager created just above. On true, shouldExit makes
            // later onStartCommand calls return at once, and stopSelf asks the system to stop the
            // service.
            shouldExit = true;
            stopSelf();
        }
    }

    // 设置定时唤醒闹钟，每5分钟发送一次WakeUpReceiver广播
    public final void setWakeUpAlarm() {
        PushLogger.getInstance().log("PushService.setWakeUpBroadcastReceiver enter");

        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call.
        // AlarmManager replaces an alarm set for an equal PendingIntent, so repeated
        // initialisations keep a single alarm.
        PendingIntent intent = PendingIntent.getBroadcast(this, 0, new Intent(getApplicationContext(), WakeUpReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (am != null)
        {
            try
            {
                // 5 * 60 * 1000 is 300,000 ms. The first RTC_WAKEUP broadcast fires five minutes
                // from now, then repeats every five minutes, waking the device if it sleeps. Any
                // Throwable from scheduling is swallowed so the caller continues.
                am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5 * 60 * 1000, 5 * 60 * 1000, intent);
            }
            catch (Throwable ignored) {}
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        PushLogger.getInstance().log("PushService.onTaskRemoved");
        // Only logs the event before the default handling.
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final void onDestroy() {
        // Teardown order: the keepalive manager first, then stopPushService, then the receivers,
        // all before super.onDestroy. The first two act only when the native library loaded.
        PushLogger.getInstance().log("PushService.onDestroy service on destroy");

        // 停止服务
        destroyKeepaliveMgr();

        stopPushService();

        // 注销广播接收器
        unRegisterAllReceivers();

        super.onDestroy();

        PushLogger.getInstance().log("PushService.onDestroy service destroy ok");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        PushLogger.getInstance().log("PushService.onUnbind");
        // Returning true asks Android to call onRebind rather than onBind when new clients bind
        // after all have unbound. onBind's initialisation and receiver registration then do not
        // run for those rebinds.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        PushLogger.getInstance().log("PushService.onRebind");
        super.onRebind(intent);
    }

    /**
     * The memory callbacks only record the event, and the trim level, in the push log before the
     * default handling.
     */
    @Override
    public void onLowMemory() {
        PushLogger.getInstance().log("PushService.onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        PushLogger.getInstance().log("PushService.onTrimMemory level=" + level);
        super.onTrimMemory(level);
    }

    /**
     * Mirrors onBind's initialisation for start requests, with two differences. The intent may be
     * null, so every extra lookup checks it first. A restart storm flagged in onCreate returns
     * before anything else.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // 打印包名，定位问题使用
        PushLogger.getInstance().log("PushService.onStartCommand package name " + getApplicationContext().getPackageName()
                + ", intent=" + ((intent==null)? "null":"not null"));

        // 打印启动方的标识
        if(intent != null && intent.hasExtra("StarterIdenfication"))
        {
            PushLogger.getInstance().log("PushService.onStartCommand start id=" + intent.getStringExtra("StarterIdenfication"));
        }

        // shouldExit was set in onCreate when checkShouldExit counted too many quick restarts. No
        // initialisation runs, and START_NOT_STICKY keeps the system from recreating the service.
        if(shouldExit == true)
        {
            PushLogger.getInstance().log("PushService.onStartCommand should exit");
            return Service.START_NOT_STICKY;
        }

        if(dataManager == null)
        {
            initDataManager();
        }

        // Shares initialized with onBind, so this block runs only if no earlier bind or start has
        // initialised this instance.
        if(initialized == false)
        {
            initialized = true;

            PushConstants.setPushType("Yypush");

            String thirdpartypushFromSrvConfig = dataManager.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");

            //如果，推送配置改变过，设置为使用自家的消息推送
            if(thirdpartypushFromSrvConfig != null && thirdpartypushFromSrvConfig.equals("false"))
            {
                PushLogger.getInstance().log("PushService.onStartCommand get in db, not use third party push="+thirdpartypushFromSrvConfig);
                PushConstants.setPushType("Yypush");
                manufacturer = PushConstants.getPushType();
            }
            else  //否则按照app最新的配置来
            {
                try{
                    // Same three-way choice as in onBind, with the intent null-checked first. A
                    // null intent goes straight to restoring the persisted choice.
                    if (intent != null && intent.hasExtra("PushType") && (intent.hasExtra("ThirdPartyToken") ||
                            intent.hasExtra("UmengToken"))) {
                        // 第三方推送
                        PushConstants.setPushType(intent.getStringExtra("PushType"));
                        manufacturer = PushConstants.getPushType();

                        if (intent.hasExtra("ThirdPartyToken")) {
                            // 设置第三方推送的token
                            thirdPartyToken = intent.getByteArrayExtra("ThirdPartyToken");
                            PushLogger.getInstance().log("PushService.onStartCommand use third party push, manufacturer="
                                    + manufacturer + ", token=" + ((thirdPartyToken==null) ? "null":new String(thirdPartyToken)));
                        }

                        if (intent.hasExtra("UmengToken")) {
                            // 设置自定义脚本推送使用的token (包括友盟等)
                            umengToken = intent.getByteArrayExtra("UmengToken");
                            PushLogger.getInstance().log("PushService.onStartCommand use umeng push, mTokenNonSYs="
                                    + ((umengToken==null) ? "null":new String(umengToken)) + ", mPushType=" + manufacturer);
                        }

                        // 记录使用第三方推送，需要存储到db当中，下次被启动时读出来
                        dataManager.putStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        dataManager.putStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));

                        // 注册到第三方的推送失败,从DB中获取第三方推送的token
                        if (thirdPartyToken == null) {
                            // Same database fallback as in onBind, used only when the intent gave
                            // no usable third-party token.
                            String thirdPartyPushToken = dataManager.getStrVal("DBKeyThirdPartyPushToken");
                            if (thirdPartyPushToken == null) {
                                PushLogger.getInstance().log("PushService.onStartCommand, mThirdPartyPushToken from db is null");
                            } else {
                                if(isThirdPartyPushSupported())
                                {
                                    thirdPartyToken = thirdPartyPushToken.getBytes();
                                    PushLogger.getInstance().log("PushService.onStartCommand app register third party push failed, third party token from db = " + thirdPartyPushToken);

                                    String tokenFromDb = thirdPartyPushToken;
                                    if (Build.MANUFACTURER != null) {
                                        // The same prefix mapping as the switch in onBind, written
                                        // as an if chain. For type "Vivo" and stored "k" the app
                                        // receives "vivo:k". Unlisted types, including "OPPO", get
                                        // "oppo:".
                                        if (manufacturer.equals("Xiaomi")) {
                                            tokenFromDb = "xiaomi:" + tokenFromDb;
                                        } else if (manufacturer.equals("HUAWEI")) {
                                            tokenFromDb = "huawei:" + tokenFromDb;
                                        } else if (manufacturer.equals("Meizu")) {
                                            tokenFromDb = "meizu:" + tokenFromDb;
                                        } else if (manufacturer.equals("Vivo")) {
                                            tokenFromDb = "vivo:" + tokenFromDb;
                                        } else {
                                            tokenFromDb = "oppo:" + tokenFromDb;
                                        }
                                    }

                                    Intent intentTmp = new Intent(PushConstants.tokenReceiverAction());
                                    intentTmp.setPackage(getApplicationContext().getPackageName());
                                    intentTmp.putExtra("ThirdPartyTokenFromDb", tokenFromDb);
                                    sendBroadcast(intentTmp);
                                }
                            }
                        }

                        // As in onBind, the UmengToken fallback skips the supported-type check.
                        if (umengToken == null) {
                            String umengTokenFromDb = dataManager.getStrVal("DBKeyThirdPartyUmengToken");
                            if (umengTokenFromDb == null) {
                                PushLogger.getInstance().log("PushService.onStartCommand, mTokenNonSys is null");
                            } else {
                                umengToken = umengTokenFromDb.getBytes();
                                PushLogger.getInstance().log("PushService.onStartCommand app register umeng pushfailed, umeng token from db = " + umengTokenFromDb);

                                String tokenFromDb = "upush:"+umengTokenFromDb;

                                Intent intentTmp = new Intent(PushConstants.tokenReceiverAction());
                                intentTmp.setPackage(getApplicationContext().getPackageName());
                                intentTmp.putExtra("UmengTokenFromDb", tokenFromDb);
                                sendBroadcast(intentTmp);
                            }
                        }
                    } else if(intent != null && intent.hasExtra("PushType")){
                        // PushType without token extras: the type comes from the intent and the
                        // tokens from the database, as in the matching onBind branch.
                        String pushtype = intent.getStringExtra("PushType");
                        PushConstants.setPushType(pushtype);
                        manufacturer = PushConstants.getPushType();

                        if(pushtype != null) {
                            String umengTokenFromDb = dataManager.getStrVal("DBKeyThirdPartyUmengToken");
                            String thirdPartyPushToken = dataManager.getStrVal("DBKeyThirdPartyPushToken");

                            PushLogger.getInstance().log("PushService.onStartCommand app register umeng push failed, umeng token from db=" + umengTokenFromDb);
                            PushLogger.getInstance().log("PushService.onStartCommand app register third party push failed, third party token from db=" + thirdPartyPushToken);

                            if (thirdPartyPushToken != null && isThirdPartyPushSupported()) {
                                thirdPartyToken = thirdPartyPushToken.getBytes();

                                String tokenFromDb = thirdPartyPushToken;
                                if (Build.MANUFACTURER != null) {
                                    switch (manufacturer) {
                                        case "Xiaomi":
                                            tokenFromDb = "xiaomi:" + tokenFromDb;
                                            break;
                                        case "HUAWEI":
                                            tokenFromDb = "huawei:" + tokenFromDb;
                                            break;
                                        case "Meizu":
                                            tokenFromDb = "meizu:" + tokenFromDb;
                                            break;
                                        case "Vivo":
                                            tokenFromDb = "vivo:" + tokenFromDb;
                                            break;
                                        default:
                                            tokenFromDb = "oppo:" + tokenFromDb;
                                            break;
                                    }
                                }

                                Intent intentTmp = new Intent(PushConstants.tokenReceiverAction());
                                intentTmp.setPackage(getApplicationContext().getPackageName());
                                intentTmp.putExtra("ThirdPartyTokenFromDb", tokenFromDb);
                                sendBroadcast(intentTmp);
                            }

                            if (umengTokenFromDb != null) {
                                umengToken = umengTokenFromDb.getBytes();

                                String tokenFromDb = "upush:" + umengTokenFromDb;

                                Intent intentTmp = new Intent(PushConstants.tokenReceiverAction());
                                intentTmp.setPackage(getApplicationContext().getPackageName());
                                intentTmp.putExtra("UmengTokenFromDb", tokenFromDb);
                                sendBroadcast(intentTmp);
                            }

                            if (thirdPartyToken == null && umengToken == null) {
                                PushLogger.getInstance().log("PushService.onStartCommand can't get third party token and umeng token from db, use yy push, manufacturer=" + intent.getStringExtra("PushType"));

                                dataManager.putStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                dataManager.putStrKey2StrVal("DBKeyThirdPartyPushType", "Yypush");
                            } else {
                                PushLogger.getInstance().log("PushService.onStartCommand use third party push=" + pushtype);

                                dataManager.putStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                dataManager.putStrKey2StrVal("DBKeyThirdPartyPushType", pushtype);
                            }
                        } else {
                            PushLogger.getInstance().log("PushService.onStartCommand use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                        }
                    } else {
                        // Also reached with a null intent. The persisted flag, type and tokens
                        // decide the channel, as in onBind's restore branch.
                        String thirdPartyPushToken = dataManager.getStrVal("DBKeyThirdPartyPushToken");
                        String thirdPartyUmengToken = dataManager.getStrVal("DBKeyThirdPartyUmengToken");
                        String thirdPartyPushFromAPPConfig = dataManager.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                        String thirdPartyPushType = dataManager.getStrVal("DBKeyThirdPartyPushType");

                        if (thirdPartyPushFromAPPConfig != null && thirdPartyPushFromAPPConfig.equals("true")) {
                            if (thirdPartyPushType != null && (thirdPartyPushToken != null || thirdPartyUmengToken != null)) {
                                PushLogger.getInstance().log("PushService.onStartCommand use third party push, config from db: third push config="
                                        + thirdPartyPushFromAPPConfig + ", third push type=" + thirdPartyPushType + ", third push token=" + thirdPartyPushToken + ", umeng token=" + thirdPartyUmengToken);

                                if (Build.MANUFACTURER != null && (Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("HONOR"))) {
                                    // Same HMS availability rule as in onBind: without the
                                    // services, only the stored UmengToken value is restored.
                                    if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0) {
                                        // 装备HMS
                                        if (thirdPartyPushToken != null) {
                                            thirdPartyToken = thirdPartyPushToken.getBytes();
                                        }

                                        if (thirdPartyUmengToken != null) {
                                            umengToken = thirdPartyUmengToken.getBytes();
                                        }

                                        PushConstants.setPushType(thirdPartyPushType);
                                        manufacturer = PushConstants.getPushType();
                                    } else {
                                        // 没有装备HMS - 使用UMENG
                                        if (thirdPartyUmengToken != null) {
                                            umengToken = thirdPartyUmengToken.getBytes();
                                        }

                                        PushConstants.setPushType(thirdPartyPushType);
                                        manufacturer = PushConstants.getPushType();
                                    }
                                } else {
                                    // 非HUAWEI设备
                                    if (thirdPartyPushToken != null) {
                                        thirdPartyToken = thirdPartyPushToken.getBytes();
                                    }

                                    if (thirdPartyUmengToken != null) {
                                        umengToken = thirdPartyUmengToken.getBytes();
                                    }

                                    PushConstants.setPushType(thirdPartyPushType);
                                    manufacturer = PushConstants.getPushType();
                                }
                            } else {
                                PushLogger.getInstance().log("PushService.onStartCommand not use third party push, config from db: third push config=" + thirdPartyPushFromAPPConfig
                                        + ", third push type=" + thirdPartyPushType);
                            }
                        } else {
                            PushLogger.getInstance().log("PushService.onStartCommand not use third party push, config from db: third push config=" + thirdPartyPushFromAPPConfig
                                    + ", third push type=" + thirdPartyPushType);
                        }
                    }
                } catch(Exception e) {
                    PushLogger.getInstance().log("PushService.onStartCommand in third party push config error: " + ExceptionFormatter.format(e));
                }
            }

            // As in onBind, the alarm is set whatever the load result. A failed load returns
            // before the keepalive manager is created.
            libraryLoaded = NativeLibLoader.getInstance().load();

            setWakeUpAlarm();

            if(libraryLoaded == false)
            {
                PushLogger.getInstance().log("PushService.onStartCommand load library failed");

                // initialized is already true here, so later start commands skip initialisation
                // entirely and never retry the load.
                return Service.START_NOT_STICKY;
            }

            String hadConfigIp = IpConfig.getConfigIp();
            boolean bHasConfigIP = false;

            if(hadConfigIp != null && NetworkUtils.isIpAddress(hadConfigIp))
            {
                bHasConfigIP = true;
            }

            // Test mode is enabled by a valid config IP or by a TestFlag extra of true. It is
            // never disabled here.
            if (intent != null && intent.hasExtra("TestFlag"))
            {
                boolean testFlag = intent.getBooleanExtra("TestFlag",false);

                if(bHasConfigIP || testFlag)
                {
                    PushLogger.getInstance().log("PushService.onStartCommand bHasConfigIP="+bHasConfigIP+", test");
                    PushConstants.setTestFlag(true);
                }
            }
            else
            {
                if(bHasConfigIP)
                {
                    PushLogger.getInstance().log("PushService.onStartCommand bHasConfigIP="+bHasConfigIP+", test");
                    PushConstants.setTestFlag(true);
                }
            }

            // 判断上一次和当前登录环境是否一致
            boolean isLoginTest = dataManager.isLastLoginTest();

            // 如果上次和本次使用的环境不一致，重置最大broadid
            if (isLoginTest != PushConstants.isTestFlag()) {
                PushLogger.getInstance().log("PushService.onStartCommand lastLoginIsTest=" + isLoginTest + ", thisLoginIsTest=" + PushConstants.isTestFlag() + ", should reset max broad id");
                BroadIdManager.getInstance().resetMaxBroadId();
            }

            setKeepaliveMgr(new PushKeepaliveMgr(this));
            keepaliveMgr.start();

            PushLogger.getInstance().log("PushService.onStartCommand my deviceid is " + new String((deviceId == null) ? "0".getBytes() : deviceId));
            PushLogger.getInstance().log("PushService.onStartCommand my maxbroad is " + BroadIdManager.getInstance().getMaxBroadId());
            PushLogger.getInstance().log("PushService.onStartCommand my token is " + token);

            // 以下是打印当前PushService所在进程名等信息
            PushLogger.getInstance().log("PushService.onStartCommand push service class name=" + PushService.class.getName() + ", process name=" + AppInfoUtil.getProcessName(this));

            if(bHasConfigIP)
            {
                PushLogger.getInstance().log("PushService.onStartCommand onStartCommand use config ip");
                PushConstants.setTestFlag(true);
            }
            else if(PushConstants.isTestFlag())
            {
                PushLogger.getInstance().log("PushService.onStartCommand onStartCommand use test flag");
            }

            // Saved after the comparison above. Tokens are then cleared when missing or when the
            // environment changed, the same rule as in onBind.
            dataManager.setLastLoginTest(PushConstants.isTestFlag());

            //需要清空DB当中存放的token
            if (getTokenId() == null || PushConstants.isTestFlag() != isLoginTest) {
                dataManager.clearToken();
                dataManager.clearTokenInfo();
            }
        }

        // Every return path of this method gives START_NOT_STICKY. After the process is killed,
        // the system does not recreate the service on its own.
        return Service.START_NOT_STICKY;
    }

    /**
     * Accepts exactly five push-type strings, compared case-sensitively with manufacturer:
     * "HUAWEI", "Xiaomi", "OPPO", "Meizu" and "Vivo". Any other value, such as "Yypush" or
     * "xiaomi", returns false and blocks the database token fallback.
     */
    public final boolean isThirdPartyPushSupported()
    {
        switch (manufacturer) {
            case "HUAWEI":
            case "Xiaomi":
            case "OPPO":
            case "Meizu":
            case "Vivo":
                return true;
            default:
                return false;
        }
    }

    // 判读推送服务是否可以自启动，从android manifest当中读取配置
    public final boolean isPushRestartEnabled()
    {
        try
        {
            // Reads the "YYPushRestart" boolean from the app's manifest meta-data, returning true
            // when the key is absent. If the package lookup throws NameNotFoundException, the
            // method returns false. onCreate passes the result to PushConstants.setCanRestart.
            return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("YYPushRestart",true);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return false;
    }

    // 检测自家的service是否要重启，重启逻辑：设置一次时间戳和重启次数，如果相隔1分钟之内都要重启，那么累加重启次数，
    // 如果达到5次，那么通知程序退出；如果已经超过1分钟，那么重新设置时间戳和重启次数为1.
    public final boolean checkShouldExit() {
        // Without a data manager no restart history can be read, so the check never asks for exit.
        if (dataManager == null) {
            return false;
        }

        // The restart history is the last start time and a count of quick restarts, both stored by
        // PushDBHelper. The gap between TimeUtil.getCurrentTime values is compared with 60 in that
        // method's units.
        long oldTime = dataManager.getLastStartTime();
        int times = dataManager.getRestartTimes();
        long curTime = TimeUtil.getCurrentTime();

        PushLogger.getInstance().log("PushService.checkShouldExit enter lastStartTime=" + oldTime + ", restartTimes=" + times +
                ", currentTime=" + curTime);

        // A negative time or count means no usable history exists. The current start is recorded
        // as the first, with count 1.
        if ((oldTime < 0) || (times < 0))  //第一次初始化时，时间戳为initTime,次数为1，不做处理
        {
            PushLogger.getInstance().log("PushService.checkShouldExit first time");

            dataManager.saveRestartInfo(curTime, 1);   //设置新的重启时间戳，次数设置为1

            return false;
        }
        else
        {
            // Trace with starts at t=0, 10, 20 and 30: they save counts 1, 2, 3 and 4. The start
            // at t=40 raises the count to 5 and returns true. A gap of 61 or more starts counting
            // again from 1; a gap of exactly 60 still counts as quick.
            if(curTime - oldTime > 60)  //如果相邻两次重启时间超过60秒，达到了重置的作用，可以不用理会。如果小于60秒，累计重启的次数
            {
                PushLogger.getInstance().log("PushService.checkShouldExit time lag is long enough");

                dataManager.saveRestartInfo(curTime, 1);   //设置新的重启时间戳，次数设置为1

                return false;
            }
            else
            {
                times++;

                if(times >= 5)   //如果相邻重启的间隔时长小于1分钟，且次数达到5次，判定重启过于频繁，自杀
                {
                    PushLogger.getInstance().log("PushService.checkShouldExit restartTimes=" + times + ", should exist");

                    // The stored history is reset on the exit decision, so the count does not stay
                    // at 5 for the next start.
                    dataManager.resetRestartInfo();  //重置保存的数值

                    return true;
                }
                else
                {
                    PushLogger.getInstance().log("PushService.checkShouldExit restartTimes=" + times +", no need to exist");

                    // The timestamp moves forward on every quick restart. The window is therefore
                    // measured between consecutive starts, not from the first one.
                    dataManager.saveRestartInfo(curTime, times);   //设置新的重启时间戳，次数+1

                    return false;
                }
            }
        }
    }

    public void setKeepaliveMgr(PushKeepaliveMgr keepaliveMgr) {
        this.keepaliveMgr = keepaliveMgr;
    }

    /**
     * Each call builds a new PushDBHelper on the application context, replacing the previous
     * reference. onCreate calls it once; the entry points call it only while the field is still
     * null.
     */
    public void initDataManager() {
        dataManager = new PushDBHelper(getApplicationContext());
    }

    /**
     * Returns the cached token when set. Otherwise, if a data manager exists, it loads the token
     * from the stored TokenInfo. A missing TokenInfo is logged and null returned. With no data
     * manager, the field is returned as it is.
     */
    public String getTokenId() {
        if(token == null && dataManager != null)
        {
            PushDBHelper.TokenInfo info = dataManager.getTokenInfo();

            if(info != null)
            {
                token = info.token;
            }
            else
            {
                PushLogger.getInstance().log("PushService.getTokenID, get token failed");
            }
        }
        return token;
    }

    public PushKeepaliveMgr getKeepaliveMgr() {
        return keepaliveMgr;
    }

    /**
     * Holds no state of its own; it hands out the RequestSender singleton.
     */
    public RequestSender getRequestSender() {
        return RequestSender.getInstance();
    }

    public void sendHandlerMessage(int StatusCode, Object obj) {
        // handler is assigned at construction, so this guard matters only if the field is later
        // set to null. obtainMessage reuses a pooled Message already targeted at this handler.
        if(handler == null)
        {
            return;
        }

        Message msg;
        msg = handler.obtainMessage();
        msg.what = StatusCode;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    public void onNotificationClicked(long msgId) {
        PushLogger.getInstance().log("PushService.onClickNotification msgID=" + msgId);
        // Records a click on the message as state 4 through addMsgState. reportMessageShown below
        // records state 2 through the same call.
        dataManager.addMsgState(msgId, 4);  //数据库标记为4
    }

    public void reportMessageShown(long msgId) {
        dataManager.addMsgState(msgId, 2);  //数据库标记为2
    }

    // 注销所有的动态广播接收器、静态广播接收器
    public void unRegisterAllReceivers() {
        PushLogger.getInstance().log("PushService.unRegisterAllReceiver end unregister receiver");

        try
        {
            // Each receiver field is nulled after unregistering, so a repeated call does nothing
            // for it. Exceptions are logged rather than rethrown, so onDestroy can finish.
            if(staticReceiver != null)
            {
                unregisterReceiver(staticReceiver);
                staticReceiver = null;
            }

            if(screenChangedReceiver != null)
            {
                unregisterReceiver(screenChangedReceiver);
                screenChangedReceiver = null;
            }
        }
        catch(Exception e)
        {
            PushLogger.getInstance().log("PushService.onDestroy unregisterReceiver mSvcBroadcastReceiver error: " + ExceptionFormatter.format(e));
        }
    }

    // 获取静态广播接收器，并且打印出来
    public void getStaticReceiver() {
        try {
            // Diagnostic only. It asks the package manager which manifest receivers handle the
            // action PushConstants.prefixedName builds from this app's key, and logs each as a
            // component name. An empty result and any exception are logged too; nothing is
            // registered.
            List<ResolveInfo> resolves = getPackageManager().queryBroadcastReceivers(
                    new Intent(PushConstants.prefixedName(AppInfoUtil.getAppKey(getApplicationContext()))), 0);
            if (resolves != null && resolves.size() > 0) {
                for (ResolveInfo resolve : resolves) {
                    ComponentName component = new ComponentName(resolve.activityInfo.packageName, resolve.activityInfo.name);
                    PushLogger.getInstance().log("PushService.getStaticReceiver get static receiver: " + component.toString());
                }
            } else {
                PushLogger.getInstance().log("PushService.getStaticReceiver get no static receiver");
            }
        }
        catch(Exception e)
        {
            PushLogger.getInstance().log("PushService.getStaticReceiver get static receiver has error");
        }
    }

    // 获取可用内存大小
    public final long getAvailMemory() {
        // Returns available system memory in bytes from ActivityManager.MemoryInfo.availMem, or -1
        // when the lookup throws.
        long freeByte = -1;
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            am.getMemoryInfo(mi);
            freeByte = mi.availMem;
        } catch (Exception e) {
            PushLogger.getInstance().log("PushService.getAvailMemory error: " + ExceptionFormatter.format(e));
        }
        return freeByte;
    }

    // 获取内部存储的可用空间
    public final long getAvailableInternalStorageSize() {
        long availableInternalStorageSize = -1;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free bytes on the data partition are available blocks times block size. Both are
            // held as long, so the product does not overflow int: 1,000,000 blocks of 4096 bytes
            // give 4,096,000,000. If StatFs fails, the result stays -1.
            availableInternalStorageSize = availableBlocks * blockSize;
        } catch (Exception e) {
            PushLogger.getInstance().log("PushService.getAvailableInternalStorageSize error: " + ExceptionFormatter.format(e));
        }
        return availableInternalStorageSize;
    }

     //停止进程保活服务
     public void destroyKeepaliveMgr() {
        // The keepalive manager exists only after a successful library load, so both conditions
        // must hold. After a failed load, or an exit during onCreate, nothing is destroyed.
        if(libraryLoaded == true && getKeepaliveMgr() != null)
        {
            PushLogger.getInstance().log("PushService.destroyKeepaliveMgr begin destroy keepalive manager");
            getKeepaliveMgr().destroy();
            PushLogger.getInstance().log("PushService.destroyKeepaliveMgr end destroy keepalive manager");
        }
    }

    // 停止服务
    public void stopPushService() {
        if(libraryLoaded)
        {
            try
            {
                PushLogger.getInstance().log("PushService.stopPushService begin stop service");
                PushLogger.getInstance().log("PushService.stopPushService end stop service");
            }
            catch(Exception e)
            {
                PushLogger.getInstance().log("PushService.stopPushService NativeHelper lib error at destory");
            }
        }
    }

}
