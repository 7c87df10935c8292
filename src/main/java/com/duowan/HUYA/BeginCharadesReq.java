/*
 * Holds a UserId and two long values as a JCE struct: tId under tag 0, lChannelId under tag 1 and
 * lSubchannel under tag 2. readFrom decodes tId through the shared cache_tId template, which is
 * created on the first call. writeTo writes the longs every time but writes tId only when it is
 * set. writeToParcel stores the writeTo bytes in a Parcel, and CREATOR feeds those bytes back
 * through readFrom into a new instance.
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

public class BeginCharadesReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template UserId that the stream decodes tag 0 against; it is shared by every instance and
     * built only once.
     */
    public static UserId cache_tId;

    /**
     * May be null; writeTo then omits tag 0 entirely.
     */
    @Nullable
    public UserId tId = null;
    /**
     * Long fields default to 0 and, unlike tId, are always encoded.
     */
    public long lChannelId = 0L;
    public long lSubchannel = 0L;

    public BeginCharadesReq() {
    }

    public BeginCharadesReq(UserId tId, long lChannelId, long lSubchannel) {
        this.tId = tId;
        this.lChannelId = lChannelId;
        this.lSubchannel = lSubchannel;
    }

    public String className() {
        return "HUYA.BeginCharadesReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BeginCharadesReq";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // If the clone is refused, the catch below returns null instead of throwing.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.lSubchannel, "lSubchannel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BeginCharadesReq.class != obj.getClass()) {
            return false;
        }
        BeginCharadesReq beginCharadesReq = (BeginCharadesReq) obj;
        // Compares tId, then lChannelId, then lSubchannel, and returns false at the first
        // mismatch.
        if (!JceUtil.equals(this.tId, beginCharadesReq.tId) || !JceUtil.equals(this.lChannelId, beginCharadesReq.lChannelId) || !JceUtil.equals(this.lSubchannel, beginCharadesReq.lSubchannel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in declaration order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lSubchannel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reading tag 0 as optional lets input without an id decode without failing.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current values are passed as fallbacks, so a missing tag 1 or tag 2 leaves 0 on a
        // fresh instance.
        this.lChannelId = jceInputStream.read(this.lChannelId, 1, false);
        this.lSubchannel = jceInputStream.read(this.lSubchannel, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Skipping a null id keeps writeTo from encoding a missing value; readFrom copes with this
        // because tag 0 is optional.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // For example, a request with no id, channel 5 and subchannel 7 encodes only tag 1 with
        // value 5 and tag 2 with value 7.
        jceOutputStream.write(this.lChannelId, 1);
        jceOutputStream.write(this.lSubchannel, 2);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BeginCharadesReq> CREATOR = new Parcelable.Creator<BeginCharadesReq>() {

        @Override // android.os.Parcelable.Creator
        public BeginCharadesReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BeginCharadesReq beginCharadesReq = new BeginCharadesReq();
            beginCharadesReq.readFrom(jceInputStream);
            return beginCharadesReq;
        }

        @Override // android.os.Parcelable.Creator
        public BeginCharadesReq[] newArray(int size) {
            return new BeginCharadesReq[size];
        }
    };
}
