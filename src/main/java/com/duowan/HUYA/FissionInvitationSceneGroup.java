/*
 * Describes an invitation scene group by a style number, a map from integer keys to StyleResource
 * entries and a group id string, and serializes it with JCE tags 1, 3 and 4. writeTo and readFrom
 * use the same tag numbers, and neither side uses tags 0 or 2. The Parcel path wraps the JCE bytes
 * in one byte array and decodes them again through readFrom. A static map sample, shared across
 * instances, tells readFrom how to build the StyleResource values.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// 裂变邀请场景组
public class FissionInvitationSceneGroup extends JceStruct implements Cloneable, Parcelable {
    public int iStyle = 0;

    @Nullable
    public Map<Integer, StyleResource> mStyleResource = null;

    /**
     * This field starts as an empty string, but the three-argument constructor can set it to null,
     * and writeTo then leaves out tag 4.
     */
    @Nullable
    public String sGroupId = "";

    public FissionInvitationSceneGroup() {
    }

    /**
     * Object.clone copies fields only, so the clone shares the same mStyleResource map.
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
        jceDisplayer.display(this.iStyle, "iStyle");
        jceDisplayer.display(this.mStyleResource, "mStyleResource");
        jceDisplayer.display(this.sGroupId, "sGroupId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != FissionInvitationSceneGroup.class) {
            return false;
        }
        FissionInvitationSceneGroup jceStruct = (FissionInvitationSceneGroup) obj;
        // Field-by-field comparison through JceUtil, after an exact class check, so two groups are
        // equal only when style, map and group id all match.
        return JceUtil.equals(this.iStyle, jceStruct.iStyle)
                && JceUtil.equals(this.mStyleResource, jceStruct.mStyleResource)
                && JceUtil.equals(this.sGroupId, jceStruct.sGroupId);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal groups give equal hashes.
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.iStyle), JceUtil.hashCode(this.mStyleResource),
                        JceUtil.hashCode(this.sGroupId)});
    }

    /**
     * Tags are read in the order 1, 3, 4 to match writeTo, each optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iStyle = jceInputStream.read(this.iStyle, 1, false);
        // The sample map has one entry from Integer to a blank StyleResource, so the reader knows
        // the key type and which struct to build for each value in tag 3; it is built once and
        // reused by every instance.
        if (cache_mStyleResource == null) {
            cache_mStyleResource = new HashMap<Integer, StyleResource>();
            Integer valueOf = Integer.valueOf(0);
            StyleResource jceStruct = new StyleResource();
            cache_mStyleResource.put(valueOf, jceStruct);
        }
        this.mStyleResource =
                jceInputStream.read(cache_mStyleResource, 3, false);
        // Strings need no template, so tag 4 is read directly as an optional string.
        this.sGroupId = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iStyle is a primitive and is always written, even when zero, while the map and string
        // below are written only when non-null.
        jceOutputStream.write(this.iStyle, 1);
        Map<Integer, StyleResource> mStyleResource = this.mStyleResource;
        if (mStyleResource != null) {
            jceOutputStream.write(mStyleResource, 3);
        }
        String sGroupId = this.sGroupId;
        if (sGroupId != null) {
            jceOutputStream.write(sGroupId, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FissionInvitationSceneGroup> CREATOR =
            new Creator<FissionInvitationSceneGroup>() {
                public FissionInvitationSceneGroup createFromParcel(Parcel source) {
                    byte[] byteArray = source.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.warp(byteArray);
                    FissionInvitationSceneGroup jceStruct = new FissionInvitationSceneGroup();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                public FissionInvitationSceneGroup[] newArray(int size) {
                    return new FissionInvitationSceneGroup[size];
                }
            };

    public static Map<Integer, StyleResource> cache_mStyleResource;

    /**
     * The map is stored as the caller's reference, not a copy.
     */
    public FissionInvitationSceneGroup(int iStyle, Map<Integer, StyleResource> mStyleResource,
                                       String sGroupId) {
        this.iStyle = iStyle;
        this.mStyleResource = mStyleResource;
        this.sGroupId = sGroupId;
    }

    public String className() {
        return "HUYA.FissionInvitationSceneGroup";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationSceneGroup";
    }
}
