/*
 * Wraps the answer to a flipped-card list request: a message, a list of card items, the available
 * filter options and a tracing string, encoded as JCE tags 0 to 3. writeTo and readFrom form the
 * codec and must keep those tags and types matched. Parcelable support goes through the same
 * codec, carrying the JCE bytes as one parcel byte array. Static cache fields act as decoding
 * templates, built lazily on the first readFrom and shared by every instance.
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

public class ACGetFlippedCardListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 2; created on first readFrom and reused by all instances.
     */
    public static ACFlippedFilterOption cache_tFilter;
    /**
     * Template list for tag 1; it holds one sample element so the list reader can tell the element
     * type.
     */
    public static ArrayList<ACFlippedCardListItem> cache_vListItems;
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ACFlippedCardListItem> vListItems = null;
    @Nullable
    public ACFlippedFilterOption tFilter = null;
    @Nullable
    public String sTracing = "";

    /**
     * Uses Object cloning via super.clone; a CloneNotSupportedException is swallowed and null
     * comes back in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGetFlippedCardListRsp";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vListItems, "vListItems");
        jceDisplayer.display(this.tFilter, "tFilter");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    /**
     * Matches only objects of exactly this class, then compares the message, list, filter and
     * tracing fields in turn with JceUtil.equals, stopping at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = ACGetFlippedCardListRsp.class;
            if (cls2 == cls) {
                ACGetFlippedCardListRsp aCGetFlippedCardListRsp = (ACGetFlippedCardListRsp) obj;
                return JceUtil.equals(this.sMessage, aCGetFlippedCardListRsp.sMessage)
                        && JceUtil.equals(this.vListItems, aCGetFlippedCardListRsp.vListItems)
                        && JceUtil.equals(this.tFilter, aCGetFlippedCardListRsp.tFilter)
                        && JceUtil.equals(this.sTracing, aCGetFlippedCardListRsp.sTracing);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedCardListRsp";
    }

    /**
     * Covers the same four fields as equals so equal responses hash alike; with field hashes 1, 2,
     * 3, 4 Arrays.hashCode gives ((((31 + 1) * 31 + 2) * 31 + 3) * 31) + 4 = 955331.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vListItems),
                JceUtil.hashCode(this.tFilter), JceUtil.hashCode(this.sTracing)});
    }

    /**
     * Decodes tags 0 to 3 in the order writeTo emits them, each as not required.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // The single placeholder item only marks the element type for the reader; it is added once
        // when the template is first built.
        if (cache_vListItems == null) {
            cache_vListItems = new ArrayList<>();
            ACFlippedCardListItem aCFlippedCardListItem = new ACFlippedCardListItem();
            cache_vListItems.add(aCFlippedCardListItem);
        }
        // The generic read returns the list typed as the template, so the result is cast back to
        // ArrayList.
        this.vListItems = (ArrayList) jceInputStream.read(cache_vListItems, 1, false);
        if (cache_tFilter == null) {
            cache_tFilter = new ACFlippedFilterOption();
        }
        this.tFilter = (ACFlippedFilterOption) jceInputStream.read(cache_tFilter, 2, false);
        this.sTracing = jceInputStream.readString(3, false);
    }

    /**
     * Skips each null field, so its tag is simply absent from the encoding; the tags here must
     * stay equal to those in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ArrayList<ACFlippedCardListItem> vListItems = this.vListItems;
        if (vListItems != null) {
            jceOutputStream.write(vListItems, 1);
        }
        ACFlippedFilterOption aCFlippedFilterOption = this.tFilter;
        if (aCFlippedFilterOption != null) {
            jceOutputStream.write(aCFlippedFilterOption, 2);
        }
        String sTracing = this.sTracing;
        if (sTracing != null) {
            jceOutputStream.write(sTracing, 3);
        }
    }

    public ACGetFlippedCardListRsp() {
    }

    public ACGetFlippedCardListRsp(String sMessage, ArrayList<ACFlippedCardListItem> vListItems, ACFlippedFilterOption aCFlippedFilterOption, String sTracing) {
        this.sMessage = sMessage;
        this.vListItems = vListItems;
        this.tFilter = aCFlippedFilterOption;
        this.sTracing = sTracing;
    }

    /**
     * Encodes the object with writeTo and stores the result as one parcel byte array, ignoring
     * flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * No file descriptors are written, so zero is reported.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<ACGetFlippedCardListRsp> CREATOR = new Creator<ACGetFlippedCardListRsp>() {
        // Undoes writeToParcel by wrapping the stored bytes in a JCE input stream and decoding
        // them into a new instance with readFrom.
        public ACGetFlippedCardListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedCardListRsp aCGetFlippedCardListRsp = new ACGetFlippedCardListRsp();
            aCGetFlippedCardListRsp.readFrom(jceInputStream);
            return aCGetFlippedCardListRsp;
        }

        public ACGetFlippedCardListRsp[] newArray(int size) {
            return new ACGetFlippedCardListRsp[size];
        }
    };
}
