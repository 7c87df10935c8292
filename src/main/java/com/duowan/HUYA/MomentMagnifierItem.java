/*
 * Describes one magnifier entry, a type number plus three strings, and converts it to and from the
 * tagged binary form. writeTo emits tags 0 to 3 in field order and readFrom reads the same tags,
 * so the two must change together. The Parcelable code wraps those bytes in one array.
 * MomentMagnifierInfo holds instances of this type in its item list and its top-item field.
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

public class MomentMagnifierItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * 放大器类型
     */
    public int iMagnifierType = 0;

    /**
     * 放大器关键词
     */
    @Nullable
    public String sKeyword = "";

    /**
     * 放大器动作数据
     */
    @Nullable
    public String sAction = "";

    /**
     * trace id
     */
    @Nullable
    public String sTraceId = "";

    public MomentMagnifierItem() {
    }

    /**
     * Stores the arguments as given; null strings are allowed and are simply left out by writeTo.
     */
    public MomentMagnifierItem(int iMagnifierType, String sKeyword, String sAction, String sTraceId) {
        this.iMagnifierType = iMagnifierType;
        this.sKeyword = sKeyword;
        this.sAction = sAction;
        this.sTraceId = sTraceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The parcel holds only the encoded bytes, so flags has no effect on the result.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<MomentMagnifierItem> CREATOR = new Creator<MomentMagnifierItem>() {
        @Override
        public MomentMagnifierItem createFromParcel(Parcel in) {
            // Decodes into a new instance; for a fresh object, a missing tag 0 leaves
            // iMagnifierType at 0.
            byte[] ba = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            MomentMagnifierItem _jce = new MomentMagnifierItem();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public MomentMagnifierItem[] newArray(int size) {
            return new MomentMagnifierItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone(){
        try{
            // Shallow copy; the int is copied and strings are immutable, so the clone is
            // independent for all four fields.
            return (MomentMagnifierItem) super.clone();
        } catch (CloneNotSupportedException e) {
            //will not happen since we should be cloneable
        }
        return null;
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(this.iMagnifierType, "iMagnifierType");
        _ds.display(this.sKeyword, "sKeyword");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sTraceId, "sTraceId");
    }

    public boolean equals(Object o) {
        if (this == o) { return true; }

        if (null == o) { return false; }

        if (MomentMagnifierItem.class != o.getClass()) { return false; }

        MomentMagnifierItem other = (MomentMagnifierItem) o;

        // Field-by-field comparison over the same four fields that hashCode uses.
        return (JceUtil.equals(this.iMagnifierType, other.iMagnifierType))
        && (JceUtil.equals(this.sKeyword, other.sKeyword))
        && (JceUtil.equals(this.sAction, other.sAction))
        && (JceUtil.equals(this.sTraceId, other.sTraceId));
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(
            new Object[] {
                JceUtil.hashCode(this.iMagnifierType)
                ,JceUtil.hashCode(this.sKeyword)
                ,JceUtil.hashCode(this.sAction)
                ,JceUtil.hashCode(this.sTraceId)
            });
    }

    public void readFrom(JceInputStream _is) {
        // The current iMagnifierType is passed as the fallback for a missing tag 0; the string
        // reads take no fallback argument.
        this.iMagnifierType = _is.read(iMagnifierType, 0, false);
        this.sKeyword = _is.readString(1, false);
        this.sAction = _is.readString(2, false);
        this.sTraceId = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The int is always written; each string is written only when non-null, so an empty string
        // still produces its tag while null produces none.
        _os.write(this.iMagnifierType, 0);
        if (null != this.sKeyword) {
            _os.write(this.sKeyword, 1);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 2);
        }
        if (null != this.sTraceId) {
            _os.write(this.sTraceId, 3);
        }
    }

    /**
     * Short name without the Java package; fullClassName returns the qualified one.
     */
    public String className() {
        return "HUYA.MomentMagnifierItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentMagnifierItem";
    }
}
