/*
 * One choice within a vote: an id, a title and a picture link, all strings encoded as JCE tags 0
 * to 2. MomentVoteInfo keeps a list of these and decodes each element through readFrom. Every
 * field is a string, so readFrom needs no template objects, and writeTo leaves out any null field.
 * The Parcelable path wraps the same encoding in one byte array and restores it through readFrom.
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
 * 单个投票结构
 */
public class MomentVoteOption extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sOptionId = ""; // 选项ID
    @Nullable
    public String sTitle = ""; // 选项标题
    @Nullable
    public String sPicUrl = ""; // 选项图片
    public MomentVoteOption() {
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

    /**
     * Assigns the arguments directly; null values are kept and later drop their tags on write.
     */
    public MomentVoteOption(String sOptionId, String sTitle, String sPicUrl) {
        this.sOptionId = sOptionId;
        this.sTitle = sTitle;
        this.sPicUrl = sPicUrl;
    }

    public String className() {
        return "HUYA.MomentVoteOption";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentVoteOption";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sOptionId, "sOptionId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sPicUrl, "sPicUrl");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (MomentVoteOption.class != _o.getClass()) {
            return false;
        }
        MomentVoteOption st = (MomentVoteOption) _o;
        return (
            JceUtil.equals(this.sOptionId, st.sOptionId)
            && JceUtil.equals(this.sTitle, st.sTitle)
            && JceUtil.equals(this.sPicUrl, st.sPicUrl)
            );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.sOptionId),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sPicUrl)
            });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sOptionId = _is.readString(0, false);
        this.sTitle = _is.readString(1, false);
        this.sPicUrl = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sOptionId != null) {
            _os.write(this.sOptionId, 0);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        if (this.sPicUrl != null) {
            _os.write(this.sPicUrl, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<MomentVoteOption> CREATOR = new Creator<MomentVoteOption>() {

        @Override
        public MomentVoteOption createFromParcel(Parcel source) {
            byte[] ab = source.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(ab);
            MomentVoteOption stu = new MomentVoteOption();
            stu.readFrom(ois);
            return stu;
        }

        @Override
        public MomentVoteOption[] newArray(int size) {
            return new MomentVoteOption[size];

        }

    };

}
