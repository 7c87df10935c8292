/*
 * Whiteboard event carrier plus the nested value types it can be built with. An RNWhiteBoardEvent
 * keeps only its payload. UpdateRect and Rect2 store their integer arguments in public fields. The
 * other nested classes keep no state of their own, so only their class is visible to whoever
 * receives them.
 */
package com.dallevex.live.hyext.module.wb;

public class RNWhiteBoardEvent {

    /**
     * The data the event carries. Its type is Object, so any of the nested classes or any other
     * value can be passed.
     */
    public Object payload;

    public RNWhiteBoardEvent(int type, Object payload) {
        this.payload = payload;
    }

    public static class AddWhiteBoardParams {

        public AddWhiteBoardParams(String boardId, String url, int offsetX, int offsetY, int width, int height, int left, int top, String wbConfig, String shapeInfo, AddWhiteBoardCallback callback) {
        }

        public AddWhiteBoardParams(String url, String wbConfig, int width, int height, String id, AddWhiteBoardCallback callback) {
        }
    }

    public interface AddWhiteBoardCallback {

    }

    public static class ShapeInfo {

        public ShapeInfo(int width, int height, int offsetX, int offsetY, String bgColor) {
        }
    }

    public static class NamePair {

        public NamePair(String wbConfig, String offsetX) {
        }
    }

    public static class TextTriple {

        public TextTriple(String wbPadding, String shapeType, String shapeInfo) {
        }
    }

    public static class EmptyHolder {

    }

    public static class Rect2 {

        /**
         * The four edges are stored exactly as given; nothing checks that right is at least left
         * or bottom at least top.
         */
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Rect2(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public static class Placeholder2 {

    }

    /**
     * Sent when canAddExtWhiteBoard refuses the extension.
     */
    public static class AddNotAllowed {

    }

    public static class ExitEditMode {

    }

    /**
     * The board's new offset and canvas size.
     */
    public static class UpdateRect {

        /**
         * Offset and size are stored as given in the constructor and can be changed later through
         * these public fields.
         */
        public int offsetX;
        public int offsetY;
        public int width;
        public int height;

        public UpdateRect(int offsetX, int offsetY, int width, int height) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.width = width;
            this.height = height;
        }
    }
}
