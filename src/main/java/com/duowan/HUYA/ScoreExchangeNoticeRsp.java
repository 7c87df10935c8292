/*
 * Carries ten optional strings as JCE tags 0 through 9 and moves them across Android Parcels by
 * embedding the JCE bytes. Each string field keeps one fixed tag, and display, equals, hashCode,
 * readFrom and writeTo all walk the fields in that same tag order. writeToParcel and CREATOR both
 * go through writeTo and readFrom, so the JCE tag layout is also the parcel layout. Null strings
 * are left out when encoding.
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

public class ScoreExchangeNoticeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; like the other nine strings it may be null, and writeTo skips a null value.
     */
    @Nullable
    public String sLogoUrl;
    @Nullable
    public String sJumpUrl;
    @Nullable
    public String sSmallTools;
    @Nullable
    public String sLogoTitle;
    @Nullable
    public String sLivingEntryTitle;
    @Nullable
    public String sLiveEndTitle1;
    @Nullable
    public String sLiveEndTitle2;
    /**
     * Tag 7, separate from sLogoUrl at tag 0, so the two fields never share a slot.
     */
    @Nullable
    public String sLogoUrl2;
    @Nullable
    public String sTipTitle;
    @Nullable
    public String sTipSubTitle;

    /**
     * Every field starts as the empty string, so a default instance encodes all ten tags with
     * empty values.
     */
    public ScoreExchangeNoticeRsp() {
        this.sLogoUrl = "";
        this.sJumpUrl = "";
        this.sSmallTools = "";
        this.sLogoTitle = "";
        this.sLivingEntryTitle = "";
        this.sLiveEndTitle1 = "";
        this.sLiveEndTitle2 = "";
        this.sLogoUrl2 = "";
        this.sTipTitle = "";
        this.sTipSubTitle = "";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        // Returns null rather than throwing when cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Prints the fields in tag order, each under its own field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sLogoUrl, "sLogoUrl");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
        jceDisplayer.display(this.sSmallTools, "sSmallTools");
        jceDisplayer.display(this.sLogoTitle, "sLogoTitle");
        jceDisplayer.display(this.sLivingEntryTitle, "sLivingEntryTitle");
        jceDisplayer.display(this.sLiveEndTitle1, "sLiveEndTitle1");
        jceDisplayer.display(this.sLiveEndTitle2, "sLiveEndTitle2");
        jceDisplayer.display(this.sLogoUrl2, "sLogoUrl2");
        jceDisplayer.display(this.sTipTitle, "sTipTitle");
        jceDisplayer.display(this.sTipSubTitle, "sTipSubTitle");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (obj == null || ScoreExchangeNoticeRsp.class != obj.getClass()) {
            return false;
        }
        ScoreExchangeNoticeRsp scoreExchangeNoticeRsp = (ScoreExchangeNoticeRsp) obj;
        // Stops at the first differing field, checking in tag order from sLogoUrl to sTipSubTitle.
        return JceUtil.equals(this.sLogoUrl, scoreExchangeNoticeRsp.sLogoUrl) && JceUtil.equals(this.sJumpUrl, scoreExchangeNoticeRsp.sJumpUrl) && JceUtil.equals(this.sSmallTools, scoreExchangeNoticeRsp.sSmallTools) && JceUtil.equals(this.sLogoTitle, scoreExchangeNoticeRsp.sLogoTitle) && JceUtil.equals(this.sLivingEntryTitle, scoreExchangeNoticeRsp.sLivingEntryTitle) && JceUtil.equals(this.sLiveEndTitle1, scoreExchangeNoticeRsp.sLiveEndTitle1) && JceUtil.equals(this.sLiveEndTitle2, scoreExchangeNoticeRsp.sLiveEndTitle2) && JceUtil.equals(this.sLogoUrl2, scoreExchangeNoticeRsp.sLogoUrl2) && JceUtil.equals(this.sTipTitle, scoreExchangeNoticeRsp.sTipTitle) && JceUtil.equals(this.sTipSubTitle, scoreExchangeNoticeRsp.sTipSubTitle);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ScoreExchangeNoticeRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes all ten fields that equals compares, so equal objects share a hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLogoUrl), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.sSmallTools), JceUtil.hashCode(this.sLogoTitle), JceUtil.hashCode(this.sLivingEntryTitle), JceUtil.hashCode(this.sLiveEndTitle1), JceUtil.hashCode(this.sLiveEndTitle2), JceUtil.hashCode(this.sLogoUrl2), JceUtil.hashCode(this.sTipTitle), JceUtil.hashCode(this.sTipSubTitle)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional, and each result unconditionally overwrites its field,
        // replacing the empty-string default.
        this.sLogoUrl = jceInputStream.readString(0, false);
        this.sJumpUrl = jceInputStream.readString(1, false);
        this.sSmallTools = jceInputStream.readString(2, false);
        this.sLogoTitle = jceInputStream.readString(3, false);
        this.sLivingEntryTitle = jceInputStream.readString(4, false);
        this.sLiveEndTitle1 = jceInputStream.readString(5, false);
        this.sLiveEndTitle2 = jceInputStream.readString(6, false);
        this.sLogoUrl2 = jceInputStream.readString(7, false);
        this.sTipTitle = jceInputStream.readString(8, false);
        this.sTipSubTitle = jceInputStream.readString(9, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is copied to a local, checked for null and written under its tag; the tag
        // numbers must stay in step with readFrom. For example, an instance whose only null field
        // is sJumpUrl encodes nine tags and leaves out tag 1.
        String sLogoUrl = this.sLogoUrl;
        if (sLogoUrl != null) {
            jceOutputStream.write(sLogoUrl, 0);
        }
        String sJumpUrl = this.sJumpUrl;
        if (sJumpUrl != null) {
            jceOutputStream.write(sJumpUrl, 1);
        }
        String sSmallTools = this.sSmallTools;
        if (sSmallTools != null) {
            jceOutputStream.write(sSmallTools, 2);
        }
        String sLogoTitle = this.sLogoTitle;
        if (sLogoTitle != null) {
            jceOutputStream.write(sLogoTitle, 3);
        }
        String sLivingEntryTitle = this.sLivingEntryTitle;
        if (sLivingEntryTitle != null) {
            jceOutputStream.write(sLivingEntryTitle, 4);
        }
        String sLiveEndTitle1 = this.sLiveEndTitle1;
        if (sLiveEndTitle1 != null) {
            jceOutputStream.write(sLiveEndTitle1, 5);
        }
        String sLiveEndTitle2 = this.sLiveEndTitle2;
        if (sLiveEndTitle2 != null) {
            jceOutputStream.write(sLiveEndTitle2, 6);
        }
        String sLogoUrl2 = this.sLogoUrl2;
        if (sLogoUrl2 != null) {
            jceOutputStream.write(sLogoUrl2, 7);
        }
        String sTipTitle = this.sTipTitle;
        if (sTipTitle != null) {
            jceOutputStream.write(sTipTitle, 8);
        }
        String sTipSubTitle = this.sTipSubTitle;
        if (sTipSubTitle != null) {
            jceOutputStream.write(sTipSubTitle, 9);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream is used on each call, so the parcel holds exactly this object's JCE
        // bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Empty defaults are set first and then overwritten by the arguments in declaration order; any
     * null argument becomes a field that writeTo leaves out.
     */
    public ScoreExchangeNoticeRsp(String sLogoUrl, String sJumpUrl, String sSmallTools, String sLogoTitle, String sLivingEntryTitle, String sLiveEndTitle1, String sLiveEndTitle2, String sLogoUrl2, String sTipTitle, String sTipSubTitle) {
        this.sLogoUrl = "";
        this.sJumpUrl = "";
        this.sSmallTools = "";
        this.sLogoTitle = "";
        this.sLivingEntryTitle = "";
        this.sLiveEndTitle1 = "";
        this.sLiveEndTitle2 = "";
        this.sLogoUrl2 = "";
        this.sTipTitle = "";
        this.sTipSubTitle = "";
        this.sLogoUrl = sLogoUrl;
        this.sJumpUrl = sJumpUrl;
        this.sSmallTools = sSmallTools;
        this.sLogoTitle = sLogoTitle;
        this.sLivingEntryTitle = sLivingEntryTitle;
        this.sLiveEndTitle1 = sLiveEndTitle1;
        this.sLiveEndTitle2 = sLiveEndTitle2;
        this.sLogoUrl2 = sLogoUrl2;
        this.sTipTitle = sTipTitle;
        this.sTipSubTitle = sTipSubTitle;
    }

    public String className() {
        // Short name without the com.duowan. prefix of fullClassName.
        return "HUYA.ScoreExchangeNoticeRsp";
    }

    public static final Parcelable.Creator<ScoreExchangeNoticeRsp> CREATOR = new Parcelable.Creator<ScoreExchangeNoticeRsp>() {

        @Override // android.os.Parcelable.Creator
        public ScoreExchangeNoticeRsp createFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel before warp hands it
            // to the stream.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding starts from a default instance, but readFrom overwrites all ten fields.
            ScoreExchangeNoticeRsp scoreExchangeNoticeRsp = new ScoreExchangeNoticeRsp();
            scoreExchangeNoticeRsp.readFrom(jceInputStream);
            return scoreExchangeNoticeRsp;
        }

        @Override // android.os.Parcelable.Creator
        public ScoreExchangeNoticeRsp[] newArray(int size) {
            return new ScoreExchangeNoticeRsp[size];
        }
    };
}
