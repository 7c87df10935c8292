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
 * SpecialUserEnterMsg: message pushed by the server. Every field is optional on read.
 */
public class SpecialUserEnterMsg extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserRidePetInfo tRidePetInfo = null;
    /** user id */
    public long lUid = 0L;
    /** nickname */
    @Nullable
    public String sNickName = "";
    /** noble level */
    public int iNobleLevel = 0;
    @Nullable
    public DecorationInfoRsp tDecorationInfo = null;
    public int iTraceSource = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserRidePetInfo cache_tRidePetInfo = null;
    public static DecorationInfoRsp cache_tDecorationInfo = null;

    public SpecialUserEnterMsg() {
    }

    public SpecialUserEnterMsg(UserRidePetInfo tRidePetInfo, long lUid, String sNickName, int iNobleLevel, DecorationInfoRsp tDecorationInfo, int iTraceSource) {
        this.tRidePetInfo = tRidePetInfo;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.iNobleLevel = iNobleLevel;
        this.tDecorationInfo = tDecorationInfo;
        this.iTraceSource = iTraceSource;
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
        _ds.display(this.tRidePetInfo, "tRidePetInfo");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iNobleLevel, "iNobleLevel");
        _ds.display(this.tDecorationInfo, "tDecorationInfo");
        _ds.display(this.iTraceSource, "iTraceSource");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SpecialUserEnterMsg.class != o.getClass()) {
            return false;
        }
        SpecialUserEnterMsg t = (SpecialUserEnterMsg) o;
        return JceUtil.equals(this.tRidePetInfo, t.tRidePetInfo)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.iNobleLevel, t.iNobleLevel)
                && JceUtil.equals(this.tDecorationInfo, t.tDecorationInfo)
                && JceUtil.equals(this.iTraceSource, t.iTraceSource);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRidePetInfo), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.tDecorationInfo), JceUtil.hashCode(this.iTraceSource)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tRidePetInfo == null) {
            cache_tRidePetInfo = new UserRidePetInfo();
        }
        this.tRidePetInfo = _is.read(cache_tRidePetInfo, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.sNickName = _is.readString(2, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 3, false);
        if (cache_tDecorationInfo == null) {
            cache_tDecorationInfo = new DecorationInfoRsp();
        }
        this.tDecorationInfo = _is.read(cache_tDecorationInfo, 4, false);
        this.iTraceSource = _is.read(this.iTraceSource, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tRidePetInfo != null) {
            _os.write(this.tRidePetInfo, 0);
        }
        _os.write(this.lUid, 1);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 2);
        }
        _os.write(this.iNobleLevel, 3);
        if (this.tDecorationInfo != null) {
            _os.write(this.tDecorationInfo, 4);
        }
        _os.write(this.iTraceSource, 5);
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

    public static final Parcelable.Creator<SpecialUserEnterMsg> CREATOR = new Parcelable.Creator<SpecialUserEnterMsg>() {
        public SpecialUserEnterMsg createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SpecialUserEnterMsg result = new SpecialUserEnterMsg();
            result.readFrom(_is);
            return result;
        }

        public SpecialUserEnterMsg[] newArray(int size) {
            return new SpecialUserEnterMsg[size];
        }
    };

    public String className() {
        return "HUYA.SpecialUserEnterMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SpecialUserEnterMsg";
    }
}
