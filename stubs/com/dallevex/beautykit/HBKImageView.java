// Stand-in for the beauty kit's Live2D engine class HBKImageView (native engine, not in the tree or any served library), a renderer.
package com.dallevex.beautykit;

/**
 * Stand-in for the beauty kit's image layer (drawn by the native engine, not in the tree): it
 * keeps its group name, render group and image path.
 */
public class HBKImageView {
    public final String groupName;
    public int renderGroup;
    public String srcPath;

    public HBKImageView(String groupName) {
        this.groupName = groupName;
    }

    public void setRenderGroup(int renderGroup) {
        this.renderGroup = renderGroup;
    }

    public void setSrcSync(String path) {
        srcPath = path;
    }
}
