package com.dallevex.lizard.sdk.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.size.LZTplSizeParser;
import com.dallevex.lizard.sdk.utils.LZUriHelper;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class LZTplConfig {
    /**
     * isTplExists treats a filePath starting with this separator as an absolute file-system path.
     */
    public static final String SEPARATOR = "/";

    public String md5;
    public String downloadUrl;
    public String version;
    public String name;
    public String filePath;
    public String preload;

    /**
     * True whenever _force is present with any value other than "0"; an absent key falls back to
     * "0" and gives false.
     */
    public boolean forceUseThisVersion;

    //动态宽高
    public String width;
    public String height;
    /**
     * realWidth and realHeight hold the evaluated width and height expressions, and stay 0 unless
     * both expressions were present and evaluated.
     */
    public double realWidth;
    public double realHeight;

    public String refill;

    //预加载个数
    public String preloadType;
    public String preloadCount;
    /**
     * Holds the evaluated preloadCount, truncated toward zero by the int cast, and stays 0 when no
     * count was given.
     */
    public int realPreloadCount;

    public static LZTplConfig createWithUri(Uri uri) {
        // Parameters come from LZUriHelper parsing the whole URI string; each missing key falls
        // back to the default passed to readFromMap.
        Map<String, String> context = LZUriHelper.parseInternalParams(uri.toString());

        LZTplConfig config = new LZTplConfig();
        config.name = LZUriHelper.readFromMap(context, "_name", "");
        config.version = LZUriHelper.readFromMap(context, "_ver", "");
        config.downloadUrl = LZUriHelper.readFromMap(context, "_url", "");
        config.md5 = LZUriHelper.readFromMap(context, "_md5", "");
        config.forceUseThisVersion = !"0".equals(LZUriHelper.readFromMap(context, "_force", "0"));
        config.preload = LZUriHelper.readFromMap(context, "_preload", "0");
        config.refill = LZUriHelper.readFromMap(context, "_refill", "0");

        // Only the decoded count is stored. A malformed percent escape makes URLDecoder throw
        // IllegalArgumentException, which is printed and leaves preloadCount, preloadType and
        // realPreloadCount unset.
        String preloadCount = LZUriHelper.readFromMap(context, "_preloadCount", "");
        if (!FP.empty(preloadCount)) {
            try {
                config.preloadCount = URLDecoder.decode(preloadCount, "utf-8");
                config.preloadType = LZUriHelper.readFromMap(context, "_preloadType", "");
                config.calculatePreloadCount();
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        String width = LZUriHelper.readFromMap(context, "_width", "");
        String height = LZUriHelper.readFromMap(context, "_height", "");
        // Size is handled only when both dimensions are present. If width decodes but height
        // fails, width is kept while height and both real values remain unset.
        if (!FP.empty(width) && !FP.empty(height)) {
            try {
                config.width = URLDecoder.decode(width, "utf-8");
                config.height = URLDecoder.decode(height, "utf-8");
                config.calculateSizeExpession();
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    /**
     * Reads the same plain fields as createWithUri but never reads width, height or the preload
     * count, so all real values stay 0.
     */
    public static LZTplConfig createWithUriWithoutCalculateSize(Uri uri) {
        Map<String, String> context = LZUriHelper.parseInternalParams(uri.toString());

        LZTplConfig config = new LZTplConfig();
        config.name = LZUriHelper.readFromMap(context, "_name", "");
        config.version = LZUriHelper.readFromMap(context, "_ver", "");
        config.downloadUrl = LZUriHelper.readFromMap(context, "_url", "");
        config.md5 = LZUriHelper.readFromMap(context, "_md5", "");
        config.forceUseThisVersion = !"0".equals(LZUriHelper.readFromMap(context, "_force", "0"));
        config.preload = LZUriHelper.readFromMap(context, "_preload", "0");
        config.refill = LZUriHelper.readFromMap(context, "_refill", "0");
        return config;
    }

    private synchronized boolean isAssetsExists(String filePath) {
        if (!TextUtils.isEmpty(filePath) && filePath.startsWith("assets://")) {
            filePath = filePath.substring(9);
            InputStream is = null;
            try {
                is = LizardSdk.getApplication().getAssets().open(filePath);
                if (is != null) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeSilent(is);
            }
        }
        return false;
    }


    /**
     * 预加载个数计算
     */
    public void calculatePreloadCount() {
        // An empty count leaves realPreloadCount unchanged; otherwise an expression evaluating to
        // 2.7, for example, becomes 2.
        if (!FP.empty(preloadCount)) {
            realPreloadCount = (int) LZTplSizeParser.calculate(preloadCount);
        }
    }

    public void calculateSizeExpession() {
        if (!FP.empty(width) && !FP.empty(height)) {
            realWidth = LZTplSizeParser.calculate(width);
            realHeight = LZTplSizeParser.calculate(height);
        }
    }

    /**
     * Works like calculateSizeExpession but hands the possibly null Context to LZTplSizeParser for
     * evaluation.
     */
    public void calculateSizeExpessionWithContext(@Nullable Context context) {
        if (!FP.empty(width) && !FP.empty(height)) {
            realWidth = LZTplSizeParser.calculate(width, context);
            realHeight = LZTplSizeParser.calculate(height, context);
        }
    }

    public boolean isPreset() {
        return !TextUtils.isEmpty(filePath) && filePath.startsWith("assets://");
    }

    /**
     * A null path means the template is absent. A path not starting with "/" goes to the asset
     * check, so a relative path such as "tpl/a" reports false. An absolute path must name an
     * existing, readable file.
     */
    public boolean isTplExists() {
        if (this.filePath == null) return false;
        if (!filePath.startsWith(SEPARATOR)) {
            //... 检测assets资源文件是否存在
            return isAssetsExists(this.filePath);
        }
        File tpl = new File(this.filePath);
        return tpl.exists() && tpl.canRead();
    }

    /**
     * A config is usable when name, md5 and version are all non-empty and the template is either
     * already present locally or can be fetched from downloadUrl.
     */
    public boolean isValid() {
        return !FP.empty(name) && !FP.empty(md5)
                && !FP.empty(version)
                && (isTplExists() || !FP.empty(downloadUrl));
    }

    @Override
    public String toString() {
        // Leaves out refill and all preload-count fields.
        return "LZTplConfig{" +
                "md5='" + md5 + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", version='" + version + '\'' +
                ", name='" + name + '\'' +
                ", filePath='" + filePath + '\'' +
                ", preload=" + preload +
                ", forceUseThisVersion=" + forceUseThisVersion +
                ", widthExp=" + width +
                ", heightExp=" + height +
                ", width=" + realWidth +
                ", height=" + realHeight +
                '}';
    }
}
