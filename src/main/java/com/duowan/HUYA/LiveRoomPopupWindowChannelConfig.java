/*
 * Holds one popup-window channel's settings and moves them through the Jce tagged binary format.
 * The settings are a type, a name, a priority, a same-time count, a nested queue config and a map
 * from string keys to business configs. writeTo and readFrom handle tags 0 to 5 in the same order,
 * and the Parcelable path reuses them: writeToParcel encodes the struct into a byte array, and
 * CREATOR decodes that array back through readFrom. Two static prototype fields are filled on the
 * first readFrom, shared by every instance afterwards, and tell the reader which nested types to
 * build.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LiveRoomPopupWindowChannelConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the stream so it knows to decode tag 4 as a queue config; it is created
     * lazily in readFrom and then reused by all instances.
     */
    public static LiveRoomPopupWindowQueueConfig cache_tQueueConfig;
    /**
     * Prototype map for tag 5; its single entry exists only so the reader can see the key and
     * value types, not for its content.
     */
    public static Map<String, LiveRoomPopupWindowBusinessConfig> cache_mpKey2BussinessConfig;
    /**
     * Restores an instance from a parcel written by writeToParcel; createByteArray mirrors
     * writeByteArray, and the bytes are then wrapped and decoded with readFrom.
     */
    public static final Creator<LiveRoomPopupWindowChannelConfig> CREATOR = new Creator<LiveRoomPopupWindowChannelConfig>() {

        @Override // android.os.Parcelable.Creator
        public LiveRoomPopupWindowChannelConfig createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LiveRoomPopupWindowChannelConfig config = new LiveRoomPopupWindowChannelConfig();
            config.readFrom(jceInputStream);
            return config;
        }

        @Override // android.os.Parcelable.Creator
        public LiveRoomPopupWindowChannelConfig[] newArray(int size) {
            return new LiveRoomPopupWindowChannelConfig[size];
        }
    };
    public int iPriority;
    public int iSameTimeNum;
    public int iType;
    @Nullable
    public Map<String, LiveRoomPopupWindowBusinessConfig> mpKey2BussinessConfig;
    @Nullable
    public String sName;
    @Nullable
    public LiveRoomPopupWindowQueueConfig tQueueConfig;

    public LiveRoomPopupWindowChannelConfig() {
        this.iType = 0;
        this.sName = "";
        this.iPriority = 0;
        this.iSameTimeNum = 0;
        this.tQueueConfig = null;
        this.mpKey2BussinessConfig = null;
    }

    /**
     * Stores each argument as given, so the map and queue config are kept by reference and later
     * changes by the caller show up here; the default assignments before them are overwritten at
     * once.
     */
    public LiveRoomPopupWindowChannelConfig(int iType, String sName, int iPriority, int iSameTimeNum, LiveRoomPopupWindowQueueConfig tQueueConfig, Map<String, LiveRoomPopupWindowBusinessConfig> mpKey2BussinessConfig) {
        this.iType = 0;
        this.sName = "";
        this.iPriority = 0;
        this.iSameTimeNum = 0;
        this.tQueueConfig = null;
        this.mpKey2BussinessConfig = null;
        this.iType = iType;
        this.sName = sName;
        this.iPriority = iPriority;
        this.iSameTimeNum = iSameTimeNum;
        this.tQueueConfig = tQueueConfig;
        this.mpKey2BussinessConfig = mpKey2BussinessConfig;
    }

    @Override // java.lang.Object
    public Object clone() {
        // Returns null rather than throwing if cloning fails, so callers must check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iPriority, "iPriority");
        jceDisplayer.display(this.iSameTimeNum, "iSameTimeNum");
        jceDisplayer.display(this.tQueueConfig, "tQueueConfig");
        jceDisplayer.display(this.mpKey2BussinessConfig, "mpKey2BussinessConfig");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (obj == null || LiveRoomPopupWindowChannelConfig.class != obj.getClass()) {
            return false;
        }
        LiveRoomPopupWindowChannelConfig liveRoomPopupWindowChannelConfig = (LiveRoomPopupWindowChannelConfig) obj;
        if (!JceUtil.equals(this.iType, liveRoomPopupWindowChannelConfig.iType) || !JceUtil.equals(this.sName, liveRoomPopupWindowChannelConfig.sName) || !JceUtil.equals(this.iPriority, liveRoomPopupWindowChannelConfig.iPriority) || !JceUtil.equals(this.iSameTimeNum, liveRoomPopupWindowChannelConfig.iSameTimeNum) || !JceUtil.equals(this.tQueueConfig, liveRoomPopupWindowChannelConfig.tQueueConfig) || !JceUtil.equals(this.mpKey2BussinessConfig, liveRoomPopupWindowChannelConfig.mpKey2BussinessConfig)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iPriority), JceUtil.hashCode(this.iSameTimeNum), JceUtil.hashCode(this.tQueueConfig), JceUtil.hashCode(this.mpKey2BussinessConfig)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // With required set to false, an absent int tag yields the value passed in, so reading
        // into a reused object whose iType is 7 keeps 7 when tag 0 is missing.
        this.iType = jceInputStream.read(this.iType, 0, false);
        // Unlike the int fields, no current value is passed here, so sName does not keep its old
        // content when tag 1 is absent.
        this.sName = jceInputStream.readString(1, false);
        this.iPriority = jceInputStream.read(this.iPriority, 2, false);
        this.iSameTimeNum = jceInputStream.read(this.iSameTimeNum, 3, false);
        // The prototype must exist before the read, because it is what tells the stream which type
        // to build for tag 4.
        if (cache_tQueueConfig == null) {
            cache_tQueueConfig = new LiveRoomPopupWindowQueueConfig();
        }
        this.tQueueConfig = jceInputStream.read(cache_tQueueConfig, 4, false);
        if (cache_mpKey2BussinessConfig == null) {
            cache_mpKey2BussinessConfig = new HashMap<>();
            cache_mpKey2BussinessConfig.put("", new LiveRoomPopupWindowBusinessConfig());
        }
        // The cast narrows the stream's generic result to the field's map type; the prototype only
        // guides decoding and is not the returned map's content.
        this.mpKey2BussinessConfig = (Map) jceInputStream.read(cache_mpKey2BussinessConfig, 5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags here must stay equal to those in readFrom; renumbering either side breaks decoding
        // of bytes already written.
        jceOutputStream.write(this.iType, 0);
        String name = this.sName;
        // Null references are skipped rather than written, so a reader sees them as absent tags,
        // while the int fields are always written.
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        jceOutputStream.write(this.iPriority, 2);
        jceOutputStream.write(this.iSameTimeNum, 3);
        LiveRoomPopupWindowQueueConfig liveRoomPopupWindowQueueConfig = this.tQueueConfig;
        if (liveRoomPopupWindowQueueConfig != null) {
            jceOutputStream.write(liveRoomPopupWindowQueueConfig, 4);
        }
        Map<String, LiveRoomPopupWindowBusinessConfig> mpKey2BussinessConfig = this.mpKey2BussinessConfig;
        if (mpKey2BussinessConfig != null) {
            jceOutputStream.write(mpKey2BussinessConfig, 5);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.LiveRoomPopupWindowChannelConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomPopupWindowChannelConfig";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct with writeTo and stores it as one byte array; flags are
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
