/*
 * Holds an eight-field request made of numeric ids, a boolean, three strings and a
 * String-to-String map, and encodes it as Jce tags 0 to 7. writeTo writes the numeric and boolean
 * fields every time and skips each string or map field that is null. readFrom reads the tags back
 * in the same order, using readString for strings and a static prototype map for extData. Parcel
 * support carries the writeTo output as one byte array, and CREATOR rebuilds an instance through
 * readFrom.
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

public class StartProcessJobReq extends JceStruct implements Cloneable, Parcelable {
    // Prototype map handed to the stream when reading extData.
    public static Map<String, String> cache_extData;
    public static final Parcelable.Creator<StartProcessJobReq> CREATOR = new Parcelable.Creator<StartProcessJobReq>() {
        @Override
        public StartProcessJobReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartProcessJobReq startProcessJobReq = new StartProcessJobReq();
            startProcessJobReq.readFrom(jceInputStream);
            return startProcessJobReq;
        }

        @Override
        public StartProcessJobReq[] newArray(int size) {
            return new StartProcessJobReq[size];
        }
    };
    public int appId;

    @Nullable
    public String buziCode;

    /**
     * Null by default, unlike the string fields, which start as empty strings; a null map is left
     * out of tag 5 on write.
     */
    @Nullable
    public Map<String, String> extData;

    @Nullable
    public String jobInfo;
    /**
     * Defaults to true in the no-argument constructor, while every other field defaults to 0, an
     * empty string or null.
     */
    public boolean needHeartbeat;
    public int needReplaceSameBuziTask;

    @Nullable
    public String templateCode;
    public long uid;

    public StartProcessJobReq() {
        this.uid = 0L;
        this.appId = 0;
        this.jobInfo = "";
        this.needHeartbeat = true;
        this.buziCode = "";
        this.extData = null;
        this.templateCode = "";
        this.needReplaceSameBuziTask = 0;
    }

    /**
     * Stores each argument as given, so null strings or a null map are accepted and simply omitted
     * by writeTo.
     */
    public StartProcessJobReq(long uid, int appId, String jobInfo, boolean needHeartbeat, String buziCode, Map<String, String> extData, String templateCode, int needReplaceSameBuziTask) {
        this.uid = uid;
        this.appId = appId;
        this.jobInfo = jobInfo;
        this.needHeartbeat = needHeartbeat;
        this.buziCode = buziCode;
        this.extData = extData;
        this.templateCode = templateCode;
        this.needReplaceSameBuziTask = needReplaceSameBuziTask;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses the clone.
        try {
            return (StartProcessJobReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartProcessJobReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.jobInfo, "jobInfo");
        jceDisplayer.display(this.needHeartbeat, "needHeartbeat");
        jceDisplayer.display(this.buziCode, "buziCode");
        jceDisplayer.display(this.extData, "extData");
        jceDisplayer.display(this.templateCode, "templateCode");
        jceDisplayer.display(this.needReplaceSameBuziTask, "needReplaceSameBuziTask");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, then all eight fields, including the map, are compared
        // through JceUtil.equals.
        if (obj != null && StartProcessJobReq.class == obj.getClass()) {
            StartProcessJobReq startProcessJobReq = (StartProcessJobReq) obj;
            return JceUtil.equals(this.uid, startProcessJobReq.uid) && JceUtil.equals(this.appId, startProcessJobReq.appId) && JceUtil.equals(this.jobInfo, startProcessJobReq.jobInfo) && JceUtil.equals(this.needHeartbeat, startProcessJobReq.needHeartbeat) && JceUtil.equals(this.buziCode, startProcessJobReq.buziCode) && JceUtil.equals(this.extData, startProcessJobReq.extData) && JceUtil.equals(this.templateCode, startProcessJobReq.templateCode) && JceUtil.equals(this.needReplaceSameBuziTask, startProcessJobReq.needReplaceSameBuziTask);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartProcessJobReq";
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal instances produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.jobInfo), JceUtil.hashCode(this.needHeartbeat), JceUtil.hashCode(this.buziCode), JceUtil.hashCode(this.extData), JceUtil.hashCode(this.templateCode), JceUtil.hashCode(this.needReplaceSameBuziTask)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.appId = jceInputStream.read(this.appId, 1, false);
        this.jobInfo = jceInputStream.readString(2, false);
        this.needHeartbeat = jceInputStream.read(this.needHeartbeat, 3, false);
        this.buziCode = jceInputStream.readString(4, false);
        // The prototype map is built once and seeded with one entry whose key and value are both
        // Strings, then reused by every later readFrom; the read at tag 5 is given this map, not
        // extData.
        if (cache_extData == null) {
            HashMap<String, String> hashMap = new HashMap<>();
            cache_extData = hashMap;
            hashMap.put("", "");
        }
        // The value returned by the read is cast without a check to the field's Map type.
        this.extData = (Map) jceInputStream.read(cache_extData, 5, false);
        this.templateCode = jceInputStream.readString(6, false);
        this.needReplaceSameBuziTask = jceInputStream.read(this.needReplaceSameBuziTask, 7, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so null strings and a null map are absent from the parcel
        // bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0, 1, 3 and 7 are written every time; tags 2, 4, 5 and 6 only when their field is
        // non-null, so the encoded length depends on which of them are set.
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.appId, 1);
        String jobInfo = this.jobInfo;
        if (jobInfo != null) {
            jceOutputStream.write(jobInfo, 2);
        }
        jceOutputStream.write(this.needHeartbeat, 3);
        String buziCode = this.buziCode;
        if (buziCode != null) {
            jceOutputStream.write(buziCode, 4);
        }
        Map<String, String> extData = this.extData;
        if (extData != null) {
            jceOutputStream.write(extData, 5);
        }
        String templateCode = this.templateCode;
        if (templateCode != null) {
            jceOutputStream.write(templateCode, 6);
        }
        jceOutputStream.write(this.needReplaceSameBuziTask, 7);
    }
}
