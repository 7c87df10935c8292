/*
 * Holds an award record and converts it to and from the JCE tagged binary form. The record has
 * four int fields, two long fields, an int-to-int map and a list of CustomBoxAwardItem entries.
 * readFrom and writeTo visit the same eight tags, 0 through 7, in the same order, and the Parcel
 * path is built on them: writeToParcel stores the writeTo bytes as one array, and CREATOR decodes
 * that array with readFrom. Two static templates are built on the first decode and shared by every
 * instance; they give the stream sample element types for the map and the list.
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
import java.util.HashMap;
import java.util.Map;

public class CustomBoxAward extends JceStruct implements Cloneable, Parcelable {
    public int iActId = 0;
    public int iCardId = 0;
    public int iItemCount = 0;
    public int iItemType = 0;
    public long lExp = 0;
    public long lPoint = 0;
    /**
     * Null by default; writeTo then leaves tag 4 out of the output altogether.
     */
    @Nullable
    public Map<Integer, Integer> mAward = null;
    @Nullable
    public ArrayList<CustomBoxAwardItem> vItems = null;

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are listed in tag order, so a dump reads in the same sequence as the encoded
        // form.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.iCardId, "iCardId");
        jceDisplayer.display(this.iActId, "iActId");
        jceDisplayer.display(this.mAward, "mAward");
        jceDisplayer.display(this.lExp, "lExp");
        jceDisplayer.display(this.lPoint, "lPoint");
        jceDisplayer.display(this.vItems, "vItems");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CustomBoxAward.class != obj.getClass()) {
            return false;
        }
        CustomBoxAward customBoxAward = (CustomBoxAward) obj;
        // Fields are compared in tag order; a field added here must also be added to hashCode, or
        // two equal objects could hash differently.
        return JceUtil.equals(this.iItemType, customBoxAward.iItemType) && JceUtil.equals(this.iItemCount, customBoxAward.iItemCount) && JceUtil.equals(this.iCardId, customBoxAward.iCardId) && JceUtil.equals(this.iActId, customBoxAward.iActId) && JceUtil.equals(this.mAward, customBoxAward.mAward) && JceUtil.equals(this.lExp, customBoxAward.lExp) && JceUtil.equals(this.lPoint, customBoxAward.lPoint) && JceUtil.equals(this.vItems, customBoxAward.vItems);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CustomBoxAward";
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into an int array in the same order equals checks them, and
        // Arrays.hashCode folds that array into one value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.iCardId), JceUtil.hashCode(this.iActId), JceUtil.hashCode(this.mAward), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.lPoint), JceUtil.hashCode(this.vItems)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the default and false as "not required",
        // so a missing tag keeps, for example, a fresh object's iItemType at 0.
        this.iItemType = jceInputStream.read(this.iItemType, 0, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 1, false);
        this.iCardId = jceInputStream.read(this.iCardId, 2, false);
        this.iActId = jceInputStream.read(this.iActId, 3, false);
        // The template map is created once, with one placeholder entry giving an Integer key and
        // an Integer value, and then reused by every later decode in any instance.
        if (cache_mAward == null) {
            cache_mAward = new HashMap();
            cache_mAward.put(0, 0);
        }
        // The map returned by the stream is assigned; the static template itself is only passed in
        // as the pattern.
        this.mAward = (Map) jceInputStream.read(cache_mAward, 4, false);
        this.lExp = jceInputStream.read(this.lExp, 5, false);
        this.lPoint = jceInputStream.read(this.lPoint, 6, false);
        // The template list holds one default CustomBoxAwardItem, so list elements at tag 7 decode
        // with that class's readFrom.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList();
            cache_vItems.add(new CustomBoxAwardItem());
        }
        this.vItems = (ArrayList) jceInputStream.read(cache_vItems, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iItemType, 0);
        jceOutputStream.write(this.iItemCount, 1);
        jceOutputStream.write(this.iCardId, 2);
        jceOutputStream.write(this.iActId, 3);
        // Reading into a local and checking for null means a null map is omitted rather than
        // written, and a reader then sees tag 4 as absent.
        Map<Integer, Integer> mAward = this.mAward;
        if (mAward != null) {
            jceOutputStream.write(mAward, 4);
        }
        jceOutputStream.write(this.lExp, 5);
        jceOutputStream.write(this.lPoint, 6);
        ArrayList<CustomBoxAwardItem> vItems = this.vItems;
        if (vItems != null) {
            jceOutputStream.write(vItems, 7);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct is encoded first, then written to the Parcel as a single byte array;
        // flags are not used.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<CustomBoxAward> CREATOR = new Parcelable.Creator<CustomBoxAward>() {
        @Override
        public CustomBoxAward createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a
            // fresh instance, so every field not present in the bytes keeps its constructor
            // default.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(createByteArray);
            CustomBoxAward customboxaward = new CustomBoxAward();
            customboxaward.readFrom(input);
            return customboxaward;
        }

        @Override
        public CustomBoxAward[] newArray(int size) {
            return new CustomBoxAward[size];
        }
    };

    /**
     * Static, so shared by all instances; they are filled lazily by the first readFrom call.
     */
    public static Map<Integer, Integer> cache_mAward;
    public static ArrayList<CustomBoxAwardItem> cache_vItems;

    public CustomBoxAward() {
    }

    /**
     * Stores the given references directly, including null for the map or list, which writeTo then
     * omits.
     */
    public CustomBoxAward(int iItemType, int iItemCount, int iCardId, int iActId, Map<Integer, Integer> mAward, long lExp, long lPoint, ArrayList<CustomBoxAwardItem> vItems) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.iCardId = iCardId;
        this.iActId = iActId;
        this.mAward = mAward;
        this.lExp = lExp;
        this.lPoint = lPoint;
        this.vItems = vItems;
    }

    public String className() {
        return "HUYA.CustomBoxAward";
    }
}
