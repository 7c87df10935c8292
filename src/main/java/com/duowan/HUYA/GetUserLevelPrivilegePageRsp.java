/*
 * Response message pairing a user's base info (tag 0) with a list of privilege items (tag 1),
 * encoded in the JCE tag format. Fields are set only through the setters, both when constructed
 * and when decoded. writeTo feeds writeToParcel, and CREATOR reverses it by handing the bytes to
 * readFrom on a fresh instance. The tags in writeTo and readFrom must therefore match.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserLevelPrivilegePageRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserLevelPrivilegePageRsp> CREATOR;
    /**
     * Decoding templates, shared across all instances and created on first use in readFrom.
     */
    public static PrivilegeUserBaseInfo cache_tUserInfo;
    public static ArrayList<UserPrivilegeItem> cache_vItem;
    public PrivilegeUserBaseInfo tUserInfo = null;
    public ArrayList<UserPrivilegeItem> vItem = null;

    public GetUserLevelPrivilegePageRsp() {
        setTUserInfo(null);
        // Passes the field's own initial value, null, so a default response starts with both
        // fields null.
        setVItem(this.vItem);
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserInfo, "tUserInfo");
        jceDisplayer.display(this.vItem, "vItem");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserLevelPrivilegePageRsp.class != obj.getClass()) {
            return false;
        }
        GetUserLevelPrivilegePageRsp getUserLevelPrivilegePageRsp = (GetUserLevelPrivilegePageRsp) obj;
        return JceUtil.equals(this.tUserInfo, getUserLevelPrivilegePageRsp.tUserInfo) && JceUtil.equals(this.vItem, getUserLevelPrivilegePageRsp.vItem);
    }

    public PrivilegeUserBaseInfo getTUserInfo() {
        return this.tUserInfo;
    }

    /**
     * Returns the stored list itself, so edits made through it change this response.
     */
    public ArrayList<UserPrivilegeItem> getVItem() {
        return this.vItem;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.vItem)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new PrivilegeUserBaseInfo();
        }
        // Tag 0 is read as optional, as is tag 1 below.
        setTUserInfo(jceInputStream.read(cache_tUserInfo, 0, false));
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            // The list gets one default item so the stream has a sample element of the expected
            // item type to decode tag 1 into.
            cache_vItem.add(new UserPrivilegeItem());
        }
        setVItem((ArrayList) jceInputStream.read(cache_vItem, 1, false));
    }

    public void setTUserInfo(PrivilegeUserBaseInfo privilegeUserBaseInfo) {
        this.tUserInfo = privilegeUserBaseInfo;
    }

    public void setVItem(ArrayList<UserPrivilegeItem> vItem) {
        this.vItem = vItem;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        PrivilegeUserBaseInfo privilegeUserBaseInfo = this.tUserInfo;
        if (privilegeUserBaseInfo != null) {
            jceOutputStream.write(privilegeUserBaseInfo, 0);
        }
        ArrayList<UserPrivilegeItem> vItem = this.vItem;
        // A null list writes nothing for tag 1, and readFrom accepts that because the tag is
        // optional.
        if (vItem != null) {
            jceOutputStream.write(vItem, 1);
        }
    }

    public GetUserLevelPrivilegePageRsp(PrivilegeUserBaseInfo privilegeUserBaseInfo, ArrayList<UserPrivilegeItem> vItem) {
        setTUserInfo(privilegeUserBaseInfo);
        setVItem(vItem);
    }

    public String className() {
        return "HUYA.GetUserLevelPrivilegePageRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserLevelPrivilegePageRsp";
    }

    /**
     * Only the JCE bytes go into the parcel, and the flags play no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<GetUserLevelPrivilegePageRsp>() {
            public GetUserLevelPrivilegePageRsp createFromParcel(Parcel parcel) {
                // Mirrors writeToParcel: the byte array read here must be the one written there.
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                GetUserLevelPrivilegePageRsp getUserLevelPrivilegePageRsp = new GetUserLevelPrivilegePageRsp();
                getUserLevelPrivilegePageRsp.readFrom(jceInputStream);
                return getUserLevelPrivilegePageRsp;
            }

            public GetUserLevelPrivilegePageRsp[] newArray(int size) {
                return new GetUserLevelPrivilegePageRsp[size];
            }
        };
    }
}
