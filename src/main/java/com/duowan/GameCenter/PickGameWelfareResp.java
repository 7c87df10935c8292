/*
 * Carries the reply to a welfare claim and encodes it to and from JCE bytes. It holds a status at
 * tag 0, a code string at tag 1, a password string at tag 2 and welfare details at tag 3. readFrom
 * decodes the four fields in tag order, using static samples for the two struct fields that are
 * shared across instances and built on the first decode. writeTo writes back whichever fields are
 * non-null. Parcel transport wraps that encoding as one byte array that CREATOR decodes again.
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

public class PickGameWelfareResp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PickGameWelfareResp> CREATOR = new Parcelable.Creator<PickGameWelfareResp>() {
        // Unwraps the byte array written by writeToParcel and decodes it into a new instance.
        public PickGameWelfareResp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PickGameWelfareResp result = new PickGameWelfareResp();
            result.readFrom(inputStream);
            return result;
        }

        public PickGameWelfareResp[] newArray(int size) {
            return new PickGameWelfareResp[size];
        }
    };
    public GameCeterResponse response = null;
    /**
     * Defaults to an empty string rather than null, so a default instance still writes tag 1; the
     * same holds for welfarePwd at tag 2.
     */
    public String welfareCode = "";
    public String welfarePwd = "";
    public GameWelfareInfo gameWelfareInfo = null;
    public static GameCeterResponse cache_response;
    public static GameWelfareInfo cache_gameWelfareInfo;

    public PickGameWelfareResp() {
    }

    public PickGameWelfareResp(GameCeterResponse response, String welfareCode, String welfarePwd, GameWelfareInfo gameWelfareInfo) {
        this.response = response;
        this.welfareCode = welfareCode;
        this.welfarePwd = welfarePwd;
        this.gameWelfareInfo = gameWelfareInfo;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {

        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.response, "response");
        displayer.display(this.welfareCode, "welfareCode");
        displayer.display(this.welfarePwd, "welfarePwd");
        displayer.display(this.gameWelfareInfo, "gameWelfareInfo");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && PickGameWelfareResp.class == other.getClass()) {
            PickGameWelfareResp that = (PickGameWelfareResp) other;
            // All four fields must match, and only an object of exactly this class can be equal.
            return JceUtil.equals(this.response, that.response) && JceUtil.equals(this.welfareCode, that.welfareCode) && JceUtil.equals(this.welfarePwd, that.welfarePwd) && JceUtil.equals(this.gameWelfareInfo, that.gameWelfareInfo);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes h0 to h3 in order, each time multiplying the
        // running value by 31 and adding the next hash, starting from 1.
        int[] hashes = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.welfareCode), JceUtil.hashCode(this.welfarePwd), JceUtil.hashCode(this.gameWelfareInfo)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }

        this.response = inputStream.read(cache_response, 0, false);
        // Strings are read directly by tag without a sample object.
        this.welfareCode = inputStream.readString(1, false);
        this.welfarePwd = inputStream.readString(2, false);
        if (cache_gameWelfareInfo == null) {
            cache_gameWelfareInfo = new GameWelfareInfo();
        }

        this.gameWelfareInfo = inputStream.read(cache_gameWelfareInfo, 3, false);
    }

    public void writeTo(JceOutputStream outputStream) {
        if (this.response != null) {
            outputStream.write(this.response, 0);
        }

        // Each null field is skipped, so the constructor called with null strings produces output
        // without tags 1 or 2.
        if (this.welfareCode != null) {
            outputStream.write(this.welfareCode, 1);
        }

        if (this.welfarePwd != null) {
            outputStream.write(this.welfarePwd, 2);
        }

        if (this.gameWelfareInfo != null) {
            outputStream.write(this.gameWelfareInfo, 3);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are not consulted; the parcel gets only the encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public String className() {
        return "GameCenter.PickGameWelfareResp";
    }

    /**
     * Full name with the package prefix, whereas className drops it.
     */
    public String fullClassName() {
        return "com.duowan.GameCenter.PickGameWelfareResp";
    }
}
