/*
 * Describes a group of tasks: a group id, several strings, a weight, start and end times, a list
 * of PresenterTaskItem entries, a PresenterConditionRoot and three Long-to-Integer maps, all
 * encoded in JCE tags 0 to 13. writeTo emits each field under its tag and leaves out any null
 * reference, and readFrom decodes the same tags, using static prototype objects to tell the stream
 * which element, struct and map types to build. A group nests its items, so encoding a group also
 * encodes each PresenterTaskItem in vItems as a nested struct. The Parcelable methods wrap that
 * whole encoding in one byte array.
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

public class PresenterTaskGroup extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototypes, one for each collection or struct field, created lazily in readFrom and
     * never reset; the single placeholder entry in each collection only marks the key, value or
     * element type for the decoder.
     */
    public static Map<Long, Integer> cache_mGids;
    public static Map<Long, Integer> cache_mPids;
    public static Map<Long, Integer> cache_mWhitePids;
    public static PresenterConditionRoot cache_tConditionRoot;
    public static ArrayList<PresenterTaskItem> cache_vItems;
    public int iGroupId = 0;
    @Nullable
    public String sGroupName = "";
    @Nullable
    public String sDetailUrl = "";
    @Nullable
    public String sStyleUrl = "";
    @Nullable
    public ArrayList<PresenterTaskItem> vItems = null;
    @Nullable
    public String sIcon = "";
    /**
     * The field is spelled sCondtion in every method and in the display label, so a rename has to
     * change all of those places together.
     */
    @Nullable
    public String sCondtion = "";
    public int iWeight = 0;
    public long lStartTime = 0;
    public long lEndTime = 0;
    @Nullable
    public PresenterConditionRoot tConditionRoot = null;
    @Nullable
    public Map<Long, Integer> mPids = null;
    @Nullable
    public Map<Long, Integer> mGids = null;
    @Nullable
    public Map<Long, Integer> mWhitePids = null;

    public PresenterTaskGroup() {
    }

    public String className() {
        return "HUYA.PresenterTaskGroup";
    }

    @Override
    public Object clone() {
        // Object.clone copies references only, so the clone shares vItems, tConditionRoot and the
        // three maps with the original; mutating any of them through one object changes both.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterTaskGroup";
    }

    @Override
    public void display(StringBuilder sb, int v) {
        // Prints the fields in tag order under their field names; the int argument is passed
        // straight to JceDisplayer.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, v);
        jceDisplayer.display(this.iGroupId, "iGroupId");
        jceDisplayer.display(this.sGroupName, "sGroupName");
        jceDisplayer.display(this.sDetailUrl, "sDetailUrl");
        jceDisplayer.display(this.sStyleUrl, "sStyleUrl");
        jceDisplayer.display(this.vItems, "vItems");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sCondtion, "sCondtion");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.tConditionRoot, "tConditionRoot");
        jceDisplayer.display(this.mPids, "mPids");
        jceDisplayer.display(this.mGids, "mGids");
        jceDisplayer.display(this.mWhitePids, "mWhitePids");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PresenterTaskGroup.class != obj.getClass()) {
            return false;
        }
        PresenterTaskGroup jceStruct = (PresenterTaskGroup) obj;
        // Compares all fourteen fields through JceUtil.equals, including the nested item list,
        // condition root and maps, so two groups are equal only when their items and conditions
        // compare equal as well.
        return JceUtil.equals(this.iGroupId, jceStruct.iGroupId) && JceUtil.equals(this.sGroupName, jceStruct.sGroupName) && JceUtil.equals(this.sDetailUrl, jceStruct.sDetailUrl) && JceUtil.equals(this.sStyleUrl, jceStruct.sStyleUrl) && JceUtil.equals(this.vItems, jceStruct.vItems) && JceUtil.equals(this.sIcon, jceStruct.sIcon) && JceUtil.equals(this.sCondtion, jceStruct.sCondtion) && JceUtil.equals(this.iWeight, jceStruct.iWeight) && JceUtil.equals(this.lStartTime, jceStruct.lStartTime) && JceUtil.equals(this.lEndTime, jceStruct.lEndTime) && JceUtil.equals(this.tConditionRoot, jceStruct.tConditionRoot) && JceUtil.equals(this.mPids, jceStruct.mPids) && JceUtil.equals(this.mGids, jceStruct.mGids) && JceUtil.equals(this.mWhitePids, jceStruct.mWhitePids);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields in the same order as equals; when a field is added, both
        // lists must gain it so that equal groups still share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGroupId), JceUtil.hashCode(this.sGroupName), JceUtil.hashCode(this.sDetailUrl), JceUtil.hashCode(this.sStyleUrl), JceUtil.hashCode(this.vItems), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sCondtion), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.tConditionRoot), JceUtil.hashCode(this.mPids), JceUtil.hashCode(this.mGids), JceUtil.hashCode(this.mWhitePids)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All reads pass false, so every tag is optional; a primitive whose tag is absent keeps
        // the current value passed as the default, which is 0 on a freshly built instance such as
        // the one CREATOR makes.
        this.iGroupId = jceInputStream.read(this.iGroupId, 0, false);
        this.sGroupName = jceInputStream.readString(1, false);
        this.sDetailUrl = jceInputStream.readString(2, false);
        this.sStyleUrl = jceInputStream.readString(3, false);
        // The prototype list holds one PresenterTaskItem so the stream knows to decode each
        // element of tag 4 as that struct type.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new PresenterTaskItem());
        }
        this.vItems = (ArrayList) jceInputStream.read(cache_vItems, 4, false);
        this.sIcon = jceInputStream.readString(5, false);
        this.sCondtion = jceInputStream.readString(6, false);
        this.iWeight = jceInputStream.read(this.iWeight, 7, false);
        this.lStartTime = jceInputStream.read(this.lStartTime, 8, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 9, false);
        // The condition root prototype is just a new instance, giving the stream the struct type
        // to decode tag 10 into.
        if (cache_tConditionRoot == null) {
            cache_tConditionRoot = new PresenterConditionRoot();
        }
        this.tConditionRoot = jceInputStream.read(cache_tConditionRoot, 10, false);
        // Each map prototype holds one 0L to 0 pair only to fix Long keys and Integer values for
        // tags 11, 12 and 13.
        if (cache_mPids == null) {
            cache_mPids = new HashMap<>();
            cache_mPids.put(0L, 0);
        }
        this.mPids = (Map) jceInputStream.read(cache_mPids, 11, false);
        if (cache_mGids == null) {
            cache_mGids = new HashMap<>();
            cache_mGids.put(0L, 0);
        }
        this.mGids = (Map) jceInputStream.read(cache_mGids, 12, false);
        if (cache_mWhitePids == null) {
            cache_mWhitePids = new HashMap<>();
            cache_mWhitePids.put(0L, 0);
        }
        this.mWhitePids = (Map) jceInputStream.read(cache_mWhitePids, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers here must stay in step with readFrom: for example iWeight is written as tag
        // 7 and readFrom fills iWeight from tag 7, so swapping a number on one side only would
        // place values in the wrong fields.
        jceOutputStream.write(this.iGroupId, 0);
        String sGroupName = this.sGroupName;
        // A null string is left out rather than written, so its tag is missing from the encoding;
        // string fields start as empty strings, so a default-built group still writes them.
        if (sGroupName != null) {
            jceOutputStream.write(sGroupName, 1);
        }
        String sDetailUrl = this.sDetailUrl;
        if (sDetailUrl != null) {
            jceOutputStream.write(sDetailUrl, 2);
        }
        String sStyleUrl = this.sStyleUrl;
        if (sStyleUrl != null) {
            jceOutputStream.write(sStyleUrl, 3);
        }
        ArrayList<PresenterTaskItem> vItems = this.vItems;
        if (vItems != null) {
            jceOutputStream.write(vItems, 4);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 5);
        }
        String sCondtion = this.sCondtion;
        if (sCondtion != null) {
            jceOutputStream.write(sCondtion, 6);
        }
        // The three primitives are always written, even when they are 0.
        jceOutputStream.write(this.iWeight, 7);
        jceOutputStream.write(this.lStartTime, 8);
        jceOutputStream.write(this.lEndTime, 9);
        PresenterConditionRoot presenterConditionRoot = this.tConditionRoot;
        if (presenterConditionRoot != null) {
            jceOutputStream.write(presenterConditionRoot, 10);
        }
        Map<Long, Integer> mPids = this.mPids;
        if (mPids != null) {
            jceOutputStream.write(mPids, 11);
        }
        Map<Long, Integer> mGids = this.mGids;
        if (mGids != null) {
            jceOutputStream.write(mGids, 12);
        }
        Map<Long, Integer> mWhitePids = this.mWhitePids;
        if (mWhitePids != null) {
            jceOutputStream.write(mWhitePids, 13);
        }
    }

    public static final Creator<PresenterTaskGroup> CREATOR = new Parcelable.Creator<PresenterTaskGroup>() {

        @Override
        public PresenterTaskGroup createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel and decodes it with readFrom into
            // a new group, nested items included.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            PresenterTaskGroup jceStruct = new PresenterTaskGroup();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public PresenterTaskGroup[] newArray(int size) {
            return new PresenterTaskGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh stream and stores the result as one byte array; the
        // flags argument does not change the output, and describeContents returns 0 because only
        // bytes are written.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Stores every argument by reference, with no copy and no null check, so passing null for a
     * string, list, struct or map makes writeTo leave that tag out.
     */
    public PresenterTaskGroup(int iGroupId, String sGroupName, String sDetailUrl, String sStyleUrl, ArrayList<PresenterTaskItem> vItems, String sIcon, String sCondtion, int iWeight, long lStartTime, long lEndTime, PresenterConditionRoot tConditionRoot, Map<Long, Integer> mPids, Map<Long, Integer> mGids, Map<Long, Integer> mWhitePids) {
        this.iGroupId = iGroupId;
        this.sGroupName = sGroupName;
        this.sDetailUrl = sDetailUrl;
        this.sStyleUrl = sStyleUrl;
        this.vItems = vItems;
        this.sIcon = sIcon;
        this.sCondtion = sCondtion;
        this.iWeight = iWeight;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.tConditionRoot = tConditionRoot;
        this.mPids = mPids;
        this.mGids = mGids;
        this.mWhitePids = mWhitePids;
    }
}
