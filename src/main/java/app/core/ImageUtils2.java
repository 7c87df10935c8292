/*
 * Loads prop artwork as bitmaps from the directories where prop download packages are unzipped.
 * PropResUtil resolves these from either a basic or a background download item. Single files are
 * decoded at a fixed 240 density, so no scaling is applied. Frame sequences are read by numbered
 * file name until the first missing one. listIconPaths scans a background directory for numbered
 * icon files and returns their paths ordered by number.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils2 {
    public static Bitmap loadIcon(PropItem item) {
        return loadItemBitmap(item, "icon_prop.png");
    }

    public static File getPropDir(PropItem propItem) {
        return PropResUtil.getUnzipDir(new PropDownloadSource.PropBasicDownloadItem(propItem));
    }

    public static Bitmap loadItemBitmap(PropItem propItem, String filePath) {
        File propDir = getPropDir(propItem);
        // Returns null when the file is missing or cannot be decoded; the frame loops rely on that
        // null to stop.
        return decodeBitmap(new File(propDir, filePath));
    }

    public static Bitmap loadIconBitmap(PropItem propItem, String filePath) {
        // Reads from the background item's directory, not the basic item's directory used by
        // loadItemBitmap.
        File propDir = PropResUtil.getUnzipDir(new PropDownloadSource.BackgroundItem(propItem));
        return decodeBitmap(new File(propDir, filePath));
    }

    public static Bitmap loadPropIcon(PropItem propItem, int index) {
        return loadIconBitmap(propItem, "icon_prop_" + index + ".png");
    }


    public static Bitmap loadBroadcastBanner(final PropItem propItem, int frame) {
        return loadIconBitmap(propItem, "broadcast_banner_" + frame + ".png");
    }

    public static Bitmap loadBannerByFlag(final PropItem propItem, final boolean isGreat) {
        // Builds a nine-patch name: isGreat true gives great_broadcast_banner_n.9.png, false gives
        // broadcast_banner_n.9.png.
        String fileName = (isGreat ? "great_" : "") + "broadcast_banner_" + "n" + ".9.png";
        return loadItemBitmap(propItem, fileName);
    }

    public static Bitmap loadChaoshenBanner(final PropItem propItem, boolean isGreat) {
        String fileName = (isGreat ? "great_" : "") + "chaoshen_broadcast_banner_" + "n" + ".9.png";
        return loadItemBitmap(propItem, fileName);
    }

    public static List<Bitmap> getBroadcastBannerFrames(PropItem propItem) {
        List<Bitmap> result = new ArrayList<>(6);
        // Frames are numbered from 1 and a gap stops the scan, so with files for frames 1, 2 and 4
        // the list holds two bitmaps.
        for (int i = 1; i <= 6; i++) {
            Bitmap bitmap = loadBroadcastBanner(propItem, i);
            if (bitmap == null) {
                break;
            }
            CrashSafeListUtil.add(result, bitmap);
        }
        return result;
    }

    public static List<Bitmap> getPropIconFrames(PropItem propItem) {
        List<Bitmap> list = new ArrayList(10);
        // Same scan as the banner frames, capped at 10 icons.
        for (int index = 1; index <= 10; index++) {
            Bitmap bitmap = loadPropIcon(propItem, index);
            if (bitmap == null) {
                break;
            }
            CrashSafeListUtil.add(list, bitmap);
        }
        return list;
    }

    public static String[] listIconPaths(int propId, int type) {
        PropItem item = PropsMgr.getInstance().findAllPropItem(propId);
        if (item == null) {
            return new String[0];
        }
        File propDir = PropResUtil.getUnzipDir(new PropDownloadSource.BackgroundItem(item));
        // Matches names like icon_prop_2_5.png for type 2; splitting on underscores puts the frame
        // number and its extension at index 3.
        String fileFrag = "icon_prop" + "_" + type + "_";
        SparseArray<String> fileMap = new SparseArray();
        // listFiles returns null on an I/O error or when the path is not a directory.
        if (propDir.exists() && propDir.listFiles() != null) {
            for (File f : propDir.listFiles()) {
                String fileName = f.getName();
                if (fileName.contains(fileFrag)) {
                    String[] strings = fileName.split("_");
                    if (strings.length >= 4) {
                        // Separates the number from its extension: 5.png splits into 5 and png,
                        // and a part with no dot is skipped.
                        strings = SafeArrays.getString(strings, 3, "").split("\\.");
                        if (strings.length >= 2) {
                            fileMap.append(ParseUtil2.parseInt(SafeArrays.getString(strings, 0, ""), 0), f.getAbsolutePath());
                        }
                    }
                }
            }
            String[] files = new String[fileMap.size()];
            // Slots are filled by key 1 to n, so numbering must start at 1 with no gaps. With
            // files 1, 2 and 4 the third slot gets fileMap.get(3), which is null, and the path for
            // 4 is left out; a key 0 is never read.
            for (int index = 0; index < fileMap.size(); index++) {
                SafeArrays.set(files, index, fileMap.get(index + 1));
            }
            return files;
        }
        return new String[0];
    }

    public static Bitmap decodeBitmap(File file) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(file.getPath(), createDecodeOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static BitmapFactory.Options createDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Equal source, target and screen densities mean the decoder applies no density scaling,
        // so bitmaps keep their file's pixel size.
        options.inTargetDensity = 240;
        options.inScreenDensity = 240;
        options.inDensity = 240;
        return options;
    }
}
