/*
 * Holds two long values, lId and lTs, as a JCE struct that is also Parcelable. writeTo puts lId at
 * tag 0 and lTs at tag 1, and readFrom reads the same tags in the same order. Both fields are
 * primitives, so unlike the string structs every encoding carries both tags. Parcelling wraps the
 * JCE bytes in one byte array, and CREATOR decodes that array into a new instance through
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameHeartbeat
        extends JceStruct
        implements Cloneable, Parcelable {
    public CloudGameHeartbeat() {
        this.setLId(0L);
        // lTs is passed its own current value, which the field initializer has already set to 0L,
        // so a default instance ends up with both fields at zero.
        this.setLTs(lTs);
    }

    public CloudGameHeartbeat(long lId, long lTs) {
        this.setLId(lId);
        this.setLTs(lTs);
    }

    @Override
    public Object clone() {
        Object ret = null;
        try {
            ret = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return ret;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lId, "lId");
        _os.display(this.lTs, "lTs");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || CloudGameHeartbeat.class != o.getClass()) {
            return false;
        }
        CloudGameHeartbeat t = (CloudGameHeartbeat) o;
        return (JceUtil.equals(this.lId, t.lId) && JceUtil.equals(this.lTs, t.lTs));
    }

    public long getLId() {
        return this.lId;
    }

    public long getLTs() {
        return this.lTs;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes in order: for hashes a and b the result is (31 + a) * 31 +
        // b, so swapping the values of lId and lTs generally changes it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lTs)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is marked optional and receives the current field value, which for an instance
        // built by CREATOR is 0L.
        this.setLId(_is.read(this.lId, 0, false));
        this.setLTs(_is.read(this.lTs, 1, false));
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public void setLTs(long lTs) {
        this.lTs = lTs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lId, 0);
        _os.write(this.lTs, 1);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.CloudGameHeartbeat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameHeartbeat";
    }

    public long lId = 0L;
    public long lTs = 0L;


    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bjce = os.toByteArray();
        dest.writeByteArray(bjce);
    }

    public static final Parcelable.Creator<CloudGameHeartbeat> CREATOR = new Parcelable.Creator<CloudGameHeartbeat>() {
        @Override
        public CloudGameHeartbeat createFromParcel(Parcel in) {
            byte[] bjce = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bjce);

            CloudGameHeartbeat jceOut = new CloudGameHeartbeat();
            jceOut.readFrom(is);
            return jceOut;
        }

        @Override
        public CloudGameHeartbeat[] newArray(int size) {
            return new  CloudGameHeartbeat[size];
        }
    };
}
