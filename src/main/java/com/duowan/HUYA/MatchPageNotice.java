/*
 * Carries one notice record: a user id, an avatar string, a camp integer and a message. It
 * converts that record to and from the Jce tagged encoding at tags 0 to 3, in field order. writeTo
 * always writes the two numbers and skips each string that is null, and readFrom reads all four
 * tags as optional. Parceling stores the writeTo bytes as one byte array, and CREATOR rebuilds the
 * object from them with readFrom, so both paths must agree on the tags.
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

public class MatchPageNotice extends JceStruct implements Cloneable, Parcelable{

    /**
     * Encoded at tag 0 as a long on every write.
     */
    public long lUid = 0;

    @Nullable
    public String sAvatar = "";

    /**
     * Encoded at tag 2 on every write; it stays 0 unless set or read.
     */
    public int iSupportCamp = 0;

    @Nullable
    public String sMsg = "";

    public MatchPageNotice() {
    }

    public MatchPageNotice(long lUid, String sAvatar, int iSupportCamp, String sMsg) {
        this.lUid = lUid;
        this.sAvatar = sAvatar;
        this.iSupportCamp = iSupportCamp;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.MatchPageNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchPageNotice";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.iSupportCamp, "iSupportCamp");
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public int hashCode() {
        // Combines the JceUtil hashes of all four fields through Arrays.hashCode, covering exactly
        // the fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iSupportCamp), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // An exact class match, so subclasses never compare equal to this type.
        if (_o == null || MatchPageNotice.class != _o.getClass()) {
            return false;
        }
        MatchPageNotice other = (MatchPageNotice) _o;
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sAvatar, other.sAvatar) && JceUtil.equals(this.iSupportCamp, other.iSupportCamp) && JceUtil.equals(this.sMsg, other.sMsg);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Yields null instead of an exception when cloning is refused.
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // Null strings are left out, so a reader finds tag 1 or tag 3 absent rather than an empty
        // value.
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 1);
        }
        _os.write(this.iSupportCamp, 2);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The numeric reads pass the current value as their fallback, while the string reads at
        // tags 1 and 3 take none.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sAvatar = _is.readString(1, false);
        this.iSupportCamp = _is.read(this.iSupportCamp, 2, false);
        this.sMsg = _is.readString(3, false);
    }

    public static final Creator<MatchPageNotice> CREATOR = new Creator<MatchPageNotice>() {
        @Override
        public MatchPageNotice createFromParcel(Parcel source) {
            // 0.读取
            byte[] buf = source.createByteArray();
            // 1.wrap
            JceInputStream jis = new JceInputStream();
            // The bytes must be loaded into the stream before readFrom runs on the new instance.
            jis.warp(buf);
            // 创建对象
            MatchPageNotice msg = new MatchPageNotice();
            // 2.读取对象
            msg.readFrom(jis);
            return msg;
        }

        @Override
        public MatchPageNotice[] newArray(int size) {
            return new MatchPageNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // Writes the object as Jce bytes, which createFromParcel later decodes with readFrom.
        writeTo(_os);
        // 创建JceOutputStream, 并将对象序列化到JceOutputStream

        dest.writeByteArray(_os.toByteArray());
        // 其buffer写入到Parcel
    }
}
