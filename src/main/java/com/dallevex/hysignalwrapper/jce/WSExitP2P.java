/*
 * Carries the list of P2P group identities to leave, and moves it through the Jce wire format and
 * through Android parcels. writeTo puts the list under tag 0 only when it is non-null, and
 * readFrom reads tag 0 back as an optional field, using a shared template to give the element
 * type. writeToParcel wraps the Jce bytes in one byte array, and CREATOR reverses this: it unwraps
 * the array, builds an empty instance and calls readFrom. equals and hashCode both rely on JceUtil
 * applied to the list alone.
 */
package com.dallevex.hysignalwrapper.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 退出p2p组的请求信息
 */

public class WSExitP2P extends JceStruct implements Parcelable, Cloneable {

    //要退出的P2P组的identity
    public ArrayList<String> vGroupId = null;

    public WSExitP2P() {
        this.setVGroupId(vGroupId);
    }

    public WSExitP2P(ArrayList<String> vGroupId) {
        this.setVGroupId(vGroupId);
    }

    public ArrayList<String> getVGroupId() {
        return vGroupId;
    }

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check keeps a subclass instance from ever equalling a WSExitP2P, even
        // with the same list.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WSExitP2P that = (WSExitP2P) o;

        if (!JceUtil.equals(vGroupId, that.vGroupId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With one field, Arrays.hashCode of a one-element array gives 31 plus that field's hash,
        // e.g. a list hash of 5 yields 36.
        int result = Arrays.hashCode(new int[]{JceUtil.hashCode(vGroupId)});
        return result;
    }

    /**
     * 浅克隆及默认克隆
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            // it will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes no bytes, so tag 0 is simply absent from the stream.
        if (null != vGroupId) {
            _os.write(vGroupId, 0);
        }
    }

    static ArrayList<String> groupIdTemplate;

    @Override
    public void readFrom(JceInputStream _is) {

        // The template is built lazily once and shared by every instance; its single empty string
        // only shows the reader that the elements are Strings.
        if (groupIdTemplate == null) {
            groupIdTemplate = new ArrayList<String>();
            groupIdTemplate.add("");
        }
        // Passing false marks tag 0 as optional, matching writeTo, which omits it when the list is
        // null.
        setVGroupId(_is.read(groupIdTemplate, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vGroupId, "vGroupId");
    }

    public String getClassName() {
        return "HUYA.WSExitP2P";
    }

    public String getFullClassName() {
        return "com.duowan.HUYA.WSExitP2P";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole struct travels as one byte array, so createFromParcel must read it back with
        // createByteArray in the same order.
        final byte[] _b = _os.toByteArray();
        out.writeByteArray(_b);
    }

    public static final android.os.Parcelable.Creator<WSExitP2P> CREATOR = new android.os.Parcelable.Creator<WSExitP2P>() {

        @Override
        public WSExitP2P createFromParcel(android.os.Parcel source) {
            final byte[] _b1 = source.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(_b1);
            // The instance starts with a null list, and readFrom then replaces it with whatever
            // tag 0 decodes to.
            WSExitP2P _r = new WSExitP2P();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public WSExitP2P[] newArray(int size) {
            return new WSExitP2P[size];
        }
    };

}
