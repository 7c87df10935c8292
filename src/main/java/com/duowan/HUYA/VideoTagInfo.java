/*
 * Describes one video tag (id, name, color, type) together with a list of VideoSubTagInfo
 * sub-tags, using tags 0 to 4, and converts it between JCE binary form, Android Parcels and a text
 * dump. The scalar fields are read and written before the list, and equals, hashCode, display and
 * the full constructor keep that same order. The Parcel form is only the JCE byte array, so
 * writeToParcel and CREATOR depend on writeTo and readFrom matching. The static
 * cache_vMSubTagInfos is shared by all instances and built on the first decode.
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

public class VideoTagInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list used when decoding tag 4; it holds one blank VideoSubTagInfo and is shared by
     * every VideoTagInfo decode.
     */
    public static ArrayList<VideoSubTagInfo> cache_vMSubTagInfos;
    public static final Parcelable.Creator<VideoTagInfo> CREATOR = new Parcelable.Creator<VideoTagInfo>() {
        public VideoTagInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            VideoTagInfo videoTagInfo = new VideoTagInfo();
            videoTagInfo.readFrom(jceInputStream);
            return videoTagInfo;
        }

        public VideoTagInfo[] newArray(int size) {
            return new VideoTagInfo[size];
        }
    };
    public int iId = 0;
    public int iType = 0;
    @Nullable
    public String sName = "";
    @Nullable
    public String sColor = "";
    @Nullable
    public ArrayList<VideoSubTagInfo> vMSubTagInfos = null;

    public VideoTagInfo() {
    }

    /**
     * Parameters follow tag order 0 to 4; the sub-tag list is stored by reference, not copied.
     */
    public VideoTagInfo(int iId, String sName, String sColor, int iType, ArrayList<VideoSubTagInfo> vMSubTagInfos) {
        this.iId = iId;
        this.sName = sName;
        this.sColor = sColor;
        this.iType = iType;
        this.vMSubTagInfos = vMSubTagInfos;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException becomes a null return, so callers must handle null.
            return (VideoTagInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoTagInfo.class != obj.getClass()) {
            return false;
        }
        VideoTagInfo videoTagInfo = (VideoTagInfo) obj;
        // The exact-class check above means a subclass instance never equals a plain VideoTagInfo;
        // the comparison covers all five fields.
        return JceUtil.equals(this.iId, videoTagInfo.iId) && JceUtil.equals(this.sName, videoTagInfo.sName) && JceUtil.equals(this.sColor, videoTagInfo.sColor) && JceUtil.equals(this.iType, videoTagInfo.iType) && JceUtil.equals(this.vMSubTagInfos, videoTagInfo.vMSubTagInfos);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same five fields in the same order as equals, so the two must
        // change together.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sColor), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vMSubTagInfos)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed as the default, so iId keeps its value when tag 0 is
        // absent; every read in this method is optional.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sColor = jceInputStream.readString(2, false);
        this.iType = jceInputStream.read(this.iType, 3, false);
        // The stream decodes list elements after the prototype element in the cache list
        if (cache_vMSubTagInfos == null) {
            cache_vMSubTagInfos = new ArrayList<>();
            cache_vMSubTagInfos.add(new VideoSubTagInfo());
        }
        // The list is the last tag, so an encoding that stops after tag 3 still decodes without
        // error.
        this.vMSubTagInfos = (ArrayList) jceInputStream.read(cache_vMSubTagInfos, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The ints are always written; the strings and the list only when non-null, so a tag with
        // a null sColor and no sub-tags encodes tags 0, 1 and 3.
        jceOutputStream.write(this.iId, 0);
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 1);
        }
        String sColor = this.sColor;
        if (sColor != null) {
            jceOutputStream.write(sColor, 2);
        }
        jceOutputStream.write(this.iType, 3);
        ArrayList<VideoSubTagInfo> vMSubTagInfos = this.vMSubTagInfos;
        if (vMSubTagInfos != null) {
            jceOutputStream.write(vMSubTagInfos, 4);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given indent level to sb, nesting the sub-tag
        // list.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sColor, "sColor");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vMSubTagInfos, "vMSubTagInfos");
    }

    @Override
    public int describeContents() {
        // The parcel holds only a byte array, so there are no special contents to report.
        return 0;
    }

    public String className() {
        // Returns the name without the Java package prefix, while fullClassName below includes it.
        return "HUYA.VideoTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoTagInfo";
    }
}
