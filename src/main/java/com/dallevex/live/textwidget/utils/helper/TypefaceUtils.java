/*
 * Helpers for sticker fonts: they load a Typeface from a file, choose and create the local font
 * directory, turn a download URL into a local file name, and read the font list from stored JSON.
 * getTypefaceBeans parses that JSON and fills each entry's local path by way of
 * getTypefaceFilePath, buildFileName and getTypefaceDirectory.
 */
package com.dallevex.live.textwidget.utils.helper;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.bean.FileCons;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import app.core.FontInfo;
import app.core.StickerProperties;

public class TypefaceUtils {


    public static final String TAG = "TypefaceUtils";


    /**
     * Never returns null: an empty path, or any Throwable thrown while loading the file, yields
     * Typeface.DEFAULT.
     */
    public static Typeface getTypeface(String path){
        Typeface typeface = null;
        if (!TextUtils.isEmpty(path)){
            try {
                typeface = Typeface.createFromFile(path);
            } catch (Throwable e) {
                L.error(TAG, "getTypeface: "+ Log.getStackTraceString(e));
            }
        }
        if(null == typeface){
            typeface = Typeface.DEFAULT;
        }
        return typeface;
    }

    public static String getTypefaceDirectory(){
        String tempFile;
        // Debuggable builds keep fonts under the external files directory, and other builds under
        // the internal one.
        if(ArkValue.debuggable()){
            tempFile = FileCons.INSTANCE.getSExternalFilesDir();
        }else{
            tempFile = FileCons.INSTANCE.getSFilesDir();
        }
        File file = new File(tempFile,"sticker_typeface");
        if(!file.exists()){
            // mkdir creates only the last directory level, and its result is not checked.
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    public static String buildFileName(String url){
        String fileName = null;
        if(!TextUtils.isEmpty(url)){
            // The suffix is whatever follows the last dot. For example, "a/b.ttf" becomes hashCode
            // + ".ttf", and a URL whose text after the last dot holds a "/" gets no suffix.
            // Different URLs with equal hash codes map to the same file.
            String [] temp = url.split("\\.");
            String suffix;
            if(temp.length > 0){
                suffix = temp[temp.length -1];
                fileName = suffix.contains("/") ? String.valueOf(url.hashCode()) : url.hashCode()+"."+suffix;
            }
        }
        return fileName;
    }

    public static String getTypefaceFilePath(String url){
        if(TextUtils.isEmpty(url)){
            return null;
        }
        // This also creates the font directory when it is missing, because getTypefaceDirectory
        // does so on every call.
        return getTypefaceDirectory()+ File.separator +buildFileName(url);
    }

    /**
     * Uses the same suffix rule as buildFileName with a "temp" prefix: "a/b.ttf" becomes "temp" +
     * hashCode + ".ttf", and a URL whose text after the last dot contains "/" becomes just "temp"
     * + hashCode.
     */
    public static String buildTempFileName(String url){
        String fileName = null;
        if(!TextUtils.isEmpty(url)){
            String [] temp = url.split("\\.");
            String suffix;
            if(temp.length > 0){
                suffix = temp[temp.length -1];
                fileName = suffix.contains("/") ? "temp"+url.hashCode() : "temp"+url.hashCode()+"."+suffix;
            }
        }
        return fileName;
    }

    public static boolean fileExists(String path){
       return FileUtils.isFileExisted(path);
    }

    /**
     * Returns null when no JSON is stored. Otherwise each entry's path is derived from its
     * download link, so an entry with an empty link gets a null path.
     */
    public static List<FontInfo> getTypefaceBeans(){
        String data = StickerProperties.stickerTypefaceRes.get();
        List<FontInfo> beans = null;
        if(!TextUtils.isEmpty(data)){
            Type type = new TypeToken<List<FontInfo>>(){}.getType();
            beans = new Gson().fromJson(data,type);
        }
        if(beans != null){
            for (FontInfo bean:beans){
                bean.path = getTypefaceFilePath(bean.downloadLink);
            }
        }
        return beans;
    }
}
