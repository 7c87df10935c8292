/*
 * Holds one nested PresenterVideoMaterialBase under tag 0 and moves it between JCE tagged bytes
 * and Android Parcels. writeTo skips the field when it is null. readFrom decodes it using a static
 * template object that is created once and shared by every instance. writeToParcel and CREATOR
 * both go through the JCE bytes, so they stay in step with writeTo and readFrom.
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

public class PresenterCoverModuleMaterial  extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instance handed to the reader to describe the struct type at tag 0. It is built
     * lazily in readFrom and never reset.
     */
    public static PresenterVideoMaterialBase cache_tBase = null;
    public PresenterCoverModuleMaterial(PresenterVideoMaterialBase tBase) { this.tBase = tBase; }
    public PresenterCoverModuleMaterial() {}
    public String className() { return "HUYA.PresenterCoverModuleMaterial"; }
    public String fullClassName() { return "com.duowan.HUYA.PresenterCoverModuleMaterial"; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        _os.writeByteArray(output.toByteArray());
    }

    public static final Creator<PresenterCoverModuleMaterial> CREATOR = new Creator<PresenterCoverModuleMaterial>() {
        public PresenterCoverModuleMaterial createFromParcel(Parcel _is)
        {
            PresenterCoverModuleMaterial r = new PresenterCoverModuleMaterial();
            final byte[] b = _is.createByteArray();
            final JceInputStream js = new JceInputStream();
            // Loads the parceled bytes into the stream; readFrom can decode them only after this
            // step.
            js.warp(b);
            r.readFrom(js);
            return r;
        }

        public PresenterCoverModuleMaterial[] newArray(int size) { return new PresenterCoverModuleMaterial[size]; }
    };
    public Object clone()
    {
        Object o = null;
        try {
            // Null is returned when the superclass throws CloneNotSupportedException.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {

        }
        return o;
    }
    @Nullable
    public PresenterVideoMaterialBase tBase = null;

    public void writeTo(JceOutputStream _os)
    {
        // With tBase null nothing is written, giving an empty encoding.
        if (null != this.tBase) {
            _os.write(this.tBase, 0);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        // The template must exist before the read below, which takes it as the type to decode.
        if (cache_tBase == null)
        {
            cache_tBase = new PresenterVideoMaterialBase();
        }
        // Read as optional, so input without tag 0 is accepted.
        this.tBase = _is.read(cache_tBase, 0, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tBase, "tBase");
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison, so subclass instances never compare equal.
        if (PresenterCoverModuleMaterial.class != o.getClass()) {
            return false;
        }
        PresenterCoverModuleMaterial t = (PresenterCoverModuleMaterial) o;
        return (
                JceUtil.equals(this.tBase, t.tBase)
        );
    }
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.tBase)
        });
    }}
