/*
 * Carries a paged topic-search query as a JCE struct that can also be passed between Android
 * components as a Parcelable. The query holds an optional UserId under tag 0, a keyword under tag
 * 1 and a page number under tag 2. writeTo and readFrom define that tag layout, and the Parcel
 * path reuses it: writeToParcel encodes into one byte array, and CREATOR rebuilds an instance by
 * wrapping that array and calling readFrom. The static cache_tId is shared by every instance and
 * is created on the first decode.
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

public class GetPostMomentTopicSearchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the stream so it knows which struct type to decode for tag 0; readFrom
     * creates it lazily and every later decode reuses it.
     */
    public static UserId cache_tId;
    public static final Creator<GetPostMomentTopicSearchReq> CREATOR = new Creator<GetPostMomentTopicSearchReq>() {
        public GetPostMomentTopicSearchReq createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote, so this type's Parcel
            // holds nothing else.
            byte[] bytes = source.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetPostMomentTopicSearchReq req = new GetPostMomentTopicSearchReq();
            req.readFrom(jce);
            return req;
        }

        public GetPostMomentTopicSearchReq[] newArray(int size) {
            return new GetPostMomentTopicSearchReq[size];
        }
    };
    @Nullable
    public String sKeyword = "";
    /**
     * Page index, always written under tag 2 even when 0, because writeTo has no null check for
     * primitives.
     */
    public int iPage = 0;
    @Nullable
    public UserId tId = null;

    public GetPostMomentTopicSearchReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sKeyword, "sKeyword");
        jceDisplayer.display(this.iPage, "iPage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (obj != null && GetPostMomentTopicSearchReq.class == obj.getClass()) {
            GetPostMomentTopicSearchReq getPostMomentTopicSearchReq = (GetPostMomentTopicSearchReq) obj;
            if (JceUtil.equals(this.tId, getPostMomentTopicSearchReq.tId) && JceUtil.equals(this.sKeyword, getPostMomentTopicSearchReq.sKeyword) && JceUtil.equals(this.iPage, getPostMomentTopicSearchReq.iPage)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iPage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sKeyword = jceInputStream.readString(1, false);
        // The current iPage is passed as the fallback, so a fresh instance keeps 0 when tag 2 is
        // absent.
        this.iPage = jceInputStream.read(this.iPage, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId or sKeyword is left out of the stream rather than written, and the reader
        // then sees that tag as absent.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String keyword = this.sKeyword;
        if (keyword != null) {
            jceOutputStream.write(keyword, 1);
        }
        jceOutputStream.write(this.iPage, 2);
    }

    public String className() {
        return "HUYA.GetPostMomentTopicSearchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPostMomentTopicSearchReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        parcel.writeByteArray(jce.toByteArray());
    }

    /**
     * Stores the arguments as given, nulls included; writeTo later skips any null fields.
     */
    public GetPostMomentTopicSearchReq(UserId tId, String sKeyword, int iPage) {
        this.tId = tId;
        this.sKeyword = sKeyword;
        this.iPage = iPage;
    }
}
