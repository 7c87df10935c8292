package app.core;

/**
 * Decrypts a downloaded encrypted resource file into its target file (DecryptTask).
 * The key and scheme of these files are not in this code base, so decryptFile fails with an
 * exception that DecryptTask reports through the download's failure callback.
 */
public final class AesFileDecryptor {

    private AesFileDecryptor() {
    }

    public static void decryptFile(String srcPath, String dstPath, boolean overwrite) throws Exception {
        throw new IllegalStateException("decrypt key of encrypted resources is not available here: " + srcPath);
    }
}
