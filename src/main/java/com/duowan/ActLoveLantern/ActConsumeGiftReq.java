/*
 * Wraps a gift consumption request, the ConsumeGiftReq in tBase, together with a string sWord, as
 * a JCE struct. writeTo puts tBase at tag 0 and sWord at tag 1, and readFrom reads them back from
 * the same tags. The Parcelable methods carry the encoded bytes, so an Android Parcel round trip
 * goes through the same JCE encoding. Reading the nested struct needs a template instance, which
 * readFrom keeps in the static cache_tBase.
 */
package com.duowan.ActLoveLantern;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.ConsumeGiftReq;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActConsumeGiftReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ActConsumeGiftReq> CREATOR = new Creator<ActConsumeGiftReq>() {

        public ActConsumeGiftReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ActConsumeGiftReq actConsumeGiftReq = new ActConsumeGiftReq();
            actConsumeGiftReq.readFrom(jceInputStream);
            return actConsumeGiftReq;
        }

        public ActConsumeGiftReq[] newArray(int size) {
            return new ActConsumeGiftReq[size];
        }
    };
    /**
     * Shared template passed to the stream so it knows which struct type to decode at tag 0; it is
     * created on the first readFrom and reused by every later call on any instance.
     */
    public static ConsumeGiftReq cache_tBase;
    public ConsumeGiftReq tBase = null;
    public String sWord = "";

    public ActConsumeGiftReq() {
        setTBase(this.tBase);
        setSWord(this.sWord);
    }

    public ActConsumeGiftReq(ConsumeGiftReq consumeGiftReq, String sWord) {
        setTBase(consumeGiftReq);
        setSWord(sWord);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ConsumeGiftReq consumeGiftReq = this.tBase;
        // A null tBase or sWord is skipped rather than written, so the encoded output simply lacks
        // that tag.
        if (consumeGiftReq != null) {
            jceOutputStream.write((JceStruct) consumeGiftReq, 0);
        }
        String sWord = this.sWord;
        if (sWord != null) {
            jceOutputStream.write(sWord, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template has to exist before the nested read at tag 0, so it is built here once and
        // the null check keeps later calls from rebuilding it.
        if (cache_tBase == null) {
            cache_tBase = new ConsumeGiftReq();
        }
        setTBase((ConsumeGiftReq) jceInputStream.read((JceStruct) cache_tBase, 0, false));
        // sWord is read from tag 1 as not required, and the setter stores whatever the stream
        // returns for that tag.
        setSWord(jceInputStream.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tBase, "tBase");
        jceDisplayer.display(this.sWord, "sWord");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActConsumeGiftReq.class != obj.getClass()) {
            return false;
        }
        ActConsumeGiftReq actConsumeGiftReq = (ActConsumeGiftReq) obj;
        if (JceUtil.equals(this.tBase, actConsumeGiftReq.tBase) && JceUtil.equals(this.sWord, actConsumeGiftReq.sWord)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.sWord)});
    }

    public String className() {
        return "ActLoveLantern.ActConsumeGiftReq";
    }

    public String fullClassName() {
        return "com.duowan.ActLoveLantern.ActConsumeGiftReq";
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass clone; if that throws CloneNotSupportedException, null
            // is returned to the caller instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public ConsumeGiftReq getTBase() {
        return this.tBase;
    }

    public void setTBase(ConsumeGiftReq tBase) {
        this.tBase = tBase;
    }

    public String getSWord() {
        return this.sWord;
    }

    public void setSWord(String sWord) {
        this.sWord = sWord;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
