/*
 * Holds the list of users who raised a hand, a toast text and an integer type, and converts them
 * to and from the JCE tagged binary format under tags 0, 1 and 2. readFrom and writeTo define the
 * wire layout. writeToParcel and CREATOR move that same encoded byte array through an Android
 * Parcel, so a parcel round trip runs through writeTo and then readFrom. equals and hashCode cover
 * all three fields, and display prints each field by name into a builder.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

// 举手人列表推送
public class MGGURequestJoinListStatus extends JceStruct implements Cloneable, Parcelable {

    // 举手人列表
    @Nullable
    public ArrayList<MGGUUserInfo> vUserList = null;

    // 提示语气泡文案
    @Nullable
    public String sToast = "";

    /**
     * Integer written under tag 2 on every writeTo, even when it is 0; nothing here gives its
     * values a meaning.
     */
    public int iType = 0;

    /**
     * Leaves vUserList null, sToast empty and iType 0 until readFrom or direct assignment fills
     * them.
     */
    public MGGURequestJoinListStatus() {
    }

    /**
     * Keeps the list reference as given, so a caller that later changes that list also changes
     * this object.
     */
    public MGGURequestJoinListStatus(ArrayList<MGGUUserInfo> vUserList, String sToast, int iType) {
        this.vUserList = vUserList;
        this.sToast = sToast;
        this.iType = iType;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not reached
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGURequestJoinListStatus";
    }

    public String className() {
        return "HUYA.MGGURequestJoinListStatus";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vUserList, "vUserList");
        _ds.display(this.sToast, "sToast");
        _ds.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so a subclass instance is never equal to this one, even with
        // the same field values.
        if (MGGURequestJoinListStatus.class != o.getClass()) {
            return false;
        }
        MGGURequestJoinListStatus t = (MGGURequestJoinListStatus) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.vUserList, t.vUserList)) && (com.duowan.taf.jce.JceUtil.equals(this.sToast, t.sToast)) && (com.duowan.taf.jce.JceUtil.equals(this.iType, t.iType));
    }

    @Override
    public int hashCode() {
        int _hash = 1;
        // Each step multiplies the running value by 31 and adds one field hash, giving 29791 +
        // 961*h(vUserList) + 31*h(sToast) + h(iType), where h is JceUtil.hashCode; reordering the
        // steps changes the result.
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.vUserList);
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.sToast);
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.iType);
        return _hash;
    }

    /**
     * Shared by all instances and created once, on the first readFrom; it only serves as the type
     * template handed to the stream.
     */
    public static ArrayList<MGGUUserInfo> cache_vUserList;
    @Override
    public void readFrom(JceInputStream _is) {
        // The template list holds one empty MGGUUserInfo so the stream knows which struct type to
        // decode each list element as.
        if (cache_vUserList == null) {
            cache_vUserList = new ArrayList<MGGUUserInfo>();
            MGGUUserInfo templateInfo = new MGGUUserInfo();
            cache_vUserList.add(templateInfo);
        }
        // Tag numbers must match writeTo; the false flag makes each field optional, so a missing
        // tag does not throw.
        this.vUserList = (ArrayList<MGGUUserInfo>) _is.read((Object) cache_vUserList, 0, false);
        this.sToast = _is.readString(1, false);
        // Passing the current iType lets an absent tag 2 leave the field unchanged, which is 0 on
        // a fresh instance.
        this.iType = _is.read(this.iType, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream, so a reader sees their tag as absent;
        // iType has no such check and is always written.
        if (null != this.vUserList) {
            _os.write(this.vUserList, 0);
        }
        if (null != this.sToast) {
            _os.write(this.sToast, 1);
        }
        _os.write(this.iType, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // The parcel carries only the JCE-encoded bytes, as a single byte array that CREATOR reads
        // back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public static final Parcelable.Creator<MGGURequestJoinListStatus> CREATOR = new Parcelable.Creator<MGGURequestJoinListStatus>() {
        @Override
        public MGGURequestJoinListStatus createFromParcel(Parcel _parcel) {
            // Wraps the parceled bytes in a new stream and runs readFrom on a fresh default
            // instance, mirroring writeToParcel step for step.
            byte[] _data = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MGGURequestJoinListStatus _mgg_uRequestJoinListStatus = new MGGURequestJoinListStatus();
            _mgg_uRequestJoinListStatus.readFrom(_is);
            return _mgg_uRequestJoinListStatus;
        }

        @Override
        public MGGURequestJoinListStatus[] newArray(int size) {
            return new MGGURequestJoinListStatus[size];
        }
    };
}
