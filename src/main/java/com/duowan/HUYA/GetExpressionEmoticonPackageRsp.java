/*
 * Carries a response made of a message string, a list of ExpressionEmoticonPackage entries and a
 * list of strings, and moves it through the JCE tagged binary format and Android parcels. writeTo
 * emits the fields under tags 0, 1 and 2, and readFrom reads them back under the same tags, so the
 * two methods must change together. Parcelling reuses that path: writeToParcel stores the JCE
 * bytes as one byte array, and CREATOR builds a fresh instance by wrapping those bytes and calling
 * readFrom. The static cache lists are shared by every instance and serve only as type templates
 * while reading.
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

public class GetExpressionEmoticonPackageRsp extends JceStruct implements Cloneable , Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ExpressionEmoticonPackage> vPackage = null;
    @Nullable
    public ArrayList<String> vAvailable = null;

    public GetExpressionEmoticonPackageRsp() {
    }

    public GetExpressionEmoticonPackageRsp(String sMessage, ArrayList<ExpressionEmoticonPackage> vPackage, ArrayList<String> vAvailable) {
        this.sMessage = sMessage;
        this.vPackage = vPackage;
        this.vAvailable = vAvailable;
    }

    public String className() {
        return "HUYA.GetExpressionEmoticonPackageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetExpressionEmoticonPackageRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vPackage, "vPackage");
        jceDisplayer.display(this.vAvailable, "vAvailable");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Uses an exact class comparison rather than instanceof, so an instance of a subclass is
        // never equal to an instance of this class.
        if (GetExpressionEmoticonPackageRsp.class != o.getClass())
            return false;
        GetExpressionEmoticonPackageRsp t = (GetExpressionEmoticonPackageRsp) o;
        return (
            JceUtil.equals(this.sMessage, t.sMessage) && 
            JceUtil.equals(this.vPackage, t.vPackage) && 
            JceUtil.equals(this.vAvailable, t.vAvailable)
        );
    }

    @Override
    public int hashCode() {
        // Folds the per-field hashes with Arrays.hashCode over the same three fields that equals
        // compares, so equal objects always produce equal hashes.
        return 
            Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.sMessage),
                    JceUtil.hashCode(this.vPackage),
                    JceUtil.hashCode(this.vAvailable)
                }
            );
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read in ascending tag order 0, 1, 2 to mirror writeTo; each false argument
        // marks the field as not required.
        this.sMessage = _is.readString(0, false);
        // the cached lists carry one sample element so the stream knows the element type
        if (null == cache_vPackage) {
            cache_vPackage = new ArrayList<ExpressionEmoticonPackage>();
            ExpressionEmoticonPackage samplePackage = new ExpressionEmoticonPackage();
            cache_vPackage.add(samplePackage);
        }
        this.vPackage = (ArrayList<ExpressionEmoticonPackage>)_is.read((ArrayList)cache_vPackage, 1, false);
        if (null == cache_vAvailable) {
            cache_vAvailable = new ArrayList<String>();
            String sampleAvailable = "";
            cache_vAvailable.add(sampleAvailable);
        }
        this.vAvailable = (ArrayList<String>)_is.read((ArrayList)cache_vAvailable, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped, so the tag is simply absent from the output rather than
        // encoded as a null value.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.vPackage) {
            _os.write(this.vPackage, 1);
        }
        if (null != this.vAvailable) {
            _os.write(this.vAvailable, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel holds nothing but the JCE bytes, so any tag change in writeTo also changes
        // what createFromParcel reads back.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Filled lazily by the first readFrom call and then shared by all instances; it is passed to
     * the stream only as the element-type template.
     */
    public static ArrayList<ExpressionEmoticonPackage> cache_vPackage;
    public static ArrayList<String> cache_vAvailable;
    public static final Creator<GetExpressionEmoticonPackageRsp> CREATOR = new Creator<GetExpressionEmoticonPackageRsp>() {
        @Override
        public GetExpressionEmoticonPackageRsp createFromParcel(Parcel source) {
            // Reads the single byte array written by writeToParcel, so both sides must write and
            // read exactly one array in the same position.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetExpressionEmoticonPackageRsp jceStruct = new GetExpressionEmoticonPackageRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public GetExpressionEmoticonPackageRsp[] newArray(int size) {
            return new GetExpressionEmoticonPackageRsp[size];
        }
    };
}
