/*
 * Wraps a single optional UserDecoDetailInfo struct and converts it to and from the JCE tagged
 * binary format under tag 0. writeTo, readFrom and the Parcel methods all share that one encoding,
 * and when the struct is null writeTo puts nothing into the stream. A static instance, created on
 * the first read and shared by all instances, tells the stream which type to decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMsgBarDecoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMsgBarDecoRsp> CREATOR = new Parcelable.Creator<GetMsgBarDecoRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetMsgBarDecoRsp[] newArray(int size) {
            return new GetMsgBarDecoRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetMsgBarDecoRsp createFromParcel(Parcel p) {
            // Expects the byte array written by writeToParcel and decodes it through readFrom into
            // a new instance.
            byte[] v = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetMsgBarDecoRsp o = new GetMsgBarDecoRsp();
            o.readFrom(jis);
            return o;
        }
    };
    /**
     * Shared across all instances; used only as a decoding template for tag 0, never as a value of
     * any instance.
     */
    public static UserDecoDetailInfo cache_tDecoInfo;
    public UserDecoDetailInfo tDecoInfo = null;

    public GetMsgBarDecoRsp() {
    }

    public GetMsgBarDecoRsp(UserDecoDetailInfo tDecoInfo) {
        this.tDecoInfo = tDecoInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMsgBarDecoRsp.class != o.getClass()) {
            return false;
        }
        // Equality and the hash both depend only on tDecoInfo, so two responses whose info is null
        // are equal.
        return JceUtil.equals(this.tDecoInfo, ((GetMsgBarDecoRsp) o).tDecoInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.asList(Integer.valueOf(JceUtil.hashCode(this.tDecoInfo))).hashCode();
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the UserDecoDetailInfo object with this instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // With tDecoInfo null nothing at all is written.
        if (this.tDecoInfo != null) {
            _os.write((JceStruct) this.tDecoInfo, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jao = new JceOutputStream();
        writeTo(jao);
        byte[] v = jao.toByteArray();
        p.writeByteArray(v);
    }

    public void readFrom(JceInputStream _is) {
        // The template is built once and reused by every later read.
        if (cache_tDecoInfo == null) {
            cache_tDecoInfo = new UserDecoDetailInfo();
        }
        // Only tag 0 is read here; any other tags in the stream are not decoded into this object.
        this.tDecoInfo = (UserDecoDetailInfo) _is.read((JceStruct) cache_tDecoInfo, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Appends the single nested struct with its label at the given indent level.
        new JceDisplayer(_os, _level).display((JceStruct) this.tDecoInfo, "tDecoInfo");
    }

    public String className() {
        return "HUYA.GetMsgBarDecoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMsgBarDecoRsp";
    }
}
