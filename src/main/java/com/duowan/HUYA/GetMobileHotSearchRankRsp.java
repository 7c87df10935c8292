/*
 * Holds a list of SearchRankWordInfo entries as a JCE struct, with the list at tag 0, and carries
 * it through Android Parcels as the encoded bytes. writeTo and readFrom define the format,
 * writeToParcel and CREATOR wrap those two methods, and equals, hashCode and display all act on
 * the one list.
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

public class GetMobileHotSearchRankRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and built once, on the first readFrom, with a single
     * SearchRankWordInfo that the stream uses as the element template for the list at tag 0.
     */
    public static ArrayList<SearchRankWordInfo> cache_vWords;
    /**
     * A null list is not written, so an encoded reply can lack tag 0.
     */
    @Nullable
    public ArrayList<SearchRankWordInfo> vWords;

    public GetMobileHotSearchRankRsp() {
        this.vWords = null;
    }

    public GetMobileHotSearchRankRsp(ArrayList<SearchRankWordInfo> vWords) {
        this.vWords = null;
        this.vWords = vWords;
    }

    public String className() {
        return "HUYA.GetMobileHotSearchRankRsp";
    }

    /**
     * Shallow copy: the clone and the original share one list object, so changing its entries
     * affects both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vWords, "vWords");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileHotSearchRankRsp.class != obj.getClass()) {
            return false;
        }
        // Compares the lists through JceUtil.equals, and the exact-class check above means a
        // subclass never matches.
        return JceUtil.equals(this.vWords, ((GetMobileHotSearchRankRsp) obj).vWords);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWords)});
    }

    /**
     * Tag 0 is read as optional and must stay the tag that writeTo uses for the list.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vWords == null) {
            cache_vWords = new ArrayList<>();
            cache_vWords.add(new SearchRankWordInfo());
        }
        this.vWords = (ArrayList) jceInputStream.read(cache_vWords, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SearchRankWordInfo> vWords = this.vWords;
        if (vWords != null) {
            jceOutputStream.write(vWords, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE encoding as one byte array, which CREATOR decodes again through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileHotSearchRankRsp";
    }

    public static final Creator<GetMobileHotSearchRankRsp> CREATOR = new Creator<GetMobileHotSearchRankRsp>() {
        // Rebuilds the reply by wrapping the parceled bytes in a JceInputStream and filling a new
        // instance through readFrom.
        public GetMobileHotSearchRankRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMobileHotSearchRankRsp getMobileHotSearchRankRsp = new GetMobileHotSearchRankRsp();
            getMobileHotSearchRankRsp.readFrom(jceInputStream);
            return getMobileHotSearchRankRsp;
        }

        public GetMobileHotSearchRankRsp[] newArray(int size) {
            return new GetMobileHotSearchRankRsp[size];
        }
    };
}
