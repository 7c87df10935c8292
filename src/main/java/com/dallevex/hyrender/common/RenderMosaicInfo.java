/*
 * Keeps a time-ordered list of mosaic masks and answers, for a presentation timestamp, whether a
 * mosaic applies and what combined mask to draw. addMosaicInfo stores a copy of each entry and
 * uploads the first valid mask image into one GL texture. That texture's id is recorded on entries
 * added after the upload. The list is re-sorted by start then end time after each add. hasMosaicAt
 * prunes expired entries while scanning, getMosaicAt merges every entry covering a pts, and
 * release empties the list.
 */
package com.dallevex.hyrender.common;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import app.core.HyCodecLogger;
import app.core.MosaicInfo;

public class RenderMosaicInfo {
  public LinkedList<MosaicInfo> mosaicShapes = null;
  public RenderMosaicImage mosaicImage = null;
  /**
   * End pts of the last entry matched by getMosaicAt; used only to detect gaps for logging.
   */
  public long lastMosaicPts = 0;

  public RenderMosaicInfo() {
    mosaicShapes = new LinkedList<>();
  }

  private void setMosaicImage(Vector<MosaicInfo.MaskShape2> maskShapes) {
    // Once a texture id above 0 exists, later calls do nothing. After a failed upload the id stays
    // at or below 0, so the next call retries.
    if (getMosaicTextureId() > 0) {
      return;
    }
    if (maskShapes == null || maskShapes.size() == 0) {
      return;
    }

    // Takes the first shape whose image is non-null and valid; invalid images are logged and the
    // scan moves on.
    for (MosaicInfo.MaskShape2 shape : maskShapes) {
      MosaicInfo.PlayerMode mode = shape.image;
      if (mode != null) {
        if (mode.isValid()) {
          mosaicImage = new RenderMosaicImage(mode.width, mode.height, mode.data);
          HyCodecLogger.info(
              "HYCRenderMosaic",
              "setMosaicImage, width: " + mode.width + ", height:" + mode.height + ", size:" + mode.data.length
          );
          break;
        } else {
          HyCodecLogger.info(
              "HYCRenderMosaic",
              "setMosaicImage with invalid image, width: " + mode.width + ", height:" + mode.height + ", size:"
                  + mode.data.length
          );
        }
      }
    }
  }

  public void addMosaicInfo(MosaicInfo shapeInfo) {
    if (shapeInfo != null) {
      // Stores a new MosaicInfo rather than the caller's object.
      MosaicInfo shapeInfo2 = new MosaicInfo(shapeInfo.width, shapeInfo.height);
      shapeInfo2.id = shapeInfo.id;
      shapeInfo2.input(shapeInfo.startPts, shapeInfo.endPts, shapeInfo.maskShapes);
      setMosaicImage(shapeInfo.maskShapes);
      // The flag is fixed when the entry is added, so entries added before a texture existed keep
      // false.
      boolean useTextureMosaic = mosaicImage != null && mosaicImage.getTextureId() > 0;
      shapeInfo2.setUseTextureMosaic(useTextureMosaic);
      mosaicShapes.add(shapeInfo2);
      // Sorting by start, then end, turns (100,500), (100,300), (50,900) into (50,900), (100,300),
      // (100,500).
      Collections.sort(
          mosaicShapes,
          new Comparator<MosaicInfo>() {
            @Override
            public int compare(MosaicInfo o1, MosaicInfo o2) {
              if (o1.startPts != o2.startPts) return Long.compare(o1.startPts, o2.startPts);
              else return Long.compare(o1.endPts, o2.endPts);
            }
          }
      );
    } else HyCodecLogger.info("HYCRenderMosaic", "addMosaicInfo shapeInfo is null");
  }

  public MosaicInfo getMosaicAt(long pts) {
    // Ranges are inclusive at both ends. The result keeps the id and startPts of the first match,
    // which has the earliest start after sorting, and the endPts of the last match. For example,
    // entries (0,1000) and (500,2000) at pts 800 give start 0 and end 2000. Returns null when
    // nothing covers pts.
    if (mosaicShapes == null) {
      return null;
    }
    MosaicInfo result = null;
    long lastShapePts = 0;
    long nextShapePts = 0;
    Iterator<MosaicInfo> it = mosaicShapes.iterator();
    while (it.hasNext()) {
      MosaicInfo shapeInfo = it.next();
      if (shapeInfo.startPts <= pts && pts <= shapeInfo.endPts) {
        if (result == null) {
          result = new MosaicInfo(shapeInfo.width, shapeInfo.height);
          result.id = shapeInfo.id;
          result.startPts = shapeInfo.startPts;
        }
        lastShapePts = shapeInfo.startPts;
        nextShapePts = shapeInfo.endPts;
        result.endPts = shapeInfo.endPts;

        // combine every shape active at this pts into one result
        result.merge(shapeInfo);
      }
    }

    if (!mosaicShapes.isEmpty()) {
      // Compared against the value from the previous call, because lastMosaicPts is updated only
      // after this check.
      long deltaShapePts = pts - lastMosaicPts;
      if (deltaShapePts > 1000) {
        HyCodecLogger.warn(
            "HYCRenderMosaic",
            " no mosaic for long interval: "
                + deltaShapePts
                + ", pts:"
                + pts
                + ", size:"
                + mosaicShapes.size()
                + ", first shape:"
                + mosaicShapes.peek()
        );
      } else if (lastShapePts == 0) {
        HyCodecLogger.warn(
            "HYCRenderMosaic", " no mosaic to render, pts:" + pts + ", size:" + mosaicShapes.size()
        );
      }
    }

    if (nextShapePts > 0) {
      lastMosaicPts = nextShapePts;
    }
    return result;
  }

  public int getMosaicTextureId() {
    return mosaicImage == null ? -1 : mosaicImage.getTextureId();
  }

  public boolean hasMosaicAt(long pts) {
    // Permanently removes and releases entries that ended before pts or whose start exceeds their
    // end, so callers should pass non-decreasing pts. The scan stops at the first covering entry,
    // leaving later entries unpruned this time.
    if (mosaicShapes == null) {
      return false;
    }
    Iterator<MosaicInfo> it = mosaicShapes.iterator();
    while (it.hasNext()) {
      MosaicInfo shapeInfo = it.next();
      if (pts > shapeInfo.endPts || shapeInfo.startPts > shapeInfo.endPts) {
        // 过时的mosaic直接删除
        shapeInfo.release();
        it.remove();
        continue;
      }

      if (pts >= shapeInfo.startPts && pts <= shapeInfo.endPts) {
        return true;
      }
    }
    return false;
  }

  public void release() {
    // Releases each entry and nulls the list, after which getMosaicAt returns null and hasMosaicAt
    // returns false.
    if (mosaicShapes != null) {
      for (MosaicInfo shape : mosaicShapes) {
        shape.release();
      }
      mosaicShapes.clear();
      mosaicShapes = null;
    }
  }

  public static class RenderMosaicImage {
    public int textureId = -1;

    public RenderMosaicImage(long width, long height, byte[] data) {
      // On bad parameters no texture is created and textureId stays -1. For the RGBA upload, data
      // must hold width*height*4 bytes.
      if (width <= 0 || height <= 0 || data == null) {
        HyCodecLogger.info(
            "HYCRenderMosaic",
            "RenderMosaicImageTarget param error: width:"
                + width
                + ", height:"
                + height
                + ", data len:"
                + (data != null ? data.length : 0)
        );
        return;
      }
      ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length);
      byteBuffer.put(data);
      byteBuffer.position(0);

      uploadTexture((int) width, (int) height, byteBuffer);
    }

    public final void uploadTexture(int width, int height, ByteBuffer byteBuffer) {
      int[] temp = new int[1];
      GLES20.glGenTextures(1, temp, 0);

      textureId = temp[0];
      // 0 is never a valid texture name, so the upload is skipped and getTextureId reports no
      // texture.
      if (textureId <= 0) {
        return;
      }

      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

      GLES20.glTexParameteri(
          GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR
      );
      GLES20.glTexParameteri(
          GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR
      );
      GLES20.glTexParameteri(
          GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE
      );
      GLES20.glTexParameteri(
          GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE
      );
      // glTex image
      GLES20.glTexImage2D(
          GLES20.GL_TEXTURE_2D,
          0,
          GLES20.GL_RGBA,
          width,
          height,
          0,
          GLES20.GL_RGBA,
          GLES20.GL_UNSIGNED_BYTE,
          byteBuffer
      );
      // Unbinds so later texture calls on unit 0 do not modify this texture.
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public int getTextureId() {
      return textureId;
    }
  }
}
