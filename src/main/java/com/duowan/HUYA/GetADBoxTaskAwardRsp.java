/*
 * Models a reply with a result code, a message, two lists of ADBoxTaskAward and a round number,
 * and maps them to JCE tags 0 to 4. readFrom fills the fields from a JCE stream, and writeTo emits
 * them in the same tag order. The Parcelable members move an instance through a Parcel by storing
 * that encoding as one byte array. equals, hashCode and display all work field by field in
 * declaration order.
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

public class GetADBoxTaskAwardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Two separate static templates, one per list field. Each is lazily given a single
     * ADBoxTaskAward so the stream knows the element type for tags 2 and 3.
     */
    public static ArrayList<ADBoxTaskAward> cache_vAward;
    public static ArrayList<ADBoxTaskAward> cache_vAwardTotal;
    public static final Parcelable.Creator<GetADBoxTaskAwardRsp> CREATOR = new Parcelable.Creator<GetADBoxTaskAwardRsp>() {
        @Override
        public GetADBoxTaskAwardRsp[] newArray(int size) {
            return new GetADBoxTaskAwardRsp[size];
        }

        @Override
        public GetADBoxTaskAwardRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it unwraps the byte array, decodes it with readFrom and
            // returns the new instance.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetADBoxTaskAwardRsp getADBoxTaskAwardRsp = new GetADBoxTaskAwardRsp();
            getADBoxTaskAwardRsp.readFrom(jceInputStream);
            return getADBoxTaskAwardRsp;
        }
    };
    /**
     * Written on every writeTo call as tag 0, with a default of zero.
     */
    public int iCode = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public ArrayList<ADBoxTaskAward> vAward = null;
    @Nullable
    public ArrayList<ADBoxTaskAward> vAwardTotal = null;
    public int iRound = 0;

    /**
     * Fields keep their initializers: zero code and round, an empty message and null lists.
     */
    public GetADBoxTaskAwardRsp() {
    }

    public GetADBoxTaskAwardRsp(int iCode, String sMsg, ArrayList<ADBoxTaskAward> vAward, ArrayList<ADBoxTaskAward> vAwardTotal, int iRound) {
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.vAward = vAward;
        this.vAwardTotal = vAwardTotal;
        this.iRound = iRound;
    }

    public String className() {
        return "HUYA.GetADBoxTaskAwardRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.vAward, "vAward");
        jceDisplayer.display(this.vAwardTotal, "vAwardTotal");
        jceDisplayer.display(this.iRound, "iRound");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetADBoxTaskAwardRsp.class != obj.getClass()) {
            return false;
        }
        GetADBoxTaskAwardRsp getADBoxTaskAwardRsp = (GetADBoxTaskAwardRsp) obj;
        // Field-by-field equality in tag order. The exact class check above keeps subclasses from
        // matching.
        return JceUtil.equals(this.iCode, getADBoxTaskAwardRsp.iCode) && JceUtil.equals(this.sMsg, getADBoxTaskAwardRsp.sMsg) && JceUtil.equals(this.vAward, getADBoxTaskAwardRsp.vAward) && JceUtil.equals(this.vAwardTotal, getADBoxTaskAwardRsp.vAwardTotal) && JceUtil.equals(this.iRound, getADBoxTaskAwardRsp.iRound);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetADBoxTaskAwardRsp";
    }

    @Override
    public int hashCode() {
        // Combines five per-field hashes in tag order. The order matters because Arrays.hashCode
        // weights each position differently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vAward), JceUtil.hashCode(this.vAwardTotal), JceUtil.hashCode(this.iRound)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        // This check runs on every call but builds the template only once. After that, every
        // instance reuses the same static template.
        if (cache_vAward == null) {
            cache_vAward = new ArrayList<>();
            cache_vAward.add(new ADBoxTaskAward());
        }
        // The raw ArrayList cast stores the decoded list under the declared generic type without
        // any element check.
        this.vAward = (ArrayList) jceInputStream.read(cache_vAward, 2, false);
        if (cache_vAwardTotal == null) {
            cache_vAwardTotal = new ArrayList<>();
            cache_vAwardTotal.add(new ADBoxTaskAward());
        }
        this.vAwardTotal = (ArrayList) jceInputStream.read(cache_vAwardTotal, 3, false);
        this.iRound = jceInputStream.read(this.iRound, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        // A null list is skipped rather than written as empty, so the receiver sees tag 2 as
        // absent, which is not the same as a list with zero elements.
        ArrayList<ADBoxTaskAward> awards = this.vAward;
        if (awards != null) {
            jceOutputStream.write(awards, 2);
        }
        ArrayList<ADBoxTaskAward> awardsTotal = this.vAwardTotal;
        if (awardsTotal != null) {
            jceOutputStream.write(awardsTotal, 3);
        }
        jceOutputStream.write(this.iRound, 4);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes the JCE bytes as one byte array entry so that createFromParcel can read them back
        // whole.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
