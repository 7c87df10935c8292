/*
 * Wraps a list of ACEvaluateTag values in one JCE struct, with the list under tag 0. In a Parcel
 * it travels as the byte array produced by writeTo. readFrom passes a static prototype list to the
 * stream, and that list's single element tells the stream which element type to decode. The
 * prototype is built on the first read and then shared by every instance.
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

/**
 * 评价标签结构
 */
public class ACEvaluateTagList extends JceStruct implements Cloneable, Parcelable {

    /**
     * A null list writes no tag 0. An empty list is not null, so it is still written.
     */
    @Nullable
    public ArrayList<ACEvaluateTag> vTags = null;

    public ACEvaluateTagList(){
    }

    public ACEvaluateTagList(ArrayList<ACEvaluateTag> vTags) {
        this.vTags = vTags;
    }

    /**
     * Shallow copy: the clone and the original share the same list object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vTags, "vTags");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly before the two lists are compared.
        if (o == null || ACEvaluateTagList.class != o.getClass()) {
            return false;
        }
        ACEvaluateTagList t = (ACEvaluateTagList) o;
        return JceUtil.equals(this.vTags, t.vTags);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vTags)});
    }

    /**
     * Type template only. Its one default ACEvaluateTag element marks the element type for
     * decoding tag 0.
     */
    public static ArrayList<ACEvaluateTag> cache_vTags;
    public void readFrom(JceInputStream jceInputStream){
        // Created once, then reused by every later readFrom call on any instance.
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<ACEvaluateTag>();
            ACEvaluateTag tag = new ACEvaluateTag();
            cache_vTags.add(tag);
        }
        // Tag 0 is read as optional, so a stream that lacks it does not fail at this read.
        this.vTags = (ArrayList<ACEvaluateTag>) jceInputStream.read((Object) cache_vTags, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ACEvaluateTag> vTags = this.vTags;
        if (vTags != null) {
            jceOutputStream.write(vTags, 0);
        }
    }

    public String className() {
        return "HUYA.ACEvaluateTagList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACEvaluateTagList";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACEvaluateTagList> CREATOR = new Parcelable.Creator<ACEvaluateTagList>() {
        public ACEvaluateTagList createFromParcel(Parcel parcel) {
            // The bytes come from writeToParcel, so the list is rebuilt by the same tag-0 decoding
            // used for any JCE stream.
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            ACEvaluateTagList _tempObject = new ACEvaluateTagList();
            _tempObject.readFrom(jceInputStream);
            return _tempObject;
        }

        public ACEvaluateTagList[] newArray(int size) {
            return new ACEvaluateTagList[size];
        }
    };
}
