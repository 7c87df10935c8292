/*
 * Holds a reply made of a message string, a list of ViewGroup entries and an opaque byte array,
 * and converts it to and from the Jce tagged binary form. readFrom and writeTo share the tag
 * numbers 0 for sMessage, 1 for vGroup and 2 for vContext, so a change to one side must be matched
 * on the other. writeToParcel and CREATOR reuse that same pair, sending the whole struct through
 * an Android Parcel as one byte array. The static cache fields are built on the first decode and
 * then shared by every instance.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.ViewGroup;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMobileHomePageDataRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public ArrayList<ViewGroup> vGroup = null;
    public byte[] vContext = null;

    /**
     * Prototype list handed to the stream in readFrom so it decodes ViewGroup elements; it is
     * created once and shared by all instances.
     */
    public static ArrayList<ViewGroup> cache_vGroup;
    /**
     * A one-element array used only to mark tag 2 as a byte array when decoding.
     */
    public static byte[] cache_vContext;

    /**
     * Returns null instead of throwing when the superclass refuses to clone, so callers have to
     * check the result.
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

    public GetMobileHomePageDataRsp() {
    }

    public GetMobileHomePageDataRsp(String sMessage, ArrayList<ViewGroup> vGroup, byte[] vContext) {
        this.sMessage = sMessage;
        this.vGroup = vGroup;
        this.vContext = vContext;
    }

    public String className() {
        return "PTY.GetMobileHomePageDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.PTY.GetMobileHomePageDataRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
        _ds.display(vGroup, "vGroup");
        _ds.display(vContext, "vContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never compares equal.
        if (o == null || o.getClass() != GetMobileHomePageDataRsp.class) {
            return false;
        }
        GetMobileHomePageDataRsp t = (GetMobileHomePageDataRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.vGroup, t.vGroup) && JceUtil.equals(this.vContext, t.vContext));
    }

    public int hashCode() {
        // Arrays.hashCode over the three field hashes gives 31*(31*(31+h0)+h1)+h2, built from the
        // same fields equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(vGroup), JceUtil.hashCode(vContext)});
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, so bytes that lack a field still decode.
        this.sMessage = _is.readString(0, false);

        // Template element tells the stream which element type to decode.
        if (null == cache_vGroup) {
            cache_vGroup = new ArrayList<ViewGroup>();
            ViewGroup templateGroup = new ViewGroup();
            cache_vGroup.add(templateGroup);
        }

        this.vGroup = _is.read(cache_vGroup, 1, false);

        if (null == cache_vContext) {
            cache_vContext = new byte[1];
            byte templateByte = (byte) 0;
            cache_vContext[0] = templateByte;
        }

        this.vContext = _is.read(cache_vContext, 2, false);
    }

    /**
     * Only non-null fields are written; a null vGroup emits no tag 1, which readFrom tolerates
     * because it reads tag 1 as optional.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }

        if (null != this.vGroup) {
            _os.write(this.vGroup, 1);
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
        // The full struct is encoded first and stored as one byte array, so CREATOR can restore it
        // with a single createByteArray call.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetMobileHomePageDataRsp> CREATOR =
            new Parcelable.Creator<GetMobileHomePageDataRsp>() {
                @Override
                public GetMobileHomePageDataRsp createFromParcel(Parcel in) {
                    // Mirror of writeToParcel: the bytes are wrapped in a fresh stream and decoded
                    // into a new default instance.
                    byte[] byteArray = in.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    _is.warp(byteArray);
                    GetMobileHomePageDataRsp _jce = new GetMobileHomePageDataRsp();
                    _jce.readFrom(_is);
                    return _jce;
                }

                @Override
                public GetMobileHomePageDataRsp[] newArray(int size) {
                    return new GetMobileHomePageDataRsp[size];
                }
            };
}
