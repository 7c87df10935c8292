/*
 * Carries a search request made of a UserId at JCE tag 0, the long lPkgId at tag 1, the int
 * iMaterialType at tag 2 and the keyword string at tag 3. writeTo and readFrom must agree on these
 * tag numbers, and both Parcelable paths are built on them. writeToParcel stores the JCE encoding
 * as one byte array, and CREATOR decodes that array back through readFrom. equals, hashCode and
 * display all cover the same four fields in tag order.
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

public class SearchVideoSDKMaterialReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel, so the parcel must hold one
     * byte array produced by writeTo.
     */
    public static final Creator<SearchVideoSDKMaterialReq> CREATOR = new Creator<SearchVideoSDKMaterialReq>() {

        @Override // android.os.Parcelable.Creator
        public SearchVideoSDKMaterialReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SearchVideoSDKMaterialReq searchVideoSDKMaterialReq = new SearchVideoSDKMaterialReq();
            searchVideoSDKMaterialReq.readFrom(jceInputStream);
            return searchVideoSDKMaterialReq;
        }

        @Override // android.os.Parcelable.Creator
        public SearchVideoSDKMaterialReq[] newArray(int size) {
            return new SearchVideoSDKMaterialReq[size];
        }
    };
    /**
     * Static template shared by every instance and created on the first readFrom. It tells the
     * stream which struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    public int iMaterialType;
    public long lPkgId;
    @Nullable
    public String sKeyword;
    @Nullable
    public UserId tId;

    public SearchVideoSDKMaterialReq() {
        this.tId = null;
        this.lPkgId = 0;
        this.iMaterialType = 0;
        this.sKeyword = "";
    }

    /**
     * Arguments are stored as given, including null for userId or keyword. A null there makes
     * writeTo leave that tag out.
     */
    public SearchVideoSDKMaterialReq(UserId userId, long pkgId, int materialType, String keyword) {
        this.tId = null;
        this.lPkgId = 0;
        this.iMaterialType = 0;
        this.sKeyword = "";
        this.tId = userId;
        this.lPkgId = pkgId;
        this.iMaterialType = materialType;
        this.sKeyword = keyword;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SearchVideoSDKMaterialReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPkgId, "lPkgId");
        jceDisplayer.display(this.iMaterialType, "iMaterialType");
        jceDisplayer.display(this.sKeyword, "sKeyword");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to an instance of
        // this class.
        if (obj == null || SearchVideoSDKMaterialReq.class != obj.getClass()) {
            return false;
        }
        SearchVideoSDKMaterialReq searchVideoSDKMaterialReq = (SearchVideoSDKMaterialReq) obj;
        if (JceUtil.equals(this.tId, searchVideoSDKMaterialReq.tId) && JceUtil.equals(this.lPkgId, searchVideoSDKMaterialReq.lPkgId) && JceUtil.equals(this.iMaterialType, searchVideoSDKMaterialReq.iMaterialType) && JceUtil.equals(this.sKeyword, searchVideoSDKMaterialReq.sKeyword)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchVideoSDKMaterialReq";
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPkgId), JceUtil.hashCode(this.iMaterialType), JceUtil.hashCode(this.sKeyword)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every read passes false, which marks the tag as optional. The numeric reads hand in the
        // field's current value as the default.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lPkgId = jceInputStream.read(this.lPkgId, 1, false);
        this.iMaterialType = jceInputStream.read(this.iMaterialType, 2, false);
        // readString is given no current value, so the keyword this object held is not offered as
        // a fallback.
        this.sKeyword = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Object and string fields are written only when non-null, while the numbers are always
        // written. For example, with tId null and keyword "a" the output has tags 1, 2 and 3 but
        // no tag 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPkgId, 1);
        jceOutputStream.write(this.iMaterialType, 2);
        String keyword = this.sKeyword;
        if (keyword != null) {
            jceOutputStream.write(keyword, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
