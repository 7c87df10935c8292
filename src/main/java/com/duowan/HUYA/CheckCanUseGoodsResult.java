/*
 * Describes the outcome of a goods-usage check as a status code, a detail URL string, and a popup
 * width and height, and serializes them under JCE tags 0 to 3. Unlike the object fields in the
 * request and reply, the three ints are always written, so a zero value is still present on the
 * wire; only a null string is left out. Parcel support, equality, hashing and display all run
 * through the same four fields in tag order.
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

public class CheckCanUseGoodsResult extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CheckCanUseGoodsResult> CREATOR = new Creator<CheckCanUseGoodsResult>() {
        public CheckCanUseGoodsResult createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            _is.warp(p.createByteArray());
            CheckCanUseGoodsResult _cls = new CheckCanUseGoodsResult();
            _cls.readFrom(_is);
            return _cls;
        }

        public CheckCanUseGoodsResult[] newArray(int size) {
            return new CheckCanUseGoodsResult[size];
        }
    };

    /**
     * Starts at 0. readFrom passes this current value into the read call for tag 0.
     */
    public int checkStatus = 0;
    
    @Nullable
    public String checkDetailURL = "";

    public int popupWidth = 0;

    public int popupHeight = 0;

    public CheckCanUseGoodsResult () {

    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = (CheckCanUseGoodsResult) super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void writeToParcel(Parcel p, int describeContents) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        p.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "HUYA.CheckCanUseGoodsResult";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.CheckCanUseGoodsResult";
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CheckCanUseGoodsResult.class != o.getClass())
            return false;

        CheckCanUseGoodsResult other = (CheckCanUseGoodsResult) o;

        boolean bRet = true;
        bRet = bRet && JceUtil.equals(checkStatus, other.checkStatus);
        bRet = bRet && JceUtil.equals(checkDetailURL, other.checkDetailURL);
        bRet = bRet && JceUtil.equals(popupWidth, other.popupWidth);
        bRet = bRet && JceUtil.equals(popupHeight, other.popupHeight);

        return bRet;
    }

    public int hashCode() {
        int[] ret = new int[] {
            JceUtil.hashCode(checkStatus), 
            JceUtil.hashCode(checkDetailURL), 
            JceUtil.hashCode(popupWidth), 
            JceUtil.hashCode(popupHeight)
        };

        return Arrays.hashCode(ret);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _dp = new JceDisplayer(sb, level);
        _dp.display(checkStatus, "checkStatus");
        _dp.display(checkDetailURL, "checkDetailURL");
        _dp.display(popupWidth, "popupWidth");
        _dp.display(popupHeight, "popupHeight");
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value into the call, so a fresh instance
        // supplies 0 for tags 0, 2 and 3.
        this.checkStatus = _is.read(checkStatus, 0, false);

        this.checkDetailURL = _is.readString(1, false);

        this.popupWidth = _is.read(popupWidth, 2, false);

        this.popupHeight = _is.read(popupHeight, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Ints have no null state, so tags 0, 2 and 3 are written every time, even when their
        // value is 0.
        _os.write(this.checkStatus, 0);

        String tmpcheckDetailURL = this.checkDetailURL;
        if (tmpcheckDetailURL != null) {
            _os.write(this.checkDetailURL, 1);
        }

        _os.write(this.popupWidth, 2);

        _os.write(this.popupHeight, 3);
    }

    /**
     * Stores the string as given, including null, which writeTo then drops from the encoding.
     */
    public CheckCanUseGoodsResult(int checkStatus, String checkDetailURL, int popupWidth, int popupHeight) {
        this.checkStatus = checkStatus;
        this.checkDetailURL = checkDetailURL;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
    }

}
