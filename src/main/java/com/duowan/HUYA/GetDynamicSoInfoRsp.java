/*
 * Response with two nullable strings, an info string under tag 0 and a message under tag 1,
 * converted between Jce binary and Android parcels. writeTo skips whichever string is null, and
 * readFrom reads both tags back in order. The parcel path wraps those bytes: writeToParcel stores
 * the encoded array and CREATOR decodes it into a new instance.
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

public class GetDynamicSoInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public String sSoInfo = "";

    @Nullable
    public String sMessage = "";

    /**
     * Both strings start as empty strings, not null.
     */
    public GetDynamicSoInfoRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sSoInfo, "sSoInfo");
        jd.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetDynamicSoInfoRsp.class != o.getClass()) {
            return false;
        }
        GetDynamicSoInfoRsp t = (GetDynamicSoInfoRsp) o;
        // Two responses are equal only when both strings match under JceUtil.equals.
        return (JceUtil.equals(this.sSoInfo, t.sSoInfo)) && (JceUtil.equals(this.sMessage, t.sMessage));

    }

    @Override
    public int hashCode() {
        // Hashes the same two strings that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSoInfo), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 then tag 1, the same order writeTo uses.
        this.sSoInfo = _is.readString(0, false);
        this.sMessage = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the stream entirely.
        if (null != this.sSoInfo) {
            _os.write(this.sSoInfo, 0);
        }
        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }
    }

    public static final Creator<GetDynamicSoInfoRsp> CREATOR = new Creator<GetDynamicSoInfoRsp>() {
        public GetDynamicSoInfoRsp createFromParcel(Parcel _p) {
            byte[] _bs = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetDynamicSoInfoRsp _t = new GetDynamicSoInfoRsp();
            _t.readFrom(_is);
            return _t;
        }

        // Returns an array whose slots are all null until the caller fills them.
        public GetDynamicSoInfoRsp[] newArray(int size) { return new GetDynamicSoInfoRsp[size]; }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores both strings as given, nulls included.
     */
    public GetDynamicSoInfoRsp(String sSoInfo, String sMessage) {
        this.sSoInfo = sSoInfo;
        this.sMessage = sMessage;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicSoInfoRsp";
    }

    public String className() {
        return "HUYA.GetDynamicSoInfoRsp";
    }

}
