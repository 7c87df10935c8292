/*
 * Carries a request of four optional parts for JCE encoding and Android Parcel transport: a
 * UserId, an AdvertMonitorInfo, and the two strings sClipboard and sWord. writeTo emits them as
 * tags 0 to 3 in that order and drops any part that is null. readFrom decodes the same tags, using
 * the static cache_tId and cache_tDeviceInfo as read templates for the two structures.
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an instance from it
 * through readFrom.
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

public class GetActionByHuyaWordReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both cache_ fields are static, so one template of each type is created by the first readFrom
     * and reused by all instances afterwards.
     */
    public static AdvertMonitorInfo cache_tDeviceInfo;
    public static UserId cache_tId;
    @Nullable
    public String sClipboard = "";
    @Nullable
    public String sWord = "";
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    @Nullable
    public UserId tId = null;

    public GetActionByHuyaWordReq() {
    }

    /**
     * Stores the four arguments as given, without copying them; a null argument is kept and later
     * skipped by writeTo.
     */
    public GetActionByHuyaWordReq(UserId userId, AdvertMonitorInfo advertMonitorInfo, String sClipboard, String sWord) {
        this.tId = userId;
        this.tDeviceInfo = advertMonitorInfo;
        this.sClipboard = sClipboard;
        this.sWord = sWord;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetActionByHuyaWordReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tDeviceInfo, "tDeviceInfo");
        jceDisplayer.display(this.sClipboard, "sClipboard");
        jceDisplayer.display(this.sWord, "sWord");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetActionByHuyaWordReq.class != obj.getClass()) {
            return false;
        }
        GetActionByHuyaWordReq getActionByHuyaWordReq = (GetActionByHuyaWordReq) obj;
        // Compares all four fields with JceUtil.equals and stops at the first mismatch; the class
        // must match exactly.
        return JceUtil.equals(this.tId, getActionByHuyaWordReq.tId) && JceUtil.equals(this.tDeviceInfo, getActionByHuyaWordReq.tDeviceInfo) && JceUtil.equals(this.sClipboard, getActionByHuyaWordReq.sClipboard) && JceUtil.equals(this.sWord, getActionByHuyaWordReq.sWord);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetActionByHuyaWordReq";
    }

    public int hashCode() {
        // Folds the four field hashes in the same order equals uses them, each step multiplying by
        // 31 and adding the next hash; with every field hash 0 the result is 31 to the fourth
        // power, 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tDeviceInfo), JceUtil.hashCode(this.sClipboard), JceUtil.hashCode(this.sWord)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = jceInputStream.read(cache_tDeviceInfo, 1, false);
        // The two strings need no template, so they are read straight by tag with readString.
        this.sClipboard = jceInputStream.readString(2, false);
        this.sWord = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        AdvertMonitorInfo advertMonitorInfo = this.tDeviceInfo;
        if (advertMonitorInfo != null) {
            jceOutputStream.write(advertMonitorInfo, 1);
        }
        String sClipboard = this.sClipboard;
        if (sClipboard != null) {
            jceOutputStream.write(sClipboard, 2);
        }
        // Each string is null-checked on its own, so clearing sClipboard drops only tag 2 while
        // sWord is still written as tag 3.
        String sWord = this.sWord;
        if (sWord != null) {
            jceOutputStream.write(sWord, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetActionByHuyaWordReq> CREATOR = new Parcelable.Creator<GetActionByHuyaWordReq>() {
        public GetActionByHuyaWordReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetActionByHuyaWordReq getActionByHuyaWordReq = new GetActionByHuyaWordReq();
            getActionByHuyaWordReq.readFrom(jceInputStream);
            return getActionByHuyaWordReq;
        }

        public GetActionByHuyaWordReq[] newArray(int size) {
            return new GetActionByHuyaWordReq[size];
        }
    };
}
