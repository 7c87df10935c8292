/*
 * Holds a label id, a name and a weight, converts them to and from Jce tagged bytes under tags 0
 * to 2, and builds Android Parcel support on that encoding. writeToParcel stores the writeTo
 * output as a byte array, and CREATOR reads it back into a new instance through readFrom, so the
 * tag numbers in readFrom and writeTo must stay in step. equals and hashCode use all three fields.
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
 * 功能入口标签
 */
public class PresenterFunctionLabel extends JceStruct implements Cloneable,Parcelable{

    public int iLabelId = 0;

    /**
     * Marked nullable; writeTo skips tag 1 when this is null.
     */
    @Nullable
    public String sLabelName = "";

    public int iLabelWeight = 0;

    public PresenterFunctionLabel() {
    }
    public PresenterFunctionLabel(int iLabelId, String sLabelName, int iLabelWeight) {
        this.iLabelId = iLabelId;
        this.sLabelName = sLabelName;
        this.iLabelWeight = iLabelWeight;
    }
    public String className() {
        return "HUYA.PresenterFunctionLabel";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.PresenterFunctionLabel";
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
        _ds.display(this.iLabelId, "iLabelId");
        _ds.display(this.sLabelName, "sLabelName");
        _ds.display(this.iLabelWeight, "iLabelWeight");
    }

    @Override
    public boolean equals(Object obj){
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclass instances never compare equal to this one.
        if (null == obj || obj.getClass() != PresenterFunctionLabel.class) {
            return false;
        }
        PresenterFunctionLabel t = (PresenterFunctionLabel) obj;
        return true
        && JceUtil.equals(iLabelId, t.iLabelId)
        && JceUtil.equals(sLabelName, t.sLabelName)
        && JceUtil.equals(iLabelWeight, t.iLabelWeight)
        ;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in the same order that equals checks them.
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(iLabelId)
        , JceUtil.hashCode(sLabelName)
        , JceUtil.hashCode(iLabelWeight)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iLabelId = _is.read(iLabelId, 0, false);
        // readString takes only the tag, while the ints on either side pass their current values
        // to read.
        this.sLabelName = _is.readString(1, false);
        this.iLabelWeight = _is.read(iLabelWeight, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ints are written every time; only the name can be omitted, when it is null, which
        // leaves tags 0 and 2 with no tag 1 between them.
        _os.write(this.iLabelId, 0);
        if (null != this.sLabelName) {
            _os.write(this.sLabelName, 1);
        }
        _os.write(this.iLabelWeight, 2);
    }


    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that no file descriptors are in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Reuses writeTo so the parcel holds the Jce byte form as one array; flags is ignored.
        JceOutputStream oos=new JceOutputStream();
        this.writeTo(oos);
        parcel.writeByteArray(oos.toByteArray());
    }

    public static final Creator<PresenterFunctionLabel> CREATOR = new Creator<PresenterFunctionLabel>() {
        @Override
        public PresenterFunctionLabel createFromParcel(Parcel parcel) {
            // Must read the byte array that writeToParcel wrote, from the same position in the
            // parcel.
            byte[] bytes=parcel.createByteArray();
            JceInputStream ois=new JceInputStream();
            ois.warp(bytes);
            // A fresh default instance whose fields readFrom then overwrites from the decoded
            // bytes.
            PresenterFunctionLabel light=new PresenterFunctionLabel();
            light.readFrom(ois);
            return light;
        }

        @Override
        public PresenterFunctionLabel[] newArray(int size) {
            return new PresenterFunctionLabel[size];
        }
    };
}
