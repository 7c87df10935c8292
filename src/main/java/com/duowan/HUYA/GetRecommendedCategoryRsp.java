/*
 * Holds a reply listing category names as strings under tag 0, and encodes and decodes it in the
 * JCE tagged form through writeTo and readFrom. The Parcelable methods route through the same
 * pair: writeToParcel stores the encoded bytes, and CREATOR rebuilds an instance from them. A
 * static one-element list serves as the element-type template during every decode.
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

public class GetRecommendedCategoryRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<String> vCategories = null;

    public GetRecommendedCategoryRsp() {
    }

    public GetRecommendedCategoryRsp(ArrayList<String> vCategories) {
        this.vCategories = vCategories;
    }

    /**
     * The copy is shallow, so the clone and the original share one vCategories list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vCategories, "vCategories");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check keeps subclass instances from ever comparing equal.
        if (obj == null || GetRecommendedCategoryRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vCategories, ((GetRecommendedCategoryRsp) obj).vCategories);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendedCategoryRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vCategories)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The single empty string marks the expected element type as String; the template is built
        // once and reused across all instances.
        if (cache_vCategories == null) {
            cache_vCategories = new ArrayList<>();
            cache_vCategories.add("");
        }
        // The tag is optional, so a stream without tag 0 decodes without error.
        this.vCategories = (ArrayList) jceInputStream.read(cache_vCategories, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> vCategories = this.vCategories;
        // Only null is skipped: an empty list is still written under tag 0, while a null list
        // leaves tag 0 out entirely.
        if (vCategories != null) {
            jceOutputStream.write(vCategories, 0);
        }
    }

    public String className() {
        return "HUYA.GetRecommendedCategoryRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Both Parcel methods depend on writeTo and readFrom agreeing on tag 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static ArrayList<String> cache_vCategories;
    public static final Creator<GetRecommendedCategoryRsp> CREATOR = new Creator<GetRecommendedCategoryRsp>() {
        public GetRecommendedCategoryRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            GetRecommendedCategoryRsp getRecommendedCategoryRsp = new GetRecommendedCategoryRsp();
            getRecommendedCategoryRsp.readFrom(jceInputStream);
            return getRecommendedCategoryRsp;
        }

        public GetRecommendedCategoryRsp[] newArray(int size) {
            return new GetRecommendedCategoryRsp[size];
        }
    };
}
