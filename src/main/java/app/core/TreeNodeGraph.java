/*
 * Contract for building a node tree, reading its root and looking up nodes by name.
 */
package app.core;

public interface TreeNodeGraph {
    //创建节点
    TreeNodeGraph attachNode(ConfigParseOptions value);

    //获取根节点
    ConfigParseOptions getRootNode();

    //按照名称获取指定节点
    ConfigResolver2 findNode(String name);
}
