/*
 * Holds one 64-bit id and converts it to and from Jce tagged binary, with the value stored under
 * tag 0. writeTo and readFrom share that tag number. writeToParcel and CREATOR carry the same Jce
 * bytes inside a parcel byte array, so the parcel form and the wire form stay identical. equals,
 * hashCode and display all look only at lUid.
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

@SuppressWarnings({"unchecked", "unused"})
public class ACUserActionEventInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;

    // The setter is given the field's own initial value, so a new instance keeps lUid at 0.
    public ACUserActionEventInfo() {
        this.setLUid(lUid);
    }

    public ACUserActionEventInfo(long lUid) {
        this.setLUid(lUid);
    }

    public String className() {
        return "HUYA.ACUserActionEventInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserActionEventInfo";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to this one.
        if (ACUserActionEventInfo.class != o.getClass()) {
            return false;
        }
        ACUserActionEventInfo bean = (ACUserActionEventInfo) o;
        return JceUtil.equals(this.lUid, bean.lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.lUid, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current lUid is passed as the value the reader falls back to when tag 0 is absent,
        // and false marks the tag as optional.
        this.setLUid(in.read(this.lUid, 0, false));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACUserActionEventInfo> CREATOR = new Creator<ACUserActionEventInfo>() {

        @Override
        public ACUserActionEventInfo createFromParcel(Parcel in) {
            // Reads the single byte array written by writeToParcel and decodes it into a fresh
            // instance, so the two methods must stay symmetric.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ACUserActionEventInfo jceStruct = new ACUserActionEventInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACUserActionEventInfo[] newArray(int size) {
            return new ACUserActionEventInfo[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lUid, "lUid");
    }

}
