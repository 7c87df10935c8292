/*
 * Carries the answer to a resource request: a return code plus two lists of strings. The fields
 * use JCE tags 0, 1 and 2 in both readFrom and writeTo. Parceling wraps the same JCE bytes in one
 * byte array, which CREATOR decodes again. The two static cache lists are shared templates used
 * only while reading.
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

public class GetDIYMountsResourceRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created on first use with a single empty string, which tells the JCE reader that tag 1 holds
     * a list of strings; all instances share it.
     */
    public static ArrayList<String> cache_vBaseResourceUrl;
    public static ArrayList<String> cache_vExpandResourceUrl;
    public int iRetCode = 0;
    public ArrayList<String> vBaseResourceUrl = null;
    public ArrayList<String> vExpandResourceUrl = null;

    /**
     * The setter calls reassign defaults that are already set, so a new object has code 0 and both
     * lists null.
     */
    public GetDIYMountsResourceRsp() {
        setIRetCode(0);
        setVBaseResourceUrl(vBaseResourceUrl);
        setVExpandResourceUrl(vExpandResourceUrl);
    }

    /**
     * The lists are stored as given, not copied, so later changes by the caller show through this
     * object.
     */
    public GetDIYMountsResourceRsp(int iRetCode, ArrayList<String> vBaseResourceUrl, ArrayList<String> vExpandResourceUrl) {
        setIRetCode(iRetCode);
        setVBaseResourceUrl(vBaseResourceUrl);
        setVExpandResourceUrl(vExpandResourceUrl);
    }

    public static final Creator<GetDIYMountsResourceRsp> CREATOR = new Creator<GetDIYMountsResourceRsp>() {
        @Override
        public GetDIYMountsResourceRsp createFromParcel(Parcel in) {
            // Assumes the Parcel holds the byte array from writeToParcel at its current position.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetDIYMountsResourceRsp result = new GetDIYMountsResourceRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetDIYMountsResourceRsp[] newArray(int size) {
            return new GetDIYMountsResourceRsp[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetDIYMountsResourceRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDIYMountsResourceRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.vBaseResourceUrl, "vBaseResourceUrl");
        _ds.display(this.vExpandResourceUrl, "vExpandResourceUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Compares exact classes, so subclasses are excluded.
        if (GetDIYMountsResourceRsp.class != o.getClass())
            return false;
        GetDIYMountsResourceRsp t = (GetDIYMountsResourceRsp) o;
        return (JceUtil.equals(this.iRetCode, t.iRetCode) &&
                JceUtil.equals(this.vBaseResourceUrl, t.vBaseResourceUrl) &&
                JceUtil.equals(this.vExpandResourceUrl, t.vExpandResourceUrl));
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.vBaseResourceUrl),
                JceUtil.hashCode(this.vExpandResourceUrl)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIRetCode(_is.read(this.iRetCode, 0, false));
        // Builds the string template only once, on the first decode.
        if (null == cache_vBaseResourceUrl) {
            cache_vBaseResourceUrl = new ArrayList<String>();
            cache_vBaseResourceUrl.add("");
        }
        // Tag 1 is optional; the template list supplies the element type, and the decoded list
        // becomes vBaseResourceUrl.
        this.setVBaseResourceUrl(_is.read(cache_vBaseResourceUrl, 1, false));
        if (null == cache_vExpandResourceUrl) {
            cache_vExpandResourceUrl = new ArrayList<String>();
            cache_vExpandResourceUrl.add("");
        }
        // Same pattern for tag 2, with its own cache list.
        this.setVExpandResourceUrl(_is.read(cache_vExpandResourceUrl, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        // Null lists are skipped, so a response with no URLs writes only the return code at tag 0.
        if (null != this.vBaseResourceUrl) {
            _os.write(this.vBaseResourceUrl, 1);
        }
        if (null != this.vExpandResourceUrl) {
            _os.write(this.vExpandResourceUrl, 2);
        }
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<String> getVBaseResourceUrl() {
        return this.vBaseResourceUrl;
    }

    public void setVBaseResourceUrl(ArrayList<String> vBaseResourceUrl) {
        this.vBaseResourceUrl = vBaseResourceUrl;
    }

    public ArrayList<String> getVExpandResourceUrl() {
        return this.vExpandResourceUrl;
    }

    public void setVExpandResourceUrl(ArrayList<String> vExpandResourceUrl) {
        this.vExpandResourceUrl = vExpandResourceUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one byte array per object into the Parcel; describeContents returns 0 because
        // nothing else, such as a file descriptor, is written.
        JceOutputStream sos = new JceOutputStream();
        writeTo(sos);
        byte[] byteArray = sos.toByteArray();
        dest.writeByteArray(byteArray);
    }
}
