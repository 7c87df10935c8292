/*
 * Carries a search-suggestion request: the asking user as a UserId and the typed keyword. writeTo
 * puts the user under tag 0 and the keyword under tag 1, skipping either one when it is null, and
 * readFrom reads the same tags back. Parcel transport reuses that encoding: writeToParcel stores
 * the bytes and CREATOR decodes them through readFrom. The static cache_tId is a shared UserId
 * sample that readFrom creates on first use.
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

/**
 * 搜索联想词请求参数
 */
public class GetSearchSuggestionByKeywordReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetSearchSuggestionByKeywordReq> CREATOR = new Creator<GetSearchSuggestionByKeywordReq>() {

        @Override
        public GetSearchSuggestionByKeywordReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSearchSuggestionByKeywordReq ret = new GetSearchSuggestionByKeywordReq();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSearchSuggestionByKeywordReq[] newArray(int size) {
            return new GetSearchSuggestionByKeywordReq[size];
        }
    };
    /**
     * 查询用户
     */
    @Nullable
    public UserId tId = null;
    /**
     * 查询关键字
     */
    @Nullable
    public String sKeyword = "";
    /**
     * Shared by every instance and created lazily in readFrom. It serves as the type sample handed
     * to the stream when decoding tag 0.
     */
    public static UserId cache_tId;

    public GetSearchSuggestionByKeywordReq() {

    }

    public GetSearchSuggestionByKeywordReq(UserId tId, String sKeyword) {
        this.tId = tId;
        this.sKeyword = sKeyword;
    }

    public Object clone() {
        Object o = null;

        try {
            // Yields null rather than an exception when super.clone raises
            // CloneNotSupportedException.
            o = (GetSearchSuggestionByKeywordReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetSearchSuggestionByKeywordReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSearchSuggestionByKeywordReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tId, "tId");
        _os.display(sKeyword, "sKeyword");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetSearchSuggestionByKeywordReq.class == o.getClass()) {

            // Exact class match is required, and both fields must be equal. Two requests for the
            // same user with different keywords are therefore unequal.
            return JceUtil.equals(this.tId, ((GetSearchSuggestionByKeywordReq) o).tId) && JceUtil.equals(this.sKeyword, ((GetSearchSuggestionByKeywordReq) o).sKeyword);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the user hash and the keyword hash in that order through Arrays.hashCode.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sKeyword)});
    }

    public void readFrom(JceInputStream _is) {
        // The sample is built only on the first decode and is then reused by every later readFrom
        // call on any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        this.sKeyword = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Only null fields are omitted. A default sKeyword of "" is still written as tag 1, while
        // a null keyword leaves tag 1 absent; likewise tag 0 is absent until a user is set.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        if (this.sKeyword != null) {
            _os.write(this.sKeyword, 1);
        }

    }
}
