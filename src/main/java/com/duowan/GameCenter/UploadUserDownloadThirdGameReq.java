/*
 * Carries a user id and a list of third-party game entries, each an
 * UploadUserDownloadThirdGameDetailReq, as a Jce struct with tag 0 for the user and tag 1 for the
 * list. Parcelling wraps the Jce bytes: writeToParcel encodes through writeTo, and
 * createFromParcel decodes through readFrom. readFrom depends on two static prototype objects,
 * cache_tId and cache_listGame. These are built lazily on the first decode and shared by every
 * instance after that.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 上传用户下载的第三方游戏列表
 */
public class UploadUserDownloadThirdGameReq extends JceStruct
        implements Cloneable, Parcelable {

    public static final Parcelable.Creator<UploadUserDownloadThirdGameReq> CREATOR = new Parcelable.Creator<UploadUserDownloadThirdGameReq>() {

        @Override
        public UploadUserDownloadThirdGameReq createFromParcel(Parcel p) {
            byte[] barr = p.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(barr);
            UploadUserDownloadThirdGameReq ret = new UploadUserDownloadThirdGameReq();
            ret.readFrom(js);
            return ret;
        }

        @Override
        public UploadUserDownloadThirdGameReq[] newArray(int size) {
            return new UploadUserDownloadThirdGameReq[size];
        }
    };

    /**
     * 用户信息
     */
    public UserId tId = null;

    /**
     * Null by default; writeTo leaves it out while it is null, and readFrom replaces it with what
     * the stream yields for tag 1.
     */
    public ArrayList<UploadUserDownloadThirdGameDetailReq> listGame = null;

    public UploadUserDownloadThirdGameReq() {
    }

    @SuppressWarnings("all")
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of propagating CloneNotSupportedException, so callers of clone
            // must handle a null result.
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.listGame, "listGame");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Identity short-circuits first; otherwise both tId and listGame must match through
            // JceUtil, and a subclass instance never matches because of the exact getClass test.
            return null != obj && obj.getClass() == UploadUserDownloadThirdGameReq.class && JceUtil.equals(this.tId, ((UploadUserDownloadThirdGameReq) obj).tId) && JceUtil.equals(this.listGame, ((UploadUserDownloadThirdGameReq) obj).listGame);
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.listGame)});
    }

    /**
     * Prototype handed to the reader for tag 0 to tell it which struct type to build; it is
     * created once and kept for all later reads by any instance.
     */
    public static UserId cache_tId;

    /**
     * Prototype list for tag 1; it holds one default detail entry that gives the reader the
     * element type of the list.
     */
    public static ArrayList<UploadUserDownloadThirdGameDetailReq> cache_listGame;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        // The null guard builds the prototype only on the first call; the single added element is
        // a type sample, not request data.
        if (null == cache_listGame) {
            cache_listGame = new ArrayList();
            UploadUserDownloadThirdGameDetailReq vListGame = new UploadUserDownloadThirdGameDetailReq();
            cache_listGame.add(vListGame);
        }

        // Tag 1 must match writeTo, and the raw ArrayList cast relies on the prototype having
        // carried the right element type.
        this.listGame = (ArrayList) _is.read(cache_listGame, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        // Each null field is skipped, so a request built with the no-arg constructor writes no
        // tags at all, while an empty but non-null list is still written.
        if (null != this.listGame) {
            _os.write(this.listGame, 1);
        }

    }

    public UploadUserDownloadThirdGameReq(UserId tId, ArrayList<UploadUserDownloadThirdGameDetailReq> listGame) {
        this.tId = tId;
        this.listGame = listGame;
    }

    public String className() {
        return "GameCenter.UploadUserDownloadThirdGameReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.UploadUserDownloadThirdGameReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // writeTo encodes the nested detail entries into the same stream, so this one byte array
        // carries the whole request.
        JceOutputStream js = new JceOutputStream();
        this.writeTo(js);
        _os.writeByteArray(js.toByteArray());
    }
}
