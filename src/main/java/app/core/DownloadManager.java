/*
 * Keeps one process-wide download registry: a singleton that builds an OkHttp client, a thread
 * pool and a root directory under external storage, and maps string tags to DownloadTask5 objects.
 * The static request and restore methods look the tag up first and create and register a task only
 * when none exists, so repeated calls with one tag return the same task. Host names are resolved
 * by a custom resolver that asks NSDnsApi first and falls back to the system resolver when that
 * returns no addresses.
 */
package app.core;

import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.auk.util.L;
import com.dallevex.live.okgo.okserver.download.DownloadThreadPool;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class DownloadManager {

    public OkHttpClient httpClient;            // OkHttpClient 的配置对象
    public String downloadDir;                 // 下载的根目录(不能设置)
    public DownloadThreadPool threadPool;      // 全局的下载线程池
    public ConcurrentHashMap<String, DownloadTask5> taskMap;       // 保存的是所有的下载任务，用的 ConcurrentHashMap 线程安全的 map

    /**
     * Holder idiom: the instance is built when this class is first initialized, which happens on
     * the first getInstance call, so the directory and client setup run then.
     */
    public static class InstanceHolder {
        public static final DownloadManager instance = new DownloadManager();
        public static DownloadManager getInstance() {
            return instance;
        }
    }

    public static DownloadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public DownloadManager() {
        // The path ends with a separator, so a file name can be appended directly.
        downloadDir = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
        IoUtils.ensureDirectory(downloadDir);
        threadPool = new DownloadThreadPool();
        taskMap = new ConcurrentHashMap<>();
        // Runs last so httpClient is set before any request() call reads it.
        configureHttpClient();
    }

    /**
     * Calling this again replaces httpClient; request() reads the field on every call, so only
     * requests made afterwards get the new client.
     */
    public final void configureHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");    //log打印拦截器
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);                   //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                                     //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                        //添加OkGo默认debug日志
        //超时时间设置，60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        SslUtils.SslConfig config = SslUtils.createDefaultConfig();
        builder.sslSocketFactory(config.socketFactory,config.trustManager);
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        builder.dns(new Dns(){
            @NonNull
            @Override
            public List<InetAddress> lookup(String hostname) {
                // A null or empty host name returns an empty list without any lookup.
                if (TextUtils.isEmpty(hostname)){
                    return Collections.emptyList();
                }
                L.info("OkDownload","dns_lookup start "+hostname);

                long startTime = SystemClock.elapsedRealtime();
                // The name service is asked with a 1000 ms argument; an empty result hands the
                // lookup to Dns.SYSTEM, and an UnknownHostException there is logged and turns into
                // an empty list instead of propagating.
                String[] ips = NS.get(NSDnsApi.class).getHostByName(hostname, 1000L, true);
                if (ips.length == 0) {
                    List<InetAddress> toInheritedDns = Collections.emptyList();
                    try {
                        toInheritedDns = Dns.SYSTEM.lookup(hostname);
                    } catch (UnknownHostException ex) {
                        L.error("OkDownload",ex);
                    }
                    L.info("OkDownload","dns_lookup emtpy "+hostname+" result "+toInheritedDns);
                    return toInheritedDns;
                }
                long cost = SystemClock.elapsedRealtime() - startTime;
                L.info("OkDownload","dns_lookup end  "+hostname+" "+Arrays.toString(ips)+" cost:"+cost );

                List<InetAddress> result = new ArrayList(ips.length);
                for (String ip : ips) {
                    if ("0".equals(ip)) {
                        //ignore ip 0
                        continue;
                    }

                    try {
                        result.add(InetAddress.getByName(ip));
                    } catch (UnknownHostException ex) {
                        L.error("OkDownload",ex);
                    }
                }

                return result;
            }
        });
        httpClient = builder.build();
    }

    /** 全局的下载目录 */
    public String getDownloadDir() {
        return downloadDir;
    }

    /** 根据 tag 获取下载任务 */
    public DownloadTask5 getTask(String tag) {
        return taskMap.get(tag);
    }

    /** 获取下载线程池 */
    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    /** 生成一个下载任务的添加到集合中，方便管理 */
    public static DownloadTask5 request(String tag, Request<File, ? extends Request> request) {
        Map<String, DownloadTask5> taskMap = DownloadManager.getInstance().getTaskMap();
        DownloadTask5 downloadTask = taskMap.get(tag);
        request.client(DownloadManager.getInstance().httpClient);
        if (downloadTask == null) {
            downloadTask = new DownloadTask5(tag, request);
            taskMap.put(tag,downloadTask);
        }
        return downloadTask;
    }

    /** 移除任务 */
    public DownloadTask5 removeTask(String tag) {
        // Only drops the map entry; nothing here stops the returned task.
        return taskMap.remove(tag);
    }

    /** 获得集合中所有的任务 */
    public Map<String, DownloadTask5> getTaskMap() {
        return taskMap;
    }

    /** 恢复某个未完成的下载任务，必须要和以前的 tag 一样 */
    public static List<DownloadTask5> restore(List<Progress> progressList) {
        Map<String, DownloadTask5> taskMap = DownloadManager.getInstance().getTaskMap();
        ArrayList<DownloadTask5> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask5 task = taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask5(progress);
                taskMap.put(progress.tag,task);
            }
            tasks.add(task);
        }
        return tasks;
    }
}
