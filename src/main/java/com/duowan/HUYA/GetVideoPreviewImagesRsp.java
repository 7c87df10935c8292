/*
 * Response holding a list of strings, four int values and a list of VideoRealTimeHighlightDot,
 * bound to Jce tags 0 to 5 in that order. Both constructors and readFrom set every field through
 * its setter, and writeTo emits the fields under the same tags. The parcel methods carry the
 * encoded bytes, and equals and hashCode use all six fields in tag order.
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

public class GetVideoPreviewImagesRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes shared across all instances, created on the first readFrom so the decoder
     * knows each list's element type.
     */
    public static ArrayList<String> cache_vCombinedImages;
    public static ArrayList<VideoRealTimeHighlightDot> cache_vDotList;
    /**
     * The four int fields are always encoded, even when 0, while the two lists are left out when
     * null.
     */
    public int iImageHeight = 0;
    public int iImageWidth = 0;
    public int iShot2Combine = 0;
    public int iShotInterval = 0;
    public ArrayList<VideoRealTimeHighlightDot> vDotList = null;
    public ArrayList<String> vCombinedImages = null;

    /**
     * Runs the six setters over the field defaults, which leaves the nulls and zeros in place.
     */
    public GetVideoPreviewImagesRsp() {
        setVCombinedImages(this.vCombinedImages);
        setIImageWidth(this.iImageWidth);
        setIImageHeight(this.iImageHeight);
        setIShotInterval(this.iShotInterval);
        setIShot2Combine(this.iShot2Combine);
        setVDotList(this.vDotList);
    }

    /**
     * Stores the lists by reference and the ints as given, in tag order 0 to 5.
     */
    public GetVideoPreviewImagesRsp(ArrayList<String> vCombinedImages, int iImageWidth, int iImageHeight, int iShotInterval, int iShot2Combine, ArrayList<VideoRealTimeHighlightDot> vDotList) {
        setVCombinedImages(vCombinedImages);
        setIImageWidth(iImageWidth);
        setIImageHeight(iImageHeight);
        setIShotInterval(iShotInterval);
        setIShot2Combine(iShot2Combine);
        setVDotList(vDotList);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVideoPreviewImagesRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vCombinedImages, "vCombinedImages");
        _ds.display(this.iImageWidth, "iImageWidth");
        _ds.display(this.iImageHeight, "iImageHeight");
        _ds.display(this.iShotInterval, "iShotInterval");
        _ds.display(this.iShot2Combine, "iShot2Combine");
        _ds.display(this.vDotList, "vDotList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetVideoPreviewImagesRsp.class != obj.getClass()) {
            return false;
        }
        GetVideoPreviewImagesRsp t = (GetVideoPreviewImagesRsp) obj;
        // Exact-class check first, then all six fields in tag order; the ints are also compared
        // through JceUtil.equals.
        if (JceUtil.equals(this.vCombinedImages, t.vCombinedImages) && JceUtil.equals(this.iImageWidth, t.iImageWidth) && JceUtil.equals(this.iImageHeight, t.iImageHeight) && JceUtil.equals(this.iShotInterval, t.iShotInterval) && JceUtil.equals(this.iShot2Combine, t.iShot2Combine) && JceUtil.equals(this.vDotList, t.vDotList)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoPreviewImagesRsp";
    }

    public int getIImageHeight() {
        return this.iImageHeight;
    }

    public int getIImageWidth() {
        return this.iImageWidth;
    }

    public int getIShot2Combine() {
        return this.iShot2Combine;
    }

    public int getIShotInterval() {
        return this.iShotInterval;
    }

    public ArrayList<String> getVCombinedImages() {
        return this.vCombinedImages;
    }

    public ArrayList<VideoRealTimeHighlightDot> getVDotList() {
        return this.vDotList;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields in the same order as equals, so equal objects give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCombinedImages), JceUtil.hashCode(this.iImageWidth), JceUtil.hashCode(this.iImageHeight), JceUtil.hashCode(this.iShotInterval), JceUtil.hashCode(this.iShot2Combine), JceUtil.hashCode(this.vDotList)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A single String element marks the list as holding strings; the element serves only as a
        // template for the decoder.
        if (cache_vCombinedImages == null) {
            cache_vCombinedImages = new ArrayList<>();
            cache_vCombinedImages.add("");
        }
        setVCombinedImages((ArrayList) _is.read(cache_vCombinedImages, 0, false));
        // Each int passes its current value as the fallback for a missing tag, so a fresh object
        // keeps 0 and a reused one keeps its old value.
        setIImageWidth(_is.read(this.iImageWidth, 1, false));
        setIImageHeight(_is.read(this.iImageHeight, 2, false));
        setIShotInterval(_is.read(this.iShotInterval, 3, false));
        setIShot2Combine(_is.read(this.iShot2Combine, 4, false));
        // Reads continue in ascending tag order, the same order in which writeTo writes the
        // fields.
        if (cache_vDotList == null) {
            cache_vDotList = new ArrayList<>();
            cache_vDotList.add(new VideoRealTimeHighlightDot());
        }
        setVDotList((ArrayList) _is.read(cache_vDotList, 5, false));
    }

    public void setIImageHeight(int iImageHeight) {
        this.iImageHeight = iImageHeight;
    }

    public void setIImageWidth(int iImageWidth) {
        this.iImageWidth = iImageWidth;
    }

    public void setIShot2Combine(int iShot2Combine) {
        this.iShot2Combine = iShot2Combine;
    }

    public void setIShotInterval(int iShotInterval) {
        this.iShotInterval = iShotInterval;
    }

    public void setVCombinedImages(ArrayList<String> vCombinedImages) {
        this.vCombinedImages = vCombinedImages;
    }

    public void setVDotList(ArrayList<VideoRealTimeHighlightDot> vDotList) {
        this.vDotList = vDotList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With both lists null, the output holds only the int tags 1 to 4; with both lists set, it
        // holds all six tags.
        ArrayList<String> vCombinedImages = this.vCombinedImages;
        if (vCombinedImages != null) {
            _os.write(vCombinedImages, 0);
        }
        _os.write(this.iImageWidth, 1);
        _os.write(this.iImageHeight, 2);
        _os.write(this.iShotInterval, 3);
        _os.write(this.iShot2Combine, 4);
        ArrayList<VideoRealTimeHighlightDot> vDotList = this.vDotList;
        if (vDotList != null) {
            _os.write(vDotList, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into one byte array; CREATOR reverses this with readFrom on a new
        // instance.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetVideoPreviewImagesRsp> CREATOR = new Parcelable.Creator<GetVideoPreviewImagesRsp>() {
        @Override
        public GetVideoPreviewImagesRsp createFromParcel(Parcel source) {
            JceInputStream _is = new JceInputStream();
            _is.warp(source.createByteArray());
            GetVideoPreviewImagesRsp jceStruct = new GetVideoPreviewImagesRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public GetVideoPreviewImagesRsp[] newArray(int size) {
            return new GetVideoPreviewImagesRsp[size];
        }
    };
}
