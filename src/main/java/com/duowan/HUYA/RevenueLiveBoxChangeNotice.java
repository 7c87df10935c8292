/*
 * Holds a pair of long ids, lUid under tag 0 and lPid under tag 1, and encodes them as JCE tagged
 * data. That data is also the Android Parcel payload. writeToParcel turns the writeTo output into
 * a byte array, and CREATOR reverses it by wrapping the bytes and calling readFrom on a new
 * instance.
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

public class RevenueLiveBoxChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<RevenueLiveBoxChangeNotice> CREATOR = new Parcelable.Creator<RevenueLiveBoxChangeNotice>() {

        @Override
        public RevenueLiveBoxChangeNotice createFromParcel(Parcel _data) {
            byte[] _bytes = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            RevenueLiveBoxChangeNotice _item = new RevenueLiveBoxChangeNotice();
            _item.readFrom(_is);
            return _item;
        }

        @Override
        public RevenueLiveBoxChangeNotice[] newArray(int size) {
            return new RevenueLiveBoxChangeNotice[size];
        }
    };

    public long lPid = 0;

    public long lUid = 0;

    public RevenueLiveBoxChangeNotice() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Parameters come as lUid then lPid, the reverse of the field declarations, which matches the
     * tag order.
     */
    public RevenueLiveBoxChangeNotice(long lUid, long lPid) {
        this.lUid = lUid;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.RevenueLiveBoxChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RevenueLiveBoxChangeNotice";
    }

    /**
     * Both ids are always written, including zero, because primitive fields have no null case to
     * skip.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lPid, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RevenueLiveBoxChangeNotice.class != o.getClass()) {
            return false;
        }
        RevenueLiveBoxChangeNotice t = (RevenueLiveBoxChangeNotice) o;
        // Two notices are equal only when both ids match.
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lPid, t.lPid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Optional reads pass the current value as the fallback, so a missing tag leaves its field
     * unchanged, which is 0 on an instance built by the no-argument constructor.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
