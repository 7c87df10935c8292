/*
 * Response message holding a text message, a UserBase, a voice URL with an integer length, and an
 * MFOnSeatInfo, serialized in JCE tagged form and carried as a Parcelable. Fields go to tags 0, 1,
 * 2, 3 and 5; tag 4 is neither read nor written by this class. writeToParcel encodes through
 * writeTo into one byte array and CREATOR decodes it with readFrom, so any tag change must be made
 * in both methods. equals, hashCode and display cover all five fields in the same order.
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

public class GetLoveNoteExtraInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: takes the one stored byte array, wraps it in a JceInputStream and
     * fills a new response through readFrom.
     */
    public static final Parcelable.Creator<GetLoveNoteExtraInfoRsp> CREATOR = new Parcelable.Creator<GetLoveNoteExtraInfoRsp>() {
        @Override
        public GetLoveNoteExtraInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetLoveNoteExtraInfoRsp getLoveNoteExtraInfoRsp = new GetLoveNoteExtraInfoRsp();
            getLoveNoteExtraInfoRsp.readFrom(jceInputStream);
            return getLoveNoteExtraInfoRsp;
        }

        @Override
        public GetLoveNoteExtraInfoRsp[] newArray(int size) {
            return new GetLoveNoteExtraInfoRsp[size];
        }
    };
    /**
     * Class-wide sample objects, created lazily in readFrom and passed to the stream so it knows
     * which struct type to decode for tags 5 and 1.
     */
    public static MFOnSeatInfo cache_tOnSeatInfo;
    public static UserBase cache_tUserBase;
    public int iVoiceLength;
    @Nullable
    public MFOnSeatInfo tOnSeatInfo = null;
    @Nullable
    public UserBase tUserBase = null;
    /**
     * Strings start empty rather than null, but the constructor may still store null, which
     * writeTo then skips.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sVoiceUrl = "";

    public GetLoveNoteExtraInfoRsp() {
        this.iVoiceLength = 0;
    }

    /**
     * Arguments come in tag order (message, user, voice URL, voice length, seat info), not in
     * field declaration order; each is stored as given.
     */
    public GetLoveNoteExtraInfoRsp(String sMessage, UserBase tUserBase, String sVoiceUrl, int iVoiceLength, MFOnSeatInfo tOnSeatInfo) {
        this.iVoiceLength = 0;
        this.sMessage = sMessage;
        this.tUserBase = tUserBase;
        this.sVoiceUrl = sVoiceUrl;
        this.iVoiceLength = iVoiceLength;
        this.tOnSeatInfo = tOnSeatInfo;
    }

    public String className() {
        return "HUYA.GetLoveNoteExtraInfoRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tUserBase, "tUserBase");
        jceDisplayer.display(this.sVoiceUrl, "sVoiceUrl");
        jceDisplayer.display(this.iVoiceLength, "iVoiceLength");
        jceDisplayer.display(this.tOnSeatInfo, "tOnSeatInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetLoveNoteExtraInfoRsp.class == obj.getClass()) {
            GetLoveNoteExtraInfoRsp getLoveNoteExtraInfoRsp = (GetLoveNoteExtraInfoRsp) obj;
            // Exact class match required; fields are compared in tag order, and the && chain stops
            // at the first mismatch.
            return JceUtil.equals(this.sMessage, getLoveNoteExtraInfoRsp.sMessage) && JceUtil.equals(this.tUserBase, getLoveNoteExtraInfoRsp.tUserBase) && JceUtil.equals(this.sVoiceUrl, getLoveNoteExtraInfoRsp.sVoiceUrl) && JceUtil.equals(this.iVoiceLength, getLoveNoteExtraInfoRsp.iVoiceLength) && JceUtil.equals(this.tOnSeatInfo, getLoveNoteExtraInfoRsp.tOnSeatInfo);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLoveNoteExtraInfoRsp";
    }

    @Override
    public int hashCode() {
        // Five field hashes folded by Arrays.hashCode, starting from 1 and multiplying by 31
        // before each addition, over the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tUserBase), JceUtil.hashCode(this.sVoiceUrl), JceUtil.hashCode(this.iVoiceLength), JceUtil.hashCode(this.tOnSeatInfo)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order 0, 1, 2, 3, 5, the same order writeTo emits them.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tUserBase == null) {
            cache_tUserBase = new UserBase();
        }
        this.tUserBase = jceInputStream.read(cache_tUserBase, 1, false);
        this.sVoiceUrl = jceInputStream.readString(2, false);
        // The current iVoiceLength is passed in as the value to keep if tag 3 is absent.
        this.iVoiceLength = jceInputStream.read(this.iVoiceLength, 3, false);
        if (cache_tOnSeatInfo == null) {
            cache_tOnSeatInfo = new MFOnSeatInfo();
        }
        this.tOnSeatInfo = jceInputStream.read(cache_tOnSeatInfo, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is written only when non-null, leaving its tag out entirely, while
        // iVoiceLength is always written; with sMessage "hi" and every other reference null, the
        // output holds tags 0 and 3 only.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        UserBase userBase = this.tUserBase;
        if (userBase != null) {
            jceOutputStream.write(userBase, 1);
        }
        String voiceUrl = this.sVoiceUrl;
        if (voiceUrl != null) {
            jceOutputStream.write(voiceUrl, 2);
        }
        jceOutputStream.write(this.iVoiceLength, 3);
        MFOnSeatInfo onSeatInfo = this.tOnSeatInfo;
        if (onSeatInfo != null) {
            jceOutputStream.write(onSeatInfo, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // flags are ignored; the Parcel receives exactly one byte array, which createFromParcel
        // reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
