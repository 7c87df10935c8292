/*
 * Constant pairs for reporting events, each a path string and a Chinese label with matching
 * segments. They cover the preview page, the live room, effect status and the effect edit page
 * with its delete action.
 */
package app.core;

/**
 * Fields are public and non-final, so any code can reassign them.
 */
public class ReportKeys {
  public static String previewEffectPath = "zs/click/preview/special effects";
  public static String previewEffectLabel = "助手/点击/预览页/特效";

  public static String liveEffectPath = "zs/click/live/special effects";
  public static String liveEffectLabel = "助手/点击/直播间/特效";

  public static String statusLiveEffectPath = "zs/status/live/special effects/10s";
  public static String statusLiveEffectLabel = "助手/状态/直播间/特效/10s";

  public static String liveEditPagePath = "zs/click/live/special effects/edit page";
  public static String liveEditPageLabel = "助手/点击/直播间/特效/编辑页";

  public static String liveEditDeletePath = "zs/click/live/special effects/edit page/delete";
  public static String liveEditDeleteLabel = "助手/点击/直播间/特效/编辑页/删除";

  public static String previewEditPagePath = "zs/click/preview/special effects/edit page";
  public static String previewEditPageLabel = "助手/点击/预览/特效/编辑页";

  public static String previewEditDeletePath = "zs/click/preview/special effects/edit page/delete";
  public static String previewEditDeleteLabel = "助手/点击/预览/特效/编辑页/删除";
}
