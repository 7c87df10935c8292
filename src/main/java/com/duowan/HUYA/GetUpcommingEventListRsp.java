/*
 * Holds a response with one list of UpcommingEventInfo entries under JCE tag 0, read and written
 * by readFrom and writeTo and carried over Android parcels as that encoding in a byte array. The
 * static cache_vUpcommingEvent holds one placeholder element. It is created the first time any
 * instance decodes and reused for every later decode. A null list is left out of the encoding
 * entirely.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetUpcommingEventListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetUpcommingEventListRsp> CREATOR = new Parcelable.Creator<GetUpcommingEventListRsp>() {
        @Override
        public GetUpcommingEventListRsp createFromParcel(Parcel _aParcel) {
            byte[] data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetUpcommingEventListRsp _t = new GetUpcommingEventListRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetUpcommingEventListRsp[] newArray(int _aLength) {
            return new GetUpcommingEventListRsp[_aLength];
        }
    };
    /**
     * The single placeholder UpcommingEventInfo gives the decoder a concrete element type, which
     * the list's erased generic type cannot supply at run time.
     */
    public static ArrayList<UpcommingEventInfo> cache_vUpcommingEvent;
    @Nullable
    public ArrayList<UpcommingEventInfo> vUpcommingEvent = null;

    public GetUpcommingEventListRsp() {
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes by the caller show up in this
     * response.
     */
    public GetUpcommingEventListRsp(ArrayList<UpcommingEventInfo> vUpcommingEvent) {
        this.vUpcommingEvent = vUpcommingEvent;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone and the original share one vUpcommingEvent list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetUpcommingEventListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUpcommingEventListRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vUpcommingEvent, "vUpcommingEvent");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || _o.getClass() != GetUpcommingEventListRsp.class) {
            return false;
        }
        return JceUtil.equals(this.vUpcommingEvent, ((GetUpcommingEventListRsp) _o).vUpcommingEvent);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUpcommingEvent)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The list and its placeholder are created together, so a later read finds the template
        // already holding its element.
        if (cache_vUpcommingEvent == null) {
            cache_vUpcommingEvent = new ArrayList<>();
            cache_vUpcommingEvent.add(new UpcommingEventInfo());
        }
        // The raw ArrayList result is assigned to the typed field without a checked cast.
        this.vUpcommingEvent = (ArrayList) _is.read(cache_vUpcommingEvent, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Copying the field to a local makes the null check and the write see the same list; an
        // empty non-null list is still written.
        ArrayList<UpcommingEventInfo> vUpcommingEvent = this.vUpcommingEvent;
        if (vUpcommingEvent != null) {
            _os.write(vUpcommingEvent, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only these bytes go into the parcel, and CREATOR reads them back with createByteArray
        // before decoding.
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
