/*
 * Holds a result of three lists, a title string and two ints, and converts it between JCE tagged
 * binary, an Android Parcel and a readable text dump. Both writeTo and readFrom use tags 0 to 5
 * for the same fields in the same order. writeToParcel stores the JCE encoding as one byte array,
 * and CREATOR rebuilds an instance from it through readFrom. readFrom gets each list's element
 * type from static one-element template lists that all instances share.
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

public class GetTVStationShowListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; null omits the tag from the encoding, while an empty list is still handed to write.
     */
    @Nullable
    public ArrayList<TVStationShowItem> vShowItems;
    /**
     * Tag 2; the no-argument constructor sets it to an empty string, so even a default instance
     * writes it.
     */
    @Nullable
    public String sTitle;
    @Nullable
    public ArrayList<FilterTag> vFilterTag;
    @Nullable
    public ArrayList<TVStationUploaderItem> vUploaderItems;

    /**
     * Static templates shared by every instance and built on the first decode; the single element
     * in each supplies the runtime type for the matching list's entries, which the erased generic
     * type cannot.
     */
    public static ArrayList<TVStationShowItem> cache_vShowItems;
    public static ArrayList<FilterTag> cache_vFilterTag;
    public static ArrayList<TVStationUploaderItem> cache_vUploaderItems;
    
    /**
     * Only sTitle starts non-null, so a default instance encodes tags 1, 2 and 5.
     */
    public GetTVStationShowListRsp() {
        this.vShowItems = null;
        this.iHasMore = 0;
        this.sTitle = "";
        this.vFilterTag = null;
        this.vUploaderItems = null;
        this.iDisplayType = 0;
    }
    
    /**
     * Tag 1; as a primitive it is always encoded, zero included.
     */
    public int iHasMore;

    public int iDisplayType;


    /**
     * Each field ends as its argument; a null sTitle is accepted and just drops tag 2 on write.
     */
    public GetTVStationShowListRsp(ArrayList<TVStationShowItem> vShowItems, int iHasMore, String sTitle, ArrayList<FilterTag> vFilterTag, ArrayList<TVStationUploaderItem> vUploaderItems, int iDisplayType) {
        this.vShowItems = null;
        this.iHasMore = 0;
        this.sTitle = "";
        this.vFilterTag = null;
        this.vUploaderItems = null;
        this.iDisplayType = 0;
        this.vShowItems = vShowItems;
        this.iHasMore = iHasMore;
        this.sTitle = sTitle;
        this.vFilterTag = vFilterTag;
        this.vUploaderItems = vUploaderItems;
        this.iDisplayType = iDisplayType;
    }

    public String className() {
        return "HUYA.GetTVStationShowListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTVStationShowListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Lists each field with its label at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vShowItems, "vShowItems");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.vFilterTag, "vFilterTag");
        jceDisplayer.display(this.vUploaderItems, "vUploaderItems");
        jceDisplayer.display(this.iDisplayType, "iDisplayType");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never compares equal.
        if (obj == null || GetTVStationShowListRsp.class != obj.getClass()) {
            return false;
        }
        GetTVStationShowListRsp getTVStationShowListRsp = (GetTVStationShowListRsp) obj;
        // JceUtil.equals compares the lists and the title by content, not by reference.
        return JceUtil.equals(this.vShowItems, getTVStationShowListRsp.vShowItems) && JceUtil.equals(this.iHasMore, getTVStationShowListRsp.iHasMore) && JceUtil.equals(this.sTitle, getTVStationShowListRsp.sTitle) && JceUtil.equals(this.vFilterTag, getTVStationShowListRsp.vFilterTag) && JceUtil.equals(this.vUploaderItems, getTVStationShowListRsp.vUploaderItems) && JceUtil.equals(this.iDisplayType, getTVStationShowListRsp.iDisplayType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Covers the same six fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vShowItems), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.vFilterTag), JceUtil.hashCode(this.vUploaderItems), JceUtil.hashCode(this.iDisplayType)});
    }

    /**
     * The clone is shallow and shares all three lists, so changing vShowItems through the clone
     * changes the original's too. The class implements Cloneable, so the catch branch is not
     * reached.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template list is built only on the first call and then reused by every later decode.
        if (cache_vShowItems == null) {
            cache_vShowItems = new ArrayList<>();
            cache_vShowItems.add(new TVStationShowItem());
        }
        // The raw ArrayList cast is unchecked; entries take their type from the template's single
        // element.
        this.vShowItems = (ArrayList) jceInputStream.read(cache_vShowItems, 0, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        // readString has no current-value default, unlike the numeric reads around it.
        this.sTitle = jceInputStream.readString(2, false);
        if (cache_vFilterTag == null) {
            cache_vFilterTag = new ArrayList<>();
            cache_vFilterTag.add(new FilterTag());
        }
        this.vFilterTag = (ArrayList) jceInputStream.read(cache_vFilterTag, 3, false);
        if (cache_vUploaderItems == null) {
            cache_vUploaderItems = new ArrayList<>();
            cache_vUploaderItems.add(new TVStationUploaderItem());
        }
        this.vUploaderItems = (ArrayList) jceInputStream.read(cache_vUploaderItems, 4, false);
        this.iDisplayType = jceInputStream.read(this.iDisplayType, 5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<TVStationShowItem> showItems = this.vShowItems;
        // A null vShowItems leaves tag 0 out of the bytes entirely.
        if (showItems != null) {
            jceOutputStream.write(showItems, 0);
        }
        // Primitives have no null form, so tags 1 and 5 are always present.
        jceOutputStream.write(this.iHasMore, 1);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        ArrayList<FilterTag> filterTags = this.vFilterTag;
        if (filterTags != null) {
            jceOutputStream.write(filterTags, 3);
        }
        ArrayList<TVStationUploaderItem> uploaderItems = this.vUploaderItems;
        if (uploaderItems != null) {
            jceOutputStream.write(uploaderItems, 4);
        }
        // Must stay tag 5 to match readFrom, or the display type would decode into another field.
        jceOutputStream.write(this.iDisplayType, 5);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The struct is parcelled as one JCE byte array, read back by createFromParcel with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTVStationShowListRsp> CREATOR = new Parcelable.Creator<GetTVStationShowListRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetTVStationShowListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding into a fresh instance leaves missing numeric tags at zero.
            GetTVStationShowListRsp getTVStationShowListRsp = new GetTVStationShowListRsp();
            getTVStationShowListRsp.readFrom(jceInputStream);
            return getTVStationShowListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetTVStationShowListRsp[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new GetTVStationShowListRsp[size];
        }
    };
}
