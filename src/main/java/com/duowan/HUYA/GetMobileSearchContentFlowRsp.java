/*
 * Carries a list of SearchFlowListItem and an integer iHasMore, encoded as JCE tags 0 and 1.
 * readFrom and writeTo use the same two tags. The Parcelable methods pass the JCE bytes through a
 * parcel, so both transport routes share one encoding.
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

public class GetMobileSearchContentFlowRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared one-element list whose single SearchFlowListItem gives the reader the element type
     * for tag 0. It is built on the first readFrom and reused by all instances.
     */
    public static ArrayList<SearchFlowListItem> cache_vListItem;

    /**
     * Keeps the given list reference itself, so later changes to that list show up in this
     * response.
     */
    public GetMobileSearchContentFlowRsp(ArrayList<SearchFlowListItem> vListItem2, int iHasMore2) {
        this.vListItem = vListItem2;
        this.iHasMore = iHasMore2;
    }

    public GetMobileSearchContentFlowRsp() {
    }

    /**
     * Tag 0; when null, writeTo leaves the tag out.
     */
    @Nullable
    public ArrayList<SearchFlowListItem> vListItem = null;
    /**
     * Tag 1, always written, defaulting to 0.
     */
    public int iHasMore = 0;

    /**
     * Copies through super.clone without copying the list, so both objects refer to the same list.
     * A CloneNotSupportedException returns null.
     */
    public Object clone() {
        try {
            return (GetMobileSearchContentFlowRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vListItem, "vListItem");
        jceDisplayer.display(this.iHasMore, "iHasMore");
    }

    /**
     * Needs the exact same class, then compares the list and the int through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMobileSearchContentFlowRsp.class != obj.getClass()) {
            return false;
        }
        GetMobileSearchContentFlowRsp getMobileSearchContentFlowRsp = (GetMobileSearchContentFlowRsp) obj;
        if (JceUtil.equals((Object) this.vListItem, (Object) getMobileSearchContentFlowRsp.vListItem) && JceUtil.equals(this.iHasMore, getMobileSearchContentFlowRsp.iHasMore)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode over two hashes h0 and h1 gives 31 * (31 + h0) + h1, built from the same
     * fields equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vListItem), JceUtil.hashCode(this.iHasMore)});
    }

    /**
     * The template list must exist before the read, so it is created first. The ArrayList cast
     * assumes the reader returns a list of the template's element type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vListItem == null) {
            cache_vListItem = new ArrayList<>();
            cache_vListItem.add(new SearchFlowListItem());
        }
        this.vListItem = (ArrayList) jceInputStream.read(cache_vListItem, 0, false);
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
    }

    /**
     * Writes tag 0 only when the list is non-null, then always writes tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SearchFlowListItem> vListItem = this.vListItem;
        if (vListItem != null) {
            jceOutputStream.write(vListItem, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the struct is stored as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and decodes it into a new instance with
     * readFrom, mirroring writeToParcel.
     */
    public static final Creator<GetMobileSearchContentFlowRsp> CREATOR = new Creator<GetMobileSearchContentFlowRsp>() {
        public GetMobileSearchContentFlowRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMobileSearchContentFlowRsp getMobileSearchContentFlowRsp = new GetMobileSearchContentFlowRsp();
            getMobileSearchContentFlowRsp.readFrom(jceInputStream);
            return getMobileSearchContentFlowRsp;
        }

        public GetMobileSearchContentFlowRsp[] newArray(int size) {
            return new GetMobileSearchContentFlowRsp[size];
        }
    };

    /**
     * Short type name with the HUYA prefix.
     */
    public String className() {
        return "HUYA.GetMobileSearchContentFlowRsp";
    }

    /**
     * Type name qualified with the Java package.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileSearchContentFlowRsp";
    }
}
