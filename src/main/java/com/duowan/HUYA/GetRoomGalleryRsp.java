/*
 * Carries a response made of a FetterCardBook and a message string, and converts it to and from
 * the JCE tagged binary format with tag 0 for the card book and tag 1 for the message.
 * Constructors and readFrom assign fields through the setters. The nested card book is decoded
 * through a shared static template, cache_tCardBook.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomGalleryRsp extends JceStruct implements Cloneable {
    public FetterCardBook tCardBook = null;
    public String sMsg = "";

    /**
     * Passes each field's initial value through its setter, leaving tCardBook null and sMsg as the
     * empty string.
     */
    public GetRoomGalleryRsp() {
        setTCardBook(tCardBook);
        setSMsg(sMsg);
    }

    /**
     * Returns super.clone()'s result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetRoomGalleryRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        FetterCardBook fetterCardBook = this.tCardBook;
        jceDisplayer.display(fetterCardBook, "tCardBook");
        String sMsg = this.sMsg;
        jceDisplayer.display(sMsg, "sMsg");
    }

    /**
     * Requires exactly this class and equal tCardBook and sMsg under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRoomGalleryRsp.class != obj.getClass()) {
            return false;
        }
        GetRoomGalleryRsp getRoomGalleryRsp = (GetRoomGalleryRsp) obj;
        if (JceUtil.equals(this.tCardBook, getRoomGalleryRsp.tCardBook) && JceUtil.equals(this.sMsg, getRoomGalleryRsp.sMsg)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRoomGalleryRsp";
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public FetterCardBook getTCardBook() {
        return this.tCardBook;
    }

    /**
     * Hashes the same two fields that equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tCardBook), JceUtil.hashCode(this.sMsg)});
    }

    /**
     * Decodes tag 0 and then tag 1, both optional, mirroring writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once and then shared; it tells the stream which struct type to
        // decode for tag 0.
        if (cache_tCardBook == null) {
            cache_tCardBook = new FetterCardBook();
        }
        FetterCardBook fetterCardBook = jceInputStream.read(cache_tCardBook, 0, false);
        setTCardBook(fetterCardBook);
        String readString = jceInputStream.readString(1, false);
        setSMsg(readString);
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setTCardBook(FetterCardBook fetterCardBook) {
        this.tCardBook = fetterCardBook;
    }

    /**
     * Both fields are references and each is skipped when null, so an instance with both fields
     * null writes no tags at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        FetterCardBook fetterCardBook = this.tCardBook;
        if (fetterCardBook != null) {
            jceOutputStream.write(fetterCardBook, 0);
        }
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
    }

    public GetRoomGalleryRsp(FetterCardBook tCardBook, String sMsg) {
        setTCardBook(tCardBook);
        setSMsg(sMsg);
    }

    /**
     * Public static state shared across instances; within this class it serves only as the read
     * template for tag 0.
     */
    public static FetterCardBook cache_tCardBook;
}
