/*
 * Holds one game card from a search response and converts it between an object, tagged JCE bytes
 * and an Android Parcel. Each of the thirteen fields has a fixed tag from 0 to 12, and readFrom
 * and writeTo must use the same tags in the same order. writeToParcel runs writeTo and stores the
 * bytes as a single byte array. CREATOR reverses this: it wraps the array in a JceInputStream and
 * runs readFrom on a fresh instance. equals, hashCode and display all cover the same thirteen
 * fields.
 */
package com.duowan.GameCenter;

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

/**
 * 搜索页游戏卡片响应
 */
public class SearchGameCardPsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. It is null by default, so writeTo leaves tag 0 out until a list is assigned.
     */
    @Nullable
    public ArrayList<GameWelfareInfoContent> listWelfareInfo = null;

    @Nullable
    public String text = "";

    /**
     * Tag 2. Primitive fields are written without a null check, so a card with no game id still
     * sends 0.
     */
    public int gameId = 0;

    @Nullable
    public String gameIcon = "";

    @Nullable
    public String gameName = "";

    @Nullable
    public String adrDownloadUrl = "";

    @Nullable
    public String adrBundleId = "";

    @Nullable
    public String adrVersion = "";

    public int gamePostStatus = 0;

    public int ifReserve = 0;

    /**
     * Tag 10 is a long, so on the wire it must not be paired with an int-typed field on the other
     * side.
     */
    public long adrVersionCode = 0L;

    @Nullable
    public String adrFileMd5 = "";

    public int joint = 0;

    public SearchGameCardPsp()
    {
    }

    /**
     * Assigns each argument as given. The list reference is shared with the caller, and null
     * strings are stored as null, so writeTo will later skip their tags.
     */
    public SearchGameCardPsp(@Nullable ArrayList<GameWelfareInfoContent> listWelfareInfo, @Nullable String text, int gameId, @Nullable String gameIcon, @Nullable String gameName, @Nullable String adrDownloadUrl, @Nullable String adrBundleId, @Nullable String adrVersion, int gamePostStatus, int ifReserve, long adrVersionCode, @Nullable String adrFileMd5, int joint)
    {
        this.listWelfareInfo = listWelfareInfo;
        this.text = text;
        this.gameId = gameId;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.adrDownloadUrl = adrDownloadUrl;
        this.adrBundleId = adrBundleId;
        this.adrVersion = adrVersion;
        this.gamePostStatus = gamePostStatus;
        this.ifReserve = ifReserve;
        this.adrVersionCode = adrVersionCode;
        this.adrFileMd5 = adrFileMd5;
        this.joint = joint;
    }

    public String className() {
        return "GameCenter.SearchGameCardPsp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.SearchGameCardPsp";
    }

    /**
     * Returns whatever the superclass clone yields. It falls back to null only if
     * CloneNotSupportedException is thrown, so callers should be ready for a null result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.listWelfareInfo, "listWelfareInfo");
        _ds.display(this.text, "text");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.gameIcon, "gameIcon");
        _ds.display(this.gameName, "gameName");
        _ds.display(this.adrDownloadUrl, "adrDownloadUrl");
        _ds.display(this.adrBundleId, "adrBundleId");
        _ds.display(this.adrVersion, "adrVersion");
        _ds.display(this.gamePostStatus, "gamePostStatus");
        _ds.display(this.ifReserve, "ifReserve");
        _ds.display(this.adrVersionCode, "adrVersionCode");
        _ds.display(this.adrFileMd5, "adrFileMd5");
        _ds.display(this.joint, "joint");
    }

    /**
     * Two cards are equal only if their exact classes match, so a subclass instance never equals a
     * SearchGameCardPsp. After that, all thirteen fields are compared in tag order through
     * JceUtil.equals, and the first mismatch stops the chain.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SearchGameCardPsp.class != o.getClass()) {
            return false;
        } else {
            SearchGameCardPsp t = (SearchGameCardPsp)o;
            return !JceUtil.equals(this.listWelfareInfo, t.listWelfareInfo) ? false : (!JceUtil.equals(this.text, t.text) ? false : (!JceUtil.equals(this.gameId, t.gameId) ? false : (!JceUtil.equals(this.gameIcon, t.gameIcon) ? false : (!JceUtil.equals(this.gameName, t.gameName) ? false : (!JceUtil.equals(this.adrDownloadUrl, t.adrDownloadUrl) ? false : (!JceUtil.equals(this.adrBundleId, t.adrBundleId) ? false : (!JceUtil.equals(this.adrVersion, t.adrVersion) ? false : (!JceUtil.equals(this.gamePostStatus, t.gamePostStatus) ? false : (!JceUtil.equals(this.ifReserve, t.ifReserve) ? false : (!JceUtil.equals(this.adrVersionCode, t.adrVersionCode) ? false : (!JceUtil.equals(this.adrFileMd5, t.adrFileMd5) ? false : JceUtil.equals(this.joint, t.joint))))))))))));
        }
    }

    /**
     * Hashes the same thirteen fields that equals compares and folds them with Arrays.hashCode. A
     * field added to equals must also be added here, or equal cards could hash differently.
     */
    public int hashCode() {
        int[] iRet = new int[13];
        iRet[0] = JceUtil.hashCode(this.listWelfareInfo);
        iRet[1] = JceUtil.hashCode(this.text);
        iRet[2] = JceUtil.hashCode(this.gameId);
        iRet[3] = JceUtil.hashCode(this.gameIcon);
        iRet[4] = JceUtil.hashCode(this.gameName);
        iRet[5] = JceUtil.hashCode(this.adrDownloadUrl);
        iRet[6] = JceUtil.hashCode(this.adrBundleId);
        iRet[7] = JceUtil.hashCode(this.adrVersion);
        iRet[8] = JceUtil.hashCode(this.gamePostStatus);
        iRet[9] = JceUtil.hashCode(this.ifReserve);
        iRet[10] = JceUtil.hashCode(this.adrVersionCode);
        iRet[11] = JceUtil.hashCode(this.adrFileMd5);
        iRet[12] = JceUtil.hashCode(this.joint);
        return Arrays.hashCode(iRet);
    }

    /**
     * Every tag is read as optional. For primitive fields the current value is passed as the
     * default, so a missing tag keeps that value: on a fresh object from CREATOR, an absent tag 8
     * leaves gamePostStatus at 0.
     */
    public void readFrom(JceInputStream _is) {
        // The stream needs a sample list holding one GameWelfareInfoContent to know the element
        // type. That sample is built once and reused by every later readFrom call.
        if (cache_listWelfareInfo == null) {
            cache_listWelfareInfo = new ArrayList<>();
            GameWelfareInfoContent var_tmpObj0 = new GameWelfareInfoContent();
            cache_listWelfareInfo.add(var_tmpObj0);
        }

        // The cast drops the generic type, so the elements' type rests on the sample list passed
        // in.
        this.listWelfareInfo = (ArrayList)_is.read(cache_listWelfareInfo, 0, false);
        this.text = _is.readString(1, false);
        this.gameId = _is.read(this.gameId, 2, false);
        this.gameIcon = _is.readString(3, false);
        this.gameName = _is.readString(4, false);
        this.adrDownloadUrl = _is.readString(5, false);
        this.adrBundleId = _is.readString(6, false);
        this.adrVersion = _is.readString(7, false);
        this.gamePostStatus = _is.read(this.gamePostStatus, 8, false);
        this.ifReserve = _is.read(this.ifReserve, 9, false);
        this.adrVersionCode = _is.read(this.adrVersionCode, 10, false);
        this.adrFileMd5 = _is.readString(11, false);
        this.joint = _is.read(this.joint, 12, false);
    }

    /**
     * Object fields are written only when non-null, while primitive fields are always written. For
     * example, a card with text == null produces tags 0 and 2 through 12 but no tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.listWelfareInfo != null) {
            _os.write(this.listWelfareInfo, 0);
        }

        if (this.text != null) {
            _os.write(this.text, 1);
        }

        _os.write(this.gameId, 2);
        if (this.gameIcon != null) {
            _os.write(this.gameIcon, 3);
        }

        if (this.gameName != null) {
            _os.write(this.gameName, 4);
        }

        if (this.adrDownloadUrl != null) {
            _os.write(this.adrDownloadUrl, 5);
        }

        if (this.adrBundleId != null) {
            _os.write(this.adrBundleId, 6);
        }

        if (this.adrVersion != null) {
            _os.write(this.adrVersion, 7);
        }

        _os.write(this.gamePostStatus, 8);
        _os.write(this.ifReserve, 9);
        _os.write(this.adrVersionCode, 10);
        if (this.adrFileMd5 != null) {
            _os.write(this.adrFileMd5, 11);
        }

        _os.write(this.joint, 12);
    }

    /**
     * Shared by all instances. It serves only as a type template for readFrom and is never handed
     * out as card data.
     */
    public static ArrayList<GameWelfareInfoContent> cache_listWelfareInfo;
    /**
     * Unpacks the single byte array written by writeToParcel. It then fills a default-constructed
     * card, so any tag missing from the bytes keeps its field initializer value.
     */
    public static final Creator<SearchGameCardPsp> CREATOR = new Creator<SearchGameCardPsp>() {
        public SearchGameCardPsp createFromParcel(Parcel source) {
            byte[] readBytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBytes);
            SearchGameCardPsp object = new SearchGameCardPsp();
            object.readFrom(jceInputStream);
            return object;
        }

        public SearchGameCardPsp[] newArray(int size) {
            return new SearchGameCardPsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The whole card travels as one JCE-encoded byte array, so the
     * Parcel and CREATOR sides must agree only on that array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
