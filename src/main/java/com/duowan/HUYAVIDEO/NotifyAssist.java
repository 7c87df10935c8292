/*
 * Records one assist event as a float time and a long hero id, encoded as JCE tags 0 and 1. Both
 * fields are primitives, so writeTo always writes both and no cache templates are needed. The
 * Parcelable methods carry the same encoding as one byte array.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NotifyAssist extends JceStruct implements Cloneable, Parcelable {

    //时间戳
    public float time = 0.0F;

    //助攻者英雄id
    public long heroId = 0L;

    public NotifyAssist() {

    }

    public NotifyAssist(float time, long heroId) {
        this.time = time;
        this.heroId = heroId;
    }

    /**
     * Every field is a primitive, so the shallow copy from Object.clone is a full, independent
     * copy.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (NotifyAssist) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // never happen
        }

        return o;
    }

    public String className() {
        return "HUYAVIDEO.NotifyAssist";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.NotifyAssist";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.time, "time");
        jd.display(this.heroId, "heroId");
    }

    /**
     * The float time is compared through JceUtil.equals together with heroId, and only after the
     * class has matched exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || NotifyAssist.class != o.getClass()) return false;
        NotifyAssist you = (NotifyAssist) o;
        return JceUtil.equals(this.time, you.time) &&
                JceUtil.equals(this.heroId, you.heroId);
    }

    /**
     * Example: with the field hashes a and b, the result is 31*(31+a)+b.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.time),
                JceUtil.hashCode(this.heroId)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 and then tag 1, the order writeTo writes them; each read passes in the
        // current value, which is kept when that tag is missing.
        this.time = _is.read(this.time, 0, false);
        this.heroId = _is.read(this.heroId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.time, 0);
        _os.write(this.heroId, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Decodes into a new instance, so a missing tag leaves its field at the default of 0.
     */
    public static final Creator<NotifyAssist> CREATOR = new Creator<NotifyAssist>() {
        @Override
        public NotifyAssist createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);
            NotifyAssist assist = new NotifyAssist();
            assist.readFrom(is);

            return assist;
        }

        @Override
        public NotifyAssist[] newArray(int size) {
            return new NotifyAssist[size];
        }
    };
}
