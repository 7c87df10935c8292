/*
 * Wraps a list of PresenterConditionAnd groups under tag 0 and converts it to and from JCE bytes.
 * writeToParcel and CREATOR carry those bytes through an Android Parcel as one byte array.
 * readFrom decodes the nested groups through a shared static template list, and each group is then
 * decoded by PresenterConditionAnd.readFrom with its own templates. equals and hashCode depend
 * only on vCondition.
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

public class PresenterConditionRoot  extends JceStruct implements Cloneable, Parcelable {
    /**
     * Holds one empty PresenterConditionAnd as the element template for tag 0. It is created on
     * the first readFrom and shared by all instances afterwards.
     */
    public static ArrayList<PresenterConditionAnd> cache_vCondition = null;
    public PresenterConditionRoot(ArrayList<PresenterConditionAnd> vCondition) { this.vCondition = vCondition; }
    public PresenterConditionRoot() {}
    public String className() { return "HUYA.PresenterConditionRoot"; }
    public String fullClassName() { return "com.duowan.HUYA.PresenterConditionRoot"; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        _os.writeByteArray(output.toByteArray());
    }

    public static final Creator<PresenterConditionRoot> CREATOR = new Creator<PresenterConditionRoot>() {
        public PresenterConditionRoot createFromParcel(Parcel _is)
        {
            PresenterConditionRoot r = new PresenterConditionRoot();
            final byte[] b = _is.createByteArray();
            final JceInputStream js = new JceInputStream();
            // Decodes exactly the bytes written by writeToParcel, since nothing else goes into the
            // Parcel.
            js.warp(b);
            r.readFrom(js);
            return r;
        }

        public PresenterConditionRoot[] newArray(int size) { return new PresenterConditionRoot[size]; }
    };
    public Object clone()
    {
        Object o = null;
        try {
            // On CloneNotSupportedException the result stays null.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {

        }
        return o;
    }
    @Nullable
    public ArrayList<PresenterConditionAnd> vCondition = null;

    public void writeTo(JceOutputStream _os)
    {
        // A null list is not written, so an object with vCondition null encodes to no tags at all.
        if (null != this.vCondition) {
            _os.write(this.vCondition, 0);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        if (cache_vCondition == null)
        {
            cache_vCondition = new ArrayList<>();
            PresenterConditionAnd condition = new PresenterConditionAnd();
            cache_vCondition.add(condition);
        }
        // Read as optional, so input without tag 0 is accepted.
        this.vCondition =  _is.read(cache_vCondition, 0, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vCondition, "vCondition");
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class check, so subclasses never compare equal.
        if (PresenterConditionRoot.class != o.getClass()) {
            return false;
        }
        PresenterConditionRoot t = (PresenterConditionRoot) o;
        return (
                JceUtil.equals(this.vCondition, t.vCondition)
        );
    }
    public int hashCode() {
        // The single field hash is wrapped in an array, matching the field that equals compares.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.vCondition)
        });
    }}
