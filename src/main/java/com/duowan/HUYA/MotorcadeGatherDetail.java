/*
 * Describes one gather for a motorcade as a twelve-field JCE struct: ids, a flag struct, an end
 * time, a countdown, a response threshold, three display strings, a status and a user role. Fields
 * map to tags 0 to 11 in declaration order, and readFrom and writeTo must agree on each tag and
 * type. Primitive fields are always written, while the flag and the three strings are skipped when
 * null. This struct is nested inside both the begin and end notices, and it is parcelled as its
 * own JCE byte encoding.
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

public class MotorcadeGatherDetail extends JceStruct implements Cloneable, Parcelable {

    // 车队id
    public long lMotorcadeId = 0;

    // 车队集合id
    public long lGatherId = 0;

    // 集结发起人uid
    public long lGatherUid = 0;

    // 车队标志
    @Nullable
    public MotorcadeFlag tFlag = null;

    // 集结结束时间
    public long lEndTime = 0;

    // 倒计时总时长
    public int iCountdown = 0;

    // 响应人数门槛
    public int iResponseCount = 0;

    // App端图标
    @Nullable
    public String sAppIcon = "";

    // Web/PC端图标
    @Nullable
    public String sWebPCIcon = "";

    // 车队名字
    @Nullable
    public String sMotorcadeName = "";

    //当前集结状态
    public int iStatus = 0;

    //当前用户身份
    public int iUserRole = 0;

    public MotorcadeGatherDetail() {
    }

    public MotorcadeGatherDetail(long lMotorcadeId, long lGatherId, long lGatherUid, MotorcadeFlag tFlag, long lEndTime, int iCountdown, int iResponseCount, String sAppIcon, String sWebPCIcon, String sMotorcadeName, int iStatus, int iUserRole) {
        this.lMotorcadeId = lMotorcadeId;
        this.lGatherId = lGatherId;
        this.lGatherUid = lGatherUid;
        this.tFlag = tFlag;
        this.lEndTime = lEndTime;
        this.iCountdown = iCountdown;
        this.iResponseCount = iResponseCount;
        this.sAppIcon = sAppIcon;
        this.sWebPCIcon = sWebPCIcon;
        this.sMotorcadeName = sMotorcadeName;
        this.iStatus = iStatus;
        this.iUserRole = iUserRole;
    }

    public String className() {
        return "HUYA.MotorcadeGatherDetail";
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: tFlag stays shared with the original, so editing the flag through the
            // clone changes the source too.
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeGatherDetail";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer __jd = new JceDisplayer(sb, level);
        __jd.display(this.lMotorcadeId, "lMotorcadeId");
        __jd.display(this.lGatherId, "lGatherId");
        __jd.display(this.lGatherUid, "lGatherUid");
        __jd.display(this.tFlag, "tFlag");
        __jd.display(this.lEndTime, "lEndTime");
        __jd.display(this.iCountdown, "iCountdown");
        __jd.display(this.iResponseCount, "iResponseCount");
        __jd.display(this.sAppIcon, "sAppIcon");
        __jd.display(this.sWebPCIcon, "sWebPCIcon");
        __jd.display(this.sMotorcadeName, "sMotorcadeName");
        __jd.display(this.iStatus, "iStatus");
        __jd.display(this.iUserRole, "iUserRole");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never compares equal.
        if (MotorcadeGatherDetail.class != obj.getClass()) {
            return false;
        }

        MotorcadeGatherDetail that = (MotorcadeGatherDetail) obj;
        // All twelve fields must match, including the nested flag, so two details for the same
        // gather that differ only in iStatus are unequal.
        return JceUtil.equals(this.lMotorcadeId, that.lMotorcadeId)
                && JceUtil.equals(this.lGatherId, that.lGatherId)
                && JceUtil.equals(this.lGatherUid, that.lGatherUid)
                && JceUtil.equals(this.tFlag, that.tFlag)
                && JceUtil.equals(this.lEndTime, that.lEndTime)
                && JceUtil.equals(this.iCountdown, that.iCountdown)
                && JceUtil.equals(this.iResponseCount, that.iResponseCount)
                && JceUtil.equals(this.sAppIcon, that.sAppIcon)
                && JceUtil.equals(this.sWebPCIcon, that.sWebPCIcon)
                && JceUtil.equals(this.sMotorcadeName, that.sMotorcadeName)
                && JceUtil.equals(this.iStatus, that.iStatus)
                && JceUtil.equals(this.iUserRole, that.iUserRole);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields in the same order that equals checks, so equal details
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMotorcadeId), JceUtil.hashCode(this.lGatherId), JceUtil.hashCode(this.lGatherUid), JceUtil.hashCode(this.tFlag), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iCountdown), JceUtil.hashCode(this.iResponseCount), JceUtil.hashCode(this.sAppIcon), JceUtil.hashCode(this.sWebPCIcon), JceUtil.hashCode(this.sMotorcadeName), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iUserRole)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as the default, so on a fresh
        // instance any absent tag leaves that field at 0.
        this.lMotorcadeId = _is.read(this.lMotorcadeId, 0, false);
        this.lGatherId = _is.read(this.lGatherId, 1, false);
        this.lGatherUid = _is.read(this.lGatherUid, 2, false);
        // The static flag prototype is built lazily on the first decode and is shared by every
        // instance. It is only passed to read as the template for tag 3.
        if (cache_tFlag == null) {
            cache_tFlag = new MotorcadeFlag();
        }
        this.tFlag = _is.read(cache_tFlag, 3, false);
        this.lEndTime = _is.read(this.lEndTime, 4, false);
        this.iCountdown = _is.read(this.iCountdown, 5, false);
        this.iResponseCount = _is.read(this.iResponseCount, 6, false);
        // The three display strings use optional tags 7 to 9, so a payload without them still
        // decodes.
        this.sAppIcon = _is.readString(7, false);
        this.sWebPCIcon = _is.readString(8, false);
        this.sMotorcadeName = _is.readString(9, false);
        this.iStatus = _is.read(this.iStatus, 10, false);
        this.iUserRole = _is.read(this.iUserRole, 11, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numeric fields are written unconditionally, so a zero lEndTime still takes up tag 4
        // in the output.
        _os.write(this.lMotorcadeId, 0);
        _os.write(this.lGatherId, 1);
        _os.write(this.lGatherUid, 2);
        // A null flag is omitted from the encoding, and tag 3 is then missing when the bytes are
        // read back.
        if (this.tFlag != null) {
            _os.write(this.tFlag, 3);
        }
        _os.write(this.lEndTime, 4);
        _os.write(this.iCountdown, 5);
        _os.write(this.iResponseCount, 6);
        // The strings are skipped when null. An empty string is not null, so it is still written.
        if (this.sAppIcon != null) {
            _os.write(this.sAppIcon, 7);
        }
        if (this.sWebPCIcon != null) {
            _os.write(this.sWebPCIcon, 8);
        }
        if (this.sMotorcadeName != null) {
            _os.write(this.sMotorcadeName, 9);
        }
        _os.write(this.iStatus, 10);
        _os.write(this.iUserRole, 11);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the whole JCE encoding as one byte array; flags is ignored.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<MotorcadeGatherDetail> CREATOR = new Creator<MotorcadeGatherDetail>() {
        public MotorcadeGatherDetail createFromParcel(Parcel source) {
            // createByteArray reads back the array that writeToParcel wrote, and readFrom then
            // decodes it into a new default instance.
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MotorcadeGatherDetail msg = new MotorcadeGatherDetail();
            msg.readFrom(_is);
            return msg;
        }

        public MotorcadeGatherDetail[] newArray(int size) {
            return new MotorcadeGatherDetail[size];
        }
    };


    /**
     * Static prototype for the tFlag decode. It starts as null and is set the first time readFrom
     * runs.
     */
    public static MotorcadeFlag cache_tFlag;
}
