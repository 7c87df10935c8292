/*
 * Holds three values for one remaining-time record: a nested prize-user struct, an int iTime and
 * an icon URL string. It converts to and from the JCE tagged binary format at tags 0 to 2, and it
 * can travel in an Android Parcel. writeToParcel encodes the struct with writeTo and stores the
 * result as one byte array. CREATOR decodes that array back into a fresh instance through
 * readFrom, so both paths share the same tag layout.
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

public class GiftInventBigAwardRemainTimeInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 in the JCE encoding; when null, writeTo leaves the tag out entirely instead of writing
     * an empty struct.
     */
    @Nullable
    public GiftInventPrizeUserInfo tPrizeUserInfo = null;
    public int iTime = 0;
    @Nullable
    public String sBigAwardPrizeIcoUrl = "";

    public GiftInventBigAwardRemainTimeInfo() {}

    public GiftInventBigAwardRemainTimeInfo(GiftInventPrizeUserInfo tPrizeUserInfo, int iTime, String sBigAwardPrizeIcoUrl) {
        this.tPrizeUserInfo = tPrizeUserInfo;
        this.iTime = iTime;
        this.sBigAwardPrizeIcoUrl = sBigAwardPrizeIcoUrl;
    }
    public String className() {
        return "HUYA.GiftInventBigAwardRemainTimeInfo";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventBigAwardRemainTimeInfo";
    }
    /**
     * Because the class implements Cloneable, super.clone returns a field-by-field copy, so the
     * nested tPrizeUserInfo object is shared with the copy, not duplicated.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {

        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(tPrizeUserInfo, "tPrizeUserInfo");
        _ds.display(iTime, "iTime");
        _ds.display(sBigAwardPrizeIcoUrl, "sBigAwardPrizeIcoUrl");
    }


    /**
     * The exact class must match, so an instance of a subclass is never equal to this one, even
     * when every field is the same.
     */
    @Override
    public boolean equals(Object other) {

        if (this == other){
            return true;
        }

        if (other == null){
            return  false;
        }

        if (GiftInventBigAwardRemainTimeInfo.class != other.getClass()){
            return false;
        }

        GiftInventBigAwardRemainTimeInfo o = (GiftInventBigAwardRemainTimeInfo) other;

        return (JceUtil.equals(this.tPrizeUserInfo, o.tPrizeUserInfo))
                && (JceUtil.equals(this.iTime, o.iTime))
                && (JceUtil.equals(this.sBigAwardPrizeIcoUrl, o.sBigAwardPrizeIcoUrl));
    }


    /**
     * Hashes the same three fields that equals compares, so two equal objects always produce the
     * same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tPrizeUserInfo),
                JceUtil.hashCode(iTime),
                JceUtil.hashCode(sBigAwardPrizeIcoUrl)});
    }


    /**
     * Every tag is read as optional, so a stream that lacks tag 1 leaves iTime at its current
     * value, which is 0 on a freshly created object.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The static instance serves only as the prototype that tells the stream which struct type
        // to decode at tag 0; it is created lazily on first use.
        if (cache_tPrizeUserInfo == null) {
            cache_tPrizeUserInfo = new GiftInventPrizeUserInfo();
        }
        this.tPrizeUserInfo = _is.read(cache_tPrizeUserInfo, 0, false);
        this.iTime = _is.read(this.iTime, 1, false);
        this.sBigAwardPrizeIcoUrl = _is.readString(2, false);
    }

    /**
     * Tags must match those in readFrom; iTime is always written, while null references are
     * skipped.
     */
    @Override
    public void writeTo(JceOutputStream _os) {

        if (this.tPrizeUserInfo != null) {
            _os.write(this.tPrizeUserInfo, 0);
        }

        _os.write(this.iTime, 1);
        if (this.sBigAwardPrizeIcoUrl != null) {
            _os.write(this.sBigAwardPrizeIcoUrl, 2);
        }
    }

    /**
     * Static, so one prototype is shared by all instances of the class.
     */
    public static GiftInventPrizeUserInfo cache_tPrizeUserInfo;
    @Override
    public int describeContents()  {   return     0;   }
    /**
     * Flags are ignored; the parcel carries only the JCE bytes produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel out, int     flags)
    {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, hands it to a JceInputStream via warp, and
     * fills a new object with readFrom.
     */
    public static final Creator<GiftInventBigAwardRemainTimeInfo> CREATOR =        new Creator<GiftInventBigAwardRemainTimeInfo>() {
        @Override

        public GiftInventBigAwardRemainTimeInfo createFromParcel(Parcel in) {

            byte[] mData = in.createByteArray();

            JceInputStream input = new JceInputStream();

            input.warp(mData);

            GiftInventBigAwardRemainTimeInfo _result = new GiftInventBigAwardRemainTimeInfo();

            _result.readFrom(input);

            return _result;
        }

        @Override
        public GiftInventBigAwardRemainTimeInfo[]  newArray(int  size) {

            return  new  GiftInventBigAwardRemainTimeInfo[size];
        }
    };
}
