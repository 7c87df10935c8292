/*
 * Bundles eight values (a long id, a nickname, an avatar URL, two booleans, a client version
 * string, opaque gift-list bytes and an int status) as a JCE struct with tags 0 to 7. writeTo and
 * readFrom walk the tags in the same order. writeToParcel and CREATOR carry that JCE encoding as
 * one byte array inside a Parcel. equals, hashCode and display all cover the eight fields in tag
 * order. The static cache_vGiftListData is shared by all instances and is created on the first
 * readFrom.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVirtualInitData extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public String sNickName = "";
    public String sAvatarUrl = "";
    /**
     * Both booleans default to true, so a no-argument instance encodes true at tags 3 and 5 unless
     * they are set otherwise.
     */
    public boolean bEnable3DPK = true;
    public String sClientVersionId = "";
    public boolean bTest = true;
    /**
     * The only field that starts null; while it stays null, tag 6 is left out of the encoding.
     */
    public byte[] vGiftListData = null;
    public int iLiveStatus = 0;
    /**
     * Static and shared by every instance; null until readFrom first needs it.
     */
    public static byte[] cache_vGiftListData;

    public HuyaVirtualInitData() {
    }

    public HuyaVirtualInitData(long lUid, String sNickName, String sAvatarUrl, boolean bEnable3DPK, String sClientVersionId, boolean bTest, byte[] vGiftListData, int iLiveStatus) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.bEnable3DPK = bEnable3DPK;
        this.sClientVersionId = sClientVersionId;
        this.bTest = bTest;
        this.vGiftListData = vGiftListData;
        this.iLiveStatus = iLiveStatus;
    }

    /**
     * Shallow copy: primitives and strings behave independently, but the clone shares the
     * vGiftListData array with the original.
     */
    public Object clone() {
        try {
            return (HuyaVirtualInitData) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.bEnable3DPK, "bEnable3DPK");
        jceDisplayer.display(this.sClientVersionId, "sClientVersionId");
        jceDisplayer.display(this.bTest, "bTest");
        jceDisplayer.display(this.vGiftListData, "vGiftListData");
        jceDisplayer.display(this.iLiveStatus, "iLiveStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HuyaVirtualInitData.class != obj.getClass()) {
            return false;
        }
        HuyaVirtualInitData huyaVirtualInitData = (HuyaVirtualInitData) obj;
        // All eight fields must match, checked in tag order with short-circuiting, so the first
        // mismatch ends the test.
        if (JceUtil.equals(this.lUid, huyaVirtualInitData.lUid) && JceUtil.equals(this.sNickName, huyaVirtualInitData.sNickName) && JceUtil.equals(this.sAvatarUrl, huyaVirtualInitData.sAvatarUrl) && JceUtil.equals(this.bEnable3DPK, huyaVirtualInitData.bEnable3DPK) && JceUtil.equals(this.sClientVersionId, huyaVirtualInitData.sClientVersionId) && JceUtil.equals(this.bTest, huyaVirtualInitData.bTest) && JceUtil.equals(this.vGiftListData, huyaVirtualInitData.vGiftListData) && JceUtil.equals(this.iLiveStatus, huyaVirtualInitData.iLiveStatus)) {
            return true;
        }
        return false;
    }

    public boolean getBEnable3DPK() {
        return this.bEnable3DPK;
    }

    public boolean getBTest() {
        return this.bTest;
    }

    public int getILiveStatus() {
        return this.iLiveStatus;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public String getSClientVersionId() {
        return this.sClientVersionId;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public byte[] getVGiftListData() {
        return this.vGiftListData;
    }

    public int hashCode() {
        // Wraps the eight per-field hashes in an int array and hashes that, so the value depends
        // on field order; keep it aligned with equals when adding a field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.bEnable3DPK), JceUtil.hashCode(this.sClientVersionId), JceUtil.hashCode(this.bTest), JceUtil.hashCode(this.vGiftListData), JceUtil.hashCode(this.iLiveStatus)});
    }

    /**
     * Each primitive read receives the current field value as its fallback, with false marking the
     * tag optional. For a fresh instance, a stream lacking tag 3 leaves bEnable3DPK at true, and
     * one lacking tag 7 leaves iLiveStatus at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setSNickName(jceInputStream.readString(1, false));
        setSAvatarUrl(jceInputStream.readString(2, false));
        setBEnable3DPK(jceInputStream.read(this.bEnable3DPK, 3, false));
        setSClientVersionId(jceInputStream.readString(4, false));
        setBTest(jceInputStream.read(this.bTest, 5, false));
        // Built once as a one-byte array and reused by every later decode of any instance.
        if (cache_vGiftListData == null) {
            cache_vGiftListData = new byte[]{0};
        }
        setVGiftListData(jceInputStream.read(cache_vGiftListData, 6, false));
        setILiveStatus(jceInputStream.read(this.iLiveStatus, 7, false));
    }

    public void setBEnable3DPK(boolean bEnable3DPK) {
        this.bEnable3DPK = bEnable3DPK;
    }

    public void setBTest(boolean bTest) {
        this.bTest = bTest;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setSClientVersionId(String sClientVersionId) {
        this.sClientVersionId = sClientVersionId;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public void setVGiftListData(byte[] vGiftListData) {
        this.vGiftListData = vGiftListData;
    }

    /**
     * The primitive fields at tags 0, 3, 5 and 7 are always written; the string and byte-array
     * fields at tags 1, 2, 4 and 6 are written only when non-null. For example, a default instance
     * writes seven tags: everything except 6, since vGiftListData starts null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceOutputStream.write(sNickName, 1);
        }
        String sAvatarUrl = this.sAvatarUrl;
        if (sAvatarUrl != null) {
            jceOutputStream.write(sAvatarUrl, 2);
        }
        jceOutputStream.write(this.bEnable3DPK, 3);
        String sClientVersionId = this.sClientVersionId;
        if (sClientVersionId != null) {
            jceOutputStream.write(sClientVersionId, 4);
        }
        jceOutputStream.write(this.bTest, 5);
        byte[] vGiftListData = this.vGiftListData;
        if (vGiftListData != null) {
            jceOutputStream.write(vGiftListData, 6);
        }
        jceOutputStream.write(this.iLiveStatus, 7);
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualInitData";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualInitData";
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HuyaVirtualInitData> CREATOR = new Parcelable.Creator<HuyaVirtualInitData>() {
        // Rebuilds the object from the single byte array stored by writeToParcel, via warp and
        // then readFrom on a new default instance.
        public HuyaVirtualInitData createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            HuyaVirtualInitData huyaVirtualInitData = new HuyaVirtualInitData();
            huyaVirtualInitData.readFrom(jceInputStream);
            return huyaVirtualInitData;
        }

        public HuyaVirtualInitData[] newArray(int size) {
            return new HuyaVirtualInitData[size];
        }
    };

    /**
     * The Parcel holds only the JCE bytes; flags is not consulted, and describeContents reports no
     * file descriptors.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
