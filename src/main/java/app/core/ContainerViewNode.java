/*
 * A node that uses a caller-supplied parent as its own view instead of inflating a layout. It
 * reports no layout id and creates no view. On attach it adopts the parent as the container and
 * forwards the parent's window attach and detach events to onAttach and onDetach. It then runs
 * onViewCreated with that container. Detaching removes the forwarding listener again.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.node.CompositeNode;

import org.jetbrains.annotations.NotNull;

public class ContainerViewNode extends CompositeNode {
    public static final String TAG = NodeBuilders.class.getSimpleName();

    /**
     * Kept so that detachToContainer can remove the same listener instance that attachToContainer
     * registered.
     */
    public View.OnAttachStateChangeListener mListener;

    public ContainerViewNode(@NotNull NodeBuilder builder) {
        super(builder);
    }


    public ContainerViewNode() {

    }

    @Override
    public int getLayoutId() {
        return -1;
    }


    @Override
    public void onCreateView() {
    }

    @Override
    public void attachToContainer(ViewGroup parent) {
        // Without a parent there is nothing to attach to, so attaching
        // is skipped.
        if (parent == null){
            KLog.info(TAG, "attachToContainer is not context");
            return;
        }
        // The context is filled in from the parent only when none has been set yet.
        if (mContext == null) {
            mContext = parent.getContext();
        }

        mContainer = parent;
        mListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onAttach();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onDetach();
            }
        };
        mContainer.addOnAttachStateChangeListener(mListener);
        onViewCreated(mContainer);
    }


    @Override
    public void detachToContainer(ViewGroup parent) {
        super.detachToContainer(parent);
        // The listener is removed only when one was registered and a parent is given.
        if (mListener != null && parent != null){
            parent.removeOnAttachStateChangeListener(mListener);
        }
    }


    @Override
    public void onViewCreated(@NotNull View view){
        super.onViewCreated(view);
    };
}
