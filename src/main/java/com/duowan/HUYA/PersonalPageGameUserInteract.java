/*
 * Carries a game's interaction figures (a type, a score, download and reserve counts, a
 * download-button int and a list of banner bubbles) and converts them to and from JCE tagged bytes
 * and Android Parcels. writeTo always writes the five numeric fields under tags 0 to 4, and writes
 * the bubble list under tag 5 only when it is non-null; readFrom reads tags 0 to 5 in the same
 * order. Decoding the list relies on a static one-element sample list that is built on first use
 * and shared by all instances. writeToParcel and CREATOR move the encoded bytes through a Parcel
 * as a single byte array.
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

/**
 * 用户交互行为
 */
public class PersonalPageGameUserInteract extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared sample list whose one blank bubble is the element template passed to the stream when
     * tag 5 is read; it is created on the first readFrom.
     */
    public static ArrayList<CommunityGameBannerBubble> cache_vBubbles;
    /**
     * Decodes the byte array written by writeToParcel through readFrom on a new instance, so both
     * sides must keep to the one-array layout.
     */
    public static final Parcelable.Creator<PersonalPageGameUserInteract> CREATOR = new Parcelable.Creator<PersonalPageGameUserInteract>() {
        public PersonalPageGameUserInteract createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            PersonalPageGameUserInteract personalPageGameUserInteract = new PersonalPageGameUserInteract();
            personalPageGameUserInteract.readFrom(jceInputStream);
            return personalPageGameUserInteract;
        }

        public PersonalPageGameUserInteract[] newArray(int size) {
            return new PersonalPageGameUserInteract[size];
        }
    };
    /**
     * dScore through iShieldDownLoadButton have no null state and are always written, so a zero
     * value is sent explicitly rather than omitted.
     */
    public double dScore;
    public int iShieldDownLoadButton;
    public int iType;
    /**
     * Tags 2 and 3 are longs, so counts beyond the int range survive the round trip.
     */
    public long lDownloadCount;
    public long lReserveCount;
    @Nullable
    public ArrayList<CommunityGameBannerBubble> vBubbles;

    /**
     * vBubbles starts null, so a default instance writes tags 0 to 4 and omits tag 5.
     */
    public PersonalPageGameUserInteract() {
        this.iType = 0;
        this.dScore = 0.0d;
        this.lDownloadCount = 0;
        this.lReserveCount = 0;
        this.iShieldDownLoadButton = 0;
        this.vBubbles = null;
    }

    /**
     * The zero defaults are replaced at once by the arguments; vBubbles is stored as passed, so
     * the caller's list is shared rather than copied.
     */
    public PersonalPageGameUserInteract(int iType, double dScore, long lDownloadCount, long lReserveCount, int iShieldDownLoadButton, ArrayList<CommunityGameBannerBubble> vBubbles) {
        this.iType = 0;
        this.dScore = 0.0d;
        this.lDownloadCount = 0;
        this.lReserveCount = 0;
        this.iShieldDownLoadButton = 0;
        this.vBubbles = null;
        this.iType = iType;
        this.dScore = dScore;
        this.lDownloadCount = lDownloadCount;
        this.lReserveCount = lReserveCount;
        this.iShieldDownLoadButton = iShieldDownLoadButton;
        this.vBubbles = vBubbles;
    }

    /**
     * Returns null instead of throwing when CloneNotSupportedException occurs.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.PersonalPageGameUserInteract";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.dScore, "dScore");
        jceDisplayer.display(this.lDownloadCount, "lDownloadCount");
        jceDisplayer.display(this.lReserveCount, "lReserveCount");
        jceDisplayer.display(this.iShieldDownLoadButton, "iShieldDownLoadButton");
        jceDisplayer.display(this.vBubbles, "vBubbles");
    }

    /**
     * Requires the exact same class, then compares all six fields through JceUtil in tag order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PersonalPageGameUserInteract.class != obj.getClass()) {
            return false;
        }
        PersonalPageGameUserInteract personalPageGameUserInteract = (PersonalPageGameUserInteract) obj;
        return JceUtil.equals(this.iType, personalPageGameUserInteract.iType) && JceUtil.equals(this.dScore, personalPageGameUserInteract.dScore) && JceUtil.equals(this.lDownloadCount, personalPageGameUserInteract.lDownloadCount) && JceUtil.equals(this.lReserveCount, personalPageGameUserInteract.lReserveCount) && JceUtil.equals(this.iShieldDownLoadButton, personalPageGameUserInteract.iShieldDownLoadButton) && JceUtil.equals(this.vBubbles, personalPageGameUserInteract.vBubbles);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PersonalPageGameUserInteract";
    }

    /**
     * Uses the same six fields as equals, dScore included, so equal instances hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iType)), Integer.valueOf(JceUtil.hashCode(this.dScore)), Integer.valueOf(JceUtil.hashCode(this.lDownloadCount)), Integer.valueOf(JceUtil.hashCode(this.lReserveCount)), Integer.valueOf(JceUtil.hashCode(this.iShieldDownLoadButton)), Integer.valueOf(JceUtil.hashCode(this.vBubbles))});
    }

    /**
     * Each numeric read passes the current value as its fallback; on a fresh instance a missing
     * tag 3, for example, leaves lReserveCount at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iType = jceInputStream.read(this.iType, 0, false);
        this.dScore = jceInputStream.read(this.dScore, 1, false);
        this.lDownloadCount = jceInputStream.read(this.lDownloadCount, 2, false);
        this.lReserveCount = jceInputStream.read(this.lReserveCount, 3, false);
        this.iShieldDownLoadButton = jceInputStream.read(this.iShieldDownLoadButton, 4, false);
        // The sample list is built once and reused by every later call, across all instances.
        if (cache_vBubbles == null) {
            cache_vBubbles = new ArrayList<>();
            cache_vBubbles.add(new CommunityGameBannerBubble());
        }
        // The raw cast gives the decoded list back its generic element type.
        this.vBubbles = (ArrayList) jceInputStream.read(cache_vBubbles, 5, false);
    }

    /**
     * Tags must match readFrom. Example: iType 1, dScore 4.5, counts 1200 and 30,
     * iShieldDownLoadButton 0 and vBubbles null write tags 0 to 4 and leave tag 5 out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        jceOutputStream.write(this.dScore, 1);
        jceOutputStream.write(this.lDownloadCount, 2);
        jceOutputStream.write(this.lReserveCount, 3);
        jceOutputStream.write(this.iShieldDownLoadButton, 4);
        ArrayList<CommunityGameBannerBubble> bubbles = this.vBubbles;
        if (bubbles != null) {
            jceOutputStream.write(bubbles, 5);
        }
    }

    /**
     * 0 means no file descriptors are carried, since only a byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array, the format CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
