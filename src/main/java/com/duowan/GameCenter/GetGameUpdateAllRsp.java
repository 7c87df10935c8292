/*
 * Reply pairing a GameCeterResponse with a list of GameUpdatePushInfo entries, converted between
 * JCE binary form and Android parcels. writeTo emits the response under tag 0 and the list under
 * tag 1, and leaves out whichever is null. readFrom reads the same tags as optional, using static
 * templates shared by all instances. A parcel carries the JCE encoding as a single byte array.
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

public class GetGameUpdateAllRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: the stored byte array is wrapped in a JceInputStream and fed to
     * readFrom on a fresh instance.
     */
    public static final Creator<GetGameUpdateAllRsp> CREATOR = new Creator<GetGameUpdateAllRsp>() {
        @Override
        public GetGameUpdateAllRsp createFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetGameUpdateAllRsp object = new GetGameUpdateAllRsp();
            object.readFrom(jis);
            return object;
        }

        @Override
        public GetGameUpdateAllRsp[] newArray(int size) {
            return new GetGameUpdateAllRsp[size];
        }
    };
    @Nullable
    public GameCeterResponse response;
    @Nullable
    public ArrayList<GameUpdatePushInfo> updateInfos;
    public static GameCeterResponse cache_response;
    /**
     * Its single element tells the JCE reader that tag 1 decodes into GameUpdatePushInfo objects.
     */
    public static ArrayList<GameUpdatePushInfo> cache_updateInfos;

    public GetGameUpdateAllRsp() {
        this.response = null;
        this.updateInfos = null;
    }

    public GetGameUpdateAllRsp(GameCeterResponse response, ArrayList<GameUpdatePushInfo> updateInfos) {
        this.response = response;
        this.updateInfos = updateInfos;
    }

    /**
     * The clone shares the response and list references with the original.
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

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.updateInfos, "updateInfos");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetGameUpdateAllRsp.class != o.getClass()) {
            return false;
        } else {
            GetGameUpdateAllRsp t = (GetGameUpdateAllRsp) o;
            // The response is compared first and the list second, both with JceUtil.equals. Any
            // mismatch returns false.
            return !JceUtil.equals(this.response, t.response) ? false : JceUtil.equals(this.updateInfos, t.updateInfos);
        }
    }

    public int hashCode() {
        // Uses the same two fields as equals. The result is (31 + hash(response))*31 +
        // hash(updateInfos).
        int[] value = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.updateInfos)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }

        this.response = _is.read(cache_response, 0, false);
        // Built only when still null, with one placeholder element, and then reused by every later
        // decode.
        if (null == cache_updateInfos) {
            cache_updateInfos = new ArrayList();
            GameUpdatePushInfo info = new GameUpdatePushInfo();
            cache_updateInfos.add(info);
        }

        this.updateInfos = (ArrayList) _is.read(cache_updateInfos, 1, false);
    }

    public String className() {
        return "GameCenter.GetGameUpdateAllRsp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetGameUpdateAllRsp";
    }

    /**
     * Null fields are skipped, so the encoded form may have neither tag, only one, or both.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        if (null != this.updateInfos) {
            _os.write(this.updateInfos, 1);
        }

    }

    /**
     * JCE bytes are produced first and stored as one array, which createFromParcel reads back in
     * the same form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
