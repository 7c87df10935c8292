/*
 * Holds a presenter id and two integer codes, os and from, as an encodable request that can also
 * travel in an Android Parcel. writeTo writes the three fields under tags 0, 1 and 2, and readFrom
 * reads them back through the setters. writeToParcel stores the writeTo output as a byte array,
 * and CREATOR rebuilds an instance from that array via readFrom. equals and hashCode use the same
 * three fields, so they stay consistent.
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

public class CheckRtbReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<CheckRtbReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Builds a default instance, then lets readFrom overwrite its fields from the bytes that
        // writeToParcel stored.
        public CheckRtbReq readFromParcel(Parcel _in) {
            JceInputStream bis = new JceInputStream();
            bis.warp(_in.createByteArray());
            CheckRtbReq _t = new CheckRtbReq();
            _t.readFrom(bis);
            return _t;
        }

        public CheckRtbReq[] createArray(int size) {
            return new CheckRtbReq[size];
        }
    };
    public int from;
    public int os;
    public long presenterId;

    public CheckRtbReq() {
        this.presenterId = 0;
        this.os = 0;
        this.from = 0;
        setPresenterId(this.presenterId);
        setOs(this.os);
        setFrom(this.from);
    }

    /**
     * The fields get zero first and are then overwritten through the setters with the given
     * values.
     */
    public CheckRtbReq(long presenterId, int os, int from) {
        this.presenterId = 0;
        this.os = 0;
        this.from = 0;
        setPresenterId(presenterId);
        setOs(os);
        setFrom(from);
    }

    public long getPresenterId() {
        return this.presenterId;
    }

    public void setPresenterId(long presenterId) {
        this.presenterId = presenterId;
    }

    public int getOs() {
        return this.os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public int getFrom() {
        return this.from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass excludes subclasses, since this class is not final.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckRtbReq t = (CheckRtbReq) o;
        if (!JceUtil.equals(this.presenterId, t.presenterId) || !JceUtil.equals(this.os, t.os) || !JceUtil.equals(this.from, t.from)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field's JceUtil hash goes into an int array that Arrays.hashCode combines in order,
        // so swapping the values of os and from generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.presenterId), JceUtil.hashCode(this.os), JceUtil.hashCode(this.from)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.presenterId, 0);
        _os.write(this.os, 1);
        _os.write(this.from, 2);
    }

    /**
     * Each read passes its tag, the field's current value and a false flag, and the tag numbers
     * mirror those in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setPresenterId(_is.read(this.presenterId, 0, false));
        setOs(_is.read(this.os, 1, false));
        setFrom(_is.read(this.from, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.presenterId, "presenterId");
        _ds.display(this.os, "os");
        _ds.display(this.from, "from");
    }

    public String getShortName() {
        return "PresenterServer.CheckRtbReq";
    }

    public String getFullName() {
        return "com.duowan.PresenterServer.CheckRtbReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so any field added to writeTo also travels in the parcel with no
     * further change here.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        out.writeByteArray(bos.toByteArray());
    }
}
