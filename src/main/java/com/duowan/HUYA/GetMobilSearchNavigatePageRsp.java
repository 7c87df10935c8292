/*
 * Carries four optional values, two UserMaySearchWordItem lists, a UserMixHotSearchItem list and a
 * SearchNavigateHotSpotInfo struct, and converts them to and from the JCE tagged binary format
 * under tags 0, 1, 2 and 4. readFrom and writeTo are the two directions of that format.
 * writeToParcel and CREATOR reuse them, so a Parcel carries only the encoded byte array. equals,
 * hashCode and display cover the same four fields.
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

public class GetMobilSearchNavigatePageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by wrapping the byte array written by writeToParcel in a
     * JceInputStream and decoding it through readFrom, so the two must stay in step.
     */
    public static final Parcelable.Creator<GetMobilSearchNavigatePageRsp> CREATOR = new Parcelable.Creator<GetMobilSearchNavigatePageRsp>() {
        @Override
        public GetMobilSearchNavigatePageRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetMobilSearchNavigatePageRsp getMobilSearchNavigatePageRsp = new GetMobilSearchNavigatePageRsp();
            getMobilSearchNavigatePageRsp.readFrom(jceInputStream);
            return getMobilSearchNavigatePageRsp;
        }

        @Override
        public GetMobilSearchNavigatePageRsp[] newArray(int size) {
            return new GetMobilSearchNavigatePageRsp[size];
        }
    };
    /**
     * Static prototypes shared by every instance and built lazily on the first readFrom. Each list
     * prototype holds one element so the stream knows which element type to create when decoding.
     */
    public static SearchNavigateHotSpotInfo cache_tHotSpotInfo;
    public static ArrayList<UserMixHotSearchItem> cache_vMixHotSearch;
    public static ArrayList<UserMaySearchWordItem> cache_vRecallGame;
    public static ArrayList<UserMaySearchWordItem> cache_vWordList;
    @Nullable
    public SearchNavigateHotSpotInfo tHotSpotInfo = null;
    @Nullable
    public ArrayList<UserMaySearchWordItem> vRecallGame = null;
    @Nullable
    public ArrayList<UserMaySearchWordItem> vWordList = null;
    @Nullable
    public ArrayList<UserMixHotSearchItem> vMixHotSearch = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in ascending tag order 0, 1, 2, 4, matching writeTo. Every read passes
        // false, so each tag is optional and a missing one raises no error.
        if (cache_vWordList == null) {
            cache_vWordList = new ArrayList<>();
            cache_vWordList.add(new UserMaySearchWordItem());
        }
        // The cast narrows the stream's result to the field's ArrayList type.
        this.vWordList = (ArrayList) jceInputStream.read(cache_vWordList, 0, false);
        if (cache_vMixHotSearch == null) {
            cache_vMixHotSearch = new ArrayList<>();
            cache_vMixHotSearch.add(new UserMixHotSearchItem());
        }
        this.vMixHotSearch = (ArrayList) jceInputStream.read(cache_vMixHotSearch, 1, false);
        if (cache_tHotSpotInfo == null) {
            cache_tHotSpotInfo = new SearchNavigateHotSpotInfo();
        }
        this.tHotSpotInfo = jceInputStream.read(cache_tHotSpotInfo, 2, false);
        if (cache_vRecallGame == null) {
            cache_vRecallGame = new ArrayList<>();
            cache_vRecallGame.add(new UserMaySearchWordItem());
        }
        // Tag 3 is neither read nor written by this class, so a value stored under that tag in the
        // stream is not kept here.
        this.vRecallGame = (ArrayList) jceInputStream.read(cache_vRecallGame, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is copied to a local and written only when non-null, so a null field leaves
        // its tag out of the output. A default instance, with all four fields null, writes no tags
        // at all.
        ArrayList<UserMaySearchWordItem> wordList = this.vWordList;
        if (wordList != null) {
            jceOutputStream.write(wordList, 0);
        }
        ArrayList<UserMixHotSearchItem> mixHotSearch = this.vMixHotSearch;
        if (mixHotSearch != null) {
            jceOutputStream.write(mixHotSearch, 1);
        }
        SearchNavigateHotSpotInfo searchNavigateHotSpotInfo = this.tHotSpotInfo;
        if (searchNavigateHotSpotInfo != null) {
            jceOutputStream.write(searchNavigateHotSpotInfo, 2);
        }
        ArrayList<UserMaySearchWordItem> recallGame = this.vRecallGame;
        if (recallGame != null) {
            jceOutputStream.write(recallGame, 4);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vWordList, "vWordList");
        jceDisplayer.display(this.vMixHotSearch, "vMixHotSearch");
        jceDisplayer.display(this.tHotSpotInfo, "tHotSpotInfo");
        jceDisplayer.display(this.vRecallGame, "vRecallGame");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class comparison rather than instanceof, so an instance of a subclass
        // never equals an instance of this class.
        if (obj == null || GetMobilSearchNavigatePageRsp.class != obj.getClass()) {
            return false;
        }
        GetMobilSearchNavigatePageRsp getMobilSearchNavigatePageRsp = (GetMobilSearchNavigatePageRsp) obj;
        return JceUtil.equals(this.vWordList, getMobilSearchNavigatePageRsp.vWordList) && JceUtil.equals(this.vMixHotSearch, getMobilSearchNavigatePageRsp.vMixHotSearch) && JceUtil.equals(this.tHotSpotInfo, getMobilSearchNavigatePageRsp.tHotSpotInfo) && JceUtil.equals(this.vRecallGame, getMobilSearchNavigatePageRsp.vRecallGame);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same four fields that equals compares, so equal objects give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWordList), JceUtil.hashCode(this.vMixHotSearch), JceUtil.hashCode(this.tHotSpotInfo), JceUtil.hashCode(this.vRecallGame)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as a single byte array. The flags argument
        // is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given references directly, without copying the lists or the struct.
     */
    public GetMobilSearchNavigatePageRsp(ArrayList<UserMaySearchWordItem> vWordList, ArrayList<UserMixHotSearchItem> vMixHotSearch, SearchNavigateHotSpotInfo tHotSpotInfo, ArrayList<UserMaySearchWordItem> vRecallGame) {
        this.vWordList = vWordList;
        this.vMixHotSearch = vMixHotSearch;
        this.tHotSpotInfo = tHotSpotInfo;
        this.vRecallGame = vRecallGame;
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException is turned into a null return, so callers must allow for
            // null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GetMobilSearchNavigatePageRsp() {
    }

    public String className() {
        // Returns the short JCE type name without the Java package prefix. fullClassName returns
        // the package-qualified form.
        return "HUYA.GetMobilSearchNavigatePageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobilSearchNavigatePageRsp";
    }
}
