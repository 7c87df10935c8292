/*
 * Reads a byte range of a file, or gets an MD5 for a byte range through FileUtils. Both methods
 * log any failure and return null rather than throwing.
 */
package com.dallevex.sdk.util;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.upload.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ChunkUtil {
	
	public static final String TAG = "ChunkUtil";
	
	public static byte[] getChunk(String file, long offset, int size) {
		
		RandomAccessFile raf = null;
		
		try {
			// The file is opened in "r" mode, so a missing file fails, returning null.
			raf = new RandomAccessFile(file, "r");
			raf.seek(offset);
			// The buffer has the requested size; a negative size throws
			// NegativeArraySizeException, which the catch below turns into null.
			byte buf[] = new byte[size];
			int rd = raf.read(buf);
			// read returns -1 only when offset is at or past the end of the file, for example
			// offset 1000 on a 1000-byte file; a size of 0 reads 0 bytes and returns an empty
			// array.
			if(rd == -1) {
				YCLog.error(TAG, "read chunk failed");
				return null;
			}
			return buf;
		} catch(Exception e) {
			
			e.printStackTrace();
			YCLog.error(TAG, "read chunk failed");
			return null;
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static String getChunkMd5(String file, long offset, int size) {
		String str = null;
		
		try {
			// Any exception from FileUtils, for example on a missing file, is caught below and
			// turns into a null result.
			str = FileUtils.getFileChunkMd5(new File(file), offset, size);
			YCLog.info(TAG, "chunk md5:" + str);
			return str;
		} catch(Exception e) {
			
			e.printStackTrace();
			YCLog.error(TAG, "get chunk md5 failed");
			return null;
		}
	}

}
