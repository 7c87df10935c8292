/*
 * Reads a text file line by line and passes each line to subclass callbacks, which steer the read
 * through HandleAction values. A caller sets the file with setFile, then calls load. load reports
 * a null, missing or empty file, or any exception, through onFileUnavailable. checkStart runs once
 * after the file is opened and before any line is read, handleLine runs for each line, and
 * onLoaded runs only after every line has been read without a RETURN.
 */
package com.duowan.base;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class FileHelper {
    private static final String TAG = "FileHelper";
    private File file = null;
    
    public void setFile(File file) {
        this.file = file;
    }
    
    // Reads the file line by line; a RETURN action from a callback stops reading without calling onLoaded().
    public void load() {
        if (file == null) {
            onFileUnavailable();
            return;
        }
        
        // A zero-length file counts as unavailable just like a missing one, so neither handleLine
        // nor onLoaded runs for it.
        if (!file.exists() || file.length() == 0) {
            Log.i(TAG, "file exist=" + file.exists() + ", file length=" + file.length());
            onFileUnavailable();
            return;
        }
        
        FileInputStream fstream = null;
        try {
            fstream = new FileInputStream(file);

            // checkStart runs only after the stream opens, so a file that cannot be opened goes to
            // the catch block instead. A RETURN here skips reading and onLoaded, and the finally
            // block still closes the stream.
            HandleAction action = checkStart();
            switch (action) {
            case RETURN:
                return;
            default:
                BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
                
                String strLine;
                while ((strLine = br.readLine()) != null) {
                    action = handleLine(strLine);
                    // Only RETURN changes control flow; NOTHING, BREAK and CONTINUE all let the
                    // loop go on to the next line.
                    switch (action) {
                    case RETURN:
                        return;
                    }
                }
                
                br.close();
                fstream.close();
                
                onLoaded();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            onFileUnavailable();
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early RETURN paths that never reach the close
            // calls above.
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
    }
    
    public abstract HandleAction handleLine(String strLine);
    public abstract HandleAction checkStart();
    public abstract void onLoaded();
    public abstract HandleAction onFileUnavailable();
    
    public enum HandleAction {
        NOTHING,
        BREAK,
        CONTINUE,
        RETURN,
    }
}
