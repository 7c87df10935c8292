/*
 * Bundles eight values (three long ids, one long time value and four nullable strings) and
 * translates them to and from the JCE tagged encoding, which doubles as its Parcel payload. Tags
 * run from sInvitationId 0 through sBackgroundUrl 7, and the eight-argument constructor takes its
 * values in that exact tag order, not the alphabetical order of the field declarations. writeTo
 * and readFrom must keep the same tag per field. writeToParcel and CREATOR carry the encoded bytes
 * as a single array, and equals and hashCode span all eight fields.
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

public class OfferSeatInvitationNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores an instance from the encoded byte array; every tag absent from it leaves that field
     * at its initializer value, so a partly filled message still yields a usable object.
     */
    public static final Parcelable.Creator<OfferSeatInvitationNotice> CREATOR = new Parcelable.Creator<OfferSeatInvitationNotice>() {

        @Override // android.os.Parcelable.Creator
        public OfferSeatInvitationNotice createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            OfferSeatInvitationNotice offerSeatInvitationNotice = new OfferSeatInvitationNotice();
            offerSeatInvitationNotice.readFrom(jceInputStream);
            return offerSeatInvitationNotice;
        }

        @Override // android.os.Parcelable.Creator
        public OfferSeatInvitationNotice[] newArray(int size) {
            return new OfferSeatInvitationNotice[size];
        }
    };
    /**
     * Longs default to 0 and strings to empty; readFrom relies on these as fallbacks for absent
     * numeric tags.
     */
    public long lExposeTime = 0;
    public long lInvitationUid = 0;
    public long lPid = 0;
    public long lSenderUid = 0;
    @Nullable
    public String sBackgroundUrl = "";
    @Nullable
    public String sInvitationId = "";
    @Nullable
    public String sNotice = "";
    @Nullable
    public String sTitle = "";

    public OfferSeatInvitationNotice() {
    }

    /**
     * Parameters must be given in tag order: tags 0 to 3 are the id string and three longs, tag 4
     * is the notice, tag 5 the time value, and tags 6 and 7 the title and background URL.
     */
    public OfferSeatInvitationNotice(String sInvitationId, long lSenderUid, long lPid, long lInvitationUid, String sNotice, long lExposeTime, String sTitle, String sBackgroundUrl) {
        this.sInvitationId = sInvitationId;
        this.lSenderUid = lSenderUid;
        this.lPid = lPid;
        this.lInvitationUid = lInvitationUid;
        this.sNotice = sNotice;
        this.lExposeTime = lExposeTime;
        this.sTitle = sTitle;
        this.sBackgroundUrl = sBackgroundUrl;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // String tags 0, 4, 6 and 7 are written only when non-null; the long tags 1, 2, 3 and 5
        // are always written. A fully null set of strings therefore still encodes four tags.
        String invitationId = this.sInvitationId;
        if (invitationId != null) {
            jceOutputStream.write(invitationId, 0);
        }
        jceOutputStream.write(this.lSenderUid, 1);
        jceOutputStream.write(this.lPid, 2);
        jceOutputStream.write(this.lInvitationUid, 3);
        String notice = this.sNotice;
        if (notice != null) {
            jceOutputStream.write(notice, 4);
        }
        jceOutputStream.write(this.lExposeTime, 5);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 6);
        }
        String backgroundUrl = this.sBackgroundUrl;
        if (backgroundUrl != null) {
            jceOutputStream.write(backgroundUrl, 7);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // All eight tags are read with the required flag false. The longs pass their current
        // values as fallbacks, so a stream missing tag 5 leaves lExposeTime at 0 on a fresh
        // instance.
        this.sInvitationId = jceInputStream.readString(0, false);
        this.lSenderUid = jceInputStream.read(this.lSenderUid, 1, false);
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        this.lInvitationUid = jceInputStream.read(this.lInvitationUid, 3, false);
        this.sNotice = jceInputStream.readString(4, false);
        this.lExposeTime = jceInputStream.read(this.lExposeTime, 5, false);
        this.sTitle = jceInputStream.readString(6, false);
        this.sBackgroundUrl = jceInputStream.readString(7, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Output order follows the tag order, which keeps display output aligned with the encoded
        // layout.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sInvitationId, "sInvitationId");
        jceDisplayer.display(this.lSenderUid, "lSenderUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lInvitationUid, "lInvitationUid");
        jceDisplayer.display(this.sNotice, "sNotice");
        jceDisplayer.display(this.lExposeTime, "lExposeTime");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sBackgroundUrl, "sBackgroundUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OfferSeatInvitationNotice.class != obj.getClass()) {
            return false;
        }
        OfferSeatInvitationNotice offerSeatInvitationNotice = (OfferSeatInvitationNotice) obj;
        // Compares all eight serialized fields through JceUtil and short-circuits on the first
        // mismatch, checking in tag order.
        return JceUtil.equals(this.sInvitationId, offerSeatInvitationNotice.sInvitationId) && JceUtil.equals(this.lSenderUid, offerSeatInvitationNotice.lSenderUid) && JceUtil.equals(this.lPid, offerSeatInvitationNotice.lPid) && JceUtil.equals(this.lInvitationUid, offerSeatInvitationNotice.lInvitationUid) && JceUtil.equals(this.sNotice, offerSeatInvitationNotice.sNotice) && JceUtil.equals(this.lExposeTime, offerSeatInvitationNotice.lExposeTime) && JceUtil.equals(this.sTitle, offerSeatInvitationNotice.sTitle) && JceUtil.equals(this.sBackgroundUrl, offerSeatInvitationNotice.sBackgroundUrl);
    }

    public int hashCode() {
        // Combines eight per-field hashes in tag order via Arrays.hashCode, consistent with the
        // fields equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sInvitationId), JceUtil.hashCode(this.lSenderUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lInvitationUid), JceUtil.hashCode(this.sNotice), JceUtil.hashCode(this.lExposeTime), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBackgroundUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Superclass copy, with null returned only when CloneNotSupportedException occurs.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        // Namespace-qualified short name, as opposed to the Java path returned by fullClassName.
        return "HUYA.OfferSeatInvitationNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OfferSeatInvitationNotice";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole message is encoded through writeTo and stored as a single byte array, which
        // createFromParcel reads back and decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
