/*
 * Holds three strings (action, uid, privacy) and moves them between memory, a Jce byte stream and
 * an Android Parcel. writeTo emits each non-null field under tags 0 to 2, and readFrom takes them
 * back from the same tags. writeToParcel and CREATOR wrap those two methods around a byte array,
 * so a parcel round trip is a Jce round trip. equals, hashCode and display all walk the fields in
 * that same tag order.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WeekRankPage extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each field starts as a fixed string and keeps it until readFrom or the three-argument
     * constructor replaces it.
     */
    public String action = "weekrankpage";

    public String uid = "uid";

    public String privacy = "privacy";

    public WeekRankPage() {
    }

    /**
     * Shallow copy through super.clone; if that call throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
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
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.action, "action");
        _jd.display(this.uid, "uid");
        _jd.display(this.privacy, "privacy");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match, so an instance of a subclass is never equal to a WeekRankPage even
        // with the same fields.
        if (WeekRankPage.class != o.getClass()) {
            return false;
        }

        WeekRankPage t = (WeekRankPage) o;
        return (JceUtil.equals(this.action, t.action))
                && (JceUtil.equals(this.uid, t.uid))
                && (JceUtil.equals(this.privacy, t.privacy));
    }

    /**
     * Folds the field hashes in tag order starting from 1, giving 29791 + 961*h(action) +
     * 31*h(uid) + h(privacy), with int overflow wrapping.
     */
    public int hashCode() {
        int __result = 1;
        __result = __result * 31 + JceUtil.hashCode(this.action);
        __result = __result * 31 + JceUtil.hashCode(this.uid);
        __result = __result * 31 + JceUtil.hashCode(this.privacy);
        return __result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is overwritten by whatever the stream returns for its tag, so the initial
        // strings do not survive a read.
        this.action = _is.readString(0, false);
        this.uid = _is.readString(1, false);
        this.privacy = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is missing from the output rather than written
        // empty.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.uid) {
            _os.write(this.uid, 1);
        }
        if (null != this.privacy) {
            _os.write(this.privacy, 2);
        }
    }

    public static final Creator<WeekRankPage> CREATOR = new Creator<WeekRankPage>() {
        @Override
        public WeekRankPage createFromParcel(Parcel parcel) {
            // Takes the byte array that writeToParcel stored and decodes it into a fresh instance
            // through readFrom.
            byte[] _ba = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            WeekRankPage _t = new WeekRankPage();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public WeekRankPage[] newArray(int size) {
            return new WeekRankPage[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public WeekRankPage(String action, String uid, String privacy) {
        this.action = action;
        this.uid = uid;
        this.privacy = privacy;
    }

    public String className() {
        return "HYAction.WeekRankPage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.WeekRankPage";
    }

}
