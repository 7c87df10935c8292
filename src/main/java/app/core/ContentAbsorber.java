/*
 * Declares one callback that takes content items from a list iterator of TreeNode.
 */
package app.core;

import java.util.ListIterator;

public interface ContentAbsorber {
  /**
   * 吸收迭代器中的内容项
   *
   * @param contentListIterator 内容项迭代器
   */
  void absorbContent(ListIterator<TreeNode> contentListIterator);
}
