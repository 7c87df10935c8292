/*
 * Tracks temporary files for the HTTP server: each file it creates lives in the JVM temp directory
 * and stays listed until clear deletes and forgets them all.
 */
package app.core;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.http.tempfiles.ITempFile;
import com.dallevex.cast.http.tempfiles.ITempFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class DefaultTempFileManager implements ITempFileManager {

  public final File tempDir;

  public final List<ITempFile> tempFiles;

  public DefaultTempFileManager() {
    // The directory comes from the java.io.tmpdir property and is created if missing.
    this.tempDir =new File(System.getProperty("java.io.tmpdir"));
    if (!tempDir.exists()) {
      tempDir.mkdirs();
    }

    tempFiles = new ArrayList<ITempFile>();
  }

  @Override public void clear() {
    for (ITempFile file : this.tempFiles) {
      try {
        // A failed delete is logged and skipped, so the other files are still deleted and the list
        // is still emptied.
        file.delete();
      } catch (Exception ignored) {
         NanoHTTPD.LOG.log(Level.WARNING, "could not delete file ", ignored);
      }
    }
    this.tempFiles.clear();
  }

  @Override public ITempFile createTempFile(String filename_hint) throws Exception {
      // filename_hint is not used.
      TempFileWriter tempFile = new TempFileWriter(this.tempDir);
      this.tempFiles.add(tempFile);
      return tempFile;
  }

}
