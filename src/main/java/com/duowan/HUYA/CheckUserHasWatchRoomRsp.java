/*
 * Carries a return code, an error text, an int value and two optional nested structs as a JCE
 * struct that can also cross an Android Parcel. writeTo emits tags 0 to 4 in field order, and
 * readFrom reads those same tags, each as not required. The parcel path serializes through writeTo
 * into a byte array and rebuilds through readFrom. Each nested struct type has its own static
 * template, shared by all instances and created on first decode.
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

public class CheckUserHasWatchRoomRsp extends JceStruct implements Cloneable, Parcelable {
    public CheckUserHasWatchRoomRsp() {

    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.iIsHasRoom, "iIsHasRoom");
        displayer.display(this.tWatchRoom, "tWatchRoom");
        displayer.display(this.tWatchRoomConfig, "tWatchRoomConfig");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }

        if (CheckUserHasWatchRoomRsp.class != obj.getClass()) {
            return false;
        }

        CheckUserHasWatchRoomRsp tRsp = (CheckUserHasWatchRoomRsp) obj;
        // All five fields must match, and the class must be exactly this one.
        return JceUtil.equals(this.iRetCode, tRsp.iRetCode) &&
                JceUtil.equals(this.sErrMsg, tRsp.sErrMsg) &&
                JceUtil.equals(this.iIsHasRoom, tRsp.iIsHasRoom) &&
                JceUtil.equals(this.tWatchRoom, tRsp.tWatchRoom) &&
                JceUtil.equals(this.tWatchRoomConfig, tRsp.tWatchRoomConfig);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckUserHasWatchRoomRsp";
    }

    public String className() {
        return "HUYA.CheckUserHasWatchRoomRsp";
    }

    public int hashCode() {
        int[] results = new int[5];
        results[0] = JceUtil.hashCode(this.iRetCode);
        results[1] = JceUtil.hashCode(this.sErrMsg);
        results[2] = JceUtil.hashCode(this.iIsHasRoom);
        results[3] = JceUtil.hashCode(this.tWatchRoom);
        results[4] = JceUtil.hashCode(this.tWatchRoomConfig);
        // Arrays.hashCode starts at 1 and, for each field in turn, multiplies the running value by
        // 31 and adds that field's hash, so field order changes the result.
        return Arrays.hashCode(results);
    }

    public void writeTo(JceOutputStream os) {
        // The two ints at tags 0 and 2 are always written, while the objects at tags 1, 3 and 4
        // are skipped when null.
        os.write(this.iRetCode, 0);
        if (this.sErrMsg != null) {
            os.write(this.sErrMsg, 1);
        }
        os.write(this.iIsHasRoom, 2);
        if (this.tWatchRoom != null) {
            os.write(this.tWatchRoom, 3);
        }
        if (this.tWatchRoomConfig != null) {
            os.write(this.tWatchRoomConfig, 4);
        }
    }

    public void readFrom(JceInputStream is) {
        this.iRetCode = is.read(this.iRetCode, 0, false);
        // The string at tag 1 is read as not required.
        this.sErrMsg = is.readString(1, false);
        this.iIsHasRoom = is.read(this.iIsHasRoom, 2, false);
        // Each template is static, so it is built once and then reused for every later readFrom.
        if (cache_tWatchRoom == null) {
            cache_tWatchRoom = new WatchRoomInfo();
        }
        this.tWatchRoom = is.read(cache_tWatchRoom, 3, false);
        if (cache_tWatchRoomConfig == null) {
            cache_tWatchRoomConfig = new WatchRoomConfig();
        }
        this.tWatchRoomConfig = is.read(cache_tWatchRoomConfig, 4, false);
    }

    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";
    public int iIsHasRoom = 0;
    @Nullable
    public WatchRoomInfo tWatchRoom = null;
    @Nullable
    public WatchRoomConfig tWatchRoomConfig = null;

    /**
     * Stores the references exactly as given; nothing is copied or checked for null.
     */
    public CheckUserHasWatchRoomRsp(int iRetCode, String sErrMsg, int iIsHasRoom, WatchRoomInfo tWatchRoom, WatchRoomConfig tWatchRoomConfig) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.iIsHasRoom = iIsHasRoom;
        this.tWatchRoom = tWatchRoom;
        this.tWatchRoomConfig = tWatchRoomConfig;
    }

    public static WatchRoomInfo cache_tWatchRoom;

    public static WatchRoomConfig cache_tWatchRoomConfig;

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckUserHasWatchRoomRsp> CREATOR = new Creator<CheckUserHasWatchRoomRsp>() {
        public CheckUserHasWatchRoomRsp createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            // Wraps the byte array written by writeToParcel and decodes it into a new instance.
            jis.warp(p.createByteArray());
            CheckUserHasWatchRoomRsp jceStruct = new CheckUserHasWatchRoomRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public CheckUserHasWatchRoomRsp[] newArray(int size) {
            return new CheckUserHasWatchRoomRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

}
