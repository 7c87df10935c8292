/*
 * Holds one action string, which defaults to "weekrankpage", and moves it between a JCE tagged
 * stream, an Android Parcel and a readable text dump. writeTo and readFrom both use tag 0. The
 * Parcel path wraps those same JCE bytes in a byte array, so writeToParcel and CREATOR must change
 * together with the stream methods.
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

public class WeekRankPage extends JceStruct implements Parcelable, Cloneable {
    public String action = "weekrankpage";

    /**
     * Passes the field's own initial value to the setter, so a default instance keeps
     * "weekrankpage" until readFrom or setAction replaces it.
     */
    public WeekRankPage() {
        this.setAction(this.action);
    }

    public WeekRankPage(String action) {
        this.setAction(action);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Both objects must have the exact same runtime class, so an instance of a subclass never
     * equals a WeekRankPage. After that check, action is compared through JceUtil.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        WeekRankPage other = (WeekRankPage) object;
        return JceUtil.equals(this.action, other.action);
    }

    /**
     * The single field hash goes into a one-element array. For a field hash h, Arrays.hashCode
     * returns 31 + h.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone points to the same action string. The class
     * implements Cloneable, so the catch branch is not expected to run. The method returns null
     * only if it does.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null action writes nothing, which leaves tag 0 out of the stream. readFrom reads that
        // tag as optional.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setAction(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo before it takes the bytes, so the parcel holds the complete JCE
     * form. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<WeekRankPage> CREATOR = new Parcelable.Creator<WeekRankPage>() {
        @Override
        public WeekRankPage createFromParcel(Parcel parcel) {
            // Reverses writeToParcel. It reads the byte array, wraps it in a fresh JceInputStream
            // and fills a default-constructed instance through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            WeekRankPage _data = new WeekRankPage();
            _data.readFrom(is);
            return _data;
        }

        @Override
        public WeekRankPage[] newArray(int size) {
            return new WeekRankPage[size];
        }
    };

    /**
     * Both name methods return fixed strings that do not depend on any field.
     */
    public String getPitayaName() {
        return "PitayaAction.WeekRankPage";
    }

    public String getQualifiedPitayaName() {
        return "com.duowan.PitayaAction.WeekRankPage";
    }
}
