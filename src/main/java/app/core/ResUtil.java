/*
 * Static file helpers for extracting a zip archive of resources into a directory. unZipResFile
 * walks every entry and checks each output path with checkInsideDir before it creates any
 * directory or file. It creates each file through createFile and streams its bytes with one shared
 * 1 KB buffer. The delete helpers recurse from deletePath through deleteDirectory to deleteFile
 * and stop at the first failure. Problems are reported as numeric codes, booleans or an
 * UnzipResult flag instead of thrown exceptions, and failures are logged.
 */
package app.core;

import android.util.Log;

import com.duowan.ark.util.KLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 资源解压工具类
 *
 */
public class ResUtil {

    /**
     * 创建文件
     * @param destFileName 文件名
     * @return  如果创建文件成功，则返回1；如果文件已存在，返回2；如果文件名是目录或文件创建过程中出错，返回3
     */
    public static int createFile(String destFileName) {
        File file = new File(destFileName);
        // Existence is tested first, so an existing directory also yields 2, not 3.
        if(file.exists()) {
            Log.e("ResUtil", "The file [ " + destFileName + " ] has already exists");
            return 2;
        }

        // A name ending in the separator, for example "res/", is treated as a directory and
        // refused.
        if(destFileName.endsWith(File.separator)) {
            Log.e("ResUtil", "The file [ " + destFileName + " ] can not be a directory");
            return 3;
        }

        // Missing parent directories are created first; if mkdirs fails, no attempt is made to
        // create the file.
        if(!file.getParentFile().exists()) {
            if(!file.getParentFile().mkdirs()) {
                Log.e("ResUtil", "created parent directory failed.");
                return 3;
            }
        }

        try {
            // createNewFile returns false if the file appeared after the exists check; that case
            // yields 3, not 2.
            if(file.createNewFile()) {
                new StringBuilder().append("create file [ ").append(destFileName).append(" ] success");
                return 1;
            } else {
                return 3;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("ResUtil", "create file [ " + destFileName + " ] failed");
            return 3;
        }
    }

    /**
     * 根据文件路径删除文件/文件夹
     * @param filePath 文件路径
     * @return 如果删除文件成功，则返回true;如果文件不存在，则文件删除失败，返回false
     */
    public static boolean deletePath(String filePath) {
        File file = new File(filePath);
        // A missing path counts as a failed delete.
        if(!file.exists()){
            return false;
        }

        if(file.isFile()) {
            return deleteFile(filePath);
        } else {
            return deleteDirectory(filePath);
        }
    }

    /**
     * 对参数传入的概目录文件进行删除操作
     * @param directory 目录路径
     * @return 目录删除成功返回true;否则返回false
     */
    public static boolean deleteDirectory(String directory) {
        //如果directory不以文件文件分隔符(File.separator,即文件夹右斜杠，也有反斜杠的)结尾，则自动添加，
        // 方便后面操作
        if(!directory.endsWith(File.separator)) {
            directory = directory + File.separator;
        }

        File dirFile = new File(directory);
        if(!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }

        boolean flag = true;
        //listFile 要删除文件目录
        File[] files = dirFile.listFiles();
        // listFiles returns null on an I/O error; in that case nothing is deleted.
        if(files == null) {
            return false;
        }
        // Children are removed depth-first because File.delete fails on a non-empty directory. The
        // loop stops at the first failed child, and the remaining entries and the directory itself
        // are left in place.
        for(File file : files) {
            if(file.isFile()) {
                flag = deleteFile(file.getAbsolutePath());
                if(!flag) {
                    break;
                }
            } else if(file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath());
                if(!flag) {
                    break;
                }
            }
        }

        if(!flag) {
            return false;
        }

        // Only reached once every child was deleted.
        if(dirFile.delete()) {
            Log.e("--Method--", "Copy_Delete.deleteDirectory: 删除目录" + directory + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除文件，参数表示要删除文件的路径
     * @param filePath 要删除文件的路径
     * @return  如果文件被删除，则返回true; 否则，返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A directory path returns false here; use deleteDirectory or deletePath for directories.
        if(file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * check the file is exist or not
     * @param abFilePath 文件路径
     * @return 文件存在返回true，否则返回false
     */
    public static boolean isFileExists(String abFilePath) {
        // Any exception, such as the NullPointerException from new File(null), is reported as
        // "does not exist".
        try {
            File file = new File(abFilePath);
            boolean exist = file.exists();
            if(!exist) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 解压.zip文件
     * @param zipFile zip file
     * @param outFileDir 解压出来的文件路径
     * @return 解压结果
     */
    public static UnzipResult unZipResFile(File zipFile, String outFileDir) {
        UnzipResult result = new UnzipResult();
        // Starts as success and is only cleared by a caught exception.
        result.success = true;
        ZipFile zfile = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            zfile = new ZipFile(zipFile);
            // baseDir is canonicalised once, so checkInsideDir compares it against canonical
            // target paths.
            File baseDir = new File(outFileDir + "/").getCanonicalFile();

            // 遍历所有的文件和文件夹，依次读写
            Enumeration zList = zfile.entries();
            ZipEntry ze = null;
            byte[] buf = new byte[1024];
            while (zList.hasMoreElements()) {
                ze = (ZipEntry) zList.nextElement();
                String szName = ze.getName();
                // Directory entry names end in '/', so the last character is stripped; for
                // example, "img/" becomes "img".
                if (ze.isDirectory()) {
                    szName = szName.substring(0, szName.length() - 1);
                    File f = new File(outFileDir + "/" + szName);
                    // The check runs before mkdirs, so nothing is created outside baseDir.
                    checkInsideDir(baseDir, f, ze.getName());
                    f.mkdirs();
                } else {
                    File f = new File(outFileDir + "/" + szName);
                    checkInsideDir(baseDir, f, ze.getName());
                    // createFile's return code is ignored here. It mainly ensures the parent
                    // directories exist when a file entry comes before its directory entry.
                    // FileOutputStream then truncates any existing file.
                    createFile(f.getPath());

                    // in and out are reassigned for each entry and closed at the end of that
                    // entry.
                    out = new BufferedOutputStream(new FileOutputStream(f));
                    in = new BufferedInputStream(zfile.getInputStream(ze));
                    int len = -1;
                    while ((len = in.read(buf, 0, buf.length)) != -1) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                }
            }
        } catch (Exception e) {
            KLog.error("ResUtil", "unZipResFile error:");
            KLog.error("ResUtil", e);
            result.success = false;
            String msg = e.getMessage();
        } finally {
            // Closes the archive and whatever streams in and out last referred to, which may
            // already have been closed by the loop.
            try {
                if (zfile != null) {
                    zfile.close();
                }
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ex) {
                KLog.error("ResUtil", "unZipResFile close error:");
                KLog.error("ResUtil", ex);
                result.success = false;
                String msg = ex.getMessage();
            }
        }

        return result;
    }

    /**
     * 检查解压目标是否位于解压目录之内
     */
    private static void checkInsideDir(File baseDir, File target, String entryName) throws IOException {
        String basePath = baseDir.getPath();
        // Canonicalising resolves ".." and symbolic links. For example, with base /data/res, the
        // entry "../x" resolves to /data/x; that path neither equals the base nor starts with
        // "/data/res/", so it throws.
        String targetPath = target.getCanonicalPath();
        // Adding the separator to the prefix stops a sibling such as /data/res2/x from passing as
        // inside /data/res.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("zip entry is outside of the target dir: " + entryName);
        }
    }

    /**
     * 解压结果
     */
    public static class UnzipResult {
        /**
         * 是否解压成功
         */
        public boolean success = false;
    }
}
