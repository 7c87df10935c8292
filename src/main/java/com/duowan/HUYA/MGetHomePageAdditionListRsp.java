/*
 * Carries a list of UserRecItem entries plus a byte array, encoded as JCE tags 0 and 1. readFrom
 * restores the two fields from the same tags that writeTo uses. The Parcelable methods place the
 * JCE bytes in a Parcel, and equals, hashCode and display cover the same two fields.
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

import java.util.ArrayList;

public class MGetHomePageAdditionListRsp extends JceStruct implements Cloneable, Parcelable {
    public MGetHomePageAdditionListRsp() {
    }

    @Nullable
    public ArrayList<UserRecItem> vItems = null;
    @Nullable
    public byte[] vContext = null;

    /**
     * Keeps the caller's list and array by reference, without copying them.
     */
    public MGetHomePageAdditionListRsp(ArrayList<UserRecItem> vItems, byte[] vContext) {
        this.vItems = vItems;
        this.vContext = vContext;
    }

    /**
     * Both fields are optional. An instance with both fields null writes no tags at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != vItems) {
            _os.write(vItems, 0);
        }
        if (null != vContext) {
            _os.write(vContext, 1);
        }
    }

    /**
     * Both tags are read as optional. A static prototype for each field tells the stream what to
     * decode.
     */
    public void readFrom(JceInputStream _is) {
        // Holding one UserRecItem lets the stream learn the element type of the list it decodes.
        if (null == cache_vItems) {
            cache_vItems = new ArrayList<UserRecItem>();
            UserRecItem var_item = new UserRecItem();
            cache_vItems.add(var_item);
        }
        this.vItems = _is.read(cache_vItems, 0, false);
        // A one-byte array marks tag 1 as a byte-array field.
        if (null == cache_vContext) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 1, false);
    }

    public String className() {
        return "HUYA.MGetHomePageAdditionListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetHomePageAdditionListRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vItems, "vItems");
        _ds.display(vContext, "vContext");
    }


    /**
     * Decodes the byte array written by writeToParcel into a fresh instance.
     */
    public static final Creator<MGetHomePageAdditionListRsp> CREATOR = new Creator<MGetHomePageAdditionListRsp>() {
        public MGetHomePageAdditionListRsp createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byteArray);
            MGetHomePageAdditionListRsp data = new MGetHomePageAdditionListRsp();
            data.readFrom(jis);
            return data;
        }

        public MGetHomePageAdditionListRsp[] newArray(int size) {
            return new MGetHomePageAdditionListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * A CloneNotSupportedException is swallowed, so the result is null in that case.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * Only an object of exactly this class can be equal. It is compared field by field through
     * JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MGetHomePageAdditionListRsp.class == o.getClass()) {
            MGetHomePageAdditionListRsp t = (MGetHomePageAdditionListRsp) o;
            return JceUtil.equals(this.vItems, t.vItems) &&
                    JceUtil.equals(this.vContext, t.vContext);
        } else {
            return false;
        }
    }


    /**
     * With two fields the result works out to 961 + 31·h(vItems) + h(vContext), with int overflow
     * wrapping.
     */
    public int hashCode() {
        int _rt = 1;
        _rt = 31 * _rt + JceUtil.hashCode(this.vItems);
        _rt = 31 * _rt + JceUtil.hashCode(this.vContext);
        return _rt;
    }

    /**
     * Static, lazily created prototypes that every instance shares during readFrom.
     */
    public static ArrayList<UserRecItem> cache_vItems;
    public static byte[] cache_vContext;
}
