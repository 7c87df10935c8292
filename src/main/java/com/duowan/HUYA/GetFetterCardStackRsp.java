/*
 * Holds a reply made of a card stack, an int flag, a message string and a context byte array, and
 * turns it into and out of JCE tagged binary form. writeTo emits tags 0 to 3, and readFrom reads
 * the same tags back through the setters, so a tag number changed in one must be changed in the
 * other. The static prototypes are built lazily on the first decode and then shared by every
 * instance. equals, hashCode and display all walk the same four fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterCardStackRsp extends JceStruct implements Cloneable {
    // Prototypes handed to the input stream when decoding
    public static FetterCardStack cache_tCardStack;
    /**
     * A one-element byte array that readFrom hands to the stream only to pick the byte-array read
     * for tag 3.
     */
    public static byte[] cache_vContext;
    public FetterCardStack tCardStack = null;
    public int iHasMore = 0;
    public String sMsg = "";
    public byte[] vContext = null;

    public GetFetterCardStackRsp() {
        // Sends the field defaults back through the setters, so a new instance starts with a null
        // card stack and context, a zero flag and an empty message.
        setTCardStack((FetterCardStack) null);
        setIHasMore(this.iHasMore);
        setSMsg(this.sMsg);
        setVContext(this.vContext);
    }

    public GetFetterCardStackRsp(FetterCardStack cardStack, int hasMore, String msg, byte[] context) {
        setTCardStack(cardStack);
        setIHasMore(hasMore);
        setSMsg(msg);
        setVContext(context);
    }

    public void setTCardStack(FetterCardStack tCardStack) {
        this.tCardStack = tCardStack;
    }

    public FetterCardStack getTCardStack() {
        return this.tCardStack;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setVContext(byte[] vContext) {
        this.vContext = vContext;
    }

    public byte[] getVContext() {
        return this.vContext;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        FetterCardStack cardStack = this.tCardStack;
        // Null object fields are skipped, so the encoded form may lack tag 0, 2 or 3. The int at
        // tag 1 is written every time, even when it is zero.
        if (cardStack != null) {
            jceOutputStream.write((JceStruct) cardStack, 0);
        }
        jceOutputStream.write(this.iHasMore, 1);
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 2);
        }
        byte[] context = this.vContext;
        if (context != null) {
            jceOutputStream.write(context, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tCardStack, "tCardStack");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.vContext, "vContext");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterCardStackRsp.class != obj.getClass()) {
            return false;
        }
        GetFetterCardStackRsp getFetterCardStackRsp = (GetFetterCardStackRsp) obj;
        // All four fields are compared through JceUtil. Because of the exact-class check above, an
        // instance of a subclass never equals this one.
        if (!JceUtil.equals(this.tCardStack, getFetterCardStackRsp.tCardStack) || !JceUtil.equals(this.iHasMore, getFetterCardStackRsp.iHasMore) || !JceUtil.equals(this.sMsg, getFetterCardStackRsp.sMsg) || !JceUtil.equals(this.vContext, getFetterCardStackRsp.vContext)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the four per-field hashes in the same order that equals compares them, so equal
        // objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tCardStack), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vContext)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tCardStack == null) {
            cache_tCardStack = new FetterCardStack();
        }
        // Reads the tags in the same ascending order that writeTo writes them. Each read passes
        // false as the required flag, so the field is treated as optional.
        setTCardStack((FetterCardStack) jceInputStream.read((JceStruct) cache_tCardStack, 0, false));
        setIHasMore(jceInputStream.read(this.iHasMore, 1, false));
        setSMsg(jceInputStream.readString(2, false));
        // The prototype is created once, on the first decode, and then reused by every later
        // readFrom of any instance.
        if (cache_vContext == null) {
            byte[] prototype = new byte[1];
            cache_vContext = prototype;
            prototype[0] = 0;
        }
        setVContext(jceInputStream.read(cache_vContext, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The method returns null here instead of throwing, so a caller of clone must check
            // for null.
            return null;
        }
    }

    public String className() {
        return "HUYA.GetFetterCardStackRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterCardStackRsp";
    }
}
