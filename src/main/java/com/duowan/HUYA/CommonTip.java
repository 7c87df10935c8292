/*
 * Holds a three-string tip (icon, text, action) and converts it to and from JCE binary form under
 * tags 0, 1 and 2. Parcelable support wraps those same bytes in a Parcel.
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

public class CommonTip extends JceStruct implements Cloneable, Parcelable {

    // 展示图标
    @Nullable
    public String sIcon = "";
    // 提示内容
    @Nullable
    public String sText = "";
    // 点击动作
    @Nullable
    public String sAction = "";


    public CommonTip() {
    }

    /**
     * Stores the strings as given; nulls are kept and later omitted by writeTo.
     */
    public CommonTip(String sIcon, String sText, String sAction) {
        this.sIcon = sIcon;
        this.sText = sText;
        this.sAction = sAction;
    }

    /**
     * Returns null if CloneNotSupportedException is caught.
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sIcon, "sIcon");
        _os.display(sText, "sText");
        _os.display(sAction, "sAction");
    }

    /**
     * Checks for the exact class, then compares the three strings via JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (CommonTip.class != o.getClass()) {
            return false;
        }
        CommonTip that = (CommonTip) o;
        return JceUtil.equals(this.sIcon, that.sIcon) &&
                JceUtil.equals(this.sText, that.sText) &&
                JceUtil.equals(this.sAction, that.sAction);
    }

    /**
     * Example: if the three field hashes were 1, 2 and 3, Arrays.hashCode gives ((31 + 1) * 31 +
     * 2) * 31 + 3 = 30817, so reordering the fields changes the hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sIcon),
                JceUtil.hashCode(sText),
                JceUtil.hashCode(sAction)});
    }

    /**
     * Every tag is optional, and the tags must stay in step with writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sIcon = _is.readString(0, false);
        this.sText = _is.readString(1, false);
        this.sAction = _is.readString(2, false);
    }

    /**
     * A null string is skipped, so its tag is absent from the output rather than encoded as empty.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sIcon) {
            _os.write(this.sIcon, 0);
        }
        if (null != this.sText) {
            _os.write(this.sText, 1);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 2);
        }
    }

    /**
     * Reads the byte array produced by writeToParcel and decodes it into a fresh default instance.
     */
    public static final Creator<CommonTip> CREATOR = new Creator<CommonTip>() {
        @Override
        public CommonTip createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            CommonTip pojo = new CommonTip();
            pojo.readFrom(jis);
            return pojo;
        }

        @Override
        public CommonTip[] newArray(int size) {
            return new CommonTip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array, the layout CREATOR reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public  String className() {
        return "HUYA.CommonTip";
    }

    public  String fullClassName() {
        return "com.duowan.HUYA.CommonTip";
    }
}
