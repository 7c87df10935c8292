/*
 * Named node whose children are set as separate folder and file lists.
 */
package app.core;

import java.util.List;

public interface TreeNode {

  String getName();

  void setContents(List<TreeNode> folders, List<TreeNode> files);
}
