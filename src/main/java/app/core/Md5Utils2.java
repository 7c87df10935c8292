/*
 * Produces MD5 digests as lowercase hex text for strings, byte arrays and files. The methods
 * differ on failure: md5Safe and md5DigestStream return an empty string, md5ByFile and md5ByPath
 * return null, and encryptMD5 and getMD5 throw.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils2 {
	/**
	 * 将字符串按 UTF-8 编码为字节数组
	 * @param message
	 */
	public static byte[] StringToBytes(String message) throws UnsupportedEncodingException {
		return message.getBytes("UTF-8");
	}
	public static String encryptMD5(String message) throws Exception {
		byte[] bytes;
		MessageDigest digest = MessageDigest.getInstance("md5");
		bytes = digest.digest(StringToBytes(message));
		return bytesToHexString(bytes); //经过md5之后的结果
	}

	public static String md5DigestStream(File file) {
		MessageDigest messageDigest= null;
		FileInputStream inputStream = null;
		DigestInputStream digestInputStream = null;

		try {
			messageDigest = MessageDigest.getInstance("MD5");
			inputStream = new FileInputStream(file);
			digestInputStream = new DigestInputStream(inputStream, messageDigest);
			// Reading through the DigestInputStream in 256 KB chunks updates the digest as a side
			// effect, and the data itself is discarded.
			byte[] buffer = new byte[1024 * 256];

			while (digestInputStream.read(buffer) >0);

			messageDigest= digestInputStream.getMessageDigest();
			byte[] resultByteArray = messageDigest.digest();
			return bytesToHexString(resultByteArray);
		} catch (IOException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		} finally {
			// Closing the DigestInputStream also closes the wrapped stream, so the second close
			// repeats it.
			if (digestInputStream != null) {
				try {
					digestInputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}

	public static String bytesToHexString(byte[] bytes) throws UnsupportedEncodingException {
		StringBuilder buf = new StringBuilder();
		if (bytes != null) {
			for (int i = 0; i <bytes.length; i++) {
				// Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
				// every byte becomes exactly two digits. Byte 0x0a gives 266, which is hex 10a,
				// then 0a.
				buf.append(Integer.toString(((int) bytes[i] & 0xff) + 0x100, 16).substring(1));
			}
		}
		return buf.toString();
	}

	public static String md5Safe(String message){
		// Null input returns null, while a digest failure returns the empty string set below.
		if (message == null) {
			return null;
		}

		String header = "";
		try {
			header = encryptMD5(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return header;
	}

	/**
	 * 根据路径测md5
	 *
	 * @param filePath
	 * @return
	 */
	public static String md5ByPath(String filePath) {
		return md5ByFile(new File(filePath));
	}

	/*
	 * 根据文件生成md5
	 */
	public static String md5ByFile(File file) {
		// Missing paths and directories return null without opening anything.
		if (!file.exists() || !file.isFile()) {
			return null;
		}

		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;

		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);

			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			// Signum 1 keeps the digest positive. toString(16) drops leading zero digits, so the
			// loop pads the text back to 32 characters.
			BigInteger bigInt = new BigInteger(1, digest.digest());
			String md5Value = bigInt.toString(16);
			while (md5Value.length() < 32) {
				md5Value = "0" + md5Value;
			}
			return md5Value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * The md5 of data as 32 lowercase hex digits.
	 */
	public static String getMD5(byte[] data) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		StringBuilder buf = new StringBuilder();
		for (byte b : digest.digest(data)) {
			buf.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
		}
		return buf.toString();
	}

	public static String get32Lowercase(String message) {
		// Alias for md5Safe, sharing its null and empty-string results.
		return md5Safe(message);
	}
}
