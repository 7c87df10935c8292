/*
 * Holds a response made of a return code, a scene type, an input-box text and three optional
 * nested configuration structs, and converts it to and from the JCE tagged binary format. writeTo
 * emits the fields under tags 0 to 5 and readFrom reads the same tags back, so the two must change
 * together or encoded data stops matching. writeToParcel and CREATOR wrap that same byte encoding
 * so an instance can pass through an Android Parcel. readFrom fills shared static cache instances
 * that tell the stream which nested type to decode, and equals and hashCode cover all six fields.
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

public class GetMsgAssociateConfRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel: the bytes are
     * wrapped in a JceInputStream and decoded by readFrom, so the parcel must hold that encoding
     * at its current position.
     */
    public static final Parcelable.Creator<GetMsgAssociateConfRsp> CREATOR = new Parcelable.Creator<GetMsgAssociateConfRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetMsgAssociateConfRsp[] newArray(int size) {
            return new GetMsgAssociateConfRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetMsgAssociateConfRsp createFromParcel(Parcel p) {
            byte[] v = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetMsgAssociateConfRsp o = new GetMsgAssociateConfRsp();
            o.readFrom(jis);
            return o;
        }
    };
    /**
     * These three statics are shared by every instance and created on the first readFrom; each
     * serves only as a type template for decoding its nested field, never as a value of this
     * object.
     */
    public static MsgAssociateHotFormatRankConf cache_tHotFormatRankConf;
    public static MsgAssociatePopupConf cache_tPopupConf;
    public static MsgAssociateUseTipsConf cache_tUseTipsConf;
    public int iRetCode = 0;
    public int iSenceType = 0;
    public MsgAssociateHotFormatRankConf tHotFormatRankConf = null;
    public MsgAssociatePopupConf tPopupConf = null;
    public MsgAssociateUseTipsConf tUseTipsConf = null;

    public GetMsgAssociateConfRsp() {
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public MsgAssociatePopupConf getTPopupConf() {
        return this.tPopupConf;
    }

    public void setTPopupConf(MsgAssociatePopupConf tPopupConf) {
        this.tPopupConf = tPopupConf;
    }

    public MsgAssociateHotFormatRankConf getTHotFormatRankConf() {
        return this.tHotFormatRankConf;
    }

    public void setTHotFormatRankConf(MsgAssociateHotFormatRankConf tHotFormatRankConf) {
        this.tHotFormatRankConf = tHotFormatRankConf;
    }

    public MsgAssociateUseTipsConf getTUseTipsConf() {
        return this.tUseTipsConf;
    }

    public void setTUseTipsConf(MsgAssociateUseTipsConf tUseTipsConf) {
        this.tUseTipsConf = tUseTipsConf;
    }

    public int getISenceType() {
        return this.iSenceType;
    }

    public void setISenceType(int iSenceType) {
        this.iSenceType = iSenceType;
    }

    /**
     * This form sets all six fields, including sInputBoxText; the no-argument form leaves the
     * integers at 0, the nested structs null and sInputBoxText empty, because field initializers
     * run before either constructor body even though sInputBoxText is declared further down.
     */
    public GetMsgAssociateConfRsp(int iRetCode, MsgAssociatePopupConf tPopupConf, MsgAssociateHotFormatRankConf tHotFormatRankConf, MsgAssociateUseTipsConf tUseTipsConf, int iSenceType, String sInputBoxText) {
        this.iRetCode = iRetCode;
        this.tPopupConf = tPopupConf;
        this.tHotFormatRankConf = tHotFormatRankConf;
        this.tUseTipsConf = tUseTipsConf;
        this.iSenceType = iSenceType;
        this.sInputBoxText = sInputBoxText;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMsgAssociateConfRsp.class != o.getClass()) {
            return false;
        }
        GetMsgAssociateConfRsp t = (GetMsgAssociateConfRsp) o;
        // Compares all six fields through JceUtil, so two instances with null nested structs in
        // the same places and equal remaining fields count as equal.
        return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.tPopupConf, t.tPopupConf) && JceUtil.equals(this.tHotFormatRankConf, t.tHotFormatRankConf) && JceUtil.equals(this.tUseTipsConf, t.tUseTipsConf) && JceUtil.equals(this.iSenceType, t.iSenceType) && JceUtil.equals(this.sInputBoxText, t.sInputBoxText);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the per-field hashes in the same order that equals compares the fields, so
        // equal instances get equal hashes.
        return Arrays.asList(Integer.valueOf(JceUtil.hashCode(this.iRetCode)), Integer.valueOf(JceUtil.hashCode(this.tPopupConf)), Integer.valueOf(JceUtil.hashCode(this.tHotFormatRankConf)), Integer.valueOf(JceUtil.hashCode(this.tUseTipsConf)), Integer.valueOf(JceUtil.hashCode(this.iSenceType)), Integer.valueOf(JceUtil.hashCode(this.sInputBoxText))).hashCode();
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone shares the three nested config
            // structs with this instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // The two integers are written even when 0, while each nested struct and the text are
        // written only when non-null, so tags 1, 2, 3 and 5 may be absent from the encoding.
        _os.write(this.iRetCode, 0);
        if (this.tPopupConf != null) {
            _os.write((JceStruct) this.tPopupConf, 1);
        }
        if (this.tHotFormatRankConf != null) {
            _os.write((JceStruct) this.tHotFormatRankConf, 2);
        }
        if (this.tUseTipsConf != null) {
            _os.write((JceStruct) this.tUseTipsConf, 3);
        }
        _os.write(this.iSenceType, 4);
        if (this.sInputBoxText != null) {
            _os.write(this.sInputBoxText, 5);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        // Encodes through writeTo into a fresh buffer and writes the result as one byte array;
        // flags is not used.
        JceOutputStream jao = new JceOutputStream();
        writeTo(jao);
        byte[] v = jao.toByteArray();
        p.writeByteArray(v);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are held in the parcelled data, so 0 is returned.
        return 0;
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional; for the integers the current field value is passed as the
        // fallback, so a missing tag leaves 0 on a new instance.
        setIRetCode(_is.read(this.iRetCode, 0, false));
        // The cache is created once and reused by all later reads; it tells the stream which
        // struct type to build for tag 1, and the same pattern follows for tags 2 and 3.
        if (cache_tPopupConf == null) {
            cache_tPopupConf = new MsgAssociatePopupConf();
        }
        setTPopupConf((MsgAssociatePopupConf) _is.read((JceStruct) cache_tPopupConf, 1, false));
        if (cache_tHotFormatRankConf == null) {
            cache_tHotFormatRankConf = new MsgAssociateHotFormatRankConf();
        }
        setTHotFormatRankConf((MsgAssociateHotFormatRankConf) _is.read((JceStruct) cache_tHotFormatRankConf, 2, false));
        if (cache_tUseTipsConf == null) {
            cache_tUseTipsConf = new MsgAssociateUseTipsConf();
        }
        setTUseTipsConf((MsgAssociateUseTipsConf) _is.read((JceStruct) cache_tUseTipsConf, 3, false));
        setISenceType(_is.read(this.iSenceType, 4, false));
        // Unlike the integer reads, readString takes no fallback value, so the field is set to
        // whatever the stream returns for tag 5 rather than keeping its prior text.
        setSInputBoxText(_is.readString(5, false));
    }

    public String sInputBoxText = "";

    public String getSInputBoxText() {
        return this.sInputBoxText;
    }

    public void setSInputBoxText(String sInputBoxText) {
        this.sInputBoxText = sInputBoxText;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given indent level, in the same order as the
        // tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display((JceStruct) this.tPopupConf, "tPopupConf");
        _ds.display((JceStruct) this.tHotFormatRankConf, "tHotFormatRankConf");
        _ds.display((JceStruct) this.tUseTipsConf, "tUseTipsConf");
        _ds.display(this.iSenceType, "iSenceType");
        _ds.display(this.sInputBoxText, "sInputBoxText");
    }

    public String className() {
        // Returns the JCE-side name, which lacks the Java package prefix that fullClassName
        // includes.
        return "HUYA.GetMsgAssociateConfRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMsgAssociateConfRsp";
    }
}
