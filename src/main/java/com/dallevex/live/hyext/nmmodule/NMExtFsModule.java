/*
 * Exposes file-system operations to React Native scripts, mostly by passing each call's arguments
 * to the shared FileSystemManager instance and turning its callback into a promise result. For
 * those callback-based methods the promise resolves with a map whose res is 0 on success or -1 on
 * failure; some failures also carry an error string, and some successes add a data map. readFile
 * works differently: it reads the file itself on the calling thread, rejects the promise on bad
 * input or I/O errors, and resolves with just the content. Private helpers convert the manager's
 * result types into bridge maps and arrays.
 */
package com.dallevex.live.hyext.nmmodule;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.fs.FileSystemManager;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.mtp.utils.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import app.core.Md5Utils2;
import app.core.PromiseErrors;
import app.core.ReactHelper2;
import app.core.ServiceCenter;

public class NMExtFsModule extends BaseHyExtModule {
    public static final String TAG = "NMExtFsModule";

    public NMExtFsModule(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    /**
     * Builds the shared reply shape. The error key is added only when err is non-null, so callers
     * that pass null send res alone.
     */
    private WritableMap createResp(int rc, String err) {
        WritableMap resp = Arguments.createMap();
        resp.putInt("res", rc);
        if (err != null) {
            resp.putString("error", err);
        }
        return resp;
    }

    /**
     * Mode is sent as its decimal string, while size and both times are narrowed to int by a cast
     * before being put.
     */
    private WritableMap fileInfo2WritableMap(FileSystemManager.FileInfo info) {
        WritableMap fileInfoMap = Arguments.createMap();
        fileInfoMap.putString("mode", String.valueOf(info.mode));
        fileInfoMap.putInt("size", (int)info.size);
        fileInfoMap.putInt("lastAccessedTime", (int)info.lastAccessTime);
        fileInfoMap.putInt("lastModifiedTime", (int)info.lastModifiedTime);
        return fileInfoMap;
    }

    /**
     * Recurses through children, so a directory tree becomes nested maps. Each map holds name and
     * type, plus filesList for a directory that has a child list.
     */
    private WritableMap fileItem2WritableMap(FileSystemManager.FileItem item) {
        WritableMap fileItemMap = Arguments.createMap();
        fileItemMap.putString("name", item.name);
        fileItemMap.putInt("type", item.type);
        // type 1 is a directory
        if (null != item.children && 1 == item.type) {
            WritableArray childFileListArray = Arguments.createArray();
            for (FileSystemManager.FileItem childFileItem : item.children) {
                childFileListArray.pushMap(fileItem2WritableMap(childFileItem));
            }

            fileItemMap.putArray("filesList", childFileListArray);
        }

        return fileItemMap;
    }

    /**
     * Keeps the input order; an empty list gives an empty array.
     */
    private WritableArray fileList2WritableArray(List<FileSystemManager.FileItem> itemList) {
        WritableArray fileListArray = Arguments.createArray();
        for (FileSystemManager.FileItem item : itemList) {
            fileListArray.pushMap(fileItem2WritableMap(item));
        }

        return fileListArray;
    }

    @ReactMethod
    public void access(ReadableMap configs, final Promise promise) {
        // A missing path becomes the empty string and is still passed to the manager.
        String path = ReactHelper2.getStringOr(configs, "path", "");
        // Failure is reported by resolving with res -1, not by rejecting, so callers must inspect
        // res.
        FileSystemManager.getInstance().checkFileExists(path, new FileSystemManager.FsOperateCallback() {
            @Override
            public void onSuccess() {
                WritableMap resp = createResp(0, null);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, null);
                promise.resolve(resp);
            }
        });
    }

    @ReactMethod
    public void contentsOfDir(ReadableMap configs, final Promise promise) {
        String dirPath = ReactHelper2.getStringOr(configs, "dirPath", "");
        // recursive defaults to false and is passed through unchanged. Any children the returned
        // items hold are nested by fileItem2WritableMap.
        boolean recursive = ReactHelper2.getBoolean(configs, "recursive", false);

        FileSystemManager.getInstance().contentsOfDir(dirPath, recursive, new FileSystemManager.FsOperateResultCallback<List<FileSystemManager.FileItem>>() {
            @Override
            public void onSuccess(List<FileSystemManager.FileItem> fileList) {
                WritableMap resp = createResp(0, null);
                WritableMap data = Arguments.createMap();
                data.putArray("filesList", fileList2WritableArray(fileList));
                resp.putMap("data", data);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, "error");
                promise.resolve(resp);
            }
        });
    }

    @ReactMethod
    public void copyFile(ReadableMap configs, final Promise promise) {
        // The share directory comes from this service. Without it no destination can be built, so
        // the call resolves with res -1 at once.
        IReactAIService rnService = ServiceCenter.getInstance().getService(IReactAIService.class);

        if (null == rnService) {
            promise.resolve(createResp(-1, null));
            return;
        }

        String srcFilePath = ReactHelper2.getStringOr(configs, "filePath", "");
        File file = new File(srcFilePath);
        String dstFilePath;
        String fileName = file.getName();
        // Prefixing the current milliseconds makes the hashed text differ between calls made in
        // different milliseconds. For example, time 1000 and name a.png hash the text 1000a.png,
        // so repeated copies of one file land in separate folders.
        String timeFileName = System.currentTimeMillis() + fileName;
        String pathMd5 = "";

        try {
            pathMd5 = Md5Utils2.getMD5(timeFileName.getBytes());
        } catch (Exception e) {
            // If hashing throws, the raw millisecond string is used as the folder name instead,
            // still giving a per-call folder.
            pathMd5 = System.currentTimeMillis() + "";
        }

        // Destination is shareRoot/hash/originalName, so the copy keeps the source file name.
        dstFilePath = rnService.getRnSharePath() + File.separator + pathMd5 + File.separator + fileName;

        FileSystemManager.getInstance().copyFile(srcFilePath, dstFilePath, new FileSystemManager.FsOperateResultCallback<String>() {
            @Override
            public void onSuccess(String filePath) {
                WritableMap resp = createResp(0, null);
                WritableMap data = Arguments.createMap();
                // The reported path comes from the manager's callback argument rather than from
                // dstFilePath.
                data.putString("path", filePath);
                resp.putMap("data", data);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, null);
                promise.resolve(resp);
            }
        });
    }

    @ReactMethod
    public void deleteDir(ReadableMap configs, final Promise promise) {
        String dirPath = ReactHelper2.getStringOr(configs, "dirPath", "");
        FileSystemManager.getInstance().deleteDir(dirPath, new FileSystemManager.FsOperateCallback() {
            @Override
            public void onSuccess() {
                WritableMap resp = createResp(0, null);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, null);
                promise.resolve(resp);
            }
        });
    }

    @ReactMethod
    public void deleteFile(ReadableMap configs, final Promise promise) {
        String srcFilePath = ReactHelper2.getStringOr(configs, "filePath", "");
        FileSystemManager.getInstance().deleteFile(srcFilePath, new FileSystemManager.FsOperateCallback() {
            @Override
            public void onSuccess() {
                WritableMap resp = createResp(0, null);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, null);
                promise.resolve(resp);
            }
        });
    }

    @ReactMethod
    public void getFileInfo(ReadableMap configs, final Promise promise) {
        String filePath = ReactHelper2.getStringOr(configs, "filePath", "");
        FileSystemManager.getInstance().getFileInfo(filePath, new FileSystemManager.FsOperateResultCallback<FileSystemManager.FileInfo>() {
            @Override
            public void onSuccess(FileSystemManager.FileInfo info) {
                WritableMap resp = createResp(0, null);
                WritableMap data = Arguments.createMap();
                data.putMap("fileInfo", fileInfo2WritableMap(info));
                resp.putMap("data", data);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, "error");
                promise.resolve(resp);
            }
        });
    }

    @ReactMethod
    public void readFile(ReadableMap configs, final Promise promise) {
        String filePath = ReactHelper2.getStringOr(configs, "filePath", "");
        // Unlike the other methods, readFile rejects the promise on bad input instead of resolving
        // with res -1.
        if (filePath.isEmpty()) {
            PromiseErrors.rejectInvalidParamDetail(promise, "filePath invalid");
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            // A path that does not exist is rejected before any stream is opened.
            PromiseErrors.rejectInvalidParamDetail(promise, "找不到该文件");
            return;
        }

        // encoding selects one of three outputs: "base64" gives base64 of the raw bytes, any other
        // non-empty value decodes text with that charset, and empty gives the bytes as a bracketed
        // decimal list.
        String encode = ReactHelper2.getStringOr(configs, "encoding", "");
        FileInputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String fileStr = "";
        try {
            fis = new FileInputStream(file);
            if ("base64".equals(encode)) {
                // The buffer is sized from file.length(), cast to int, and filled by a single read
                // call.
                byte[] data = new byte[(int) file.length()];
                fis.read(data);
                fileStr = Base64.encodeToString(data);
            } else if (!encode.isEmpty()) {
                StringBuilder out = new StringBuilder();
                // The charset name goes to InputStreamReader, so an unknown name throws
                // UnsupportedEncodingException. That is an IOException, so the catch below rejects
                // the promise.
                isr = new InputStreamReader(fis, encode);
                br = new BufferedReader(isr);
                String line;
                // readLine strips each line ending and every line is then followed by CRLF, so
                // line breaks come back as CRLF whatever the file used.
                while ((line = br.readLine()) != null) {
                    out.append(line);
                    out.append("\r\n");
                }
                // Drops the final CRLF: a file "a\nb\n" builds "a\r\nb\r\n" and ends as "a\r\nb".
                // An empty result skips this step, so the delete never gets a negative start.
                if (out.length() > 0) {
                    out.delete(out.length() - 2, out.length()).toString();
                }
                fileStr = out.toString();
            } else {
                byte bytes[] = new byte[1024];
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int len;
                // reads to the end, collecting every chunk
                while ((len = fis.read(bytes, 0, 1024)) > 0) {
                    bos.write(bytes, 0, len);
                }
                // Arrays.toString renders the bytes as text such as "[72, 105]", with bytes above
                // 127 shown as negative signed values.
                fileStr = Arrays.toString(bos.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            promise.reject(e);
            return;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // On success the reply holds only the data key, with no res field.
        WritableMap data = Arguments.createMap();
        data.putString("data", fileStr);
        promise.resolve(data);
    }

    @ReactMethod
    public void saveAs(ReadableMap configs, Promise promise) {
        String filePath = ReactHelper2.getStringOr(configs, "filePath", "");
        // fileType defaults to 0 when absent and is passed to the manager together with the
        // current activity.
        int fileType = ReactHelper2.getNonNegativeInt(configs, "fileType", 0);
        FileSystemManager.getInstance().saveAs(getCurrentActivity(), filePath, fileType, new FileSystemManager.FsOperateCallback() {
            @Override
            public void onSuccess() {
                WritableMap resp = createResp(0, null);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, "error");
                promise.resolve(resp);
            }
        });
    }

    @ReactMethod
    public void unzip(ReadableMap configs, Promise promise) {
        String zipFilePath = ReactHelper2.getStringOr(configs, "zipFilePath", "");
        String targetPath = ReactHelper2.getStringOr(configs, "targetPath", "");

        FileSystemManager.getInstance().unzip(zipFilePath, targetPath, new FileSystemManager.FsOperateCallback() {
            @Override
            public void onSuccess() {
                WritableMap resp = createResp(0, null);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, null);
                promise.resolve(resp);
            }
        });
    }

    @ReactMethod
    public void writeFile(ReadableMap configs, final Promise promise) {
        String srcFilePath = ReactHelper2.getStringOr(configs, "filePath", "");
        String data = ReactHelper2.getStringOr(configs, "data", "");
        String encoding = ReactHelper2.getStringOr(configs, "encoding", "");
        // Arguments go to the manager in path, encoding, data order, which differs from the order
        // they are read here.
        FileSystemManager.getInstance().writeFile(srcFilePath, encoding, data, new FileSystemManager.FsOperateCallback() {
            @Override
            public void onSuccess() {
                WritableMap resp = createResp(0, null);
                promise.resolve(resp);
            }

            @Override
            public void onFail() {
                WritableMap resp = createResp(-1, null);
                promise.resolve(resp);
            }
        });
    }

    @Override
    public String getName() {
        return TAG;
    }
}
