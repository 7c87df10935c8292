/*
 * Carries a request that pairs a domain with a user id, an IP string, a stream name and an integer
 * app id. writeTo encodes the five fields under JCE tags 0 to 4, skipping any null reference
 * field, and readFrom reads the same tags in the same order; the tag numbers are the contract
 * between both sides. writeToParcel and CREATOR move the object across processes as one JCE byte
 * array. readFrom uses a lazily created static UserId template to decode tag 0.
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

public class GetIpByDomainReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;//请求用户Id
    /**
     * The strings default to empty rather than null, so a request built with no arguments writes
     * tags 1 to 3 as empty strings.
     */
    @Nullable
    public String sDomain = "";
    @Nullable
    public String sIp = "";
    @Nullable
    public String sStreamName = "";
    /**
     * The default of 66 applies only with the no-argument constructor; the full constructor
     * overwrites it. As a primitive it is written at tag 4 every time.
     */
    public int iAppid = 66;

    public GetIpByDomainReq() {
    }

    public GetIpByDomainReq(UserId tId, String sDomain, String sIp, String sStreamName, int iAppid) {
        this.tId = tId;
        this.sDomain = sDomain;
        this.sIp = sIp;
        this.sStreamName = sStreamName;
        this.iAppid = iAppid;
    }

    public String className() {
        return "HUYA.GetIpByDomainReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetIpByDomainReq";
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(tId, "tId");
        _ds.display(sDomain, "sDomain");
        _ds.display(sIp, "sIp");
        _ds.display(sStreamName, "sStreamName");
        _ds.display(iAppid, "iAppid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (GetIpByDomainReq.class != o.getClass()) return false;
        GetIpByDomainReq t = (GetIpByDomainReq) o;
        // All five fields must match through JceUtil.equals for two requests to be equal.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sDomain, t.sDomain) && JceUtil.equals(this.sIp, t.sIp) && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.iAppid, t.iAppid));
    }

    public int hashCode() {
        // Five hashes are combined by Arrays.hashCode in tag order, so moving a value to a
        // different field normally changes the result.
        int[] _h = new int[5];
        _h[0] = JceUtil.hashCode(this.tId);
        _h[1] = JceUtil.hashCode(this.sDomain);
        _h[2] = JceUtil.hashCode(this.sIp);
        _h[3] = JceUtil.hashCode(this.sStreamName);
        _h[4] = JceUtil.hashCode(this.iAppid);
        return Arrays.hashCode(_h);

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This reuses the JCE encoding from writeTo, so parcel contents follow the same tag
        // layout.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        final byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Creator<GetIpByDomainReq> CREATOR = new Creator<GetIpByDomainReq>() {
        @Override
        public GetIpByDomainReq createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            final GetIpByDomainReq _jceStruct = new GetIpByDomainReq();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        @Override
        public GetIpByDomainReq[] newArray(int size) {
            return new GetIpByDomainReq[size];
        }
    };

    /**
     * The tag order here (0 tId, 1 sDomain, 2 sIp, 3 sStreamName, 4 iAppid) must match readFrom
     * exactly.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        if (null != this.sDomain) {
            jceOutputStream.write(this.sDomain, 1);
        }
        if (null != this.sIp) {
            jceOutputStream.write(this.sIp, 2);
        }
        if (null != this.sStreamName) {
            jceOutputStream.write(this.sStreamName, 3);
        }
        // There is no null check, because iAppid is a primitive and is always present in the
        // output.
        jceOutputStream.write(this.iAppid, 4);

    }

    /**
     * A blank UserId shared by all instances, used only to tell the stream which struct to decode
     * at tag 0.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each string tag is read as optional and in ascending order after tag 0.
        this.sDomain = jceInputStream.readString(1, false);
        this.sIp = jceInputStream.readString(2, false);
        this.sStreamName = jceInputStream.readString(3, false);
        // The current iAppid is passed as the default, so when tag 4 is missing an object built by
        // CREATOR keeps 66.
        this.iAppid = jceInputStream.read(this.iAppid, 4, false);
    }
}
