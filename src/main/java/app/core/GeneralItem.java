/*
 * Base class for rows in a general list. It stores the view type, an edit flag, the model object
 * and a click handler, and derives first-row and last-row flags from the item's index. Subclasses
 * bind the model to a row view in setViewData.
 */
package app.core;

import android.view.View;

import com.duowan.live.common.generallistcenter.GeneralClickEvent;

import java.util.List;

public abstract class GeneralItem {
  public boolean isBegin = false;

  public boolean isEnd = false;

  public boolean inEdit = false;

  public int mViewType;

  /** view对应的model实体*/
  public Object mViewData;
  /** click事件*/
  public GeneralClickEvent mClickEvent;

  /**
   * index is not checked against listSize; with listSize 1 and index 0, isBegin and isEnd are both
   * true.
   */
  public GeneralItem(int viewType, boolean inEdit, int listSize, int index, Object viewData) {
    this.mViewType = viewType;
    this.isBegin = (index == 0);
    this.isEnd = (index == listSize - 1);
    this.mViewData = viewData;
    this.inEdit = inEdit;
  }

  /**
   * Receives the whole item list along with the view, so a subclass can inspect neighbouring items
   * when binding.
   */
  public abstract void setViewData(View convertView, List<GeneralItem> arrayList);

  @Override
  public boolean equals(Object otherObject) {
    if (otherObject == null) {
      return false;
    }
    else {
      // Returns false for a non-GeneralItem; equality compares view data only, and hashCode is
      // not overridden to match.
      if (!(otherObject instanceof GeneralItem)) {
        return false;
      }
      GeneralItem item = (GeneralItem) otherObject;
      return item.mViewData == null ? mViewData == null : item.mViewData.equals(mViewData);
    }
  }

  public void setGeneralClickEvent(GeneralClickEvent clickEvent) {
    this.mClickEvent = clickEvent;
  }
}
