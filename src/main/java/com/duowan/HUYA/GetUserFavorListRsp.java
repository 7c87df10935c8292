/*
 * Holds two lists, with FavorContent entries under tag 0 and FavorNavigateContent entries under
 * tag 1, and converts them between JCE bytes and Android parcels. Decoding goes through readFrom,
 * which passes the stream class-wide one-element template lists and creates each one on its first
 * call. Encoding goes through writeTo, which skips any null list. The parcel methods wrap exactly
 * this encoding in one byte array, so readFrom, writeTo and the parcel code share one tag layout.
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

public class GetUserFavorListRsp extends JceStruct implements Cloneable, Parcelable {

    public String className() {
        return "HUYA.GetUserFavorListRsp";
    }

    /**
     * Template list shared by all instances; it holds one empty FavorNavigateContent so the stream
     * knows which element type to decode for tag 1.
     */
    @Nullable
    public static ArrayList<FavorNavigateContent> cache_vNavigateContent;
    /**
     * Template for tag 0, holding one empty FavorContent, created the first time readFrom runs.
     */
    @Nullable
    public static ArrayList<FavorContent> cache_vItem;
    /**
     * The encoded order comes from the tag numbers in readFrom and writeTo, not from the order of
     * these declarations.
     */
    @Nullable
    public ArrayList<FavorContent> vItem = null;
    @Nullable
    public ArrayList<FavorNavigateContent> vNavigateContent = null;

    public GetUserFavorListRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.vNavigateContent, "vNavigateContent");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserFavorListRsp";
    }

    public GetUserFavorListRsp(ArrayList<FavorContent> vItem, ArrayList<FavorNavigateContent> vNavigateContent) {
        this.vItem = vItem;
        this.vNavigateContent = vNavigateContent;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserFavorListRsp.class != obj.getClass()) {
            return false;
        }
        GetUserFavorListRsp getUserFavorListRsp = (GetUserFavorListRsp) obj;
        // Both lists are compared through JceUtil.equals; the exact-class check above rules out
        // subclasses.
        if (JceUtil.equals(this.vItem, getUserFavorListRsp.vItem) && JceUtil.equals(this.vNavigateContent, getUserFavorListRsp.vNavigateContent)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With list hashes 4 and 5 this gives 31*(31+4)+5 = 1090, built from the same two fields
        // that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.vNavigateContent)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            // This single sample element tells the stream which element type to build for each
            // list entry.
            cache_vItem.add(new FavorContent());
        }
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 0, false);
        if (cache_vNavigateContent == null) {
            cache_vNavigateContent = new ArrayList<>();
            cache_vNavigateContent.add(new FavorNavigateContent());
        }
        // Tag 1 is read after tag 0, the same order writeTo uses, and both are optional.
        this.vNavigateContent = (ArrayList) jceInputStream.read(cache_vNavigateContent, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<FavorContent> vItem = this.vItem;
        if (vItem != null) {
            jceOutputStream.write(vItem, 0);
        }
        ArrayList<FavorNavigateContent> vNavigateContent = this.vNavigateContent;
        // Null lists are skipped, so either tag may be missing from the encoding.
        if (vNavigateContent != null) {
            jceOutputStream.write(vNavigateContent, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetUserFavorListRsp> CREATOR = new Creator<GetUserFavorListRsp>() {
        // Reverses writeToParcel by decoding the single byte array into a fresh instance through
        // readFrom.
        public GetUserFavorListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetUserFavorListRsp getUserFavorListRsp = new GetUserFavorListRsp();
            getUserFavorListRsp.readFrom(jceInputStream);
            return getUserFavorListRsp;
        }

        public GetUserFavorListRsp[] newArray(int size) {
            return new GetUserFavorListRsp[size];
        }
    };
}
