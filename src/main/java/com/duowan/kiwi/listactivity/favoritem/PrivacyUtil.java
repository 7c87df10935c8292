/*
 * Shows a privacy-policy consent dialog, using either built-in text or configuration fetched over
 * HTTP on a worker thread. fetchAndShowPrivacyWindow downloads a JSON array, reads its first
 * object and passes the fields to showPrivacyWindowOnMainThread, which hops to the main looper
 * before building the dialog. A fetch error, a parse error or empty content falls back to
 * showPrivacyWindow's built-in text. Agreeing stores the "key_has_user_agree_Policy" flag in
 * Config and calls iClickCallBack. Declining, depending on the fetched needook flag, counts as
 * agreement, opens a second confirmation dialog or exits the process. Each show and click is
 * reported through reportClick.
 */
package com.duowan.kiwi.listactivity.favoritem;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.PrivacyWindow;
import com.duowan.kiwi.ui.widget.thumbup.ThumbUpConstants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ryxq.DeviceInfo;
import ryxq.EnvConfig;
import ryxq.LinkClickSpan;
import app.core.MapUtils;
import ryxq.ReportParams;
import ryxq.StatisticsReporter;

public class PrivacyUtil {

    /**
     * Default configuration source for showRemotePrivacyWindow, which decodes its body as GBK.
     */
    public static final String PRIVACY_URL = "https://privacy.example/audience_app_privacy.txt";

    /**
     * 通过远程接口获取隐私弹窗的配置文本
     */
    public static class PrivacyDataFetcher {
        /**
         * Does a blocking GET and returns the whole body as a string, so it must run off the main
         * thread. Any failure, including an error status from getInputStream, is thrown to the
         * caller; fetchAndShowPrivacyWindow turns it into the default window.
         */
        public static String fetch( String url,
                boolean isGbkCharset) throws Exception {
            // 创建url对象
            URL theURL = new  URL(url);
            // 打开URL连接并设置
            HttpURLConnection conn = (HttpURLConnection)theURL.openConnection();
            // The connect and read timeouts are both set here, at 2000 ms.
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(2000);

            // 读取数据
           byte[] data = readStream(conn.getInputStream());
           // The body is fully buffered before decoding, so a multibyte character split across two
           // 1024-byte reads is still decoded correctly.
           String charset = isGbkCharset?"GBK":"UTF-8";
           return new String(data,charset);
        }

        // 读取数据
        //return byte[]，根据流读取之后用outStream.toByteArray()转换返回，
        public static byte[] readStream(InputStream instream) throws Exception {
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            // read returns up to 1024 bytes per call, or -1 at end of stream. Only len bytes are
            // copied because the last read may fill the buffer only partly; a 2500-byte body
            // arrives as 1024, 1024 and 452.
            while((len = instream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }
            // Closes the stream the caller passed in, so the caller must not use it afterwards.
            instream.close();
            return outSteam.toByteArray();
        }
    }
    /**
     * 显示默认内容的隐私政策窗口
     */
    public static void showPrivacyWindow(final Context context,iClickCallBack callback){
        // The text holds literal backslash-n pairs rather than newlines; showPrivacyWindowNow
        // converts them into line breaks.
        String content = "欢迎使用星云视频！\\n我们将通过《星云视频App隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况、您所享有的权利以及我们为保护好您的个人信息所采用的安全技术措施。在您使用星云产品或服务前，请您认真阅读并充分理解有关条款。 \\n为向您提供更加安全、便捷、优质、个性化的服务，星云视频会在您使用相关功能时申请以下设备权限并收集相关信息，您可以自主选择是否授权我们收集这些信息，并在您的设备设置中查看并管理星云视频所申请的设备权限： \\n1.为保障网络安全、运营安全及特定场景下进行个性化推送，我们会申请您的设备权限以收集必要的设备信息。 \\n2.为存储服务日志及方便您保存视频，我们会申请您的设备存储权限。 \\n3.为向您推荐所在城市、地区的直播内容以及特定场景下识别账号异常，我们会在您开启位置权限后访问您的位置信息。 \\n4.为向您提供扫码登录、支付、人脸识别功能，我们会在上述场景下申请开启相机/摄像头。 \\n5.为向您提供图片、照片或视频上传功能，我们会申请上述权限并将您主动上传的内容储存在我们的服务器中。 \\n6.为向您提供直播间语音互动及语音转文字功能，我们会在上述场景下申请开启语音权限。 \\n7.为向您提供赛事或直播活动预订功能，我们会申请日历权限，仅将您主动预订的活动写入日历并向您推送开播通知。";
        // needook is false and every second-window field is empty, so a negative click here is
        // recorded as agreement and no second dialog can appear.
        showPrivacyWindowOnMainThread(context,callback,
                "个人信息保护指引",
                content,
                "我知道了",
                "",false,
                "《星云视频App隐私政策》",
                "https://api.example/content/detail/3553","","","","");

    }


    /**
     * 在主线程显示隐私政策窗口
     */
    public static void showPrivacyWindowOnMainThread(final Context context, final iClickCallBack callback, final String title, final String message, final String positive, final String negative, final boolean needook, final String keyword, final String clickurl, final String titleOfSecond, final String messageOfSecond, final String positiveButton, final String negativeButton){

        // When already on the main thread, the dialog is built before this call returns. Otherwise
        // it is posted and shown later.
        if(Looper.getMainLooper() == Looper.myLooper()){
            showPrivacyWindowNow(context,callback,title,message,positive,negative,needook,keyword,clickurl,titleOfSecond,messageOfSecond,positiveButton,negativeButton);
        }else{
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showPrivacyWindowNow(context,callback,title,message,positive,negative,needook,keyword,clickurl,titleOfSecond,messageOfSecond,positiveButton,negativeButton);
                }
            });
        }
    }

    private static void showPrivacyWindowNow(final Context context, final iClickCallBack callback, final String title, String message, final String positive, final String negative, final boolean needook, final String keyword, final String clickurl, final String titleOfSecond, final String messageOfSecond, final String positiveButton, final String negativeButton) {
        // With no message or positive text, nothing is shown, reported or called back. The fetch
        // path checks the same condition first so that it can fall back to the default text
        // instead.
        if(FP.empty(message) || FP.empty(positive)){
            return;
        }
        // The page-show event is sent before the dialog is built and carries no extra params.
        reportClick(context,"sys/pageshow/privacywindow/homepage-recommend",null);
        PrivacyWindow w = new PrivacyWindow(context);
        w.setTitle(title);
        SpannableStringBuilder sb =  new SpannableStringBuilder();
        // Turns each two-character backslash-n sequence into a real newline before searching for
        // keywords, so span offsets refer to the final text.
        sb.append(message.replace("\\n","\n"));
        int idx = 0;
        try{
            // 为文本中每一处关键字加上可点击的链接
            while ((idx = sb.toString().indexOf(keyword, idx)) != -1) {
                final int k = idx;
                sb.setSpan(new LinkClickSpan(ThumbUpConstants.LINK_NORMAL_COLOR, ThumbUpConstants.LINK_PRESSED_COLOR, false) {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent intent = new Intent();
                            intent.putExtra("user_license_web_url",clickurl);
                            intent.putExtra("user_license_title","隐私政策");
                            // The activity is started from the application context rather than an
                            // Activity, and that requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClassName(BaseApp.gContext, "com.dallevex.pitaya.my.LicenseActivity");
                            BaseApp.gContext.startActivity(intent);
                        }catch (Exception e){}
                    }
                }, k, k + keyword.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Advancing by one instead of by the keyword length also links overlapping
                // matches: keyword "aa" in "aaa" gets spans at 0 and at 1. Spans do not change the
                // characters, so rebuilding the string on each pass keeps the same offsets.
                idx++;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        w.setMessage(sb);
        w.setnegative(negative);
        w.setPositive(positive);
        w.setOnClickListener(new PrivacyWindow.PrivacyWindowClickListener() {
            @Override
            public void onNegativeClick() {
                // With needook, declining is a real refusal. It opens the second dialog only when
                // both its message and its positive text are present; otherwise it ends the
                // process.
                if(needook){
                    if(!FP.empty(messageOfSecond)&&!FP.empty(positiveButton)) {
                        showSecondConfirmWindow(context,callback,titleOfSecond,messageOfSecond,positiveButton,negativeButton,clickurl,keyword);
                    }else{
                        exitApp();
                    }
                }else{
                    // Without needook, the negative button stores the same agreement flag and
                    // calls the same callback as the positive one.
                    Config.getInstance(BaseApp.gContext).setBoolean("key_has_user_agree_Policy", true);
                    if(callback != null){
                        callback.onAgree();
                    }
                }
                // The button text is reported so that clicks on either button can be told apart
                // under the same event id.
                Map<String, String> params = new HashMap<>();
                MapUtils.put(params,"buttontext",negative);
                reportClick(context,"usr/click/privacywindow/homepage-recommend",params);
            }

            @Override
            public void onPositiveClick() {
                Config.getInstance(BaseApp.gContext).setBoolean("key_has_user_agree_Policy", true);
                if(callback != null){
                    callback.onAgree();
                }
                Map<String, String> params = new HashMap<>();
                MapUtils.put(params,"buttontext",positive);
                reportClick(context,"usr/click/privacywindow/homepage-recommend",params);
            }
        });
        w.setCancelable(false);
        w.show();
    }

    /**
     * 从默认地址拉取配置并显示隐私政策窗口
     */
    public static void showRemotePrivacyWindow(final Context context, iClickCallBack callback){
        fetchAndShowPrivacyWindow(context,callback,PRIVACY_URL,true);
    }

    /**
     * 在后台线程拉取配置并显示隐私政策窗口，失败时显示默认窗口
     */
    public static void fetchAndShowPrivacyWindow(final Context context, final iClickCallBack callback, final String url, final boolean isGbkCharset){
        // Network work runs on a new thread. Every outcome, whether an empty body, missing fields
        // or an exception, ends in a request to show either the fetched or the default window.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String ret = PrivacyDataFetcher.fetch(url,isGbkCharset);
                    KLog.info("privacy","get privacy window data:"+ret);
                    // An empty body falls back to the built-in text.
                    if(ret == null || ret.length() == 0){
                        showPrivacyWindow(context,callback);
                        return;
                    }
                    // 取配置数组中的第一项
                    JSONArray jsonArray = new JSONArray(ret);
                    // Only the first array element is used. An empty array makes get(0) throw, and
                    // a missing required key makes getString throw; both reach the catch below and
                    // show the default window.
                    JSONObject jsobj = (JSONObject) jsonArray.get(0);
                    String keyword = jsobj.getString("keyword");
                    String clickurl = jsobj.getString("clickurl");
                    String title = jsobj.getString("key_privacy_window_title");
                    String msgContent = jsobj.getString("key_privacy_window_content");
                    String positiveText = jsobj.getString("key_privacy_window_positive_botton_text");
                    String negativeText = jsobj.getString("key_privacy_window_negative_botton_text");
                    String titleOfSecond ="";
                    String messageOfSecond = "";
                    String positiveButton = "" ;
                    String negativeButton = "";
                    // The second-dialog fields are optional and are read in order. If the title is
                    // present but the content is missing, the title is kept, the rest stay empty,
                    // and a needook decline then exits instead of opening the second dialog.
                    try {
                        titleOfSecond = jsobj.getString("key_second_confirm_window_title");
                        messageOfSecond = jsobj.getString("key_second_confirm_window_content");
                        positiveButton = jsobj.getString("key_second_confirm_window_positive_botton_text");
                        negativeButton = jsobj.getString("key_second_confirm_window_negative_botton_text");
                    }catch (Exception e){
                        KLog.error("privacy","gets second privacy window error:"+e.getMessage());
                    }
                    // Only the exact string "1" enables needook. Any other value disables it, and
                    // a missing key throws, so the default window is shown.
                    boolean needook = "1".equals(jsobj.getString("key_privacy_window_negative_botton_action"));
                    // Checked here so that empty configured text yields the default window instead
                    // of showPrivacyWindowNow silently showing nothing.
                    if(FP.empty(msgContent)|| FP.empty(positiveText)){
                        showPrivacyWindow(context,callback);
                        return;
                    }
                    showPrivacyWindowOnMainThread(context,callback,title,msgContent,positiveText,negativeText,needook,keyword,clickurl,titleOfSecond,messageOfSecond,positiveButton,negativeButton);
                } catch (Exception e) {
                    KLog.error("privacy","getPrivacyDataAndShow Exception:"+(e.getMessage()));
                    e.printStackTrace();
                    showPrivacyWindow(context,callback);
                }
            }
        });
        thread.start();
    }

    /**
     * Builds the confirmation shown after a needook decline, with the same keyword linking. Its
     * links open through RouterHelper.web, its negative button ends the process and its positive
     * button records agreement. Unlike the first dialog, span errors are not caught here.
     */
    private static void showSecondConfirmWindow(final Context context,final iClickCallBack callback,final String title, String message, final String positive,final String negative, final String clickurl, final String keyword) {
        PrivacyWindow w = new PrivacyWindow(context);
        w.setTitle(title);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(message.replace("\\n","\n"));
        int idx = 0;
        while ((idx = sb.toString().indexOf(keyword, idx)) != -1) {
            final int k = idx;
            sb.setSpan(new LinkClickSpan(ThumbUpConstants.LINK_NORMAL_COLOR, ThumbUpConstants.LINK_PRESSED_COLOR, false) {
                @Override
                public void onClick(View view) {
                    RouterHelper.web(BaseApp.gContext,"隐私政策",clickurl);
                }
            }, k, k + keyword.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            idx++;
        }
        w.setMessage(sb);
        w.setnegative(negative);
        w.setPositive(positive);
        w.setOnClickListener(new PrivacyWindow.PrivacyWindowClickListener() {
            @Override
            public void onNegativeClick() {
                exitApp();
                Map<String, String> params = new HashMap<>();
                MapUtils.put(params,"buttontext",negative);
                reportClick(context,"usr/click/privacywindow/homepage-recommend",params);
            }

            @Override
            public void onPositiveClick() {
                Config.getInstance(BaseApp.gContext).setBoolean("key_has_user_agree_Policy", true);
                if(callback != null){
                    callback.onAgree();
                }
                Map<String, String> params = new HashMap<>();
                MapUtils.put(params,"buttontext",positive);
                reportClick(context,"usr/click/privacywindow/homepage-recommend",params);
            }
        });
        w.setCancelable(false);
        w.show();
    }

    private static void exitApp(){
        // Ends the whole process at once, so statements after the call in a click handler do not
        // run.
        System.exit(0);
    }

    /**
     * Called only on agreement, from the dialog's click handling. A refusal that exits the process
     * never reaches it.
     */
    public interface iClickCallBack{
        void onAgree();
    }

    /**
     * Each event is logged, then sent with a freshly built set of common parameters plus the
     * optional click params.
     */
    private static void reportClick(Context context,String id, Map<String, String> params){
        KLog.info("privacy","report:"+id);
        StatisticsReporter.report(id,"","",params,buildReportParams(context));
    }

    /**
     * Collects app and device fields for every report, reading this app's own PackageInfo for
     * version data. If that lookup throws NameNotFoundException, an empty ReportParams is
     * returned, and fields already put are lost.
     */
    private static ReportParams buildReportParams(Context context) {
        try {
            ReportParams reportParams = new ReportParams();
            // The product id depends on whether EnvConfig reports a test environment.
            reportParams.put("pro", EnvConfig.isTestEnvironment()?"your_product_id_test":"your_product_id");
            reportParams.put("dty", "live");
            // The channel comes from stored preferences and is null if none was saved.
            reportParams.put("cha", DeviceInfo.getPrefs(context).getString("statistics_sdk_install_channel", (String) null));
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            reportParams.put("ive", packageInfo.versionName);
            reportParams.put("rid", "ods_action_log");
            reportParams.put("version_code", packageInfo.versionCode);
            reportParams.put("platform", "mobile/adr");
            reportParams.put("vue", packageInfo.versionName);
            reportParams.put("lla", DeviceInfo.getLanguage());
            reportParams.put("os", DeviceInfo.getOsVersion());
            reportParams.put("sco", "32");
            reportParams.put("sre", DeviceInfo.getScreenResolution(context));
            reportParams.put("machine", DeviceInfo.getMachineModel());
            reportParams.put("sjp", DeviceInfo.getSystemProperty());
            reportParams.put("net_type", DeviceInfo.getNetworkType(context));
            // The current time is formatted as a 14-digit yyyyMMddHHmmss string.
            reportParams.put("ati", DeviceInfo.formatTime(System.currentTimeMillis(), "yyyyMMddHHmmss"));
            return reportParams;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return new ReportParams();
        }
    }
}
