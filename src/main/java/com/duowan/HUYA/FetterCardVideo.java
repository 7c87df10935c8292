/*
 * Wraps a single video URL string as a JCE struct that writes it under tag 0 and reads it back
 * from the same tag. Equality and hashing depend on that string alone.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FetterCardVideo extends JceStruct implements Cloneable {

	public FetterCardVideo()
    {
		setSVideoUrl(this.sVideoUrl);
    }

    public FetterCardVideo(String sVideoUrl)
    {
    	setSVideoUrl(sVideoUrl);
    }


    public String className()
    {
        return "HUYA.FetterCardVideo";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.FetterCardVideo";
    }

    /**
     * 视频链接
     */
    public String sVideoUrl = "";
    public String getSVideoUrl() {
        return sVideoUrl;
    }
    public void setSVideoUrl(String sVideoUrl) {
        this.sVideoUrl = sVideoUrl;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null URL writes nothing, so the field is simply absent from the encoded bytes.
        if (null != this.sVideoUrl) {
            _os.write(this.sVideoUrl, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // readString takes no fallback value, so unlike a numeric read the current URL is not
        // offered as a default.
        this.setSVideoUrl(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sVideoUrl, "sVideoUrl");
    }

    public boolean equals(Object __o)
    {
        if (this == __o) {
            return true;
        }
        if (null != __o && FetterCardVideo.class == __o.getClass()) {
            FetterCardVideo other = (FetterCardVideo)__o;
            return JceUtil.equals(this.sVideoUrl, other.sVideoUrl);
        }
        return false;
    }

    public int hashCode()
    {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.sVideoUrl);
        // With one element, Arrays.hashCode gives 31 plus the field hash, so a field hash of 5
        // yields 36.
        return Arrays.hashCode(hashes);
    }
}
