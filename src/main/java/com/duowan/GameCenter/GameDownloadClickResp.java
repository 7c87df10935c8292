/*
 * Wraps a single GameCeterResponse, encodes it under JCE tag 0, and passes the encoded bytes
 * through Android parcels. writeToParcel writes the JCE bytes and CREATOR decodes them through
 * readFrom, so writeTo and readFrom also define the parcel format. A shared static template is
 * used when decoding the response.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameDownloadClickResp extends JceStruct implements Cloneable, Parcelable {
    //点击下载响应
    public GameCeterResponse response = null;
    /**
     * Created lazily by the first readFrom and then shared across all instances as the decode
     * template.
     */
    public static GameCeterResponse cache_response;
    public static final Creator<GameDownloadClickResp> CREATOR = new Creator<GameDownloadClickResp>() {
        @Override
        public GameDownloadClickResp createFromParcel(Parcel parcel) {
            // Must stay in step with writeToParcel, which writes this same array.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameDownloadClickResp resp = new GameDownloadClickResp();
            resp.readFrom(stream);
            return resp;
        }
        @Override
        public GameDownloadClickResp[] newArray(int size) {
            return new GameDownloadClickResp[size];
        }
    };

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "GameCenter.GameDownloadClickResp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDownloadClickResp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.response, "response");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (GameDownloadClickResp.class != object.getClass()) {
            return false;
        } else {
            GameDownloadClickResp other = (GameDownloadClickResp)object;
            // Equality depends only on response.
            return !JceUtil.equals(this.response, other.response) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.response)};
        // With one element, Arrays.hashCode gives 31 + h, where h is the response hash; for
        // example, h = 5 gives 36.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        // Tag 0 is read as optional, using the shared template.
        this.response = stream.read(cache_response, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // When response is null, writeTo adds nothing to the stream.
        if (this.response != null) {
            stream.write(this.response, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GameDownloadClickResp(GameCeterResponse response) {
        // The null default is assigned and then replaced by the argument, which is not checked.
        this.response = null;
        this.response = response;
    }

    public GameDownloadClickResp() {
        this.response = null;
    }
}
