/*
 * Carries an entrance change notice of three numbers and an optional nested VirtualMatchInfo,
 * encoded as a JCE struct under tags 0 to 3. writeTo and readFrom must agree on that tag order,
 * and writeToParcel and CREATOR reuse them to pass the struct through a Parcel as one byte array.
 * Decoding the nested match info goes through the static cache_tMatchInfo, which every instance
 * shares and which the first readFrom creates.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VirtualLiveEntranceChangeNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily in readFrom and then kept for every later decode in this class; writeTo never
     * touches it.
     */
    public static VirtualMatchInfo cache_tMatchInfo;
    public static final Parcelable.Creator<VirtualLiveEntranceChangeNotice> CREATOR = new Parcelable.Creator<VirtualLiveEntranceChangeNotice>() {

        @Override
        public VirtualLiveEntranceChangeNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VirtualLiveEntranceChangeNotice virtualLiveEntranceChangeNotice = new VirtualLiveEntranceChangeNotice();
            virtualLiveEntranceChangeNotice.readFrom(jceInputStream);
            return virtualLiveEntranceChangeNotice;
        }

        @Override
        public VirtualLiveEntranceChangeNotice[] newArray(int size) {
            return new VirtualLiveEntranceChangeNotice[size];
        }
    };
    public int iEntranceType = 0;
    public int iHasLargeScreen = 0;
    public long lPid = 0;
    public VirtualMatchInfo tMatchInfo = null;

    /**
     * Reassigns each initializer through its setter, so the notice starts with zeros and a null
     * tMatchInfo.
     */
    public VirtualLiveEntranceChangeNotice() {
        setIEntranceType(this.iEntranceType);
        setLPid(this.lPid);
        setIHasLargeScreen(this.iHasLargeScreen);
        setTMatchInfo(this.tMatchInfo);
    }

    /**
     * Arguments are stored as given; tMatchInfo may be null, in which case writeTo leaves tag 3
     * out.
     */
    public VirtualLiveEntranceChangeNotice(int iEntranceType, long lPid, int iHasLargeScreen, VirtualMatchInfo tMatchInfo) {
        setIEntranceType(iEntranceType);
        setLPid(lPid);
        setIHasLargeScreen(iHasLargeScreen);
        setTMatchInfo(tMatchInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VirtualLiveEntranceChangeNotice";
    }

    public int getIEntranceType() {
        return this.iEntranceType;
    }

    public void setIEntranceType(int iEntranceType) {
        this.iEntranceType = iEntranceType;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIHasLargeScreen() {
        return this.iHasLargeScreen;
    }

    public void setIHasLargeScreen(int iHasLargeScreen) {
        this.iHasLargeScreen = iHasLargeScreen;
    }

    public VirtualMatchInfo getTMatchInfo() {
        return this.tMatchInfo;
    }

    public void setTMatchInfo(VirtualMatchInfo tMatchInfo) {
        this.tMatchInfo = tMatchInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The three numbers go out at tags 0, 1 and 2 every time, even when zero; a notice with
        // iEntranceType 2, lPid 5 and no match info writes tags 0, 1 and 2 only.
        jceOutputStream.write(this.iEntranceType, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iHasLargeScreen, 2);
        VirtualMatchInfo tMatchInfo = this.tMatchInfo;
        // Only a present match info is written, so tag 3 is the one field this method can omit.
        if (tMatchInfo != null) {
            jceOutputStream.write(tMatchInfo, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iEntranceType, "iEntranceType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iHasLargeScreen, "iHasLargeScreen");
        jceDisplayer.display(this.tMatchInfo, "tMatchInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VirtualLiveEntranceChangeNotice.class != obj.getClass()) {
            return false;
        }
        VirtualLiveEntranceChangeNotice virtualLiveEntranceChangeNotice = (VirtualLiveEntranceChangeNotice) obj;
        // All four fields, the nested match info included, go through JceUtil.equals, so two
        // notices differ as soon as any one value does.
        if (!JceUtil.equals(this.iEntranceType, virtualLiveEntranceChangeNotice.iEntranceType) || !JceUtil.equals(this.lPid, virtualLiveEntranceChangeNotice.lPid) || !JceUtil.equals(this.iHasLargeScreen, virtualLiveEntranceChangeNotice.iHasLargeScreen) || !JceUtil.equals(this.tMatchInfo, virtualLiveEntranceChangeNotice.tMatchInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds four per-field hashes with Arrays.hashCode over the same fields equals checks, so
        // equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEntranceType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iHasLargeScreen), JceUtil.hashCode(this.tMatchInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 2 are read as not required, in the same order writeTo uses.
        setIEntranceType(jceInputStream.read(this.iEntranceType, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIHasLargeScreen(jceInputStream.read(this.iHasLargeScreen, 2, false));
        // The cache is built only on the first decode; later calls hand the same static object to
        // the stream when reading tag 3.
        if (cache_tMatchInfo == null) {
            cache_tMatchInfo = new VirtualMatchInfo();
        }
        setTMatchInfo(jceInputStream.read(cache_tMatchInfo, 3, false));
    }

    @Override
    public Object clone() {
        try {
            return (VirtualLiveEntranceChangeNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualLiveEntranceChangeNotice";
    }
}
