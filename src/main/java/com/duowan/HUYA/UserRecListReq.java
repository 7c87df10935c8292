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
 * UserRecListReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class UserRecListReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public AdvertMonitorInfo tDeviceInfo = null;
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    public int iFreeFlowFlag = 0;
    public int iPolicy = 0;
    public int iIpStack = 0;
    /** paging context from the previous response; null asks for the first page */
    @Nullable
    public byte[] vContext = null;
    public String sSource = "";

    // Prototypes that tell the stream which types to decode.
    public static AdvertMonitorInfo cache_tDeviceInfo = null;
    public static UserId cache_tId = null;
    public static byte[] cache_vContext = null;

    public UserRecListReq() {
    }

    public UserRecListReq(AdvertMonitorInfo tDeviceInfo, UserId tId, int iFreeFlowFlag, int iPolicy, int iIpStack) {
        this.tDeviceInfo = tDeviceInfo;
        this.tId = tId;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.iPolicy = iPolicy;
        this.iIpStack = iIpStack;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tDeviceInfo, "tDeviceInfo");
        _ds.display(this.tId, "tId");
        _ds.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(this.iPolicy, "iPolicy");
        _ds.display(this.iIpStack, "iIpStack");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.sSource, "sSource");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserRecListReq.class != o.getClass()) {
            return false;
        }
        UserRecListReq t = (UserRecListReq) o;
        return JceUtil.equals(this.tDeviceInfo, t.tDeviceInfo)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iFreeFlowFlag, t.iFreeFlowFlag)
                && JceUtil.equals(this.iPolicy, t.iPolicy)
                && JceUtil.equals(this.iIpStack, t.iIpStack)
                && JceUtil.equals(this.vContext, t.vContext)
                && JceUtil.equals(this.sSource, t.sSource);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tDeviceInfo), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.iPolicy), JceUtil.hashCode(this.iIpStack), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.sSource)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tDeviceInfo == null) {
            cache_tDeviceInfo = new AdvertMonitorInfo();
        }
        this.tDeviceInfo = _is.read(cache_tDeviceInfo, 0, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 1, false);
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 2, false);
        this.iPolicy = _is.read(this.iPolicy, 3, false);
        this.iIpStack = _is.read(this.iIpStack, 4, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[]{0};
        }
        this.vContext = _is.read(cache_vContext, 5, false);
        this.sSource = _is.readString(6, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tDeviceInfo != null) {
            _os.write(this.tDeviceInfo, 0);
        }
        if (this.tId != null) {
            _os.write(this.tId, 1);
        }
        _os.write(this.iFreeFlowFlag, 2);
        _os.write(this.iPolicy, 3);
        _os.write(this.iIpStack, 4);
        if (this.vContext != null) {
            _os.write(this.vContext, 5);
        }
        if (this.sSource != null) {
            _os.write(this.sSource, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserRecListReq> CREATOR = new Parcelable.Creator<UserRecListReq>() {
        public UserRecListReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserRecListReq result = new UserRecListReq();
            result.readFrom(_is);
            return result;
        }

        public UserRecListReq[] newArray(int size) {
            return new UserRecListReq[size];
        }
    };

    public String className() {
        return "HUYA.UserRecListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserRecListReq";
    }
}
