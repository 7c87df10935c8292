/*
 * Static helpers that find locally cached resources and load them as bitmaps, drawables,
 * animations or files. Each resource name maps to a directory under AppResManager's cache
 * directory, named by the decimal String.hashCode of that name. Pet assets live in directories
 * named "pet_<number>". Flow background frames are decoded once, sorted by index and kept in
 * AnimateFrameCache. getValidResourceFile compares DebugConfigs values with the expected id, as
 * AppResourceDownloader does with URLs.
 */
package com.dallevex.noble;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.data.FansResItem;
import com.duowan.live.webp.bean.DrawableFrame;
import com.dallevex.live.animator.AnimateFrameCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.core.CrashSafeListUtil;
import app.core.DebugConfigs;
import app.core.ParseUtil2;
import app.core.PetTypeNames;
import app.core.SafeArrays;

public class AppResourceHelper {

	private static final String TAG = "AppResourceHelper";

	public static int limit = 50;

	public interface Type {
	}

	public interface DIYMountResType {
	}

	/**
	 * 获取流动背景动画
	 */
	public static AnimationDrawable getFlowBgAnimation(String flowId) {
		// Cache key for this flow's frame list in AnimateFrameCache.
		String statusId = "flowbg_" + flowId;
		List<DrawableFrame> imageCache = AnimateFrameCache.getInstance().getBitmapFromMemCache(statusId);

		//内存复用
		if (imageCache == null) {
			imageCache = new ArrayList<>();
			String path = getResourceDir("flowbg");
			File file = new File(path);
			try {
				if (file.exists() && file.isDirectory()) {
					File[] files = file.listFiles();
					if (files != null) {
						for (File targetFile : files) {
							String fileName = targetFile.getName();
							// Matches a single-digit frame suffix followed by a dot. For example,
							// "flowbg_3_2.png" matches flowId 3, but "flowbg_3_12.png" does not.
							String regex = "flowbg_" + flowId + "_\\d\\.";
							Pattern pattern = Pattern.compile(regex);
							if (pattern.matcher(fileName).find()) {
								Bitmap bitmap = BitmapFactory.decodeFile(targetFile.getPath());
								Drawable drawable = new BitmapDrawable(ArkValue.gContext.getResources(), bitmap);
								// Worked example: "flowbg_3_2.png" split on "_" gives last element
								// "2.png". Splitting that on "." gives "2", so index is 2.
								// Unparsable text gives index 0.
								String indexStr = SafeArrays.getString(fileName.split("_"), fileName.split("_").length - 1, "");
								int index = ParseUtil2.parseInt(SafeArrays.getString(indexStr.split("\\."), 0, ""), 0);
								//加载帧率时，干脆把文件的序号解析出来，把解析的值用int类型Index值代替，便于Collections.sort()函数快速排序，
								DrawableFrame dwf = new DrawableFrame(drawable, 100);
								dwf.index = index;
								CrashSafeListUtil.add(imageCache, dwf);
							}
						}
					}
				}


				// Only non-empty lists are cached, so a missing or empty directory is scanned
				// again on the next call. If an exception occurs, the frames collected so far are
				// used but not cached.
				if (!imageCache.isEmpty()) {
					Collections.sort(imageCache);
					AnimateFrameCache.getInstance().addBitmapToMemory(statusId, imageCache);
				}

			} catch (Exception e) {
				L.error(AppResourceHelper.TAG, e);
			}
		}

		// Each frame lasts the 100 ms set when it was created. On a cache hit the stored frames
		// are reused without decoding any files.
		AnimationDrawable animationDrawable = new AnimationDrawable();
		for (DrawableFrame frameCache : imageCache) {
			if (frameCache.drawable == null) {
				continue;
			}
			animationDrawable.addFrame(frameCache.drawable, frameCache.frameDuration); //[ms]
		}
		return animationDrawable;
	}

	public static Drawable getPetInfoIcon(int fromType) {
		// fromType values 1 to 7 become a PetTypeNames entry, which is then parsed as a long. A
		// value that does not parse gives directory "pet_0". Other types pass through unchanged,
		// so 42 gives "pet_42".
		String path = getResourceDir(getPetDirName(ParseUtil2.parseLong(getPetTypeName(fromType), 0L))) + "/info.png";
		File file = new File(path);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			Drawable drawable = new BitmapDrawable(ArkValue.gContext.getResources(), bitmap);
			return drawable;
		} else {
			return null;
		}
	}

	public static Drawable getPetHeaderIcon(int fromType) {
		String path = getResourceDir(getPetDirName(ParseUtil2.parseLong(getPetTypeName(fromType), 0L))) + "/header.png";
		File file = new File(path);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			Drawable drawable = new BitmapDrawable(ArkValue.gContext.getResources(), bitmap);
			return drawable;
		} else {
			return null;
		}
	}

	public static Drawable getNoblePetIcon2(int fromType) {
		// Unlike the info and header icons, fromType goes into the directory name directly without
		// getPetTypeName, so 3 gives "pet_3".
		String path = getResourceDir(getPetDirName(fromType)) + "/noble.png";
		File file = new File(path);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			Drawable drawable = new BitmapDrawable(ArkValue.gContext.getResources(), bitmap);
			return drawable;
		} else {
			return null;
		}
	}

	public static String getGuardIcon2(int guardLevel) {
		String iconPath;
		int resIndex;

		// Levels map to icon indexes this way: 1 or below returns "" with no file check; 2 to 11
		// gives index 1; 12 to 98 gives index 2; 99 and above gives index 3. For example, level 15
		// gives guard_2.png.
		if (guardLevel <= 1) {
			iconPath = "";
			return iconPath;
		} else if (guardLevel >= 12 && guardLevel < 99) {
			resIndex = 2;
		} else if (guardLevel >= 99) {
			resIndex = 3;
		} else {
			resIndex = 1;
		}

		String path = getResourceDir("guard") + "/guard_" + resIndex + ".png";
		File file = new File(path);
		if (file.exists()) {
			L.debug(TAG, "getGuardIcon() called with: path=" + path);
			return path;
		} else {
			// A missing icon file returns null, unlike the empty string returned for low levels.
			return null;
		}
	}

	public static File getAnchorTaskAnimFile() {
		String path = getResourceDir("zs_anchor_task") + "/zs_anchor_task.webp";
		File file = new File(path);
		if (file.exists()) {
			return file;
		} else {
			return null;
		}
	}

	public static File getActivityAnimFile(int activityId) {
		String path = getResourceDir(String.valueOf(activityId)) + "/video.mp4";
		File file = new File(path);
		if (file.exists()) {
			return file;
		} else {
			return null;
		}
	}

	/**
	 * 获取大大宠物动画
	 */
	public static File getBigBigPetFile(int fromType) {
		String fileDirName = getPetDirName(ParseUtil2.parseLong(getPetTypeName(fromType), 0L));

		// The WebP file takes priority. The MP4 file is returned only when no WebP exists.
		String path = getResourceDir(fileDirName) + "/bigbigpet.webp";
		File file = new File(path);
		if (file.exists()) {
			return file;
		}

		path = getResourceDir(fileDirName) + "/bigbigpet.mp4";
		file = new File(path);
		if (file.exists()) {
			return file;
		}

		return null;
	}

	/**
	 * 获取流动宠物动画
	 */
	public static File getFlowPetFile(String id, boolean isHemGet) {
		// Looks first in the pet's own directory for "flowpet", then in the shared "flowpet"
		// directory for "flowpet_<id>". Each lookup prefers WebP over MP4.
		String path = getResourceDir(getPetDirName(ParseUtil2.parseLong(id, 0L))) + "/flowpet";
		 File animFile = findAnimFile(path);
		 if (animFile != null) {
			 return animFile;
		 }

		 path = getResourceDir("flowpet") + "/flowpet_" + id;
		 animFile = findAnimFile(path);
		 if (animFile != null) {
			 return animFile;
		 }
		return null;
	}

	/**
	 * 获取粉丝勋章
	 */
	public static FansResItem getFansResItem(int level, int specialOwner, int fansId) {
		// The three numbers are joined with no separator. For example, level 1, fansId 23 and
		// specialOwner 0 give id "1230".
		String id = String.format(Locale.US, "%d%d%d", level, fansId, specialOwner);
		return AppResManager.getInstance().getFansResource2(id);
	}

	public static String getPetTypeName(int fromType) {
		// types 1..7 map to a fixed name, any other value is used as is
		if (fromType > 0 && fromType <= 7) {
			return PetTypeNames.get(fromType - 1);
		}

		return String.valueOf(fromType);
	}

	public static String getPetDirName(long fromType) {
		return "pet_" + fromType;
	}

	public static Bitmap getMountGradeBitmap(String id, String grade) {
		String path = getResourceDir("pet_" + id) + "/grade_" + grade + ".png";
		L.debug(TAG, "getMountGradeBitmap:" + path);
		File file = new File(path);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			return bitmap;
		}

		return null;
	}

	public static Bitmap getMountScoreBitmap(String id, String score) {
		String path;
		// score must be non-null. "end" loads end.png, and any other value loads
		// iscore_<score>.png.
		if (score.equals("end")) {
			path = getResourceDir("pet_" + id) + "/" + score + ".png";
		} else {
			path = getResourceDir("pet_" + id) + "/iscore_" + score + ".png";
		}
		L.debug(TAG, "getMountScoreBitmap:" + path);
		File file = new File(path);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			return bitmap;
		}

		return null;
	}

	public static Drawable getDIYMountDrawable(String id, String mountCode, String position) {
		// The file name is "<position>_<mountCode>.png" inside the pet's directory.
		String path = getResourceDir("pet_" + id) + "/" + position + "_" + mountCode + ".png";
		L.debug(TAG, "getDIYMountResBitmap:" + path);
		File file = new File(path);
		if (file.exists()) {
			Drawable drawable = new BitmapDrawable(ArkValue.gContext.getResources(),
					BitmapFactory.decodeFile(file.getAbsolutePath()));
			return drawable;
		}

		return null;
	}

	/**
	 * The result reflects only the deletion of the top-level file or directory, because the
	 * results for children are ignored. A path that does not exist returns true.
	 */
	public static boolean deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				return file.delete();
			} else if (file.isDirectory()) {
				File[] files = file.listFiles();
				// When the directory cannot be listed, the method returns true without deleting
				// it.
				if (files == null) {
					return true;
				}
				File currentFile;
				for (int i = 0; i < files.length; i++) {
					currentFile = SafeArrays.get(files, i, null);
					deleteRecursively(currentFile);
				}
				return file.delete();
			}
		}
		return true;
	}

	public static File findAnimFile(String path) {
		File webpFile = new File(path + ".webp");
		if (webpFile.exists()) {
			return webpFile;
		}

		File mp4File = new File(path + ".mp4");
		if (mp4File.exists()) {
			return mp4File;
		}
		return null;
	}

	public static String hashKey(String key) {
		// key must be non-null. The result is a decimal string that can be negative.
		return String.valueOf(key.hashCode());
	}

	/**
	 * Returns the type's directory only when its DebugConfigs value equals id and the directory is
	 * non-empty. On a mismatch it returns null and, when isHemGet is true, first deletes the
	 * directory.
	 */
	public static File getValidResourceFile(String type, String id, boolean isHemGet) {
		String path = getResourceDir(type);
		String configValue = DebugConfigs.getConfigValue(type);

		if (id.equals(configValue)) {
			File resDir = new File(path);
			if (resDir.exists() && resDir.list() != null && resDir.list().length > 0) {
				return resDir;
			} else {
				return null;
			}
		} else {
			File result = new File(path);
			if (isHemGet && result.exists()) {
				deleteRecursively(result);
			}
			return null;
		}
	}

	public static String getResourceDir(String name) {
		// Every resource directory sits directly under the cache directory, so the name itself
		// never appears in the path.
		return AppResManager.getInstance().getCacheDir() + File.separator + hashKey(name);
	}
}
