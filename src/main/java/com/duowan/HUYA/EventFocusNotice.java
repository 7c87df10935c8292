/*
 * Bundles a list of MomentInfo and a map from long keys to strings, mpEventCover, as a JCE struct
 * that can be sent through an Android Parcel. readFrom decodes tag 0 into the list and tag 1 into
 * the map, each against a static prototype collection that is built on first use and shared by
 * every instance. writeTo emits the same tags, skipping any null collection. writeToParcel and
 * CREATOR wrap that encoding in one byte array, and equals, hashCode and display cover both fields
 * in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EventFocusNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both collections start null, so a default instance encodes to no fields at all.
     */
    public ArrayList<MomentInfo> vMoment = null;
    public Map<Long, String> mpEventCover = null;

    public EventFocusNotice() {
    }

    public EventFocusNotice(ArrayList<MomentInfo> vMoment, Map<Long, String> mpEventCover) {
        this.vMoment = vMoment;
        this.mpEventCover = mpEventCover;
    }

    public String className() {
        return "HUYA.EventFocusNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EventFocusNotice";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Produces the super.clone result; the empty catch makes a CloneNotSupportedException return
     * null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<EventFocusNotice> CREATOR = new Creator<EventFocusNotice>() {
        @Override
        public EventFocusNotice createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel, wraps it in a JceInputStream and fills
            // a new default instance with readFrom.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            EventFocusNotice _m = new EventFocusNotice();
            _m.readFrom(_is);
            return _m;
        }

        @Override
        public EventFocusNotice[] newArray(int size) {
            return new EventFocusNotice[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds1 = new JceDisplayer(sb, level);
        _ds1.display(this.vMoment, "vMoment");
        _ds1.display(this.mpEventCover, "mpEventCover");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && EventFocusNotice.class == o.getClass()) {
            EventFocusNotice t = (EventFocusNotice) o;
            return !JceUtil.equals(this.vMoment, t.vMoment) ? false : !JceUtil.equals(this.mpEventCover, t.mpEventCover) ? false : true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the list and the map in the same order equals compares them.
        int[] _types = new int[]{JceUtil.hashCode(this.vMoment), JceUtil.hashCode(this.mpEventCover)};
        return Arrays.hashCode(_types);
    }

    public void readFrom(JceInputStream _is) {
        // One default MomentInfo in the prototype list gives the decoder its element type for tag
        // 0; it is built only on the first call.
        if (cache_vMoment == null) {
            cache_vMoment = new ArrayList<MomentInfo>();
            MomentInfo vt = new MomentInfo();
            cache_vMoment.add(vt);
        }

        vMoment = _is.read(cache_vMoment, 0, false);
        // The prototype map's single entry, 0 to "", only supplies the long key and string value
        // types for decoding tag 1.
        if (cache_mpEventCover == null) {
            cache_mpEventCover = new HashMap<Long, String>();
            long nk = 0;
            String nv = "";
            cache_mpEventCover.put(nk, nv);
        }

        mpEventCover = _is.read(cache_mpEventCover, 1, false);
    }

    /**
     * Both prototypes are static and shared across all instances; readFrom assigns each only while
     * it is still null.
     */
    public static ArrayList<MomentInfo> cache_vMoment;
    public static Map<Long, String> cache_mpEventCover;

    public void writeTo(JceOutputStream _os) {
        // Each collection is written only when non-null, so a missing list or map leaves its tag
        // out of the encoding.
        if (null != this.vMoment) {
            _os.write(this.vMoment, 0);
        }

        if (null != this.mpEventCover) {
            _os.write(this.mpEventCover, 1);
        }
    }
}
