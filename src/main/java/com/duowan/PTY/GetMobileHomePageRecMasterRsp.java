/*
 * Holds a reply with a message string, a list of ViewCard entries and an opaque byte array,
 * converting it to and from the Jce tagged form. Tag 0 is sMessage, tag 1 is vCard and tag 2 is
 * vContext in both readFrom and writeTo, and the decode order follows the tags. The Parcelable
 * support encodes through writeTo into one byte array and decodes through readFrom in CREATOR. The
 * static prototypes used for decoding are created on the first readFrom call and then reused by
 * every instance.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.ViewCard;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMobileHomePageRecMasterRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public ArrayList<ViewCard> vCard = null;
    public byte[] vContext = null;

    /**
     * Shared prototype list whose single ViewCard tells the stream what element type tag 1 holds.
     */
    public static ArrayList<ViewCard> cache_vCard;
    /**
     * One-byte prototype marking tag 2 as a byte array; its single zero value carries no meaning.
     */
    public static byte[] cache_vContext;

    /**
     * If the superclass refuses to clone, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }

        return obj;
    }

    public GetMobileHomePageRecMasterRsp() {
    }

    public GetMobileHomePageRecMasterRsp(String sMessage, ArrayList<ViewCard> vCard, byte[] vContext) {
        this.sMessage = sMessage;
        this.vCard = vCard;
        this.vContext = vContext;
    }

    public String className() {
        return "PTY.GetMobileHomePageRecMasterRsp";
    }

    public String fullClassName() {
        return "com.duowan.PTY.GetMobileHomePageRecMasterRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
        _ds.display(vCard, "vCard");
        _ds.display(vContext, "vContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A subclass instance is never equal because the class must match exactly.
        if (o == null || o.getClass() != GetMobileHomePageRecMasterRsp.class) {
            return false;
        }
        GetMobileHomePageRecMasterRsp t = (GetMobileHomePageRecMasterRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.vCard, t.vCard) && JceUtil.equals(this.vContext, t.vContext));
    }

    public int hashCode() {
        // Hashes the same three fields equals checks, in tag order, so the two stay consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(vCard), JceUtil.hashCode(vContext)});
    }

    public void readFrom(JceInputStream _is) {
        // sMessage starts as an empty string but is replaced by whatever the stream returns for
        // tag 0, which is read as optional.
        this.sMessage = _is.readString(0, false);

        // Template element tells the stream which element type to decode.
        if (null == cache_vCard) {
            cache_vCard = new ArrayList<ViewCard>();
            ViewCard templateCard = new ViewCard();
            cache_vCard.add(templateCard);
        }

        this.vCard = _is.read(cache_vCard, 1, false);

        if (null == cache_vContext) {
            cache_vContext = new byte[1];
            byte templateByte = (byte) 0;
            cache_vContext[0] = templateByte;
        }

        this.vContext = _is.read(cache_vContext, 2, false);
    }

    /**
     * Null fields are skipped rather than written as empty values, so their tag is simply absent
     * from the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }

        if (null != this.vCard) {
            _os.write(this.vCard, 1);
        }

        if (null != this.vContext) {
            _os.write(this.vContext, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int paramInt) {
        // Encodes through writeTo so that Parcel transport and Jce transport produce the same
        // bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMobileHomePageRecMasterRsp> CREATOR =
            new Parcelable.Creator<GetMobileHomePageRecMasterRsp>() {
                @Override
                public GetMobileHomePageRecMasterRsp createFromParcel(Parcel in) {
                    // A fresh default instance is filled by readFrom, so fields missing from the
                    // bytes are left to whatever readFrom assigns for absent optional tags.
                    byte[] byteArray = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(byteArray);
                    GetMobileHomePageRecMasterRsp _jce = new GetMobileHomePageRecMasterRsp();
                    _jce.readFrom(_is);
                    return _jce;
                }

                @Override
                public GetMobileHomePageRecMasterRsp[] newArray(int size) {
                    return new GetMobileHomePageRecMasterRsp[size];
                }
            };
}
