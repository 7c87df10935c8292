/*
 * Persists data to files on the device. saveEncrypted and loadEncrypted store one key-value entry
 * in an EncodedMap encoded as UTF-8 and passed through TccCryptor, while saveBytes, readBytes and
 * readTextFile move raw bytes and text. Writers create missing parent directories first, through
 * ensureFileExists or inline, and open the file so earlier content is replaced rather than
 * appended. Failures are absorbed rather than thrown: writers report -1 or false, and readers
 * return the caller's default, an empty string or an empty array. getCatfishDirectory builds a
 * folder under external storage only after isExternalStorageMounted confirms the mount.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import pelmelix.common.dual.tcc.TccCryptor;

public final class FileUtil5 {

    /**
     * Save key-value pair to file
     * @param context Context of Android App
     * @param keyEntryApply Value of entry
     * @param valueEntryApply Key of entry
     * @param entriesDefaultValue Entry file path
     * @return 0 for success, otherwise failure
     */
	public static int saveEncrypted(Context context, Object keyEntryApply, String valueEntryApply, String entriesDefaultValue) {
		FileOutputStream fos = null;
		// Stays -1 unless encryption yields bytes and the write finishes; a null argument, a file
		// that can't be created or any exception leaves it at -1.
		int result = -1;
		
		if( null == keyEntryApply || null == valueEntryApply || null == entriesDefaultValue)
		    return result;
		
		try {
			
			File filePlain = new File( entriesDefaultValue);
			if( !ensureFileExists( filePlain ) )
			    return result;
				
			EncodedMap em = new EncodedMap();
			em.setEncodeName("UTF-8");
			// The third argument is the entry's key and the second its stored value; the map holds
			// only this entry, so afterwards the file contains nothing but it.
			em.put(valueEntryApply, keyEntryApply);
			byte[] encryptedContent = TccCryptor.encrypt(em.encode(), null);
			// A null result from encrypt skips the write and leaves the file as ensureFileExists
			// left it, with result still -1.
			if( null != encryptedContent ){
			    // Opening without append truncates the file, so any entry saved earlier at this
			    // path is lost.
			    fos = new FileOutputStream( filePlain );
			    fos.write( encryptedContent );
			    result = 0;
			}
		}catch( Throwable t ){
			
		}finally{
            try{
                if( null != fos )
                    fos.close();
            }catch( IOException e ){}
		}
		
		return result;
	}

    /**
     * Get value from encrypted file by given key
     * @param context Context of Android App
     * @param entriesDefaultValue Key of entry
     * @param valueEntryApply Default value of entry
     * @param keyEntryApply Entry file path
     * @return Value of entry
     */
	public static Object loadEncrypted(Context context, String entriesDefaultValue, Object valueEntryApply, String keyEntryApply) {
	    
	    // Starts as the caller's default, so a null key or path, an unreadable file, or a failed
	    // decrypt or decode all return that default.
	    Object value = valueEntryApply;
	    
	    FileInputStream fis = null;
	    ByteArrayOutputStream baos = null;
	    if( null != entriesDefaultValue && null != keyEntryApply ){
    	    
    		try{
    			fis = new FileInputStream( keyEntryApply );
    			baos = new ByteArrayOutputStream();
    			byte[] buf = new byte[1024];
    			int c = -1;
    			// Collects the whole file in 1024-byte chunks first, because decrypt is given the
    			// complete ciphertext as one array.
    			while ((c = fis.read(buf)) != -1){
    				baos.write( buf, 0, c );
    			}
    			byte[] encryptedContent = baos.toByteArray();
    			
    			EncodedMap decodedMap = new EncodedMap();
    			decodedMap.setEncodeName("UTF-8");
    			byte[] plainContent = TccCryptor.decrypt(encryptedContent, null);
    			decodedMap.decode(plainContent);
    			value = decodedMap.get(entriesDefaultValue, valueEntryApply);
    		}catch( Throwable t ){
    		}finally{
                try{
                    if( null != fis )
                        fis.close();
                }catch( IOException e ){}
    			try{
                    if( null != baos )
                        baos.close();
                }catch( IOException e ){}
    		}
	    }
	    
		return value;
	}

    /**
     * Returns true when the file already exists or createNewFile ran without throwing; missing
     * parent directories are made first so a file can be created in a new folder.
     */
    public static boolean ensureFileExists(File file) {
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }

            try {
                file.createNewFile();
            } catch (Exception e) {
                return false;
            }
        }

        return true;
    }
	
	/**
	 * Writes data to filePath, replacing any existing content, and returns true only when the
	 * write completed; null data returns false before the disk is touched.
	 */
	public static boolean saveBytes(byte[] data, String filePath) {
		
		if (data == null) {
			return false;
		}

		boolean success = false;
		FileOutputStream outStream = null;
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				// getAbsoluteFile is taken first so that a bare relative name still has a parent
				// directory to create.
				File dir = file.getAbsoluteFile().getParentFile();
				dir.mkdirs();
				file.createNewFile();
			}

			outStream = new FileOutputStream(file, false);
			outStream.write(data);
			success = true;
		} catch (Throwable t) {
			// Any failure, including a null filePath, is logged through AppLog3 and leaves success
			// false.
			AppLog3.fatal("FileUtil", "saveFile(): " + t, t);
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return success;
	}
	
	public static boolean isExternalStorageMounted() {
		String status = null;

		try {
			status = Environment.getExternalStorageState();
		} catch (Exception e) {
		}

		// A null state, as when the call threw, counts as not mounted; only MEDIA_MOUNTED counts
		// as mounted, so read-only media returns false.
		if (status == null)
			return false;
		else
			return status.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Gets the absolute path of the data directory of Catfish.
	 * @return the absolute file path, or null if failure.
	 */
	public static String getCatfishDirectory() {

		if (!isExternalStorageMounted()) {
			return null;
		}

		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String filePath = sdcardPath + "/Catfish";

		// The result of mkdirs isn't checked, so the path is returned even if the folder could not
		// be made.
		File dir = new File(filePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return filePath;
	}

	/**
	 * Read the content from the specified file. 
	 * 
	 * @param path The file to be read.
	 * @return The text content of file.
	 */
	public static String readTextFile(String path) {

	    // Empty rather than null, so a missing or unreadable file reads the same as an empty one.
	    String contents = "";
	    
		BufferedInputStream fis = null;
		ByteArrayOutputStream baos = null;
		try {
			fis = new BufferedInputStream(new FileInputStream(path));
			baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int c = -1;
			while ((c = fis.read(buf)) != -1) {
				baos.write(buf, 0, c);
			}

			byte[] bytes = baos.toByteArray();
			// Decodes with the platform default charset, not an explicit one.
			contents = new String(bytes);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
		    if( null != baos )
		        try {baos.close();} catch( IOException e ) {e.printStackTrace();}
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return contents;
	}
	
	public static byte[] readBytes(String path) {
		byte[] data = null;
		FileInputStream inStream = null;
		ByteArrayOutputStream baos = null;
		byte[] buffer = new byte[1024];
		int count;
		try {
			inStream = new FileInputStream(path);
			// available() only sizes the initial buffer; the loop still reads to the end of the
			// stream, and the buffer grows as needed.
			baos = new ByteArrayOutputStream(inStream.available());
			while ((count = inStream.read(buffer)) >= 0) {
				baos.write(buffer, 0, count);
			}
			data = baos.toByteArray();
		} catch (Throwable t) {
			AppLog3.fatal("FileUtil", "loadFile(): " + t, t);
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// An empty array stands in for a failed read, so callers can't tell an error from an empty
		// file without checking the log.
		return data == null ? "".getBytes() : data;
	}

}
