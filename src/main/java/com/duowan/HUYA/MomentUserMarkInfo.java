/*
 * Holds one marked user as a numeric id plus optional nickname and avatar strings, encoded in the
 * JCE tagged format. writeTo and readFrom map the three fields to tags 0, 1 and 2. The Parcelable
 * path reuses them by packing the tagged bytes into one parcel byte array, which CREATOR unpacks
 * through readFrom. equals, hashCode and display walk the same fields, so a new field must be
 * added to each of them and to both tag methods under one matching tag.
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

import java.util.Arrays;

/**
 * 标签所标注的用户信息
 */
public class MomentUserMarkInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. Unlike the two strings it is written on every writeTo, so an id of zero still appears
     * in the encoding.
     */
    public long lUid = 0L; // 被标注用户的UID
    @Nullable
    public String sNick = ""; // 用户昵称
    @Nullable
    public String sAvatar = ""; // 用户头像
    public MomentUserMarkInfo() {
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

    public MomentUserMarkInfo(long lUid, String sNick, String sAvatar) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
    }

    public String className() {
        return "HUYA.MomentUserMarkInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentUserMarkInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatar, "sAvatar");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (MomentUserMarkInfo.class != _o.getClass()) {
            return false;
        }
        MomentUserMarkInfo st = (MomentUserMarkInfo) _o;
        return (
            JceUtil.equals(this.lUid, st.lUid)
            && JceUtil.equals(this.sNick, st.sNick)
            && JceUtil.equals(this.sAvatar, st.sAvatar)
            );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sNick),
                JceUtil.hashCode(this.sAvatar)
            });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default, so lUid stays unchanged when tag 0 is
        // absent; no tag here is required.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNick = _is.readString(1, false);
        this.sAvatar = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null string is skipped and its tag is left out, which readFrom accepts because it
        // reads each tag as optional.
        if (this.sNick != null) {
            _os.write(this.sNick, 1);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries a single byte array and flags is ignored. CREATOR must read it back
        // with createByteArray at the same position.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<MomentUserMarkInfo> CREATOR = new Creator<MomentUserMarkInfo>() {

        @Override
        public MomentUserMarkInfo createFromParcel(Parcel source) {
            // Mirrors writeToParcel by wrapping the bytes in a reader and decoding them into a
            // fresh default instance.
            byte[] ab = source.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ab);
            MomentUserMarkInfo stu = new MomentUserMarkInfo();
            stu.readFrom(ois);
            return stu;
        }

        @Override
        public MomentUserMarkInfo[] newArray(int size) {
            return new MomentUserMarkInfo[size];

        }

    };

}
