/*
 * Shows the app's route table in a debug screen. A background thread finds final-router-map.json
 * inside the installed APK, parses it as a JSON array and posts a list adapter to the UI thread.
 * Each row shows one entry's key; tapping it toasts the entry's des text and opens
 * RouterDetailDebugFragment with the key and the entry's full JSON. getJson relies on
 * getInputStream, which opens the APK as a zip archive and returns a stream whose close also
 * releases the archive. decompress is a standalone static helper that extracts a zip file into a
 * folder.
 */
package com.duowan.kiwi.springboard.impl.debug;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.ui.DebugModeActivity;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.mtp.utils.DensityUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouterDebugFragment extends BaseDebugFragment {
    public static final String TAG = "RouterDebugFragment";

    public static final String FILE_NAME = "final-router-map.json";
    /**
     * Assigned in init, then used from the worker thread to post the adapter and from the
     * UI-thread Runnable that sets it.
     */
    public ListView listView;

    @Override
    public int getContentViewId() {
        return R.layout.debug_fragment_router;
    }

    @Override
    public void init(View root) {
        listView = (ListView) root.findViewById(R.id.listview);
        // 在后台读取安装包中的路由表
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                final JSONArray jsonArray = getJson(FILE_NAME);
                if (null != jsonArray) {
                    // The adapter reads the parsed array directly. It registers no observers
                    // because the final array is never modified. It reports every row as disabled,
                    // so clicks are handled only by the listener set on each TextView.
                    final ListAdapter adapter = new ListAdapter() {
                        @Override
                        public boolean areAllItemsEnabled() {
                            return false;
                        }

                        @Override
                        public boolean isEnabled(int position) {
                            return false;
                        }

                        @Override
                        public void registerDataSetObserver(DataSetObserver observer) {

                        }

                        @Override
                        public void unregisterDataSetObserver(DataSetObserver observer) {

                        }

                        @Override
                        public int getCount() {
                            return jsonArray.length();
                        }

                        @Override
                        public Object getItem(int position) {
                            // An index the array cannot supply yields null after the stack trace
                            // is printed.
                            try {
                                return jsonArray.get(position);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        public long getItemId(int position) {
                            return 0;
                        }

                        @Override
                        public boolean hasStableIds() {
                            return false;
                        }

                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            try {
                                // Each entry must be a JSON object with a string key; an entry
                                // that is not makes getView return null. A new TextView is built
                                // on every call, and convertView is not reused.
                                final JSONObject object = (JSONObject) jsonArray.get(position);
                                final String key = object.getString("key");
                                TextView textView = new TextView(getActivity());
                                ViewGroup.LayoutParams params = textView.getLayoutParams();
                                if (null == params) {
                                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                                textView.setBackgroundColor(textView.getResources().getColor(R.color.white));
                                // Sets 10 dp of padding on the left, top and bottom and none on
                                // the right, converted to pixels for the current screen density.
                                textView.setPadding(DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 10), 0, DensityUtil.dip2px(getActivity(), 10));
                                textView.setText(key);
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // A missing des only skips the toast; the detail
                                            // screen still opens.
                                            ToastUtil.showToast(object.getString("des"));
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                        // The detail screen receives the entry's whole JSON text,
                                        // from which it reads type, key and params.
                                        DebugModeActivity.startWithContent(getActivity(), RouterDetailDebugFragment.class, key, object.toString());
                                    }
                                });
                                return textView;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        public int getItemViewType(int position) {
                            return 0;
                        }

                        @Override
                        public int getViewTypeCount() {
                            return jsonArray.length();
                        }

                        @Override
                        public boolean isEmpty() {
                            return false;
                        }
                    };
                    // The adapter is built on the worker thread, but setAdapter must run on the UI
                    // thread, so the call is posted to the list view.
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAdapter(adapter);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the named APK entry line by line into one string and parses it as a JSON array.
     * Dropping the line breaks does not affect JSON parsing. An I/O failure keeps whatever was
     * read so far, which usually makes the parse fail, and any parse failure returns null.
     */
    public JSONArray getJson(String name) {
        String path = getActivity().getApplicationContext().getPackageResourcePath() + "/" + name;
        StringBuilder sb = new StringBuilder();
        try {
            // When the file is not in the APK, getInputStream returns null and no table is read.
            InputStream is = getInputStream(name);
            if (null == is) {
                return null;
            }
            BufferedReader buffer = new BufferedReader(new InputStreamReader(is));
            try {
                String str;
                while ((str = buffer.readLine()) != null) {
                    sb.append(str);
                }
            } finally {
                // Closing the reader in finally also closes the APK archive, through the stream
                // returned by getInputStream.
                buffer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return new JSONArray(sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解压缩功能.
     * 将zipFile文件解压到folderPath目录下.
     *
     * @throws IOException
     */
    public static void decompress(String zipFile, String folderPath)
            throws IOException {
        // zipFile must name an existing regular file; otherwise the problem is passed to
        // ArkUtils.crashIfDebug and the method returns without extracting anything.
        File desDir = new File(zipFile);
        if (!desDir.isFile()) {
            ArkUtils.crashIfDebug("LintAutoFix", new FileNotFoundException("file not exist!"));
            return;
        }
        // A null or empty target folder means extracting next to the zip file; for example,
        // /a/b.zip is extracted into /a.
        if (null == folderPath || "".equals(folderPath)) {
            folderPath = desDir.getParent();
        }
        ZipFile zf = new ZipFile(desDir);
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            for (Enumeration entries = zf.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                File desFile = new File(folderPath + File.separator + entry.getName());
                // An entry whose canonical path does not lie under the target folder, such as one
                // named ../x, is skipped rather than written.
                if (!desFile.getCanonicalPath().startsWith(new File(folderPath).getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    //noinspection ResultOfMethodCallIgnored
                    desFile.mkdirs();
                    continue;
                }
                // Parent folders are created on demand because an archive may list a file before
                // its directory entry, or without one.
                if (!desFile.getParentFile().exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    desFile.getParentFile().mkdirs();
                }
                //noinspection ResultOfMethodCallIgnored
                desFile.createNewFile();
                // A file that could not be created or is not writable is skipped silently, and
                // extraction continues with the next entry.
                if (!desFile.canWrite()) {
                    continue;
                }

                // Each entry gets its own streams, which are closed in finally before the next
                // entry. Data is copied in 1024-byte chunks until read returns -1. Errors while
                // closing the input are ignored, but an error while closing the output propagates
                // and ends the extraction.
                try {
                    bis = new BufferedInputStream(zf.getInputStream(entry));
                    bos = new BufferedOutputStream(new FileOutputStream(desFile));
                    byte[] buts = new byte[1024];
                    int count = bis.read(buts);
                    while (count != -1) {
                        bos.write(buts, 0, count);
                        count = bis.read(buts);
                    }
                } finally {
                    try {
                        if (bis != null) {
                            bis.close();
                        }
                    } catch (Exception e) {
                    }
                    if (bos != null) {
                        bos.close();
                    }
                }
        }
        } finally {
            // The archive itself is closed however the loop ends.
            zf.close();
        }
    }


    // 在安装包中查找指定文件，找不到时返回 null
    public InputStream getInputStream(String filePath) throws IOException {

        // Scans every entry of the installed APK for an exact name match, so filePath must be the
        // path inside the archive; a file at the archive root is given by its bare name.
        InputStream is = null;
        String path = getActivity().getApplicationContext().getPackageResourcePath();
        final ZipFile zf = new ZipFile(path);

        for (Enumeration entries = zf.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            if (entry.getName().equals(filePath)) {
                // Closing the returned stream also closes the archive.
                is = new FilterInputStream(zf.getInputStream(entry)) {
                    @Override
                    public void close() throws IOException {
                        super.close();
                        zf.close();
                    }
                };
                break;
            }
        }
        // Without a match nothing would close the archive later, so it is closed here before null
        // is returned.
        if (null == is) {
            zf.close();
        }

        return is;
    }

}
