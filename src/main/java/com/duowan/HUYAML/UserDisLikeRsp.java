/*
 * Holds a single integer result code serialized as JCE tag 0, with readFrom and writeTo defining
 * the encoding. The Parcelable members pass the same bytes as one array, so a Parcel round trip
 * yields an equal object.
 */
package com.duowan.HUYAML;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 不再推荐应答
 */
public class UserDisLikeRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRet = 0;

    public UserDisLikeRsp() {
    }

    public UserDisLikeRsp(int iRet) {
        this.iRet = iRet;
    }

    /**
     * A failing super.clone is swallowed and null is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // The class comparison is exact, so a subclass instance is never equal to an instance of
        // this class.
        if (UserDisLikeRsp.class != obj.getClass())
            return false;
        UserDisLikeRsp other = (UserDisLikeRsp) obj;
        return (JceUtil.equals(this.iRet, other.iRet)
        );
    }

    @Override
    public int hashCode() {
        // Wrapping the one hash in an array still goes through Arrays.hashCode, so the result is
        // 31 plus the JceUtil hash of iRet, not that hash itself.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    public String className() {
        return "HUYAML.UserDisLikeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAML.UserDisLikeRsp";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reading with the field's own value as the default and required set to false means a
        // stream that lacks tag 0 leaves iRet as it was.
        this.iRet = _is.read(this.iRet, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);

    }

    /**
     * 不再推荐应答 描述
     */
    public static final Parcelable.Creator<UserDisLikeRsp> CREATOR = new Parcelable.Creator<UserDisLikeRsp>() {

        public UserDisLikeRsp createFromParcel(Parcel parcel) {
            // createByteArray must mirror the single writeByteArray in writeToParcel. warp hands
            // those bytes to the reader before readFrom runs.
            JceInputStream jceInputStream = new JceInputStream();
            byte[] data = parcel.createByteArray();
            jceInputStream.warp(data);
            UserDisLikeRsp jceStruct = new UserDisLikeRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserDisLikeRsp[] newArray(final int size) {
            return new UserDisLikeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }

}
