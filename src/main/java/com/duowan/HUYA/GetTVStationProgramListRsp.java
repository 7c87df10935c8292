/*
 * Carries a result made of three lists, a title string and two ints, and converts it between JCE
 * tagged binary, an Android Parcel and a readable text dump. writeTo and readFrom pair the fields
 * with tags 0 to 5 in the same order, and the two must stay in step. writeToParcel stores the JCE
 * bytes as one array, and CREATOR decodes that array back through readFrom. Static one-element
 * lists, shared by all instances, give readFrom the element type for each list tag.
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

public class GetTVStationProgramListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; null leaves the tag out of the encoding, while an empty list is still passed to
     * write.
     */
    @Nullable
    public ArrayList<TVStationProgramItem> vProgramItems;
    /**
     * Tag 2; the no-argument constructor makes it an empty string, not null, so a default instance
     * still writes this tag.
     */
    @Nullable
    public String sTitle;
    @Nullable
    public ArrayList<FilterTag> vFilterTag;
    @Nullable
    public ArrayList<TVStationUploaderItem> vUploaderItems;

    /**
     * Static templates shared by every instance and created on the first decode; each holds one
     * element whose runtime type tells the stream what to build for every entry of the matching
     * list, since the generic type is erased at runtime.
     */
    public static ArrayList<TVStationProgramItem> cache_vProgramItems;
    public static ArrayList<FilterTag> cache_vFilterTag;
    public static ArrayList<TVStationUploaderItem> cache_vUploaderItems;
    
    /**
     * The lists start null but sTitle does not, so a default instance encodes only tags 1, 2 and
     * 5.
     */
    public GetTVStationProgramListRsp() {
        this.vProgramItems = null;
        this.iHasMore = 0;
        this.sTitle = "";
        this.vFilterTag = null;
        this.vUploaderItems = null;
        this.iDisplayType = 0;
    }
    
    /**
     * Tag 1; a primitive has no null form, so it is always written, zero included.
     */
    public int iHasMore;

    public int iDisplayType;


    /**
     * Each field ends as the matching argument; passing null for sTitle is accepted and only drops
     * tag 2 on write.
     */
    public GetTVStationProgramListRsp(ArrayList<TVStationProgramItem> vProgramItems, int iHasMore, String sTitle, ArrayList<FilterTag> vFilterTag, ArrayList<TVStationUploaderItem> vUploaderItems, int iDisplayType) {
        this.vProgramItems = null;
        this.iHasMore = 0;
        this.sTitle = "";
        this.vFilterTag = null;
        this.vUploaderItems = null;
        this.iDisplayType = 0;
        this.vProgramItems = vProgramItems;
        this.iHasMore = iHasMore;
        this.sTitle = sTitle;
        this.vFilterTag = vFilterTag;
        this.vUploaderItems = vUploaderItems;
        this.iDisplayType = iDisplayType;
    }

    public String className() {
        return "HUYA.GetTVStationProgramListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTVStationProgramListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Lists each field with its label at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vProgramItems, "vProgramItems");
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
        // Needs the exact same class, so a subclass instance never compares equal.
        if (obj == null || GetTVStationProgramListRsp.class != obj.getClass()) {
            return false;
        }
        GetTVStationProgramListRsp getTVStationProgramListRsp = (GetTVStationProgramListRsp) obj;
        // Lists and the title are compared through JceUtil.equals, so two separate lists can still
        // be equal.
        return JceUtil.equals(this.vProgramItems, getTVStationProgramListRsp.vProgramItems) && JceUtil.equals(this.iHasMore, getTVStationProgramListRsp.iHasMore) && JceUtil.equals(this.sTitle, getTVStationProgramListRsp.sTitle) && JceUtil.equals(this.vFilterTag, getTVStationProgramListRsp.vFilterTag) && JceUtil.equals(this.vUploaderItems, getTVStationProgramListRsp.vUploaderItems) && JceUtil.equals(this.iDisplayType, getTVStationProgramListRsp.iDisplayType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vProgramItems), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.vFilterTag), JceUtil.hashCode(this.vUploaderItems), JceUtil.hashCode(this.iDisplayType)});
    }

    /**
     * The copy is shallow: the clone shares the three lists, so adding an item to the clone's
     * vProgramItems also changes the original's. The catch branch is not reached because the class
     * implements Cloneable.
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
        // After the first call this check fails and the same template list is reused by every
        // later decode.
        if (cache_vProgramItems == null) {
            cache_vProgramItems = new ArrayList<>();
            cache_vProgramItems.add(new TVStationProgramItem());
        }
        // The raw ArrayList cast is unchecked; the element type comes from the template's single
        // element.
        this.vProgramItems = (ArrayList) jceInputStream.read(cache_vProgramItems, 0, false);
        // Passing the current value as the default leaves iHasMore unchanged when tag 1 is absent.
        this.iHasMore = jceInputStream.read(this.iHasMore, 1, false);
        // Unlike the numeric reads, readString takes no current value as a default.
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
        ArrayList<TVStationProgramItem> programItems = this.vProgramItems;
        if (programItems != null) {
            jceOutputStream.write(programItems, 0);
        }
        // Tag numbers must match readFrom's; writing iHasMore under tag 5 would decode it into
        // iDisplayType.
        jceOutputStream.write(this.iHasMore, 1);
        String title = this.sTitle;
        // A null title leaves tag 2 out, while an empty title is still written.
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
        jceOutputStream.write(this.iDisplayType, 5);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct goes into the Parcel as one JCE-encoded byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTVStationProgramListRsp> CREATOR = new Parcelable.Creator<GetTVStationProgramListRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetTVStationProgramListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding into a fresh instance keeps absent numeric tags at zero.
            GetTVStationProgramListRsp getTVStationProgramListRsp = new GetTVStationProgramListRsp();
            getTVStationProgramListRsp.readFrom(jceInputStream);
            return getTVStationProgramListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetTVStationProgramListRsp[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the creator contract expects.
            return new GetTVStationProgramListRsp[size];
        }
    };
}
