/*
 * Carries a class id together with a name string and a flag string, encoded as Jce tags 0 to 2 and
 * passed through Android Parcels in that Jce byte form. writeTo and readFrom use matching tags,
 * and writeToParcel and CREATOR wrap that pair, so a parcel round trip is a Jce encode followed by
 * a decode. equals and hashCode compare all three fields in the same order.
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

import java.util.Arrays;

/**
 * 功能入口分类
 */
public class PresenterFunctionClass extends JceStruct implements Cloneable,Parcelable{

    public int iClassId = 0;

    /**
     * Marked nullable; when it is null, writeTo leaves tag 1 out of the output instead of writing
     * it.
     */
    @Nullable
    public String sClassName = "";

    @Nullable
    public String sClassFlag = "";

    public PresenterFunctionClass() {
    }
    public PresenterFunctionClass(int iClassId, String sClassName, String sClassFlag) {
        this.iClassId = iClassId;
        this.sClassName = sClassName;
        this.sClassFlag = sClassFlag;
    }
    public String className() {
        return "HUYA.PresenterFunctionClass";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.PresenterFunctionClass";
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException,
     * because the exception is swallowed.
     */
    public Object clone() {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iClassId, "iClassId");
        _ds.display(this.sClassName, "sClassName");
        _ds.display(this.sClassFlag, "sClassFlag");
    }

    @Override
    public boolean equals(Object obj){
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so instances of subclasses are never equal to this one.
        if (null == obj || obj.getClass() != PresenterFunctionClass.class) {
            return false;
        }
        PresenterFunctionClass t = (PresenterFunctionClass) obj;
        return true
        && JceUtil.equals(iClassId, t.iClassId)
        && JceUtil.equals(sClassName, t.sClassName)
        && JceUtil.equals(sClassFlag, t.sClassFlag)
        ;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals compares them, so equal objects produce
        // equal hashes.
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(iClassId)
        , JceUtil.hashCode(sClassName)
        , JceUtil.hashCode(sClassFlag)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iClassId = _is.read(iClassId, 0, false);
        // Strings are read by tag alone with readString, whereas the int at tag 0 also passes its
        // current value to read.
        this.sClassName = _is.readString(1, false);
        this.sClassFlag = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iClassId, 0);
        // A null name or flag is left out entirely, so its tag is absent from the bytes; tag 0 is
        // written every time.
        if (null != this.sClassName) {
            _os.write(this.sClassName, 1);
        }
        if (null != this.sClassFlag) {
            _os.write(this.sClassFlag, 2);
        }
    }


    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that no file descriptors are in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reuses writeTo so the parcel holds the Jce byte form as a single array; flags is
        // ignored.
        JceOutputStream oos=new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<PresenterFunctionClass> CREATOR = new Creator<PresenterFunctionClass>() {
        @Override
        public PresenterFunctionClass createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel, which must be at the same
            // position in the parcel.
            byte[] bytes=parcel.createByteArray();
            JceInputStream ois=new JceInputStream();
            ois.warp(bytes);
            PresenterFunctionClass light=new PresenterFunctionClass();
            light.readFrom(ois);
            return light;
        }

        @Override
        public PresenterFunctionClass[] newArray(int size) {
            return new PresenterFunctionClass[size];
        }
    };
}
