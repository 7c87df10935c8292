/*
 * Pairs an int id with a nullable string name and moves the pair through the com.duowan.taf.jce
 * tagged format, with the id at tag 0 and the name at tag 1. readFrom reads the fields back in the
 * order writeTo puts them. equals, hashCode and display cover both fields. The Parcelable methods
 * pass the object between Android components as one byte array of that encoding.
 * CommnuityGameRankItem carries a list of these under its own tag 1.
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
 * 游戏标签
 */
public class CommnuityGameTag extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * 标签ID
     */
    public int iGameTagId = 0;

    /**
     * 标签名称
     */
    @Nullable
    public String sGameTagName = "";

    public CommnuityGameTag() {
    }

    /**
     * Accepts a null name without checking. writeTo then omits tag 1.
     */
    public CommnuityGameTag(int iGameTagId, String sGameTagName) {
        this.iGameTagId = iGameTagId;
        this.sGameTagName = sGameTagName;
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

    public String className() {
        return "HUYA.CommnuityGameTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommnuityGameTag";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iGameTagId, "iGameTagId");
        _os.display(this.sGameTagName, "sGameTagName");
    }

    /**
     * Only an object of exactly this class can match. It then needs an equal id and an equal name
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class<?> tc = o.getClass();
        if (CommnuityGameTag.class != tc) {
            return false;
        }

        final CommnuityGameTag that = (CommnuityGameTag) o;
        return JceUtil.equals(iGameTagId, that.iGameTagId) && JceUtil.equals(sGameTagName, that.sGameTagName);
    }

    /**
     * Hashes the id and name with JceUtil and combines the two values with Arrays.hashCode, using
     * the same fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iGameTagId), JceUtil.hashCode(sGameTagName)});
    }

    /**
     * The name is read with readString, which takes only the tag and the required flag, so no
     * current value or template is passed for it.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iGameTagId = _is.read(this.iGameTagId, 0, false);

        this.sGameTagName = _is.readString(1, false);
    }

    /**
     * A null name is skipped, so only tag 0 is written. An empty string is still written under tag
     * 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameTagId, 0);
        if (null != this.sGameTagName) {
            _os.write(this.sGameTagName, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the writeTo output as a single byte array in the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: takes the byte array, wraps it in a JceInputStream and fills a new
     * instance through readFrom.
     */
    public static final Creator<CommnuityGameTag> CREATOR = new Creator<CommnuityGameTag>() {
        @Override
        public CommnuityGameTag createFromParcel(Parcel source) {
            byte[] _buff = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            CommnuityGameTag jceStruct = new CommnuityGameTag();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public CommnuityGameTag[] newArray(int size) {
            return new CommnuityGameTag[size];
        }
    };
}
