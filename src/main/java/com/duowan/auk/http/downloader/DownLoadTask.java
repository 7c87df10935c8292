/*
 * Downloads the URL given as the first execute parameter into a file on a background thread,
 * copying it in 4096-byte chunks and reporting progress, failure and success to a DownLoader
 * listener on that worker thread. A non-200 response or any exception, including cancellation seen
 * between reads, ends in onFailed. onSuccess is called only after the streams and connection have
 * been released. The URL string is always the task result.
 */
package com.duowan.auk.http.downloader;

import android.os.AsyncTask;
import android.util.Log;

import com.duowan.auk.util.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadTask extends AsyncTask<String, Integer, String> {
    public DownLoader.DownLoaderListener mListener;
    public File mFile;
    public static final String TAG = "DownLoadTask";
    public static final int TIMEOUT_READ = 60000;
    public static final int TIMEOUT_CONNECT = 60000;
    public static final int BufferSize = 4096;
    public int mReadTimeOut;
    public int mConnectTimeOut;

    public DownLoadTask(File file, DownLoader.DownLoaderListener listener) {
        this(file, listener, TIMEOUT_READ, TIMEOUT_CONNECT);
    }

    public DownLoadTask(File file, DownLoader.DownLoaderListener listener, int readTimeOut, int connectTimeOut) {
        mListener = listener;
        mFile = file;
        // Zero selects the 60000 ms default. A negative value makes the connection setup throw,
        // which ends in onFailed.
        mReadTimeOut = readTimeOut == 0? TIMEOUT_READ : readTimeOut;
        mConnectTimeOut = connectTimeOut == 0? TIMEOUT_CONNECT : connectTimeOut;
    }


    @Override
    public String doInBackground(String... params) {
        // Stays -1 if the failure happens before a response code is read, so onFailed then
        // receives -1.
        int httpCode = -1;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        // the success callback runs outside the try so that its exceptions are not reported as a failure
        boolean downloaded = false;
        try {
            URL url = new URL(params[0]);
            urlConnection = (HttpURLConnection)url.openConnection();
            urlConnection.setDoOutput(false);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(mConnectTimeOut);
            urlConnection.setReadTimeout(mReadTimeOut);
            urlConnection.connect();
            httpCode = urlConnection.getResponseCode();

            // Any code other than 200, other 2xx codes included, is a failure. Nothing is written
            // to the file, and the finally block still releases the connection.
            if(HttpURLConnection.HTTP_OK != httpCode) {
                String error = "connect failed code " +  httpCode;
                L.error(TAG, error);
                mListener.onFailed(httpCode, mFile, error);
                return params[0];
            }

            // getContentLength returns -1 when the length is unknown, and progress is then never
            // reported.
            int  contentLength = urlConnection.getContentLength();
            inputStream = urlConnection.getInputStream();
            fos = new FileOutputStream(mFile);
            byte[] buffer = new byte[BufferSize];
            int readCount = 0;
            int totalReadCount = 0;
            while ((readCount = inputStream.read(buffer)) != -1) {
                // Cancellation is checked only after a read returns, so a blocked read delays it
                // until data arrives or the read timeout elapses. The throw sends it down the same
                // onFailed path.
                if(isCancelled()) {
                    throw new Exception("down load canceled");
                }

                fos.write(buffer, 0, readCount);

                if(contentLength > 0) {
                    // Example: a 10000-byte body might report 4096, 8192 and then 10000 of 10000,
                    // though each step depends on what each read actually returns.
                    totalReadCount += readCount;
                    mListener.onProgress(totalReadCount, contentLength);
                }
            }

            // Closing here flushes the file before onSuccess runs. The finally block closes these
            // streams again.
            try{
                fos.close();
            }catch (IOException e) {
                L.error(TAG, "file output stream close exception " + e.toString());
            }

            if(inputStream != null) {
                try{
                    inputStream.close();
                }catch (IOException e) {
                    L.error(TAG, "input stream connect exception " + e.toString());
                }
            }

            if(urlConnection!=null) {
                urlConnection.disconnect();
            }

            downloaded = true;



        } catch (Throwable e) {
            // Catching Throwable turns errors and the cancellation exception alike into onFailed,
            // with the stack trace as the message. httpCode is 200 here when the failure came
            // after the response check.
            L.error(TAG, "connect exception " + e.toString());
            mListener.onFailed(httpCode, mFile, Log.getStackTraceString(e));
        }finally {
            if(fos != null) {
                try{
                    fos.close();
                }catch (IOException e) {
                    L.error(TAG, "file output stream close exception " + e.toString());
                }
            }

            if(inputStream != null) {
                try{
                    inputStream.close();
                }catch (IOException e) {
                    L.error(TAG, "input stream connect exception " + e.toString());
                }
            }

            if(urlConnection!=null) {
                urlConnection.disconnect();
            }
        }

        if(downloaded) {
            mListener.onSuccess(mFile);
        }

        // The URL is returned whatever the outcome, so the result does not signal success.
        return params[0];
    }
}
