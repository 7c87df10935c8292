/*
 * Carries two strings and two lists of PresenterCondition, and converts them to and from JCE
 * tagged bytes. writeTo and readFrom use the same tag numbers: 0 for sPeriod, 1 for sTableName, 2
 * for vConds and 3 for vObj, so the two methods must change together. writeToParcel and CREATOR
 * wrap that same encoding in a single Parcel byte array. The static cache lists serve as element
 * templates for reading and are shared by every instance. equals, hashCode and display walk the
 * same four fields.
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

/**
 * and关系的条件集合
 */
public class PresenterConditionAnd  extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list that readFrom builds lazily with one empty PresenterCondition and passes to
     * the reader so it knows the element type at tag 2. It is kept across calls rather than
     * rebuilt.
     */
    public static ArrayList<PresenterCondition> cache_vConds = null;
    /**
     * Same role as cache_vConds, but for the list at tag 3.
     */
    public static ArrayList<PresenterCondition> cache_vObj = null;
    public PresenterConditionAnd(String sPeriod, String sTableName, ArrayList<PresenterCondition> vConds, ArrayList<PresenterCondition> vObj) { this.sPeriod = sPeriod; this.sTableName = sTableName; this.vConds = vConds; this.vObj = vObj; }
    public PresenterConditionAnd() {}
    public String className() { return "HUYA.PresenterConditionAnd"; }
    public String fullClassName() { return "com.duowan.HUYA.PresenterConditionAnd"; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel _os, int flags)
    {
        // The Parcel holds only these JCE bytes, so any field that writeTo skips is also missing
        // from the Parcel.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        _os.writeByteArray(output.toByteArray());
    }

    public static final Creator<PresenterConditionAnd> CREATOR = new Creator<PresenterConditionAnd>() {
        public PresenterConditionAnd createFromParcel(Parcel _is)
        {
            PresenterConditionAnd r = new PresenterConditionAnd();
            // Reads back the single byte array written by writeToParcel, which readFrom then
            // decodes.
            final byte[] b = _is.createByteArray();
            final JceInputStream js = new JceInputStream();
            js.warp(b);
            r.readFrom(js);
            return r;
        }

        public PresenterConditionAnd[] newArray(int size) { return new PresenterConditionAnd[size]; }
    };
    public Object clone()
    {
        Object o = null;
        try {
            // If the superclass refuses cloning, the exception is swallowed and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {

        }
        return o;
    }
    @Nullable
    public String sPeriod = "";

    @Nullable
    public String sTableName = "";

    @Nullable
    public ArrayList<PresenterCondition> vConds = null;

    @Nullable
    public ArrayList<PresenterCondition> vObj = null;

    public void writeTo(JceOutputStream _os)
    {
        // Null fields are left out of the stream entirely; for example, with sTableName null only
        // tags 0, 2 and 3 are written.
        if (null != this.sPeriod) {
            _os.write(this.sPeriod, 0);
        }
        if (null != this.sTableName) {
            _os.write(this.sTableName, 1);
        }
        if (null != this.vConds) {
            _os.write(this.vConds, 2);
        }
        if (null != this.vObj) {
            _os.write(this.vObj, 3);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        // Every field is read as optional (the false argument), in the same tag order that writeTo
        // uses.
        this.sPeriod = _is.readString(0, false);
        this.sTableName = _is.readString(1, false);
        if (cache_vConds == null)
        {
            cache_vConds = new ArrayList<>();
            PresenterCondition condition = new PresenterCondition();
            cache_vConds.add(condition);
        }
        this.vConds =  _is.read(cache_vConds, 2, false);
        if (cache_vObj == null)
        {
            cache_vObj = new ArrayList<>();
            PresenterCondition condition = new PresenterCondition();
            cache_vObj.add(condition);
        }
        this.vObj =  _is.read(cache_vObj, 3, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sPeriod, "sPeriod");
        _ds.display(this.sTableName, "sTableName");
        _ds.display(this.vConds, "vConds");
        _ds.display(this.vObj, "vObj");
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison rather than instanceof, so an instance of a subclass never equals
        // a PresenterConditionAnd.
        if (PresenterConditionAnd.class != o.getClass()) {
            return false;
        }
        PresenterConditionAnd t = (PresenterConditionAnd) o;
        return (
                JceUtil.equals(this.sPeriod, t.sPeriod) &&
                        JceUtil.equals(this.sTableName, t.sTableName) &&
                        JceUtil.equals(this.vConds, t.vConds) &&
                        JceUtil.equals(this.vObj, t.vObj)
        );
    }
    public int hashCode() {
        // Combines the per-field hashes in the same order that equals compares the fields, so
        // equal objects give equal hashes.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.sPeriod),
                JceUtil.hashCode(this.sTableName),
                JceUtil.hashCode(this.vConds),
                JceUtil.hashCode(this.vObj)
        });
    }}
