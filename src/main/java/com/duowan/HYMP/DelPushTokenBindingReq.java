/*
 * Carries a user id and a list of push tokens as a JCE struct under tags 0 and 1, and moves it
 * either through a JceOutputStream/JceInputStream pair or an Android Parcel. writeToParcel encodes
 * with writeTo and stores the bytes as one byte array. CREATOR.createFromParcel reads that array
 * back, wraps it in a stream and decodes it through readFrom, so the two Parcel paths depend on
 * the same byte-array framing. readFrom needs the static prototype fields, which it fills lazily
 * and which all instances share. equals and hashCode compare both fields through JceUtil.
 */
package com.duowan.HYMP;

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
 * 批量删除Token
 */
public class DelPushTokenBindingReq extends JceStruct  implements Cloneable, Parcelable {

    /**
     * Prototype handed to the stream when reading tag 0; it is created on the first readFrom and
     * reused by every later read.
     */
    public static BizUserId cache_tId;
    /**
     * Prototype list for tag 1. readFrom gives it exactly one empty PushToken, so the stream has
     * an element to decode list entries by.
     */
    public static ArrayList<PushToken> cache_vToken;
    public static final Parcelable.Creator<DelPushTokenBindingReq> CREATOR = new Parcelable.Creator<DelPushTokenBindingReq>() {
        @Override
        public DelPushTokenBindingReq createFromParcel(Parcel in) {
            byte[] bb = in.createByteArray();
            JceInputStream temp = new JceInputStream();
            temp.warp(bb);
            DelPushTokenBindingReq r = new DelPushTokenBindingReq();
            r.readFrom(temp);
            return r;
        }

        @Override
        public DelPushTokenBindingReq[] newArray(int size) {
            return new DelPushTokenBindingReq[size];
        }
    };
    /**
     * Both fields start null, so writeTo on a fresh instance emits no tags at all.
     */
    public DelPushTokenBindingReq() {
        setTId(null);
        setVToken(null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flag Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bb = os.toByteArray();
        out.writeByteArray(bb);
    }


    public BizUserId tId;

    public ArrayList<PushToken> vToken;

    public void setTId(BizUserId tId) {
        this.tId = tId;
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public void setVToken(ArrayList<PushToken> vToken) {
        this.vToken = vToken;
    }

    public ArrayList<PushToken> getVToken() {
        return this.vToken;
    }

    public DelPushTokenBindingReq(BizUserId tId, ArrayList<PushToken> vToken) {
        setTId(tId);
        setVToken(vToken);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenBindingReq";
    }

    public String className() {
        return "HYMP.DelPushTokenBindingReq";
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the stream. readFrom treats both tags as optional, so a
        // missing tag is not an error on read.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != vToken) {
            _os.write(vToken, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(vToken, "vToken");
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new BizUserId ();
        }
        setTId(_is.read(cache_tId, 0, false));

        if (null == cache_vToken) {
            cache_vToken = new ArrayList<PushToken>();
            PushToken _item = new PushToken();
            cache_vToken.add(_item);
        }
        setVToken(_is.read(cache_vToken, 1, false));
    }

    public Object clone() {
        Object o = null;
        // Returns null if super.clone() throws CloneNotSupportedException.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Requires the exact class, so a subclass instance is never equal to this type.
        if (DelPushTokenBindingReq.class != o.getClass ())
            return false;
        DelPushTokenBindingReq obj = (DelPushTokenBindingReq) o;
        if (!JceUtil.equals(this.tId, obj.tId))
            return false;
        if (!JceUtil.equals(this.vToken, obj.vToken))
            return false;
        return true;
    }

    public int hashCode() {
        // Combines the two per-field hashes with Arrays.hashCode: for field hashes 1 and 2 the
        // result is 31*(31*1+1)+2 = 994.
        int[] hash = new int[2];
        hash[0] = JceUtil.hashCode(this.tId);
        hash[1] = JceUtil.hashCode(this.vToken);
        return Arrays.hashCode(hash);
    }
}
