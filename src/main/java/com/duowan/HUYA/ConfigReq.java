/*
 * Holds a presenter id with os and from codes as an encodable request that can also be passed in a
 * Parcel. writeTo writes tags 0 to 2 in field order, and readFrom reads the same tags back through
 * the setters. writeToParcel stores that encoding as a single byte array, and CREATOR decodes it
 * into a fresh instance. equals and hashCode are built on the same three fields.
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

public class ConfigReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both creator methods delegate. createFromParcel decodes one instance from the parcel's byte
     * array, and newArray allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<ConfigReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ConfigReq readFromParcel(Parcel _in) {
            JceInputStream bis = new JceInputStream();
            bis.warp(_in.createByteArray());
            ConfigReq _t = new ConfigReq();
            _t.readFrom(bis);
            return _t;
        }

        public ConfigReq[] createArray(int size) {
            return new ConfigReq[size];
        }
    };
    public int from;
    public int os;
    public long presenterId;

    /**
     * Zero defaults are assigned and then passed back through the setters, which leaves them
     * unchanged.
     */
    public ConfigReq() {
        this.presenterId = 0;
        this.os = 0;
        this.from = 0;
        setPresenterId(this.presenterId);
        setOs(this.os);
        setFrom(this.from);
    }

    public ConfigReq(long presenterId, int os, int from) {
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
        // A null argument or one of another class is never equal, and getClass also rules out
        // subclasses of this non-final class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigReq t = (ConfigReq) o;
        if (!JceUtil.equals(this.presenterId, t.presenterId) || !JceUtil.equals(this.os, t.os) || !JceUtil.equals(this.from, t.from)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three JceUtil field hashes with Arrays.hashCode, which stays consistent
        // with equals because the same fields are compared there.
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

    /**
     * Tags 0, 1 and 2 must stay in step with readFrom, since the parcel round trip depends on
     * both.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.presenterId, 0);
        _os.write(this.os, 1);
        _os.write(this.from, 2);
    }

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

    /**
     * The short and full names are fixed strings that are not derived from the class's Java
     * package.
     */
    public String getShortName() {
        return "PresenterServer.ConfigReq";
    }

    public String getFullName() {
        return "com.duowan.PresenterServer.ConfigReq";
    }

    /**
     * Always returns 0, because the parcel holds only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        out.writeByteArray(bos.toByteArray());
    }
}
