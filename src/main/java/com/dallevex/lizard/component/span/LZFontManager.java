/*
 * Caches Typeface objects per family name and style for the whole process. getTypeface returns a
 * cached face or builds one through createTypeface, caching it when it is not null. setTypeface
 * lets callers put a face into the same cache. createTypeface first treats the family as an asset
 * path and falls back to a system family of that name.
 */
package com.dallevex.lizard.component.span;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

/**
 * 获取字体时，若字体无法从 asset 读取，则按字体名称构造，这是容错策略
 */
public class LZFontManager {
  /**
   * Created lazily by the first getInstance call.
   */
  public static LZFontManager sLZFontManagerInstance;

  /**
   * Keyed by family string. A family entry is added on its first lookup, even if no face can be
   * created.
   */
  public Map<String, FontFamily> mFontCache = new HashMap<>();

  public static class FontFamily {
    /**
     * Keyed by the style int, with room for four styles before growing.
     */
    public SparseArray<Typeface> mTypefaceSparseArray = new SparseArray<>(4);

    public Typeface getTypeface(int fontStyle) {
      return mTypefaceSparseArray.get(fontStyle);
    }

    public void setTypeface(int fontStyle, Typeface typeface) {
      mTypefaceSparseArray.put(fontStyle, typeface);
    }

    /**
     * The private constructor means only LZFontManager creates entries.
     */
    private FontFamily() {
    }
  }

  public static LZFontManager getInstance() {
    if (sLZFontManagerInstance == null) {
      sLZFontManagerInstance = new LZFontManager();
    }
    return sLZFontManagerInstance;
  }

  @Nullable
  public Typeface getTypeface(String fontFamily, int fontStyle, AssetManager assetManager) {
    // 1. 取出或构造 fontFamily 对应的 FontFamily
    FontFamily fontFamilyMap = MapUtils.get(mFontCache, fontFamily, null);
    // The first lookup of a family adds an empty entry for later styles.
    if (fontFamilyMap == null) {
      fontFamilyMap = new FontFamily();
      MapUtils.put(mFontCache, fontFamily, fontFamilyMap);
    }

    // 2. 尝试读取 fontFamily 的 fontStyle(fontWeight) ，有则返回
    Typeface typeface = fontFamilyMap.getTypeface(fontStyle);
    if (typeface != null) {
      return typeface;
    }

    // 3. 尝试创建，成功则缓存
    typeface = createTypeface(fontFamily, fontStyle, assetManager);
    // A null result is not cached, so later calls try again.
    if (typeface != null) {
      fontFamilyMap.setTypeface(fontStyle, typeface);
    }

    return typeface;
  }

  @Nullable
  public static Typeface createTypeface(String fontFamily, int fontStyle, AssetManager assetManager) {
    try {
      // A RuntimeException from loading the asset falls through to creation by family name.
      Typeface origin = Typeface.createFromAsset(assetManager, fontFamily);
      // Derives the requested style from the face loaded from the asset.
      return Typeface.create(origin, fontStyle);
    } catch (RuntimeException e) {
      // 读取 asset 失败，尝试按字体名称创建
      return Typeface.create(fontFamily, fontStyle);
    }
  }

  public void setTypeface(String fontFamily, int fontStyle, Typeface typeface) {
    // A null typeface is ignored; any other replaces the cached face for that family and style.
    if (typeface != null) {
      FontFamily fontFamilyMap = MapUtils.get(mFontCache, fontFamily, null);
      if (fontFamilyMap == null) {
        fontFamilyMap = new FontFamily();
        MapUtils.put(mFontCache, fontFamily, fontFamilyMap);
      }
      fontFamilyMap.setTypeface(fontStyle, typeface);
    }
  }
}
