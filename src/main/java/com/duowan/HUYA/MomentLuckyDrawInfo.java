/*
 * Holds one lucky-draw record and converts it between object fields and a tagged binary form.
 * writeTo writes each field under a fixed tag from 0 to 10 and readFrom reads the same tags back,
 * so the two lists must stay in step. The Parcelable methods wrap that same encoding in a single
 * byte array. equals, hashCode and display walk the same eleven fields, and readFrom relies on one
 * static prototype list, cache_vTasks, shared by all instances.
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

/**
 * 抽奖信息
 */
public class MomentLuckyDrawInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * 视频id
     */
    public long lVId = 0L;

    /**
     * Tag 1 on the wire; like every primitive field here it is always written, and on read a
     * missing tag keeps the value already in the field.
     */
    public long lMomId = 0L;

    /**
     * 类型
     */
    public int iType = 0;

    /**
     * Tag 3 on the wire.
     */
    public long lUid = 0L;

    /**
     * 礼物名字
     */
    @Nullable
    public String sPresentName = "";

    /**
     * 礼物个数
     */
    public int iPresentCount = 0;

    /**
     * Tag 6; when null, writeTo leaves the tag out entirely.
     */
    @Nullable
    public java.util.ArrayList<Integer> vTasks = null;

    /**
     * 开始时间
     */
    public long lBeginTime = 0L;

    /**
     * 结束时间
     */
    public long lEndTime = 0L;

    /**
     * Tag 9; left out of the output when null.
     */
    @Nullable
    public String sDarwContent = "";

    /**
     * Tag 10, the highest used here, so a new field needs an unused tag in both writeTo and
     * readFrom.
     */
    public int iStatus = 0;

    public MomentLuckyDrawInfo() {
    }

    /**
     * Stores every argument as given; the list is kept by reference, so later changes to the
     * caller's vTasks show up here.
     */
    public MomentLuckyDrawInfo(long lVId, long lMomId, int iType, long lUid, String sPresentName, int iPresentCount, java.util.ArrayList<Integer> vTasks, long lBeginTime, long lEndTime, String sDarwContent, int iStatus) {
        this.lVId = lVId;
        this.lMomId = lMomId;
        this.iType = iType;
        this.lUid = lUid;
        this.sPresentName = sPresentName;
        this.iPresentCount = iPresentCount;
        this.vTasks = vTasks;
        this.lBeginTime = lBeginTime;
        this.lEndTime = lEndTime;
        this.sDarwContent = sDarwContent;
        this.iStatus = iStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo, so the parcel holds exactly the tagged bytes and flags is
        // not consulted.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentLuckyDrawInfo> CREATOR = new Creator<MomentLuckyDrawInfo>() {
        @Override
        public MomentLuckyDrawInfo createFromParcel(Parcel in) {
            // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a
            // fresh instance by readFrom, so both sides depend on the same tag layout.
            byte[] ba = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            MomentLuckyDrawInfo _jce = new MomentLuckyDrawInfo();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public MomentLuckyDrawInfo[] newArray(int size) {
            return new MomentLuckyDrawInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares vTasks with the original; null is
     * returned only if cloning were refused.
     */
    public Object clone(){
        try{
            return (MomentLuckyDrawInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            //will not happen since we should be cloneable
        }
        return null;
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(this.lVId, "lVId");
        _ds.display(this.lMomId, "lMomId");
        _ds.display(this.iType, "iType");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sPresentName, "sPresentName");
        _ds.display(this.iPresentCount, "iPresentCount");
        _ds.display(this.vTasks, "vTasks");
        _ds.display(this.lBeginTime, "lBeginTime");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.sDarwContent, "sDarwContent");
        _ds.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object o) {
        if (this == o) { return true; }

        if (null == o) { return false; }

        // Compares exact classes, so an instance of a subclass is never equal to a
        // MomentLuckyDrawInfo.
        if (MomentLuckyDrawInfo.class != o.getClass()) { return false; }

        MomentLuckyDrawInfo other = (MomentLuckyDrawInfo) o;

        return (JceUtil.equals(this.lVId, other.lVId))
        && (JceUtil.equals(this.lMomId, other.lMomId))
        && (JceUtil.equals(this.iType, other.iType))
        && (JceUtil.equals(this.lUid, other.lUid))
        && (JceUtil.equals(this.sPresentName, other.sPresentName))
        && (JceUtil.equals(this.iPresentCount, other.iPresentCount))
        && (JceUtil.equals(this.vTasks, other.vTasks))
        && (JceUtil.equals(this.lBeginTime, other.lBeginTime))
        && (JceUtil.equals(this.lEndTime, other.lEndTime))
        && (JceUtil.equals(this.sDarwContent, other.sDarwContent))
        && (JceUtil.equals(this.iStatus, other.iStatus));
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, in the same order, so equal objects
        // get equal hashes.
        return java.util.Arrays.hashCode(
            new Object[] {
                JceUtil.hashCode(this.lVId)
                ,JceUtil.hashCode(this.lMomId)
                ,JceUtil.hashCode(this.iType)
                ,JceUtil.hashCode(this.lUid)
                ,JceUtil.hashCode(this.sPresentName)
                ,JceUtil.hashCode(this.iPresentCount)
                ,JceUtil.hashCode(this.vTasks)
                ,JceUtil.hashCode(this.lBeginTime)
                ,JceUtil.hashCode(this.lEndTime)
                ,JceUtil.hashCode(this.sDarwContent)
                ,JceUtil.hashCode(this.iStatus)
            });
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value as the fallback; for a fresh instance, a
        // stream without tag 0 leaves lVId at 0.
        this.lVId = _is.read(lVId, 0, false);
        this.lMomId = _is.read(lMomId, 1, false);
        this.iType = _is.read(iType, 2, false);
        this.lUid = _is.read(lUid, 3, false);
        this.sPresentName = _is.readString(4, false);
        this.iPresentCount = _is.read(iPresentCount, 5, false);
        // The one-element list serves as a type sample telling the reader that tag 6 holds
        // Integers; it is built on the first call and reused by every later readFrom.
        if (null == cache_vTasks) {
            cache_vTasks = new java.util.ArrayList<Integer>();
            Integer _tmp_cache_vTasks_element = 0;
            cache_vTasks.add(_tmp_cache_vTasks_element);
        }
        this.vTasks = _is.read(cache_vTasks, 6, false);
        this.lBeginTime = _is.read(lBeginTime, 7, false);
        this.lEndTime = _is.read(lEndTime, 8, false);
        this.sDarwContent = _is.readString(9, false);
        this.iStatus = _is.read(iStatus, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lVId, 0);
        _os.write(this.lMomId, 1);
        _os.write(this.iType, 2);
        _os.write(this.lUid, 3);
        // A null string is skipped rather than written, so after a round trip the field holds
        // whatever readString returns for a missing tag.
        if (null != this.sPresentName) {
            _os.write(this.sPresentName, 4);
        }
        _os.write(this.iPresentCount, 5);
        if (null != this.vTasks) {
            _os.write(this.vTasks, 6);
        }
        _os.write(this.lBeginTime, 7);
        _os.write(this.lEndTime, 8);
        if (null != this.sDarwContent) {
            _os.write(this.sDarwContent, 9);
        }
        _os.write(this.iStatus, 10);
    }

    /**
     * Static, so one prototype list is shared by all instances and survives between reads.
     */
    @Nullable
    public static java.util.ArrayList<Integer> cache_vTasks;

    /**
     * Returns the name without the Java package prefix; fullClassName adds it.
     */
    public String className() {
        return "HUYA.MomentLuckyDrawInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentLuckyDrawInfo";
    }
}
