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
 * CategoryInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class CategoryInfo extends JceStruct implements Cloneable, Parcelable {
    public int iCategoryId = 0;
    @Nullable
    public String sImageUrl = "";
    @Nullable
    public String sCategoryName = "";

    public CategoryInfo() {
    }

    public CategoryInfo(int iCategoryId, String sImageUrl, String sCategoryName) {
        this.iCategoryId = iCategoryId;
        this.sImageUrl = sImageUrl;
        this.sCategoryName = sCategoryName;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iCategoryId, "iCategoryId");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.sCategoryName, "sCategoryName");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CategoryInfo.class != o.getClass()) {
            return false;
        }
        CategoryInfo t = (CategoryInfo) o;
        return JceUtil.equals(this.iCategoryId, t.iCategoryId)
                && JceUtil.equals(this.sImageUrl, t.sImageUrl)
                && JceUtil.equals(this.sCategoryName, t.sCategoryName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCategoryId), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.sCategoryName)});
    }

    public void readFrom(JceInputStream _is) {
        this.iCategoryId = _is.read(this.iCategoryId, 0, false);
        this.sImageUrl = _is.readString(1, false);
        this.sCategoryName = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCategoryId, 0);
        if (this.sImageUrl != null) {
            _os.write(this.sImageUrl, 1);
        }
        if (this.sCategoryName != null) {
            _os.write(this.sCategoryName, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CategoryInfo> CREATOR = new Parcelable.Creator<CategoryInfo>() {
        public CategoryInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            CategoryInfo result = new CategoryInfo();
            result.readFrom(_is);
            return result;
        }

        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    public String className() {
        return "HUYA.CategoryInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CategoryInfo";
    }
}
