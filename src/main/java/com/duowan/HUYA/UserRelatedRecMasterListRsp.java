/*
 * Carries an optional list of MasterListItem entries and converts it to and from the JCE tagged
 * binary form for the network and for Android Parcels. writeTo emits the list under tag 0 only
 * when it is non-null, and readFrom reads tag 0 back with the optional flag set. The Parcel
 * methods wrap those calls around a single byte array. equals and hashCode compare only vItem.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UserRelatedRecMasterListRsp extends JceStruct
        implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<MasterListItem> vItem = null;

    public UserRelatedRecMasterListRsp() {

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public UserRelatedRecMasterListRsp(ArrayList<MasterListItem> vItem) {
        this.vItem = vItem;
    }

    public String className() {
        return "HUYA.UserRelatedRecMasterListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserRelatedRecMasterListRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(vItem, "vItem");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals a plain response.
        if (null == o || UserRelatedRecMasterListRsp.class != o.getClass()) {
            return false;
        }

        UserRelatedRecMasterListRsp t = (UserRelatedRecMasterListRsp) o;
        return (
                JceUtil.equals(vItem, t.vItem)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(vItem)
        });
    }

    /**
     * Shared template list for readFrom, built once and never cleared. Because it is static, every
     * instance of this class reads through the same object.
     */
    public static ArrayList<MasterListItem> cache_vItem;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vItem) {
            cache_vItem = new ArrayList<MasterListItem>();
            // One sample MasterListItem is added so the read call has an element of the right type
            // to decode each list entry against.
            MasterListItem __var = new MasterListItem();
            cache_vItem.add(__var);
        }
        vItem = _is.read(cache_vItem, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vItem) {
            _os.write(vItem, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<UserRelatedRecMasterListRsp> CREATOR = new Parcelable.Creator<UserRelatedRecMasterListRsp>() {
        @Override
        public UserRelatedRecMasterListRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: the single byte array is wrapped in a fresh stream and
            // decoded into a new, empty response.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            UserRelatedRecMasterListRsp jceOut = new UserRelatedRecMasterListRsp();
            jceOut.readFrom(jis);
            return jceOut;
        }

        @Override
        public UserRelatedRecMasterListRsp[] newArray(int size) {
            return new UserRelatedRecMasterListRsp[size];
        }
    };
}
