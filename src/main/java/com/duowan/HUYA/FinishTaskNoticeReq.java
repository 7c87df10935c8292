/*
 * Carries a task-completion notice as thirteen tagged fields and moves it along two paths: writeTo
 * and readFrom encode and decode the fields as tags 0 to 12 on a Jce stream. The Parcelable pair,
 * writeToParcel and CREATOR, wraps that same encoding in one byte array, so a Parcel holds a
 * single blob instead of separate fields. The object-valued fields (tId and the five strings) are
 * left out of the stream when null, while the numeric fields are always written. readFrom depends
 * on the static cache_tId, which it creates on first use and then shares across all instances.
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

/**
 * 任务完成通知协议
 */
public class FinishTaskNoticeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream when decoding tag 0; because it is static, readFrom builds one
     * lazily and every later decode of any instance reuses it.
     */
    public static UserId cache_tId;
    /**
     * Rebuilds an object from the byte array that writeToParcel stored: the bytes are given to a
     * fresh JceInputStream through warp, then readFrom decodes them into a default-constructed
     * instance.
     */
    public static final Creator<FinishTaskNoticeReq> CREATOR = new Creator<FinishTaskNoticeReq>() {
        @Override
        public FinishTaskNoticeReq createFromParcel(Parcel in) {
            byte[] vData = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(vData);
            FinishTaskNoticeReq t = new FinishTaskNoticeReq();
            t.readFrom(inputStream);
            return t;
        }

        @Override
        public FinishTaskNoticeReq[] newArray(int size) {
            return new FinishTaskNoticeReq[size];
        }
    };
    /**
     * Starts null, so a new object writes no tag 0 until a UserId is assigned.
     */
    @Nullable
    public UserId tId = null;

    public long lSid = 0L;

    public long lSubSid = 0L;

    //任务id
    public int iTaskId = 0;

    //唯一通行证
    @Nullable
    public String sPassport = "";

    public int iFromType = 0;

    /**
     * Defaults to 1.0 rather than 0 and, being primitive, is always written at tag 6.
     */
    public float fVersion = 1.0F;

    @Nullable
    public String sTime = "";

    @Nullable
    public String sMd5 = "";

    //用户来源渠道
    @Nullable
    public String sChannel = "";

    //ip
    @Nullable
    public String sIp = "";

    public int iPrizeType = 0;

    public long lPid = 0L;

    /**
     * Leaves every field at its declared default; CREATOR uses this form before readFrom fills the
     * fields.
     */
    public FinishTaskNoticeReq() {
    }

    /**
     * Stores each argument as given with no null check; a null tId or string is later simply
     * omitted by writeTo.
     */
    public FinishTaskNoticeReq(UserId tId, long lSid, long lSubSid, int iTaskId, String sPassport, int iFromType,
            float fVersion, String sTime, String sMd5, String sChannel, String sIp, int iPrizeType, long lPid) {
        this.tId = tId;
        this.lSid = lSid;
        this.lSubSid = lSubSid;
        this.iTaskId = iTaskId;
        this.sPassport = sPassport;
        this.iFromType = iFromType;
        this.fVersion = fVersion;
        this.sTime = sTime;
        this.sMd5 = sMd5;
        this.sChannel = sChannel;
        this.sIp = sIp;
        this.iPrizeType = iPrizeType;
        this.lPid = lPid;
    }

    /**
     * Delegates to the superclass clone and returns null instead of throwing if
     * CloneNotSupportedException occurs, so a caller can receive null.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return null;
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in the same order
     * as the tags 0 to 12.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lSid, "lSid");
        _ds.display(lSubSid, "lSubSid");
        _ds.display(iTaskId, "iTaskId");
        _ds.display(sPassport, "sPassport");
        _ds.display(iFromType, "iFromType");
        _ds.display(fVersion, "fVersion");
        _ds.display(sTime, "sTime");
        _ds.display(sMd5, "sMd5");
        _ds.display(sChannel, "sChannel");
        _ds.display(sIp, "sIp");
        _ds.display(iPrizeType, "iPrizeType");
        _ds.display(lPid, "lPid");
    }

    //对比两个对象是否相同
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        // Requires exactly this class, so a subclass instance never compares equal even with
        // identical fields, and null is rejected here.
        if (_o != null && FinishTaskNoticeReq.class == _o.getClass()) {
            FinishTaskNoticeReq o = (FinishTaskNoticeReq) _o;
            if (JceUtil.equals(tId, o.tId) && JceUtil.equals(lSid, o.lSid) && JceUtil.equals(lSubSid, o.lSubSid)
                    && JceUtil.equals(iTaskId, o.iTaskId) && JceUtil.equals(sPassport, o.sPassport)
                    && JceUtil.equals(iFromType, o.iFromType) && JceUtil.equals(fVersion, o.fVersion)
                    && JceUtil.equals(sTime, o.sTime) && JceUtil.equals(sMd5, o.sMd5) && JceUtil.equals(sChannel, o.sChannel)
                    && JceUtil.equals(sIp, o.sIp) && JceUtil.equals(iPrizeType, o.iPrizeType) && JceUtil.equals(lPid, o.lPid)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    //产生Hash
    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31 * running + h starting from 1, so field
        // order matters; for example, two hashes 1 and 2 alone would give 31 * (31 + 1) + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSid)
                , JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.sPassport)
                , JceUtil.hashCode(this.iFromType), JceUtil.hashCode(this.fVersion), JceUtil.hashCode(this.sTime)
                , JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.sChannel), JceUtil.hashCode(this.sIp)
                , JceUtil.hashCode(this.iPrizeType), JceUtil.hashCode(this.lPid)});
    }

    //类名
    public String className() {
        return "HUYA.FinishTaskNoticeReq";
    }

    //全路径类名
    public String fullClassName() {
        return "com.duowan.HUYA.FinishTaskNoticeReq";
    }

    //从流中读取对象
    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the shared template only once; later calls from any instance skip this and reuse
        // it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks tag 0 as optional; the stream decodes it with cache_tId as the
        // template.
        this.tId = _is.read(cache_tId, 0, false);
        // Each numeric read passes the field's current value along with its tag, and every tag
        // here must match the one writeTo uses for the same field.
        this.lSid = _is.read(this.lSid, 1, false);
        this.lSubSid = _is.read(this.lSubSid, 2, false);
        this.iTaskId = _is.read(this.iTaskId, 3, false);
        // Strings are read by tag alone, and the result is stored as returned.
        this.sPassport = _is.readString(4, false);
        this.iFromType = _is.read(this.iFromType, 5, false);
        this.fVersion = _is.read(this.fVersion, 6, false);
        this.sTime = _is.readString(7, false);
        this.sMd5 = _is.readString(8, false);
        this.sChannel = _is.readString(9, false);
        this.sIp = _is.readString(10, false);
        this.iPrizeType = _is.read(this.iPrizeType, 11, false);
        this.lPid = _is.read(this.lPid, 12, false);
    }

    //把对象写入流中
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null objects and strings are skipped, so their tags are absent from the output; readFrom
        // treats every tag as optional, so such a message still goes through readFrom.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lSid, 1);
        _os.write(lSubSid, 2);
        _os.write(iTaskId, 3);
        if (sPassport != null) {
            _os.write(sPassport, 4);
        }
        _os.write(iFromType, 5);
        _os.write(fVersion, 6);
        if (sTime != null) {
            _os.write(sTime, 7);
        }
        if (sMd5 != null) {
            _os.write(sMd5, 8);
        }
        if (sChannel != null) {
            _os.write(sChannel, 9);
        }
        if (sIp != null) {
            _os.write(sIp, 10);
        }
        _os.write(iPrizeType, 11);
        _os.write(lPid, 12);
    }

    //以下是Parcelable 需要实现的方法
    @Override
    public int describeContents() {
        // Returns 0 because the Parcel only ever receives a byte array, never a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as one byte array, which CREATOR reads
        // back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
