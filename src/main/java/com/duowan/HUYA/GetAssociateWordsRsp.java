/*
 * Holds three optional maps (one keyed by Integer, two keyed by String, each mapping to a list of
 * strings) as a JCE struct that can also travel between Android processes inside a Parcel. writeTo
 * emits each non-null map under tags 0, 1 and 2, and readFrom decodes the same tags. It uses
 * lazily built static template maps to tell the stream the key and element types. writeToParcel
 * and CREATOR wrap that same JCE byte form in a Parcel byte array, so both transports share one
 * encoding. equals, hashCode and display all walk the three fields in tag order.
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
import java.util.HashMap;
import java.util.Map;

public class GetAssociateWordsRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored: the bytes are wrapped in
     * a JceInputStream and decoded by readFrom, so this path breaks if writeTo and readFrom
     * disagree on tags.
     */
    public static final Parcelable.Creator<GetAssociateWordsRsp> CREATOR = new Parcelable.Creator<GetAssociateWordsRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetAssociateWordsRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetAssociateWordsRsp getAssociateWordsRsp = new GetAssociateWordsRsp();
            getAssociateWordsRsp.readFrom(jceInputStream);
            return getAssociateWordsRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetAssociateWordsRsp[] newArray(int size) {
            return new GetAssociateWordsRsp[size];
        }
    };
    /**
     * Decoding templates shared by every instance of the class; readFrom fills each one once with
     * a single sample entry whose key and list element types steer how the matching tag is read.
     */
    public static Map<String, ArrayList<String>> cache_mGameAliasWords;
    public static Map<String, ArrayList<String>> cache_mPresenterAliasWords;
    public static Map<Integer, ArrayList<String>> cache_mTypeWords;
    /**
     * Each map stays null until the constructor or readFrom sets it; a null map is left out of the
     * encoding entirely.
     */
    @Nullable
    public Map<String, ArrayList<String>> mGameAliasWords = null;
    @Nullable
    public Map<String, ArrayList<String>> mPresenterAliasWords = null;
    @Nullable
    public Map<Integer, ArrayList<String>> mTypeWords = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetAssociateWordsRsp() {
    }

    /**
     * Stores the given maps by reference, so later changes to the caller's maps show up in this
     * instance and in anything it serializes afterward.
     */
    public GetAssociateWordsRsp(Map<Integer, ArrayList<String>> mTypeWords, Map<String, ArrayList<String>> mPresenterAliasWords, Map<String, ArrayList<String>> mGameAliasWords) {
        this.mTypeWords = mTypeWords;
        this.mPresenterAliasWords = mPresenterAliasWords;
        this.mGameAliasWords = mGameAliasWords;
    }

    /**
     * Object.clone makes a shallow copy: the clone points at the same map objects, so editing a
     * list through one instance changes it for the other. Because the class implements Cloneable,
     * the catch branch is not taken and the copy is returned.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.GetAssociateWordsRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAssociateWordsRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.mTypeWords, "mTypeWords");
        jceDisplayer.display(this.mPresenterAliasWords, "mPresenterAliasWords");
        jceDisplayer.display(this.mGameAliasWords, "mGameAliasWords");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetAssociateWordsRsp.class != obj.getClass()) {
            return false;
        }
        GetAssociateWordsRsp getAssociateWordsRsp = (GetAssociateWordsRsp) obj;
        return JceUtil.equals(this.mTypeWords, getAssociateWordsRsp.mTypeWords) && JceUtil.equals(this.mPresenterAliasWords, getAssociateWordsRsp.mPresenterAliasWords) && JceUtil.equals(this.mGameAliasWords, getAssociateWordsRsp.mGameAliasWords);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in the same order that equals compares them, so two equal
        // instances produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mTypeWords), JceUtil.hashCode(this.mPresenterAliasWords), JceUtil.hashCode(this.mGameAliasWords)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created on the first decode only and reused afterward; its one Integer
        // key and one-string list give the stream the types for tag 0. The false argument marks
        // the tag as optional, so a stream without tag 0 does not fail the read.
        if (cache_mTypeWords == null) {
            cache_mTypeWords = new HashMap<>();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("");
            cache_mTypeWords.put(0, arrayList);
        }
        // The raw Map cast is unchecked: the element types it promises come only from the
        // template, so the template and the field's declared type must change together.
        this.mTypeWords = (Map) jceInputStream.read(cache_mTypeWords, 0, false);
        if (cache_mPresenterAliasWords == null) {
            cache_mPresenterAliasWords = new HashMap<>();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("");
            cache_mPresenterAliasWords.put("", arrayList);
        }
        this.mPresenterAliasWords = (Map) jceInputStream.read(cache_mPresenterAliasWords, 1, false);
        if (cache_mGameAliasWords == null) {
            cache_mGameAliasWords = new HashMap<>();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("");
            cache_mGameAliasWords.put("", arrayList);
        }
        this.mGameAliasWords = (Map) jceInputStream.read(cache_mGameAliasWords, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags here must match readFrom: 0 for mTypeWords, 1 for mPresenterAliasWords, 2 for
        // mGameAliasWords. A null map writes nothing, and the reader then finds that tag absent.
        Map<Integer, ArrayList<String>> typeWords = this.mTypeWords;
        if (typeWords != null) {
            jceOutputStream.write(typeWords, 0);
        }
        Map<String, ArrayList<String>> presenterAliasWords = this.mPresenterAliasWords;
        if (presenterAliasWords != null) {
            jceOutputStream.write(presenterAliasWords, 1);
        }
        Map<String, ArrayList<String>> gameAliasWords = this.mGameAliasWords;
        if (gameAliasWords != null) {
            jceOutputStream.write(gameAliasWords, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and stores the result as one byte array. The
        // flags argument is not used, and createFromParcel reads the same array back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
