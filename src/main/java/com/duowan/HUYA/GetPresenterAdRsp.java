/*
 * Carries the reply to a presenter ad request as a JCE struct. It holds a status code and message,
 * lists of PresenterAd under tags 2 and 4, an AdStatus under tag 3, CarouselAd entries under tag 5
 * and a boolean flag under tag 6. readFrom and writeTo walk the tags in ascending order, and the
 * Parcelable methods reuse that encoding as one byte array. Four static caches act as shared type
 * prototypes for the struct and list fields, each created lazily on first decode.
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

public class GetPresenterAdRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for the tag 3 struct. The three lists that follow hold one sample element each,
     * for tags 4, 2 and 5.
     */
    public static AdStatus cache_adStatus;
    public static ArrayList<PresenterAd> cache_aiAd;
    public static ArrayList<PresenterAd> cache_data;
    public static ArrayList<CarouselAd> cache_turnAd;
    public static final Creator<GetPresenterAdRsp> CREATOR = new Creator<GetPresenterAdRsp>() {
        public GetPresenterAdRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetPresenterAdRsp rsp = new GetPresenterAdRsp();
            rsp.readFrom(jce);
            return rsp;
        }

        public GetPresenterAdRsp[] newArray(int size) {
            return new GetPresenterAdRsp[size];
        }
    };
    @Nullable
    public AdStatus adStatus = null;
    @Nullable
    public ArrayList<PresenterAd> aiAd = null;
    @Nullable
    public ArrayList<PresenterAd> data = null;
    /**
     * Defaults to true, unlike the other fields. readFrom passes it as the fallback, so a reply
     * without tag 6 leaves it true on a fresh instance.
     */
    public boolean flag = true;
    @Nullable
    public String message = "";
    /**
     * Always written first, under tag 0, even when 0.
     */
    public int code = 0;
    @Nullable
    public ArrayList<CarouselAd> turnAd = null;

    public GetPresenterAdRsp() {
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

    /**
     * Prints the fields in tag order 0 through 6, the same order that equals and hashCode use.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.data, "data");
        jceDisplayer.display(this.adStatus, "adStatus");
        jceDisplayer.display(this.aiAd, "aiAd");
        jceDisplayer.display(this.turnAd, "turnAd");
        jceDisplayer.display(this.flag, "flag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetPresenterAdRsp.class == obj.getClass()) {
            GetPresenterAdRsp getPresenterAdRsp = (GetPresenterAdRsp) obj;
            // All seven fields must match, compared in tag order: code, message, data, adStatus,
            // aiAd, turnAd, flag.
            if (JceUtil.equals(this.code, getPresenterAdRsp.code) && JceUtil.equals(this.message, getPresenterAdRsp.message) && JceUtil.equals(this.data, getPresenterAdRsp.data) && JceUtil.equals(this.adStatus, getPresenterAdRsp.adStatus) && JceUtil.equals(this.aiAd, getPresenterAdRsp.aiAd) && JceUtil.equals(this.turnAd, getPresenterAdRsp.turnAd) && JceUtil.equals(this.flag, getPresenterAdRsp.flag)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same seven fields in the same order, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.data), JceUtil.hashCode(this.adStatus), JceUtil.hashCode(this.aiAd), JceUtil.hashCode(this.turnAd), JceUtil.hashCode(this.flag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.code = jceInputStream.read(this.code, 0, false);
        // Assigns whatever readString yields for tag 1, replacing the "" default.
        this.message = jceInputStream.readString(1, false);
        // Each cache is built just before its tag is decoded. data and aiAd use separate caches
        // even though both hold PresenterAd.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            cache_data.add(new PresenterAd());
        }
        this.data = (ArrayList) jceInputStream.read(cache_data, 2, false);
        if (cache_adStatus == null) {
            cache_adStatus = new AdStatus();
        }
        // The AdStatus prototype only names the struct type; the decoded value is what ends up in
        // adStatus.
        this.adStatus = jceInputStream.read(cache_adStatus, 3, false);
        if (cache_aiAd == null) {
            cache_aiAd = new ArrayList<>();
            cache_aiAd.add(new PresenterAd());
        }
        this.aiAd = (ArrayList) jceInputStream.read(cache_aiAd, 4, false);
        if (cache_turnAd == null) {
            cache_turnAd = new ArrayList<>();
            cache_turnAd.add(new CarouselAd());
        }
        // CarouselAd is the element type for tag 5, distinct from the PresenterAd lists.
        this.turnAd = (ArrayList) jceInputStream.read(cache_turnAd, 5, false);
        this.flag = jceInputStream.read(this.flag, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // code and flag are primitives and are always written; each of the five reference fields
        // is skipped when null.
        jceOutputStream.write(this.code, 0);
        String msg = this.message;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        ArrayList<PresenterAd> dataList = this.data;
        if (dataList != null) {
            jceOutputStream.write(dataList, 2);
        }
        AdStatus status = this.adStatus;
        if (status != null) {
            jceOutputStream.write(status, 3);
        }
        ArrayList<PresenterAd> aiAdList = this.aiAd;
        if (aiAdList != null) {
            jceOutputStream.write(aiAdList, 4);
        }
        ArrayList<CarouselAd> turnAdList = this.turnAd;
        if (turnAdList != null) {
            jceOutputStream.write(turnAdList, 5);
        }
        jceOutputStream.write(this.flag, 6);
    }

    public String className() {
        return "HUYA.GetPresenterAdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterAdRsp";
    }

    /**
     * Encodes through writeTo into one byte array, and CREATOR reverses this with readFrom. Any
     * change to the tags must therefore be made in both methods.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Takes the fields in tag order and stores them as given, nulls included.
     */
    public GetPresenterAdRsp(int code, String message, ArrayList<PresenterAd> data, AdStatus adStatus, ArrayList<PresenterAd> aiAd, ArrayList<CarouselAd> turnAd, boolean flag) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.adStatus = adStatus;
        this.aiAd = aiAd;
        this.turnAd = turnAd;
        this.flag = flag;
    }
}
