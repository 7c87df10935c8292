/*
 * Response message made of a return code, an error message and a mix of int, struct and list
 * fields, each bound to a fixed Jce tag from 0 to 13. readFrom and writeTo walk the fields in the
 * same tag order, and writeToParcel and CREATOR wrap that encoding in a single parcel byte array,
 * so changing a tag on one side breaks the other. Four static cache fields, shared by all
 * instances and built lazily on the first decode, give the reader prototypes for the two struct
 * fields and the two list fields.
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

public class GetMotorcadeProfileRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a response from the parcel's single byte array by decoding it with readFrom on a
     * new instance.
     */
    public static final Creator<GetMotorcadeProfileRsp> CREATOR = new Creator<GetMotorcadeProfileRsp>() {
        public GetMotorcadeProfileRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMotorcadeProfileRsp getMotorcadeProfileRsp = new GetMotorcadeProfileRsp();
            getMotorcadeProfileRsp.readFrom(jceInputStream);
            return getMotorcadeProfileRsp;
        }

        public GetMotorcadeProfileRsp[] newArray(int size) {
            return new GetMotorcadeProfileRsp[size];
        }
    };
    /**
     * Prototype passed to the tag 9 read; it is static, so one object serves every instance.
     */
    public static MotorcadeAdBanner cache_tBanner;
    /**
     * Prototype passed to the tag 3 read, created on the first decode and shared afterwards.
     */
    public static MotorcadeDetailInfo cache_tDetailInfo;
    /**
     * Once initialised it holds exactly one MotorcadeAdBanner, and that element tells the list
     * reader what type to build for each element of tag 13.
     */
    public static ArrayList<MotorcadeAdBanner> cache_vBanner;
    /**
     * Same role as cache_vBanner for tag 4, with one MotorcadeMember as its element prototype.
     */
    public static ArrayList<MotorcadeMember> cache_vMember;
    public int iDismissPunish = 0;
    public int iEditGuardPid = 0;
    public int iEditName = 0;
    public int iEditNotice = 0;
    public int iGatherStatus = 0;
    public int iManagerCount = 0;
    public int iManagerLimit = 0;
    public int iRetCode = 0;
    public int iUserRole = 0;
    @Nullable
    public String sErrMsg = "";
    @Nullable
    public MotorcadeAdBanner tBanner = null;
    @Nullable
    public MotorcadeDetailInfo tDetailInfo = null;
    @Nullable
    public ArrayList<MotorcadeAdBanner> vBanner = null;
    @Nullable
    public ArrayList<MotorcadeMember> vMember = null;

    public GetMotorcadeProfileRsp() {
    }

    /**
     * Parameters come in tag order, retCode being tag 0 and banners tag 13, not in field
     * declaration order; the lists and structs are stored by reference.
     */
    public GetMotorcadeProfileRsp(int retCode, String errMsg, int userRole, MotorcadeDetailInfo motorcadeDetailInfo, ArrayList<MotorcadeMember> members, int managerLimit, int managerCount, int dismissPunish, int gatherStatus, MotorcadeAdBanner motorcadeAdBanner, int editName, int editNotice, int editGuardPid, ArrayList<MotorcadeAdBanner> banners) {
        this.iRetCode = retCode;
        this.sErrMsg = errMsg;
        this.iUserRole = userRole;
        this.tDetailInfo = motorcadeDetailInfo;
        this.vMember = members;
        this.iManagerLimit = managerLimit;
        this.iManagerCount = managerCount;
        this.iDismissPunish = dismissPunish;
        this.iGatherStatus = gatherStatus;
        this.tBanner = motorcadeAdBanner;
        this.iEditName = editName;
        this.iEditNotice = editNotice;
        this.iEditGuardPid = editGuardPid;
        this.vBanner = banners;
    }

    public String className() {
        return "HUYA.GetMotorcadeProfileRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Prints fields in tag order; a new field should be added at its tag position to keep output
     * aligned with the encoding.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.iUserRole, "iUserRole");
        jceDisplayer.display(this.tDetailInfo, "tDetailInfo");
        jceDisplayer.display(this.vMember, "vMember");
        jceDisplayer.display(this.iManagerLimit, "iManagerLimit");
        jceDisplayer.display(this.iManagerCount, "iManagerCount");
        jceDisplayer.display(this.iDismissPunish, "iDismissPunish");
        jceDisplayer.display(this.iGatherStatus, "iGatherStatus");
        jceDisplayer.display(this.tBanner, "tBanner");
        jceDisplayer.display(this.iEditName, "iEditName");
        jceDisplayer.display(this.iEditNotice, "iEditNotice");
        jceDisplayer.display(this.iEditGuardPid, "iEditGuardPid");
        jceDisplayer.display(this.vBanner, "vBanner");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclass instances and null compare unequal.
        if (obj == null || GetMotorcadeProfileRsp.class != obj.getClass()) {
            return false;
        }
        GetMotorcadeProfileRsp getMotorcadeProfileRsp = (GetMotorcadeProfileRsp) obj;
        // All 14 fields take part; strings, structs and lists are compared through JceUtil just
        // like the ints.
        return JceUtil.equals(this.iRetCode, getMotorcadeProfileRsp.iRetCode) && JceUtil.equals(this.sErrMsg, getMotorcadeProfileRsp.sErrMsg) && JceUtil.equals(this.iUserRole, getMotorcadeProfileRsp.iUserRole) && JceUtil.equals(this.tDetailInfo, getMotorcadeProfileRsp.tDetailInfo) && JceUtil.equals(this.vMember, getMotorcadeProfileRsp.vMember) && JceUtil.equals(this.iManagerLimit, getMotorcadeProfileRsp.iManagerLimit) && JceUtil.equals(this.iManagerCount, getMotorcadeProfileRsp.iManagerCount) && JceUtil.equals(this.iDismissPunish, getMotorcadeProfileRsp.iDismissPunish) && JceUtil.equals(this.iGatherStatus, getMotorcadeProfileRsp.iGatherStatus) && JceUtil.equals(this.tBanner, getMotorcadeProfileRsp.tBanner) && JceUtil.equals(this.iEditName, getMotorcadeProfileRsp.iEditName) && JceUtil.equals(this.iEditNotice, getMotorcadeProfileRsp.iEditNotice) && JceUtil.equals(this.iEditGuardPid, getMotorcadeProfileRsp.iEditGuardPid) && JceUtil.equals(this.vBanner, getMotorcadeProfileRsp.vBanner);
    }

    public int hashCode() {
        // Combines the 14 per-field hashes in the same order as equals, so equal responses hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iUserRole), JceUtil.hashCode(this.tDetailInfo), JceUtil.hashCode(this.vMember), JceUtil.hashCode(this.iManagerLimit), JceUtil.hashCode(this.iManagerCount), JceUtil.hashCode(this.iDismissPunish), JceUtil.hashCode(this.iGatherStatus), JceUtil.hashCode(this.tBanner), JceUtil.hashCode(this.iEditName), JceUtil.hashCode(this.iEditNotice), JceUtil.hashCode(this.iEditGuardPid), JceUtil.hashCode(this.vBanner)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the current value as the default, so an absent optional tag keeps
        // it; on a new instance that is 0.
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        this.sErrMsg = jceInputStream.readString(1, false);
        this.iUserRole = jceInputStream.read(this.iUserRole, 2, false);
        if (cache_tDetailInfo == null) {
            cache_tDetailInfo = new MotorcadeDetailInfo();
        }
        this.tDetailInfo = jceInputStream.read(cache_tDetailInfo, 3, false);
        if (cache_vMember == null) {
            // The one placeholder element is what the list reader uses to decode each element of
            // tag 4, so this prototype list must not be left empty.
            cache_vMember = new ArrayList<>();
            cache_vMember.add(new MotorcadeMember());
        }
        // The raw ArrayList cast is unchecked; the elements are MotorcadeMember because the
        // prototype element above is.
        this.vMember = (ArrayList) jceInputStream.read(cache_vMember, 4, false);
        this.iManagerLimit = jceInputStream.read(this.iManagerLimit, 5, false);
        this.iManagerCount = jceInputStream.read(this.iManagerCount, 6, false);
        this.iDismissPunish = jceInputStream.read(this.iDismissPunish, 7, false);
        this.iGatherStatus = jceInputStream.read(this.iGatherStatus, 8, false);
        if (cache_tBanner == null) {
            cache_tBanner = new MotorcadeAdBanner();
        }
        this.tBanner = jceInputStream.read(cache_tBanner, 9, false);
        this.iEditName = jceInputStream.read(this.iEditName, 10, false);
        this.iEditNotice = jceInputStream.read(this.iEditNotice, 11, false);
        this.iEditGuardPid = jceInputStream.read(this.iEditGuardPid, 12, false);
        if (cache_vBanner == null) {
            cache_vBanner = new ArrayList<>();
            cache_vBanner.add(new MotorcadeAdBanner());
        }
        // Unchecked cast as for vMember; the element type comes from the MotorcadeAdBanner placed
        // in cache_vBanner.
        this.vBanner = (ArrayList) jceInputStream.read(cache_vBanner, 13, false);
    }

    /**
     * Ints are always written, while the string, the two structs and the two lists are written
     * only when non-null; a default-constructed response therefore emits tags 0, 1 with an empty
     * string, 2, 5 to 8 and 10 to 12, and skips 3, 4, 9 and 13.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
        jceOutputStream.write(this.iUserRole, 2);
        MotorcadeDetailInfo motorcadeDetailInfo = this.tDetailInfo;
        if (motorcadeDetailInfo != null) {
            jceOutputStream.write(motorcadeDetailInfo, 3);
        }
        ArrayList<MotorcadeMember> vMember = this.vMember;
        if (vMember != null) {
            jceOutputStream.write(vMember, 4);
        }
        jceOutputStream.write(this.iManagerLimit, 5);
        jceOutputStream.write(this.iManagerCount, 6);
        jceOutputStream.write(this.iDismissPunish, 7);
        jceOutputStream.write(this.iGatherStatus, 8);
        MotorcadeAdBanner motorcadeAdBanner = this.tBanner;
        if (motorcadeAdBanner != null) {
            jceOutputStream.write(motorcadeAdBanner, 9);
        }
        jceOutputStream.write(this.iEditName, 10);
        jceOutputStream.write(this.iEditNotice, 11);
        jceOutputStream.write(this.iEditGuardPid, 12);
        ArrayList<MotorcadeAdBanner> vBanner = this.vBanner;
        if (vBanner != null) {
            jceOutputStream.write(vBanner, 13);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument does not change the output; the parcel receives exactly the bytes writeTo
     * produced, which CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMotorcadeProfileRsp";
    }
}
