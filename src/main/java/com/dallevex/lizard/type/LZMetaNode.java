/*
 * A parsed template node that holds its name, its unevaluated property values, an optional
 * condition value and its child nodes, which together form a tree. It reports its source row and
 * column so it can appear in template stack traces as "row R, col C".
 */
package com.dallevex.lizard.type;

import com.dallevex.lizard.devtools.ILZTplStackTraceElement;

import java.util.List;
import java.util.Map;

public class LZMetaNode implements ILZTplStackTraceElement {
    public java.util.List<LZMetaNode> mChildren;
    public LZValue mCondition;
    public String mName;
    public Map<String, LZValue> mProps;
    public int mRow;
    public int mCol;

    public LZMetaNode(String name, Map<String, LZValue> props, List<LZMetaNode> children, LZValue condition, int row, int col) {
        mName = name;
        mProps = props;
        mChildren = children;
        mCondition = condition;
        mRow = row;
        mCol = col;
    }

    @Override
    public int getCol() {
        return mCol;
    }

    @Override
    public int getRow() {
        return mRow;
    }

    @Override
    public String rowAndColMsg() {
       return String.format("row %s, col %s", mRow, mCol);
    }
}
