/*
 * Bundles a show flag, an effect flag and a FormatSimpleBase style at tags 0 to 2, and converts
 * them between Jce bytes and Android parcels. readFrom and writeTo must use the same tag numbers.
 * The nested style is decoded with the help of the static cache_tFormat template, which is shared
 * by all instances. Parceling encodes the whole struct with writeTo into one byte array, and
 * CREATOR reverses that with readFrom.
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

public class MessageFormatInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared prototype instance passed to the stream so it knows which struct type to decode for
     * tag 2. It is created lazily on the first readFrom.
     */
    public static FormatSimpleBase cache_tFormat;

    //显示类型

    public int iShowFlag = 0;

    //特效flag

    public int iEffectFlag = 0;

    //样式格式

    @Nullable
    public FormatSimpleBase tFormat = null;

    public MessageFormatInfo() {
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = (MessageFormatInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iShowFlag, "iShowFlag");
        _os.display(this.iEffectFlag, "iEffectFlag");
        _os.display(this.tFormat, "tFormat");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires an exact class match, so subclasses are never equal.
        if (MessageFormatInfo.class != obj.getClass()) {
            return false;
        }

        MessageFormatInfo t = (MessageFormatInfo) obj;
        return (JceUtil.equals(this.iShowFlag, t.iShowFlag)
                && JceUtil.equals(this.iEffectFlag, t.iEffectFlag)
                && JceUtil.equals(this.tFormat, t.tFormat));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects hash alike.
        int[] dest = new int[3];
        dest[0] = JceUtil.hashCode(this.iShowFlag);
        dest[1] = JceUtil.hashCode(this.iEffectFlag);
        dest[2] = JceUtil.hashCode(this.tFormat);
        return Arrays.hashCode(dest);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, so missing fields do not fail the read.
        this.iShowFlag = _is.read(this.iShowFlag, 0, false);
        this.iEffectFlag = _is.read(this.iEffectFlag, 1, false);
        // The template must exist before the nested read, because the stream uses it to pick the
        // type it builds.
        if (null == cache_tFormat) {
            cache_tFormat = new FormatSimpleBase();
        }
        this.tFormat = _is.read(cache_tFormat, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iShowFlag, 0);
        _os.write(this.iEffectFlag, 1);
        // A null style writes no tag 2, which readFrom accepts because the tag is optional.
        if (null != this.tFormat) {
            _os.write(this.tFormat, 2);
        }
    }

    public static final Creator<MessageFormatInfo> CREATOR = new Creator<MessageFormatInfo>() {
        @Override
        public MessageFormatInfo createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel through readFrom into a new object.
            byte[] data_ = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data_);
            MessageFormatInfo o = new MessageFormatInfo();
            o.readFrom(input);
            return o;
        }

        @Override
        public MessageFormatInfo[] newArray(int size) {
            return new MessageFormatInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds one Jce-encoded byte array, so field order follows the tags used in
        // writeTo.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MessageFormatInfo(int iShowFlag, int iEffectFlag, FormatSimpleBase tFormat) {
        this.iShowFlag = iShowFlag;
        this.iEffectFlag = iEffectFlag;
        this.tFormat = tFormat;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageFormatInfo";
    }

    public String className() {
        return "HUYA.MessageFormatInfo";
    }
}
