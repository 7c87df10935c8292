/*
 * Abstract base that joins a composite node with the IDataExtra contract and adds no members of
 * its own.
 */
package app.core;

import com.duowan.kiwi.hyvideoview.simple.node.IDataExtra;
import com.duowan.kiwi.node.CompositeNode;

public abstract class DataExtraNode extends CompositeNode implements IDataExtra {
}
