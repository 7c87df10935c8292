package app.core;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.protocol.func.AddFeedBack;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.utils.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把美颜截图作为一条反馈上传：先 addFeedBack 拿到反馈 id，再把图片打成该 id 的日志 zip
 * （LogHelper.createFeedbackZip 优先取的缓存文件），交给 LogUploader 按日志的方式分片上传
 */
public class BeautyBitmapUploader {
    public static final String TAG = "BeautyBitmapUploader";
    public static final String FB_TYPE = "美颜";
    /**
     * 模式标记；文字反馈是 "log"，崩溃是 "dump"，图片的取值树里没有（猜测）
     */
    public static final String FILE_TYPE = "image";

    public final String roomId;
    public final long beautyTime;
    public final List<String> listPath;

    public BeautyBitmapUploader(String roomId, long beautyTime, List<String> listPath) {
        this.roomId = roomId;
        this.beautyTime = beautyTime;
        this.listPath = listPath;
    }

    public void upload() {
        final List<File> pictures = new ArrayList<>();
        if (listPath != null) {
            for (String path : listPath) {
                if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                    pictures.add(new File(path));
                }
            }
        }
        if (pictures.isEmpty()) {
            MTPApi.LOGGER.error(TAG, "no beauty picture to upload: " + listPath);
            return;
        }
        final String key = FeedbackManager.getInstance().key;
        Map<String, String> params = new HashMap<>();
        params.put("fbType", FB_TYPE);
        params.put("fbDetails", "房间号:" + (roomId == null ? "" : roomId) + "；时间:" + beautyTime);
        params.put("fileType", FILE_TYPE);
        new AddFeedBack(key, params) {
            @Override
            public void onResponse(AddFeedBackRsp rsp, boolean fromCache) {
                if (rsp == null || TextUtils.isEmpty(rsp.fbId)) {
                    MTPApi.LOGGER.error(TAG, "addFeedBack empty response: " + rsp);
                    return;
                }
                File zip = zipPictures(key, rsp.fbId, pictures);
                if (zip == null) {
                    return;
                }
                new LogUploader(key, rsp.fbId, beautyTime, beautyTime, rsp.maxFileSize).upload();
            }

            @Override
            public void onError(DataException err, boolean fatal) {
                super.onError(err, fatal);
                MTPApi.LOGGER.error(TAG, "addFeedBack failed: " + err);
            }
        }.execute();
    }

    /**
     * 写到 LogHelper.getFeedbackLogZipPath 认的位置（日志目录下 fbId_logsZip.zip），LogUploader 便上传它
     */
    public static File zipPictures(String key, String fbId, List<File> pictures) {
        String dir = LogHelper.getLogDir(key);
        if (TextUtils.isEmpty(dir) || !(new File(dir).isDirectory() || new File(dir).mkdirs())) {
            MTPApi.LOGGER.error(TAG, "no log directory for beauty pictures: " + dir);
            return null;
        }
        LogCollectCallback callback = new LogCollectCallback();
        File zip = FeedbackUtils.zipFiles(pictures, dir + File.separator + fbId + "_logsZip.zip", callback);
        if (zip == null || !zip.isFile() || zip.length() <= 0) {
            MTPApi.LOGGER.error(TAG, "zip beauty pictures for fbId " + fbId + " failed: " + callback.errorMessage);
            return null;
        }
        return zip;
    }
}
