/*
 * Holds a reply made of a list of MomentInfo entries and a map from Long keys to String values,
 * and converts it to and from the JCE wire format and Android Parcels. writeTo emits each non-null
 * field under its tag, and readFrom fills both fields back from the same two tags. The Parcel
 * methods wrap those two calls around a single byte array. The static cache fields are shared by
 * every instance and are built once, on the first readFrom.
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

public class GetEventFocusRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared sample list holding one MomentInfo, passed to the reader as a type sample. Generic
     * types are erased at runtime, so the sample element is what tells the reader what the list
     * holds.
     */
    public static ArrayList<MomentInfo> cache_vMoment;
    public static Map<Long, String> cache_mpEventCover;
    public ArrayList<MomentInfo> vMoment = null;
    public Map<Long, String> mpEventCover = null;

    public GetEventFocusRsp() {
        // Passes each field's initial null to its setter, so a new instance starts with both
        // fields null.
        setVMoment(this.vMoment);
        setMpEventCover(this.mpEventCover);
    }

    public GetEventFocusRsp(ArrayList<MomentInfo> vMoment, Map<Long, String> mpEventCover) {
        setVMoment(vMoment);
        setMpEventCover(mpEventCover);
    }

    public String className() {
        return "HUYA.GetEventFocusRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vMoment), JceUtil.hashCode(this.mpEventCover)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so a subclass instance never equals this one, even with
        // the same field values.
        if (o == null || GetEventFocusRsp.class != o.getClass()) {
            return false;
        }
        GetEventFocusRsp that = (GetEventFocusRsp) o;
        if (!JceUtil.equals(this.vMoment, that.vMoment) || !JceUtil.equals(this.mpEventCover, that.mpEventCover)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public ArrayList<MomentInfo> getVMoment() {
        return this.vMoment;
    }

    public void setVMoment(ArrayList<MomentInfo> vMoment) {
        this.vMoment = vMoment;
    }

    public Map<Long, String> getMpEventCover() {
        return this.mpEventCover;
    }

    public void setMpEventCover(Map<Long, String> mpEventCover) {
        this.mpEventCover = mpEventCover;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        ArrayList<MomentInfo> vMoment = this.vMoment;
        // A null field is left out of the stream entirely rather than written as empty. Tags 0 and
        // 1 must match the ones readFrom uses.
        if (vMoment != null) {
            _os.write(vMoment, 0);
        }
        Map<Long, String> mpEventCover = this.mpEventCover;
        if (mpEventCover != null) {
            _os.write(mpEventCover, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_vMoment == null) {
            cache_vMoment = new ArrayList<>();
            cache_vMoment.add(new MomentInfo());
        }
        // The false argument marks tag 0 as not required.
        setVMoment((ArrayList) _is.read(cache_vMoment, 0, false));
        if (cache_mpEventCover == null) {
            // The dummy entry gives the reader sample key and value types for the map, in the same
            // way the one-element list does above.
            cache_mpEventCover = new HashMap();
            cache_mpEventCover.put(0L, "");
        }
        setMpEventCover((Map) _is.read(cache_mpEventCover, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMoment, "vMoment");
        _ds.display(this.mpEventCover, "mpEventCover");
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEventFocusRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct becomes one JCE byte array, so createFromParcel must read it back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetEventFocusRsp> CREATOR = new Parcelable.Creator<GetEventFocusRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetEventFocusRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Decodes the bytes into a fresh instance through readFrom, mirroring writeToParcel.
            _is.warp(parcel.createByteArray());
            GetEventFocusRsp jceStruct = new GetEventFocusRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetEventFocusRsp[] newArray(int size) {
            return new GetEventFocusRsp[size];
        }
    };
}
