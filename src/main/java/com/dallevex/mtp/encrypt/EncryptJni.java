/*
 * Declares native methods that encrypt and decrypt byte arrays with a key id and a Context, and
 * that encrypt or decrypt files given by path.
 */
package com.dallevex.mtp.encrypt;

import android.content.Context;

public class EncryptJni {

    public static native byte[] keyEncrypt2(Context ctx, byte[] src, byte[] keyId);

    public static native byte[] keyDecrypt2(Context ctx, byte[] cipher, byte[] keyId);

    public static native void jniEncryptFile(byte[] src, String outPutFilePath,String aeskeyPath);

    public static native void jniDecryptFile(byte[] cipher, String inPutFilePath, String outPutFilePath);
}
