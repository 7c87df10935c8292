/*
 * Holds a request built from a UserId, a presenter uid, a level, an abstract string, a report
 * type, an IMEI string, a capture URL and an app id, under JCE tags 0 to 7. writeTo and readFrom
 * walk those tags in the same order. The Parcel path goes through them too: writeToParcel stores
 * the encoded bytes as one array and CREATOR decodes that array into a fresh instance. The nested
 * UserId is decoded through the static cache_tId, created on the first readFrom and shared by all
 * instances. equals and hashCode cover all eight fields.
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

public class IllegalLiveReportReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The no-argument constructor leaves this null, so writeTo skips tag 0 unless a caller sets
     * it.
     */
    @Nullable
    public UserId tId;
    //上报人ID
    public long lPresenterUid;
    //主播ID
    public int iLevel;
    //等级
    @Nullable
    public String sAbstract;
    //描述
    public int iNewReportType;
    //新的详细类型
    @Nullable
    public String sImei;
    //客户端IMEI
    @Nullable
    public String sCaptureUrl;
    //截图URL
    public int iAppid;
    //举报的直播来源

    public IllegalLiveReportReq()
    {
        // Strings start empty rather than null, so a default instance still writes tags 3, 5 and 6
        // as empty strings, while tag 0 is skipped.
        this.tId = null;
        this.lPresenterUid = 0L;
        this.iLevel = 0;
        this.sAbstract = "";
        this.iNewReportType = 0;
        this.sImei = "";
        this.sCaptureUrl = "";
        this.iAppid = 0;
    }

    public IllegalLiveReportReq(UserId tId, long lPresenterUid, int iLevel, String sAbstract, int iNewReportType, String sImei, String sCaptureUrl, int iAppid)
    {
        // Arguments are stored as given; null strings or a null tId are allowed and simply left
        // out of the encoded stream.
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
        this.iLevel = iLevel;
        this.sAbstract = sAbstract;
        this.iNewReportType = iNewReportType;
        this.sImei = sImei;
        this.sCaptureUrl = sCaptureUrl;
        this.iAppid = iAppid;
    }

    public String className() {
        return "HUYA.IllegalLiveReportReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.IllegalLiveReportReq";
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tId, "tId");
        jd.display(lPresenterUid, "lPresenterUid");
        jd.display(iLevel, "iLevel");
        jd.display(sAbstract, "sAbstract");
        jd.display(iNewReportType, "iNewReportType");
        jd.display(sImei, "sImei");
        jd.display(sCaptureUrl, "sCaptureUrl");
        jd.display(iAppid, "iAppid");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null != o && IllegalLiveReportReq.class == o.getClass())
        {
            IllegalLiveReportReq that = (IllegalLiveReportReq) o;
            // Two requests are equal only when all eight fields match and both objects are exactly
            // this class, not a subclass.
            return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lPresenterUid, that.lPresenterUid) && JceUtil.equals(this.iLevel, that.iLevel) && JceUtil.equals(this.sAbstract, that.sAbstract) && JceUtil.equals(this.iNewReportType, that.iNewReportType) && JceUtil.equals(this.sImei, that.sImei) && JceUtil.equals(this.sCaptureUrl, that.sCaptureUrl) && JceUtil.equals(this.iAppid, that.iAppid);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lPresenterUid),
                JceUtil.hashCode(iLevel),
                JceUtil.hashCode(sAbstract),
                JceUtil.hashCode(iNewReportType),
                JceUtil.hashCode(sImei),
                JceUtil.hashCode(sCaptureUrl),
                JceUtil.hashCode(iAppid)
        });
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Created once on the first decode and shared afterwards; the stream uses it for tag 0 and
        // its result replaces tId.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.lPresenterUid = _is.read(this.lPresenterUid, 1, false);
        this.iLevel = _is.read(this.iLevel, 2, false);
        this.sAbstract = _is.readString(3, false);
        this.iNewReportType = _is.read(this.iNewReportType, 4, false);
        this.sImei = _is.readString(5, false);
        this.sCaptureUrl = _is.readString(6, false);
        this.iAppid = _is.read(this.iAppid, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Primitives at tags 1, 2, 4 and 7 are always written, references only when non-null; the
        // tag numbers must match readFrom.
        if (null != this.tId)
            _os.write(this.tId, 0);
        _os.write(this.lPresenterUid, 1);
        _os.write(this.iLevel, 2);
        if (null != this.sAbstract)
            _os.write(this.sAbstract, 3);
        _os.write(this.iNewReportType, 4);
        if (null != this.sImei)
            _os.write(this.sImei, 5);
        if (null != this.sCaptureUrl)
            _os.write(this.sCaptureUrl, 6);
        _os.write(this.iAppid, 7);
    }

    public static final Parcelable.Creator<IllegalLiveReportReq> CREATOR = new Parcelable.Creator<IllegalLiveReportReq>()
    {
        @Override
        public IllegalLiveReportReq createFromParcel(Parcel in)
        {
            // Expects the single byte array written by writeToParcel and decodes it with the same
            // tag layout.
            byte buff[] = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);

            IllegalLiveReportReq result = new IllegalLiveReportReq();
            result.readFrom(is);
            return result;
        }

        @Override
        public IllegalLiveReportReq[] newArray(int size)
        {
            return new IllegalLiveReportReq[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel in, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        in.writeByteArray(_os.toByteArray());
    }

    /**
     * Static, so every instance decodes tag 0 through the same UserId object.
     */
    public static UserId cache_tId = null;
}
