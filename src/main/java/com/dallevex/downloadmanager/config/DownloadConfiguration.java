/*
 * Holds download-manager settings in an immutable, Parcelable object built through the nested
 * Builder. The Builder keeps public mutable defaults, and build() rejects a core pool size above
 * the maximum before copying every value into final fields. Pluggable components are stored as
 * canonical class-name strings so they can be parceled. writeToParcel and the Parcel constructor
 * must keep the same field order. downloadDelayManager is never written, so any copy rebuilt from
 * a Parcel has it as null. The path monitor crosses the parcel as a ResultReceiver.
 */
package com.dallevex.downloadmanager.config;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.downloadmanager.connect.ConnectManager;
import com.dallevex.downloadmanager.db.DataBaseManager;
import com.dallevex.downloadmanager.delay.IDownloadDelayManager;
import com.dallevex.downloadmanager.monitor.DownloadPathMonitorResultReceiver;
import com.dallevex.downloadmanager.monitor.IDownloadPathMonitor;

import java.util.concurrent.ThreadFactory;

public class DownloadConfiguration implements Parcelable {

    /**
     * createFromParcel delegates to the Parcel constructor, so it inherits that constructor's read
     * order and its null downloadDelayManager.
     */
    public static final Creator<DownloadConfiguration> CREATOR = new Creator<DownloadConfiguration>() {
        @Override
        public DownloadConfiguration createFromParcel(Parcel in) {
            return new DownloadConfiguration(in);
        }

        @Override
        public DownloadConfiguration[] newArray(int size) {
            return new DownloadConfiguration[size];
        }
    };

    /**
     * build() guarantees that core is not greater than maximum, but an instance rebuilt from a
     * Parcel is not checked again.
     */
    public final int downloadCorePoolSize;
    public final int downloadMaximumPoolSize;
    public final long downloadKeepAliveTimeSecond;
    /**
     * The class fields hold the canonical names of the Builder's classes, or null when none was
     * set; strings can go through writeString where Class objects could not.
     */
    public final String downloadThreadFactoryClass;
    public final String connectManagerClass;
    public final String downloadThreadCountAdapterClass;
    public final String dataBaseManagerClass;
    public final String loggerClass;
    public final boolean enableLog;
    public final boolean defaultCheckLocalFile;
    public final int retryTimes;
    public final boolean defaultLocalFileCache;
    /**
     * This field is typed as the framework ResultReceiver, but the Builder only ever supplies a
     * DownloadPathMonitorResultReceiver or null.
     */
    public final ResultReceiver downloadPathMonitor;
    public final long sendIntentInterval;
    public final int maxIntentOrderSize;
    public final int maxOrderFailCount;
    public final int maxDownloadTaskSize;
    /**
     * This field exists only in memory: writeToParcel skips it, so unmarshalled copies carry null
     * here.
     */
    public final IDownloadDelayManager downloadDelayManager;
    public final long connectTimeoutSecond;

    public final long readTimeoutSecond;

    public final String customUa;

    /**
     * The constructor is private, so instances come only from Builder.build() or a Parcel; each
     * Class argument is reduced to its canonical name.
     */
    private DownloadConfiguration(int downloadCorePoolSize, int downloadMaximumPoolSize,
                                  long downloadKeepAliveTimeSecond, Class<? extends ThreadFactory> downloadThreadFactoryClass,
                                  Class<? extends ConnectManager> connectManagerClass,
                                  Class<? extends DownloadThreadCountAdapter> downloadThreadCountAdapterClass,
                                  Class<? extends DataBaseManager> dataBaseManagerClass,
                                  boolean enableLog, Class<? extends ILogger> loggerClass, boolean defaultCheckLocalFile,
                                  int retryTimes, boolean defaultLocalFileCache,
                                  ResultReceiver downloadPathMonitor,
                                  long sendIntentInterval,
                                  int maxIntentOrderSize,
                                  int maxOrderFailCount,
                                  int maxDownloadTaskSize,
                                  IDownloadDelayManager downloadDelayManager,
                                  long connectTimeoutSecond, long readTimeoutSecond, String customUa) {
        this.downloadCorePoolSize = downloadCorePoolSize;
        this.downloadMaximumPoolSize = downloadMaximumPoolSize;
        this.downloadKeepAliveTimeSecond = downloadKeepAliveTimeSecond;
        // Class.getCanonicalName() returns null for anonymous or local classes, so such a class is
        // stored the same way as no class at all.
        this.downloadThreadFactoryClass = downloadThreadFactoryClass == null ? null : downloadThreadFactoryClass.getCanonicalName();
        this.connectManagerClass = connectManagerClass == null ? null : connectManagerClass.getCanonicalName();
        this.downloadThreadCountAdapterClass = downloadThreadCountAdapterClass == null ? null : downloadThreadCountAdapterClass.getCanonicalName();
        this.dataBaseManagerClass = dataBaseManagerClass == null ? null : dataBaseManagerClass.getCanonicalName();
        this.enableLog = enableLog;
        this.loggerClass = loggerClass == null ? null : loggerClass.getCanonicalName();
        this.defaultCheckLocalFile = defaultCheckLocalFile;
        this.retryTimes = retryTimes;
        this.defaultLocalFileCache = defaultLocalFileCache;
        this.downloadPathMonitor = downloadPathMonitor;
        this.sendIntentInterval = sendIntentInterval;
        this.maxIntentOrderSize = maxIntentOrderSize;
        this.maxOrderFailCount = maxOrderFailCount;
        this.maxDownloadTaskSize = maxDownloadTaskSize;
        this.downloadDelayManager = downloadDelayManager;
        this.connectTimeoutSecond = connectTimeoutSecond;
        this.readTimeoutSecond = readTimeoutSecond;
        this.customUa = customUa;
    }

    /**
     * Reads must follow writeToParcel's write order exactly; adding, removing or reordering a
     * field on only one side shifts every later value.
     */
    public DownloadConfiguration(Parcel parcel) {
        this.downloadCorePoolSize = parcel.readInt();
        this.downloadMaximumPoolSize = parcel.readInt();
        this.downloadKeepAliveTimeSecond = parcel.readLong();
        this.downloadThreadFactoryClass = parcel.readString();
        this.connectManagerClass = parcel.readString();
        this.downloadThreadCountAdapterClass = parcel.readString();
        this.dataBaseManagerClass = parcel.readString();
        this.loggerClass = parcel.readString();
        // Passing this class loader lets the receiver's concrete type be resolved during
        // unmarshalling.
        this.downloadPathMonitor = parcel.readParcelable(DownloadPathMonitorResultReceiver.class.getClassLoader());
        this.enableLog = parcel.readByte() != 0;
        this.defaultCheckLocalFile = parcel.readByte() != 0;
        this.retryTimes = parcel.readInt();
        this.defaultLocalFileCache = parcel.readByte() != 0;
        this.sendIntentInterval = parcel.readLong();
        this.maxIntentOrderSize = parcel.readInt();
        this.maxOrderFailCount = parcel.readInt();
        this.maxDownloadTaskSize = parcel.readInt();
        // This value is not in the parcel stream, so it is set rather than read, and the next read
        // correctly gets connectTimeoutSecond.
        this.downloadDelayManager=null;
        this.connectTimeoutSecond = parcel.readLong();
        this.readTimeoutSecond = parcel.readLong();
        this.customUa = parcel.readString();
    }

    /**
     * The getters mirror the public final fields and add no logic.
     */
    public long getConnectTimeoutSecond() {
        return connectTimeoutSecond;
    }

    public String getCustomUa() {
        return customUa;
    }

    public String getDataBaseManagerClass() {
        return dataBaseManagerClass;
    }

    public int getDownloadCorePoolSize() {
        return downloadCorePoolSize;
    }

    /**
     * Returns null on any instance recreated from a Parcel.
     */
    public IDownloadDelayManager getDownloadDelayManager() {
        return downloadDelayManager;
    }

    public long getDownloadKeepAliveTimeSecond() {
        return downloadKeepAliveTimeSecond;
    }

    public int getDownloadMaximumPoolSize() {
        return downloadMaximumPoolSize;
    }

    public ResultReceiver getDownloadPathMonitor() {
        return downloadPathMonitor;
    }

    public String getDownloadThreadCountAdapterClass() {
        return downloadThreadCountAdapterClass;
    }

    public String getDownloadThreadFactoryClass() {
        return downloadThreadFactoryClass;
    }

    public String getLoggerClass() {
        return loggerClass;
    }

    public int getMaxDownloadTaskSize() {
        return maxDownloadTaskSize;
    }

    public int getMaxIntentOrderSize() {
        return maxIntentOrderSize;
    }

    public int getMaxOrderFailCount() {
        return maxOrderFailCount;
    }

    public long getReadTimeoutSecond() {
        return readTimeoutSecond;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public long getSendIntentInterval() {
        return sendIntentInterval;
    }

    public boolean isDefaultCheckLocalFile() {
        return defaultCheckLocalFile;
    }

    public boolean isDefaultLocalFileCache() {
        return defaultLocalFileCache;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    /**
     * Includes every field except downloadDelayManager; defaultLocalFileCache is printed under the
     * key localFileCache.
     */
    @NonNull
    @Override
    public String toString() {
        return "DownloadConfiguration{" +
                "downloadCorePoolSize=" + downloadCorePoolSize +
                ", downloadMaximumPoolSize=" + downloadMaximumPoolSize +
                ", downloadKeepAliveTimeSecond=" + downloadKeepAliveTimeSecond +
                ", downloadThreadFactoryClass=" + downloadThreadFactoryClass +
                ", connectManagerClass=" + connectManagerClass +
                ", downloadThreadCountAdapterClass=" + downloadThreadCountAdapterClass +
                ", dataBaseManagerClass=" + dataBaseManagerClass +
                ", loggerClass=" + loggerClass +
                ", enableLog=" + enableLog +
                ", defaultCheckLocalFile=" + defaultCheckLocalFile +
                ", retryTimes=" + retryTimes +
                ", localFileCache=" + defaultLocalFileCache +
                ", downloadPathMonitor=" + downloadPathMonitor +
                ", sendIntentInterval=" + sendIntentInterval +
                ", maxIntentOrderSize=" + maxIntentOrderSize +
                ", maxOrderFailCount=" + maxOrderFailCount +
                ", maxDownloadTaskSize=" + maxDownloadTaskSize +
                ", connectTimeoutSecond=" + connectTimeoutSecond +
                ", readTimeoutSecond=" + readTimeoutSecond +
                ", customUa=" + customUa +
                '}';
    }

    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, in the parceled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Booleans go out as single bytes (1 for true, 0 for false) and downloadDelayManager is
        // left out; the order here defines what the Parcel constructor reads.
        parcel.writeInt(this.downloadCorePoolSize);
        parcel.writeInt(this.downloadMaximumPoolSize);
        parcel.writeLong(this.downloadKeepAliveTimeSecond);
        parcel.writeString(this.downloadThreadFactoryClass);
        parcel.writeString(this.connectManagerClass);
        parcel.writeString(this.downloadThreadCountAdapterClass);
        parcel.writeString(this.dataBaseManagerClass);
        parcel.writeString(this.loggerClass);
        // A null downloadPathMonitor is written as a null marker, so readParcelable returns null
        // on the other side.
        parcel.writeParcelable(this.downloadPathMonitor, flags);
        parcel.writeByte((byte) (this.enableLog ? 1 : 0));
        parcel.writeByte((byte) (this.defaultCheckLocalFile ? 1 : 0));
        parcel.writeInt(this.retryTimes);
        parcel.writeByte((byte) (this.defaultLocalFileCache ? 1 : 0));
        parcel.writeLong(this.sendIntentInterval);
        parcel.writeInt(this.maxIntentOrderSize);
        parcel.writeInt(this.maxOrderFailCount);
        parcel.writeInt(this.maxDownloadTaskSize);
        parcel.writeLong(this.connectTimeoutSecond);
        parcel.writeLong(this.readTimeoutSecond);
        parcel.writeString(this.customUa);
    }

    /**
     * Fields are public and each setter returns this for chaining; nothing is validated until
     * build().
     */
    public static class Builder {
        /**
         * Read once when the Builder class is initialised and used to derive the two pool-size
         * defaults.
         */
        public static final int processorCount = Runtime.getRuntime().availableProcessors();

        // ------ 线程池相关 ------ //

        public int downloadCorePoolSize = Math.max(2, Math.min(processorCount - 1, 4));
        /**
         * With core = max(2, min(processorCount - 1, 4)), a 4-core device gets core 3 and maximum
         * 9, and a 1-core device gets core 2 and maximum 3, so the defaults always keep core below
         * maximum.
         */
        public int downloadMaximumPoolSize = processorCount * 2 + 1;
        /**
         * The default idle keep-alive is 30 seconds.
         */
        public long downloadKeepAliveTimeSecond = 30L;
        /**
         * A null class here, or in the other class fields, becomes a null class name in the built
         * configuration.
         */
        public Class<? extends ThreadFactory> downloadThreadFactoryClass = null;

        // ------ 下载相关 ------ //

        public Class<? extends ConnectManager> connectManagerClass = null;
        public Class<? extends DownloadThreadCountAdapter> downloadThreadCountAdapterClass = null;
        public Class<? extends DataBaseManager> dataBaseManagerClass = null;

        // ------ 日志 ------ //

        public boolean enableLog = false;
        public Class<? extends ILogger> loggerClass = null;

        // ------ 其他 ------ //

        /**
         * 默认检查本地文件
         */
       public boolean defaultCheckLocalFile = true;

        /**
         * 重试次数
         */
        public int retryTimes = 3;

        /**
         * 本地缓存
         */
        public boolean defaultLocalFileCache = true;

        /**
         * 下载路径监听
         */
        public DownloadPathMonitorResultReceiver downloadPathMonitor = null;

        /**
         * 发送intent下载   间隔
         */

        public long sendIntentInterval = 100;
        /**
         * 发送intent下载的最大长度
         */
        public int maxIntentOrderSize = 100;

        /**
         * intent时最大下载失败次数
         */
        public int maxOrderFailCount = 1;

        /**
         * 最大下载任务数
         */

        public int maxDownloadTaskSize = 1000;

        /**
         * 失败延迟下载管理
         */
        public IDownloadDelayManager downloadDelayManager = null;

        /**
         * 超时时间设置
         */
        public long connectTimeoutSecond = 30;

        public long readTimeoutSecond = 20;

        /**
         * setCustomUa turns null into this empty string, but assigning the public field directly
         * can still store null.
         */
        public String customUa = "";

        public Builder setCustomUa(@Nullable String customUa) {
            this.customUa = customUa == null ? "" : customUa;
            return this;
        }

        /**
         * @param downloadCorePoolSize 下载线程池常驻线程数
         */
        public Builder setDownloadCorePoolSize(int downloadCorePoolSize) {
            // Not checked here: a core size above the maximum is caught only in build(), whichever
            // setter runs first.
            this.downloadCorePoolSize = downloadCorePoolSize;
            return this;
        }

        /**
         * @param downloadMaximumPoolSize 下载线程池最多线程数
         */
        public Builder setDownloadMaximumPoolSize(int downloadMaximumPoolSize) {
            this.downloadMaximumPoolSize = downloadMaximumPoolSize;
            return this;
        }

        /**
         * 设置下载失败延迟管理类
         */
        public Builder setDownloadDelayManager(@Nullable IDownloadDelayManager downloadDelayManager) {
            this.downloadDelayManager = downloadDelayManager;
            return this;
        }

        /**
         * @param downloadThreadFactoryClass 下载线程池线程工厂类
         */
        public Builder setDownloadThreadFactoryClass(@Nullable Class<? extends ThreadFactory> downloadThreadFactoryClass) {
            this.downloadThreadFactoryClass = downloadThreadFactoryClass;
            return this;
        }

        public Builder setDefaultCheckLocalFile(boolean defaultCheckLocalFile) {
            this.defaultCheckLocalFile = defaultCheckLocalFile;
            return this;
        }

        public Builder setDefaultLocalFileCache(boolean defaultLocalFileCache) {
            this.defaultLocalFileCache = defaultLocalFileCache;
            return this;
        }

        /**
         * @param connectManagerClass 自定义连接管理类
         */
        public Builder setConnectManagerClass(@Nullable Class<? extends ConnectManager> connectManagerClass) {
            this.connectManagerClass = connectManagerClass;
            return this;
        }

        /**
         * @param downloadThreadCountAdapterClass 自定义下载线程数算法类
         */
        public Builder setDownloadThreadCountAdapterClass(@Nullable Class<? extends DownloadThreadCountAdapter> downloadThreadCountAdapterClass) {
            this.downloadThreadCountAdapterClass = downloadThreadCountAdapterClass;
            return this;
        }

        /**
         * @param dataBaseManagerClass 自定义数据库管理类
         */
        public Builder setDataBaseManagerClass(@Nullable Class<? extends DataBaseManager> dataBaseManagerClass) {
            this.dataBaseManagerClass = dataBaseManagerClass;
            return this;
        }

        /**
         * @param enableLog 是否开启日志
         */
        public Builder setEnableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        /**
         * @param loggerClass 自定义日志管理类
         */
        public Builder setLoggerClass(@Nullable Class<? extends ILogger> loggerClass) {
            this.loggerClass = loggerClass;
            return this;
        }

        public Builder setRetryTimes(int retryTimes) {
            this.retryTimes = retryTimes;
            return this;
        }

        /**
         * A null monitor leaves any earlier receiver in place instead of clearing it; the handler,
         * which may be null, is passed to the receiver along with the monitor.
         */
        public Builder setDownloadPathMonitor(@Nullable Handler handler, @Nullable IDownloadPathMonitor downloadPathMonitor) {
            if (downloadPathMonitor != null) {
                this.downloadPathMonitor = new DownloadPathMonitorResultReceiver(handler, downloadPathMonitor);
            }
            return this;
        }


        public Builder setSendIntentInterval(long sendIntentInterval) {
            this.sendIntentInterval = sendIntentInterval;
            return this;
        }

        public Builder setMaxIntentOrderSize(int maxIntentOrderSize) {
            this.maxIntentOrderSize = maxIntentOrderSize;
            return this;
        }

        public Builder setMaxOrderFailCount(int maxOrderFailCount) {
            this.maxOrderFailCount = maxOrderFailCount;
            return this;
        }

        public Builder setMaxDownloadTaskSize(int maxDownloadTaskSize) {
            this.maxDownloadTaskSize = maxDownloadTaskSize;
            return this;
        }

        /**
         * Sets both timeouts together, in seconds as the field names say, with no range check.
         */
        public Builder setTimeoutSeconds(long connectTimeoutSecond, long readTimeoutSecond) {
            this.connectTimeoutSecond = connectTimeoutSecond;
            this.readTimeoutSecond = readTimeoutSecond;
            return this;
        }

        public DownloadConfiguration build() {
            // Only core greater than maximum is rejected, so equal sizes pass: core 4 with maximum
            // 4 builds, while core 5 with maximum 4 throws IllegalArgumentException.
            if (downloadCorePoolSize > downloadMaximumPoolSize) {
                throw new IllegalArgumentException("downloadCorePoolSize must < downloadMaximumPoolSize");
            }
            // The arguments are positional and several share a type, so they must stay aligned
            // with the private constructor's parameter order.
            return new DownloadConfiguration(downloadCorePoolSize, downloadMaximumPoolSize, downloadKeepAliveTimeSecond,
                    downloadThreadFactoryClass, connectManagerClass, downloadThreadCountAdapterClass,
                    dataBaseManagerClass, enableLog, loggerClass, defaultCheckLocalFile,
                    retryTimes,
                    defaultLocalFileCache, downloadPathMonitor, sendIntentInterval,
                    maxIntentOrderSize, maxOrderFailCount, maxDownloadTaskSize, downloadDelayManager
                    , connectTimeoutSecond, readTimeoutSecond, customUa);
        }

    }
}
