/*
 * Holds two long values, two int values, a string and a list of strings as a JCE struct, encoding
 * each under a fixed tag from 0 to 5 in writeTo and decoding the same tags in readFrom. The
 * Parcelable methods reuse that codec: writeToParcel serializes with writeTo into a byte array,
 * and CREATOR rebuilds an instance by wrapping those bytes and calling readFrom on a newly
 * constructed object. equals, hashCode and display walk the same six fields in tag order, so a
 * field added to the codec must be added to each of them too.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MatchPlaybackThumbnail extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Shared by every instance and built lazily on the first readFrom; its single String element
     * is what gets passed to the stream as the sample when decoding tag 5.
     */
    public static ArrayList<String> cache_vImgDesc;
    public long lStart = 0L;
    public long lInterval = 0L;
    public int iRow = 0;
    public int iColumn = 0;
    public String sImgUrl = "";
    /**
     * Starts null, so a default-constructed object writes no tag 5 until a list is set or read.
     */
    public ArrayList<String> vImgDesc = null;

    /**
     * Runs each field's initializer value back through its setter, so the object keeps its
     * defaults.
     */
    public MatchPlaybackThumbnail() {
        setLStart(lStart);
        setLInterval(lInterval);
        setIRow(iRow);
        setIColumn(iColumn);
        setSImgUrl(sImgUrl);
        setVImgDesc(vImgDesc);
    }

    /**
     * Stores the arguments through the setters, which assign directly, so the caller's list is
     * kept by reference.
     */
    public MatchPlaybackThumbnail(long lStart, long lInterval, int iRow,
                                  int iColumn, String sImgUrl, ArrayList<String> vImgDesc) {
        setLStart(lStart);
        setLInterval(lInterval);
        setIRow(iRow);
        setIColumn(iColumn);
        setSImgUrl(sImgUrl);
        setVImgDesc(vImgDesc);
    }

    public String className() {
        return "HUYA.MatchPlaybackThumbnail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchPlaybackThumbnail";
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this one even with
        // identical fields.
        if (null == o || MatchPlaybackThumbnail.class != o.getClass()) {
            return false;
        }

        MatchPlaybackThumbnail t = (MatchPlaybackThumbnail) o;
        return (JceUtil.equals(lStart, t.lStart)
                && JceUtil.equals(lInterval, t.lInterval)
                && JceUtil.equals(iRow, t.iRow)
                && JceUtil.equals(iColumn, t.iColumn)
                && JceUtil.equals(sImgUrl, t.sImgUrl) && JceUtil.equals(vImgDesc,
                t.vImgDesc));
    }

    public int hashCode() {
        // Packs one hash per field, in the same order as equals, into an int array and lets
        // Arrays.hashCode combine them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lStart), JceUtil.hashCode(lInterval),
                JceUtil.hashCode(iRow), JceUtil.hashCode(iColumn), JceUtil.hashCode(sImgUrl),
                JceUtil.hashCode(vImgDesc)});
    }

    /**
     * Each read passes the tag writeTo used for that field and false for required; tags 0 to 5
     * must stay matched to writeTo or values land in the wrong fields.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setLStart(jceinputstream.read(lStart, 0, false));
        setLInterval(jceinputstream.read(lInterval, 1, false));
        setIRow(jceinputstream.read(iRow, 2, false));
        setIColumn(jceinputstream.read(iColumn, 3, false));
        setSImgUrl(jceinputstream.readString(4, false));

        // Builds the shared sample list only once; later calls reuse it.
        if (cache_vImgDesc == null) {
            cache_vImgDesc = new ArrayList<String>();
            cache_vImgDesc.add("");
        }
        setVImgDesc(jceinputstream.read(cache_vImgDesc, 5, false));
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(lStart, 0);
        jceoutputstream.write(lInterval, 1);
        jceoutputstream.write(iRow, 2);
        jceoutputstream.write(iColumn, 3);

        // Null string and list fields are skipped, so the bytes then lack tag 4 or 5, while tags 0
        // to 3 are always written.
        if (sImgUrl != null) {
            jceoutputstream.write(sImgUrl, 4);
        }
        if (vImgDesc != null) {
            jceoutputstream.write(vImgDesc, 5);
        }
    }

    public void display(StringBuilder stringBuilder, int paramInt) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringBuilder, paramInt);
        jcedisplayer.display(lStart, "lStart");
        jcedisplayer.display(lInterval, "lInterval");
        jcedisplayer.display(iRow, "iRow");
        jcedisplayer.display(iColumn, "iColumn");
        jcedisplayer.display(sImgUrl, "sImgUrl");
        jcedisplayer.display(vImgDesc, "vImgDesc");
    }

    public int getIColumn() {
        return iColumn;
    }

    public int getIRow() {
        return iRow;
    }

    public long getLInterval() {
        return lInterval;
    }

    public long getLStart() {
        return lStart;
    }

    public String getSImgUrl() {
        return sImgUrl;
    }

    public ArrayList<String> getVImgDesc() {
        return vImgDesc;
    }

    public void setIColumn(int iColumn) {
        this.iColumn = iColumn;
    }

    public void setIRow(int iRow) {
        this.iRow = iRow;
    }

    public void setLInterval(long lInterval) {
        this.lInterval = lInterval;
    }

    public void setLStart(long lStart) {
        this.lStart = lStart;
    }

    public void setSImgUrl(String sImgUrl) {
        this.sImgUrl = sImgUrl;
    }

    public void setVImgDesc(ArrayList<String> vImgDesc) {
        this.vImgDesc = vImgDesc;
    }
    /**
     * Implement Parcelable interface
     */
    public static final Parcelable.Creator<MatchPlaybackThumbnail> CREATOR = new Parcelable.Creator<MatchPlaybackThumbnail>() {
        @Override
        public MatchPlaybackThumbnail createFromParcel(Parcel source) {
            // Reads the byte array produced by writeToParcel; the two must stay paired because the
            // struct travels in the parcel as that one array.
            byte[] mRequestByte = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mRequestByte);

            MatchPlaybackThumbnail response = new MatchPlaybackThumbnail();
            response.readFrom(_is);
            return response;
        }

        @Override
        public MatchPlaybackThumbnail[] newArray(int size) {
            return new MatchPlaybackThumbnail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo into a new stream and writes the result as one byte array; flags
        // are not used.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte b[] = os.toByteArray();
        dest.writeByteArray(b);
    }
}
