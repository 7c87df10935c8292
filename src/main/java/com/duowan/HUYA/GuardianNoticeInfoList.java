/*
 * Groups a long pid with two lists of GuardianNoticeInfo, named online and all, as JCE tags 0, 1
 * and 2. To read a list, the stream needs an element template, so readFrom first fills each static
 * cache field with a one-element list holding a blank GuardianNoticeInfo, then passes that list to
 * the stream; every instance shares these templates. writeTo leaves out null lists, and the Parcel
 * path wraps the same JCE bytes in a byte array that CREATOR decodes through readFrom.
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

public class GuardianNoticeInfoList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list used to decode tag 2, created on the first readFrom and reused afterwards; it
     * never holds decoded data.
     */
    public static ArrayList<GuardianNoticeInfo> cache_vAllGuardianList;
    /**
     * Template list used to decode tag 1, created and reused the same way as the tag 2 template.
     */
    public static ArrayList<GuardianNoticeInfo> cache_vOnlineGuardianList;
    @Nullable
    public ArrayList<GuardianNoticeInfo> vAllGuardianList = null;
    @Nullable
    public ArrayList<GuardianNoticeInfo> vOnlineGuardianList = null;
    public long lPid = 0;

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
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
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vOnlineGuardianList, "vOnlineGuardianList");
        jceDisplayer.display(this.vAllGuardianList, "vAllGuardianList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GuardianNoticeInfoList.class != obj.getClass()) {
            return false;
        }
        GuardianNoticeInfoList guardianNoticeInfoList = (GuardianNoticeInfoList) obj;
        // Equal only when the pid and both lists all match through JceUtil.equals.
        return JceUtil.equals(this.lPid, guardianNoticeInfoList.lPid) && JceUtil.equals(this.vOnlineGuardianList, guardianNoticeInfoList.vOnlineGuardianList) && JceUtil.equals(this.vAllGuardianList, guardianNoticeInfoList.vAllGuardianList);
    }

    public int hashCode() {
        // The hash combines the same three fields that equals compares, so equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vOnlineGuardianList), JceUtil.hashCode(this.vAllGuardianList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        // The template is built only once. Its single blank element only tells the stream which
        // type to decode each list entry as.
        if (cache_vOnlineGuardianList == null) {
            cache_vOnlineGuardianList = new ArrayList<>();
            cache_vOnlineGuardianList.add(new GuardianNoticeInfo());
        }
        // The decoded list replaces the field, and the shared template is passed in only as a type
        // guide. No fallback is given, so the field takes whatever the stream returns when tag 1
        // is missing.
        this.vOnlineGuardianList = (ArrayList) jceInputStream.read(cache_vOnlineGuardianList, 1, false);
        if (cache_vAllGuardianList == null) {
            cache_vAllGuardianList = new ArrayList<>();
            cache_vAllGuardianList.add(new GuardianNoticeInfo());
        }
        // Same decoding steps as tag 1, but with the separate template for the all-guardians list.
        this.vAllGuardianList = (ArrayList) jceInputStream.read(cache_vAllGuardianList, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        ArrayList<GuardianNoticeInfo> onlineList = this.vOnlineGuardianList;
        // A null list is skipped, so tag 1 is absent from the output.
        if (onlineList != null) {
            jceOutputStream.write(onlineList, 1);
        }
        ArrayList<GuardianNoticeInfo> allList = this.vAllGuardianList;
        // A null list is skipped, so tag 2 is absent, while the pid at tag 0 is always written.
        if (allList != null) {
            jceOutputStream.write(allList, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GuardianNoticeInfoList() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The given lists are stored by reference, so later changes made through the caller's lists
     * also show up in this struct.
     */
    public GuardianNoticeInfoList(long lPid, ArrayList<GuardianNoticeInfo> vOnlineGuardianList, ArrayList<GuardianNoticeInfo> vAllGuardianList) {
        this.lPid = lPid;
        this.vOnlineGuardianList = vOnlineGuardianList;
        this.vAllGuardianList = vAllGuardianList;
    }

    public String className() {
        return "HUYA.GuardianNoticeInfoList";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GuardianNoticeInfoList";
    }

    public static final Creator<GuardianNoticeInfoList> CREATOR = new Creator<GuardianNoticeInfoList>() {
        public GuardianNoticeInfoList createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel through readFrom. This also sets up
            // the static templates if no earlier read has done so.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GuardianNoticeInfoList guardianNoticeInfoList = new GuardianNoticeInfoList();
            guardianNoticeInfoList.readFrom(jceInputStream);
            return guardianNoticeInfoList;
        }

        public GuardianNoticeInfoList[] newArray(int size) {
            return new GuardianNoticeInfoList[size];
        }
    };
}
