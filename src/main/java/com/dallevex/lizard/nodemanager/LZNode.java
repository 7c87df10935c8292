/*
 * Builds and maintains a tree that links template meta nodes to shadow views, which handle layout,
 * and to components, which own the real Android views. The constructor mirrors the LZMetaNode tree
 * and gives each node a shadow view; a repeat node keeps only its single child template and grows
 * or shrinks its children in bindSubNodes. bindData evaluates props and conditions against the
 * shared LZNodeContext and pushes changes to the shadow view. It stages them in mUpdatedProps
 * until setViewProps hands them to the component, and it assigns each child its slot index in the
 * real parent view, which renderSelf and addViewToParent use to insert views. Repeat index
 * variables in the context's globals are overwritten during binding, event actions and broadcasts,
 * then restored. Lazily created nodes skip binding until tryInitDataOnNodeAttach.
 */
package com.dallevex.lizard.nodemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.yoga.YogaNode;
import com.dallevex.lizard.component.banner.BannerUtils;
import com.dallevex.lizard.component.list.LZList;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.component.manager.LZComponentManager;
import com.dallevex.lizard.component.manager.LZComponentMetaData;
import com.dallevex.lizard.component.manager.shadow.LZShadowView;
import com.dallevex.lizard.component.viewgroup.LizardViewGroup;
import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.devtools.LZDevUtils;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.type.LZArrowFunc;
import com.dallevex.lizard.type.LZMetaNode;
import com.dallevex.lizard.type.LZValue;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.lizard.utils.LZDisplayType;
import com.dallevex.lizard.utils.LZEventUtils;
import com.dallevex.lizard.utils.MeasureAndLayoutUtils;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.MapUtils;

/**
 * This is a node object , which be used to connect component and shadow view
 */

public class LZNode {

    public static final String TAG = "LZNode";
    /**
     * Prop keys for timers and animations; bindData re-evaluates them outside setState, and
     * diffPropsForComponent resends them even when unchanged.
     */
    public static final String TIMER = "timer";
    public static final String ANIMATION = "Animation";
    public static final String PROPERTY_ANIMATION = "propertyAnimation";
    /**
     * Prop whose value is a map from broadcast action tags to handlers; its keys decide which
     * local broadcast receivers stay registered.
     */
    public static final String ON_NOTIFICATION = "onNotification";
    /**
     * Prop whose value, prefixed with the context id, is the key this node is registered under
     * with LZEventUtils, so setNodeState can reach it.
     */
    public static final String NODE_NAME = "nodeName";
    public boolean mIsVirtualView;
    /**
     * Receivers keyed by broadcast tag; registerLocalBroadcast replaces this map on each call and
     * dispose unregisters every entry.
     */
    public Map<String,LZLocalBroadcastReceiver> mBroadcastReceiverMap = new ArrayMap<>();
    @Nullable
    public LZNode mSuperNode;
    /**
     * For a repeat node these are copies built from mChildMetaNode, and bindSubNodes keeps their
     * count equal to the evaluated _repeatCount.
     */
    public List<LZNode> mChildren;
    /**
     * Unevaluated template values; bindData computes them into mProps, and mProps then serves as
     * the baseline to detect changed values.
     */
    public Map<String, LZValue> mPropsMetaData;
    public Map<String, Object> mProps;
    /**
     * Set only for a node with _repeatCount; it is the single template that every repeated child
     * is built from.
     */
    public LZMetaNode mChildMetaNode;
    public LZValue mConditionMetaData;
    public LZValue mRepeatCountMetaData;
    public LZValue mIndexNameMetaData;
    public String mName;
    public LZShadowView mShadowView;
    public LZComponent mComponent;
    public LZComponentMetaData mComponentMetaData;
    public boolean mIsLazyCreateView;
    public boolean mNeedAddToParentView = true;
    /**
     * Position of this node's view inside the nearest real parent view; bindSubNodes sets it from
     * the running slot count, and virtual children keep theirs unset.
     */
    public int mIndexInRealSuperNode;
    /**
     * Starts true only when there is no condition; bindData then sets it from the evaluated
     * condition.
     */
    public boolean mShow;
    public LZNodeContext mLZNodeContext;
    /**
     * While false, a lazily created node returns from bindData without evaluating anything;
     * setNodeAppeared sets it for a whole subtree.
     */
    public boolean mIsNodeAppeared;
    /**
     * bindData中计算出的属性，等待同步到component
     */
    public Map<String,Object> mUpdatedProps;

    public String mRepeatIndexName;
    /**
     * Zero-based copy index for children of a repeat node; other nodes inherit their parent's
     * value, so it flows down nested templates.
     */
    public int mRepeatIndex;
    /**
     * Holds the global index value that bindRepeatIndex overwrote, until restoreRepeatIndex puts
     * it back and clears this field.
     */
    public Number mTempRepeatIndex;
    public String mNodeId;
    /**
     * Start node index in the diff tree
     */
    public int mStartNodeIndex;

    public LZNode() {}

    /**
     * Children are built recursively before this node's preInitComponent call, so
     * initLazyCreateViewFlag in a child sees whatever mComponent this node has at that point.
     * Children created later by bindSubNodes may see a created component.
     */
    public LZNode(final LZMetaNode node, @Nullable LZNode superNode, LZNodeContext nodeContext) {
        LZAssert.pushTplStackTraceElement(node);
        mSuperNode = superNode;
        mLZNodeContext = nodeContext;
        mPropsMetaData = node.mProps;
        mConditionMetaData = node.mCondition;

        mProps = new ArrayMap<>();
        mChildren = new ArrayList<>();

        mRepeatCountMetaData = mPropsMetaData.get("_repeatCount");
        mIndexNameMetaData = mPropsMetaData.get("_indexName");

        this.mName = node.mName;
        mIsVirtualView = "VirtualView".equals(mName);

        mComponentMetaData = LZComponentManager.instance().metaDataForComponent(mName);
        // An unknown component name stops construction here, so the node has no shadow view and
        // bindData later returns 0 for it.
        if (mComponentMetaData == null && mName != null) {
            LZAssert.assertWithNodeContext(false, nodeContext, "component:%s is not support", mName);
            return;
        }

        mShadowView = mComponentMetaData.createShadowView(mLZNodeContext);
        mShadowView.setNode(this);
        this.mShow = mConditionMetaData == null;

        initLazyCreateViewFlag();

        // A normal node builds one child per meta child. A repeat node must have exactly one meta
        // child, which is kept as a template rather than built.
        if (mRepeatCountMetaData == null) {
            for (LZMetaNode tNode : node.mChildren) {
                LZNode lzNode = new LZNode(tNode, this, mLZNodeContext);
                mChildren.add(lzNode);
            }
        } else {
            if (node.mChildren.size() != 1) {
                LZAssert.assertWithNodeContext(false, mLZNodeContext, "component with _repeatCount property must has only 1 child node");
            } else {
                mChildMetaNode = node.mChildren.get(0);
            }
        }

        if (mShow) {
            if (mLZNodeContext.isPreInitComponent()) {
                preInitComponent();
            }
        }

        LZAssert.popTplStackTraceElement();
    }

    /**
     * Creates the component on first use: it links it to this node, lets it mount, then pushes
     * every current prop, so a component created after binding still starts with the full prop
     * set. getView and the render paths come through here, so reading a view can create the
     * component.
     */
    public LZComponent component() {
        if (mComponent != null) {
            return mComponent;
        }

        mComponent = mComponentMetaData.createComponent(mLZNodeContext, mIsLazyCreateView);
        mComponent.mNode = this;
        mComponent.componentDidMount();
        setPropsForComponent(mProps);
        return mComponent;
    }

    /**
     * Notifies this component and then each descendant in pre-order; nodes without a component are
     * skipped but their children are still visited.
     */
    public void componentDidBindData() {
        if (mComponent != null) {
            mComponent.componentDidBindData();
        }
        for(LZNode node : mChildren) {
            if(node != null) {
                node.componentDidBindData();
            }
        }
    }

    public List<LZNode> getChildren() {
        return mChildren;
    }


    public LZComponent getComponent() {
        return mComponent;
    }

    public Map<String, LZValue> getPropsMetaData() {
        return mPropsMetaData;
    }

    public Map<String, Object> getProps() {
        return mProps;
    }

    public boolean isLazyCreateView() {
        return mIsLazyCreateView;
    }

    public View getView() {
        return component().getView();
    }

    /**
     * A node is lazy only when its parent is a real, non-root node whose component already exists
     * and reports isLazyCreateSubView; every other case creates views eagerly.
     */
    private void initLazyCreateViewFlag() {
        if (mSuperNode == null || mSuperNode instanceof LZRootNode || mSuperNode.mIsVirtualView) {
            mIsLazyCreateView = false;
            return;
        }

        if (mSuperNode.mComponent == null) {
            mIsLazyCreateView = false;
            return;
        }

        mIsLazyCreateView = mSuperNode.mComponent.isLazyCreateSubView();
    }

    /**
     * Puts this node's view into its parent's view at mIndexInRealSuperNode, unless the view
     * already sits there. A view held by another parent is detached first. The index is clamped to
     * the child count: slot 5 in a parent with 3 children becomes an append at 3.
     */
    private void renderSelf() {
        if (mIsVirtualView) {
            return;
        }
        View view = getView();
        //View可能是异步加载view
        if (view == null) {
            if(mIsNodeAppeared){
                BannerUtils.renderNode(this);
            }
            return;
        }
        MeasureAndLayoutUtils.bindShadowView(view, mShadowView);

        if (mNeedAddToParentView) {
            View superView = mSuperNode.getView();
            //view不会重复添加
            if ((view.getParent() != superView) && (superView instanceof ViewGroup)) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                int realIndex = mIndexInRealSuperNode;
                ViewGroup viewGroup= ((ViewGroup) superView);
                if (viewGroup.getChildCount() < realIndex) {
                    realIndex = viewGroup.getChildCount();
                }
                viewGroup.addView(view, realIndex);
            }
        }
    }

    /**
     * Unlike renderSelf, this detaches the view when the node is hidden, detaches with
     * removeViewInLayout, and lets a LizardViewGroup place the view through setView. It then tells
     * the component its frame is set.
     */
    public void addViewToParent() {
        if (mIsVirtualView) {
            return;
        }
        if (mSuperNode == null) {
            return;
        }
        View view = getView();
        //View可能是异步加载view 当view为空时候根据是否挂在窗口中渲染View
        if (view == null) {
            if (mIsNodeAppeared) {
                BannerUtils.renderNode(this);
            }
            return;
        }

        if (!mShow) {
            if ((view.getParent() != null) && (view.getParent() instanceof ViewGroup)) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            return;
        }
        // The layout from the shadow view is bound to the view before insertion, and this also
        // covers a view that is already in the right parent.
        MeasureAndLayoutUtils.bindShadowView(view, mShadowView);
        if (mNeedAddToParentView) {
            View superView = mSuperNode.getView();
            //view不会重复添加
            if ((view.getParent() != superView) && (superView instanceof ViewGroup)) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeViewInLayout(view);
                }
                int realIndex = mIndexInRealSuperNode;
                ViewGroup viewGroup= ((ViewGroup) superView);
                if (viewGroup.getChildCount() < realIndex) {
                    realIndex = viewGroup.getChildCount();
                }
                if (superView instanceof LizardViewGroup) {
                    ((LizardViewGroup) superView).setView(view, realIndex);
                } else {
                    viewGroup.addView(view, realIndex);
                }
            }
        }
        mComponent.componentFrameDidSet();
    }

    /**
     * Hidden nodes neither render nor get componentFrameDidSet.
     */
    public void render() {
        if (mShow) {
            renderSelf();
            mComponent.componentFrameDidSet();
        }
    }

    public int bindData(int indexInShadowSuper) {
        return bindData(indexInShadowSuper, false);
    }

    /**
     * when the node container _repeat，the repeat index should updated and the subview index
     * of shadowView also needs to update
     *
     * @param indexInShadowSuper subnode index in shadow tree
     */
    public int bindSubNodes(int indexInShadowSuper) {
        int index = 0;
        Number tempRepeatIndex = 0;
        String indexName = "_index";

        if (mRepeatCountMetaData != null) {
            // A non-Number count stops binding of the children and reports 0 slots.
            Object repeatCountNumber = mRepeatCountMetaData.calculate(mLZNodeContext);
            if (!(repeatCountNumber instanceof Number)) {
                LZAssert.assertWithNodeContext(false, mLZNodeContext, "_repeatCount must be Double:");
                return 0;
            }
            Number number = (Number) repeatCountNumber;
            int repeatCount = number.intValue();
            int subNodesCount = mChildren.size();
            // Growing appends new nodes built from the template. Shrinking removes from the tail:
            // with 5 children and a count of 3, indexes 4 and then 3 are removed, and their shadow
            // views and components are dropped.
            if (repeatCount > subNodesCount) {
                for (int i = 0; i < repeatCount - subNodesCount; ++i) {
                    LZNode lzNode = new LZNode(mChildMetaNode, this, mLZNodeContext);
                    mChildren.add(lzNode);
                }
            } else {
                for (int i = 0; i < subNodesCount - repeatCount; ++i) {
                    LZNode tempNode = mChildren.remove(subNodesCount - i - 1);
                    mShadowView.removeSubview(tempNode.mShadowView);
                    tempNode.removeComponentInMainThread();
                }
            }
            if (mIndexNameMetaData != null) {
                Object indexNameObject = mIndexNameMetaData.calculate(mLZNodeContext);
                if (indexNameObject instanceof String) indexName = (String) indexNameObject;
            }
            // The current global value of the index variable is saved here and written back after
            // the loop, so a nested repeat does not leave its loop index behind.
            tempRepeatIndex = (Number) mLZNodeContext.globalVariable(indexName);
        }

        //计算子node的index及_repeatIndex
        int diffBindIndexInShadowSuper = 0;
        int realIndexInShadowSuper = 0;
        for (LZNode node : mChildren) {
            if (mRepeatCountMetaData != null) {
                // The global index is set before the child is bound, so the child's prop
                // expressions read their own copy index, stored as a double.
                node.mRepeatIndex = index;
                mLZNodeContext.addGlobalVariable(indexName , (double) index);
                ++ index;
            } else {
                node.mRepeatIndex = mRepeatIndex;
            }

            int subNodeBindIndex = indexInShadowSuper + diffBindIndexInShadowSuper;

            int steps = node.bindData(subNodeBindIndex);
            if (node.mShow) {
                // A shown child whose shadow view is not attached yet is inserted at the count of
                // shown siblings before it, so hidden siblings leave no gap.
                if (node.mShadowView.getSuperShadowView() == null) {
                    //可能不可见，shadowview也不需要插入
                    mShadowView.insertSubviewAtIndex(node.mShadowView, realIndexInShadowSuper);
                }
                ++realIndexInShadowSuper;

                //virtualView 子node不记录真实父视图中的索引
                if (!node.mIsVirtualView) {
                    node.mIndexInRealSuperNode = subNodeBindIndex;
                }
                diffBindIndexInShadowSuper += steps;
            }
        }

        if (mRepeatCountMetaData != null && tempRepeatIndex != null) {
            mLZNodeContext.addGlobalVariable(indexName , tempRepeatIndex);
        }

        return diffBindIndexInShadowSuper;
    }

    /**
     * Returns the props the reused component must receive: nothing for the root or for the same
     * node, all props when the other node has none, otherwise each entry whose value differs from
     * the other node's, plus timer and animation keys. Example: {a:1, timer:t} against {a:1,
     * timer:t} gives {timer:t}. Keys that only the other node has are not included.
     */
    private Map<String,Object> diffPropsForComponent(LZNode node) {
        Map<String,Object> result = new HashMap<>();
        if(this instanceof  LZRootNode || this == node) {
            return result;
        }

        if(mProps == null) {
            return result;
        }

        if(node == null || node.mProps == null) {
            result.putAll(mProps);
        } else {
            for(Map.Entry<String, Object> entry : mProps.entrySet()) {
                // Timer and animation props are always resent even when equal, so an unchanged
                // animation still restarts on the reused component. Entries with a null value are
                // compared null-safely.
                if(isTimerOrAnimation(entry.getKey()) || !Objects.equals(entry.getValue(), node.mProps.get(entry.getKey()))) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }

        return result;
    }

    /**
     * Moves an existing component from another node onto this one and clears it there, so only one
     * node owns it. The diff is taken against mComponent.mNode as read before attachNode runs, and
     * only the differing props are pushed.
     */
    public void attachNodeComponent(LZNode node) {
        if(this == node) {
            return;
        }

        if(node == null || node.mComponent == null) {
            return;
        }

        mComponent = node.mComponent;
        node.mComponent = null;
        Map<String,Object> propsDiff = diffPropsForComponent(mComponent.mNode);
        mComponent.attachNode(mLZNodeContext, this);
        setPropsForComponent(propsDiff);
    }

    /**
     * Bind the datas to Nodes , the datas contains props , condition , style.
     *
     * @param nodeIndex Start node index in the diff tree ,it depends on diffIndex of superNode.
     * @return subTree length
     */
    public int bindData(int nodeIndex, boolean isSetState) {
        this.mStartNodeIndex = nodeIndex;
        //不支持的组件不绑定数据
        if (mComponentMetaData == null && mName != null) {
            return 0;
        }

        //懒创建的节点在出现之前不绑定数据
        if(!mIsNodeAppeared && mIsLazyCreateView) {
            // An unappeared lazy node still claims one slot, so later siblings keep their indexes
            // once it appears.
            return 1;
        }


        if (mConditionMetaData != null) {
            Object conditionObject = mConditionMetaData.calculate(mLZNodeContext);
            // The node is torn down only on a change from shown to hidden; one that was already
            // hidden just returns again.
            boolean needRemove = this.mShow;
            this.mShow = LZValue.boolValue(conditionObject);
            if(!this.mShow) {
                if(needRemove) {
                    removeUnshowNode();
                }
                return 0;
            }
        }


        Map<String, Object> tempProps = new HashMap<>();

        for (String key : mPropsMetaData.keySet()) {
            LZValue value = mPropsMetaData.get(key);

            //箭头函数不需要计算 只需要绑定此类型，在事件触发的时候 触发回调
            if(value instanceof  LZArrowFunc) {
                tempProps.put(key,value);
                continue;
            }
            if (!mLZNodeContext.isSetState() && isTimerOrAnimation(key)) {
                tempProps.put(key, value.calculate(mLZNodeContext));
                continue;
            }

            // Static values already evaluated into mProps are skipped. Dynamic values are resent
            // only when non-null and different, except keys starting with "on", which are resent
            // even when equal or null so event handlers stay bound.
            Object mem = mProps.get(key);
            if(mem != null && !value.mDynamicValue) {
                continue;
            }

            Object propsValue = value.calculate(mLZNodeContext);

            if (propsValue != null && !propsValue.equals(mem)) {
                tempProps.put(key, propsValue);
            } else {
                if (key.startsWith("on")) {
                    tempProps.put(key, propsValue);
                }
            }
        }
        // Style is flattened: each style entry becomes a top-level prop when it differs from
        // mProps, so {width:10} with width already 10 sends nothing for width.
        Object styleObject = tempProps.remove("style");
        if (styleObject != null) {
            if (styleObject instanceof Map) {
                Map<String, Object> styleMap = (Map) styleObject;
                Set<String> styleKeys = styleMap.keySet();
                for (String styleKey : styleKeys) {
                    Object mem = mProps.get(styleKey);
                    Object style = styleMap.get(styleKey);
                    if (style != null && !style.equals(mem)) {
                        tempProps.put(styleKey, style);
                    }
                }
            } else {
                LZAssert.pushTplStackTraceElement(mPropsMetaData.get("style"));
                LZAssert.assertWithNodeContext(false, mLZNodeContext, "Component style must be object");
                LZAssert.popTplStackTraceElement();
            }
        }

        if (tempProps.size() > 0) {
            mComponentMetaData.setPropsForShadowView(tempProps, mShadowView);
            mShadowView.didSetProps();
        }

        // Updates pile up in mUpdatedProps until setViewProps or setPropsForComponent delivers
        // them and clears the map.
        if(mUpdatedProps != null) {
            mUpdatedProps.putAll(tempProps);
        } else {
            mUpdatedProps = tempProps;
        }

        // Receivers are re-synced only when the staged updates hold an onNotification map.
        Map<String,Object> map  = mUpdatedProps.get(ON_NOTIFICATION) instanceof Map ? (Map<String,Object>) mUpdatedProps.get(ON_NOTIFICATION) : null;
        if(map != null) {
            registerLocalBroadcast(map.keySet());

        }

        mProps.putAll(tempProps);

        registerNodeNameProp();

        obtainNodeId();

        // A setState call delivers this node's props at once and does not visit the children.
        if(isSetState){
            setViewPropsInMainThread();
            return 1;
        }

        // A virtual view passes on its own start index, so its children continue numbering in the
        // real parent's view; a real view starts its children at 0 inside itself.
        int subTreeStep = bindSubNodes(mIsVirtualView ? nodeIndex : 0);

        //Properties that need to be executed after diff tree construction but before rendering
        setViewPropsInMainThread();
        if(mIsVirtualView) {
            return subTreeStep;
        }

        return 1;
    }

    /**
     * 将当前组件没有更新的属性通知到component
     * 保证属性更新 是按照shadowview优先，component后执行
     */
    public void setPropsForComponent(Map<String,Object> props) {
        if(FP.empty(props)) {
            return;
        }

        if(mComponent.getView() == null) {
            return;
        }
        mComponentMetaData.setPropsForComponent(props, mComponent);
        //因为同一个组件会被类似visibility或者隐式动画导致连续多次态更新，这里需清空本次更新的props，防止后面的更新导致覆盖
        mComponent.componentDidUpdate();
        mUpdatedProps = null;
    }

    /**
     * Delivers the props staged by bindData. A virtual view needs no view of its own for this; a
     * real view waits until its view exists.
     */
    public void setViewProps() {
        if(mComponent == null || FP.empty(mUpdatedProps)) {
            return;
        }

        if(!mIsVirtualView && mComponent.getView() == null) {
            return;
        }

        mComponentMetaData.setPropsForComponent(mUpdatedProps, mComponent);
        //因为同一个组件会被类似visibility或者隐式动画导致连续多次态更新，这里需清空本次更新的props，防止后面的更新导致覆盖
        mComponent.componentDidUpdate();
        mUpdatedProps = null;
    }

    public void setViewPropsInMainThread() {
        setViewProps();
    }

    /**
     * 判断属性key是否为定时器或动画属性
     */
    private boolean isTimerOrAnimation(String key) {
        return TIMER.equals(key) || ANIMATION.equals(key) ||PROPERTY_ANIMATION.equals(key);
    }

    /**
     * 遍历node节点，将节点上的事件处理类发送到用户提供的处理器中处理，框架不处理事件分发
     * eventName 事件名
     * args 事件参数
     */
    public boolean handleAction(String eventName) {
        return handleAction(eventName,null);
    }

    /**
     * 遍历node节点，将节点上的事件处理类发送到用户提供的处理器中处理，框架不处理事件分发
     * eventName 事件名
     * args 事件参数 变量的void,args的类型必须是map
     */
    public boolean handleAction(String eventName, Map<String, Object> args) {
        if (mProps == null) {
            return false;
        }
        LZAssert.pushTplStackTraceElementByKey(eventName, mPropsMetaData);
        if (FP.empty(eventName) || !eventName.startsWith("on")) {
            LZAssert.assertWithNodeContext(false, mLZNodeContext, "action must be start with on");
        }

        Object action = MapUtils.get(mProps, eventName, null);
        boolean isDispatch = handleAction(eventName, action, args);
        return isDispatch;
    }

    /**
     *  LZValue 作为箭头函数计算后分发，Map 作为动作表或脚本分发
     */
    public boolean handleAction(String eventName, Object action, Map<String, Object> args) {
        String indexName = repeatIndexName();
        Number tempRepeatIndex = 0;
        if (indexName != null) {
            tempRepeatIndex = (Number) mLZNodeContext.globalVariable(indexName);
        }

        boolean isDispatch = false;
        if (action instanceof LZValue) {
            Map<String,Object> tempGlobalValues = new HashMap<>();
            // Earlier non-null globals that args overwrite are saved and written back afterwards;
            // arg keys that had no earlier value remain in the globals.
            if(args != null){
                for(String e : MapUtils.keySet(args)){
                    Object oldValue = MapUtils.get(mLZNodeContext.mGlobal,e,null);
                    if(oldValue != null){
                        MapUtils.put(tempGlobalValues,e,oldValue);
                    }
                }
                //动作参数注入
                MapUtils.putAll(mLZNodeContext.mGlobal,args);
            }
            MapUtils.put(mLZNodeContext.mGlobal, indexName, mRepeatIndex);
            Map<String,Object> actionMap = arrowFunctionProps((LZValue)action);
            for (Object methodName : MapUtils.keySet(actionMap)) {
                LZAssert.pushTplStackTraceElementByKey(eventName,(String)methodName,mPropsMetaData);
                if (!(methodName instanceof String)) {
                    LZAssert.assertWithNodeContext(false, mLZNodeContext, "action key must be string which is:" + methodName.toString() + " data:" + action.toString());
                    continue;
                }

                if (mLZNodeContext.handleAction((String) methodName, MapUtils.get(actionMap, (String) methodName, null), mComponent) && !isDispatch) {
                    isDispatch = true;
                }
                LZAssert.popTplStackTraceElement();
            }
            MapUtils.putAll(mLZNodeContext.mGlobal,tempGlobalValues);
        } else if(action instanceof Map) {
            MapUtils.put(mLZNodeContext.mGlobal, indexName, mRepeatIndex);
            Map<String,Object> actionMap = (Map<String,Object>) action;
            if(MapUtils.containsKey(actionMap,"__funcName",false)) {
                Object value = MapUtils.get(actionMap,"__funcName",null);
                if(value != null) {
                    isDispatch = mLZNodeContext.handleScript(String.valueOf(value),mComponent);
                }
            } else {
                for (Object methodName : MapUtils.keySet(actionMap)) {
                    LZAssert.pushTplStackTraceElementByKey(eventName,(String)methodName,mPropsMetaData);
                    if (!(methodName instanceof String)) {
                        LZAssert.assertWithNodeContext(false, mLZNodeContext, "action key must be string which is:" + methodName.toString() + " data:" + action.toString());
                        continue;
                    }
                    if (mLZNodeContext.handleAction((String) methodName, MapUtils.get(actionMap, (String) methodName, null), mComponent) && !isDispatch) {
                        isDispatch = true;
                    }
                    LZAssert.popTplStackTraceElement();
                }
            }
        }
        else if(action != null) {
            LZAssert.assertWithNodeContext(false, mLZNodeContext, "action data must be object event:" + eventName + " data:" + action.toString());
        }

        if (indexName != null && tempRepeatIndex != null) {
            mLZNodeContext.addGlobalVariable(indexName , tempRepeatIndex);
        }
        LZAssert.popTplStackTraceElement();
        return isDispatch;
    }

    private Map<String,Object> arrowFunctionProps(LZValue lzValue) {
        return (Map<String,Object>) lzValue.calculate(mLZNodeContext);
    }

    /**
     * Tears down depth-first: children, then broadcast receivers, then the event bus registration
     * keyed by context id plus nodeName, then the component's unmount callback. The component
     * reference itself is not cleared here.
     */
    public void dispose() {
        for(LZNode node : mChildren){
            node.dispose();
        }
        for(String tag : mBroadcastReceiverMap.keySet()){
            LZLocalBroadcastReceiver receiver = mBroadcastReceiverMap.get(tag);
            if(receiver != null){
                LocalBroadcastManager.getInstance(mLZNodeContext.getContext()).unregisterReceiver(receiver);
            }
        }
        if(LZEventUtils.isRegistered(this)) {
            String nodeName = (String) MapUtils.get(mProps,NODE_NAME,null);
            LZEventUtils.unregister(this,mLZNodeContext.getContextID() + nodeName);
        }

        if (mComponent != null) {
            mComponent.componentWillUnMount();
        }
    }

    public void clearChildView() {
        LZComponent component = this.mComponent;
        if (component != null) {
            View view = component.getView();
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViewsInLayout();
            }
        }
    }

    public void resetNodeAppeared() {
        setNodeAppeared(false);
    }

    public boolean isShow() {
        return mShow;
    }

    public void setNeedAddToParentView(boolean needAddToParentView) {
        this.mNeedAddToParentView = needAddToParentView;
    }

    /**
     * Children are updated before this node, so a whole subtree switches together.
     */
    public void setNodeAppeared(boolean isNodeAppeared) {
        if(!FP.empty(getChildren())){
            for(LZNode node :getChildren()){
               if(node != null){
                   node.setNodeAppeared(isNodeAppeared);
               }
            }
        }
        this.mIsNodeAppeared = isNodeAppeared;
    }

    public void preRender() {
        if (mShadowView != null) {
            mShadowView.preRender();
        }
        for (LZNode subNode : mChildren) {
            subNode.preRender();
        }
    }

    private void calculateSize() {
        if (mShadowView != null) {
            YogaNode node = mShadowView.mYogaNode;
            if(node != null){
                node.calculateLayout(Float.NaN, Float.NaN);
            }
        }
    }

    /**
     * Children are handled first, then this shadow view is detached from the parent's and set to
     * display NONE, so it takes no layout space before the component is removed.
     */
    public void removeUnshowNode() {
        for(LZNode node : mChildren) {
            node.removeUnshowNode();
        }
        if(mShadowView.getSuperShadowView() != null) {
            mSuperNode.mShadowView.removeSubview(mShadowView);
        }

        mShadowView.setDisplayType(LZDisplayType.NONE);
        //remove self
        removeComponentInMainThread();
    }

    /**
     * View removal must happen on the main thread, so calls from other threads are posted there.
     */
    public void removeComponentInMainThread() {
        if(Looper.myLooper() != Looper.getMainLooper()){
            LZThreadCenter.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    removeComponent();
                }
            });
        }else{
            removeComponent();
        }
    }

    /**
     * getView may create the component just so it can be detached; the component gets its unmount
     * callback but is kept.
     */
    public void removeViewFromParent() {
        View removeView = this.getView();
        if ((removeView != null) && (removeView.getParent() instanceof ViewGroup)) {
            ((ViewGroup)removeView.getParent()).removeViewInLayout(removeView);
        }
        if (mComponent != null) {
            mComponent.componentWillUnMount();
        }
    }

    /**
     * A virtual view has no view of its own, so its children's views are removed from the real
     * parent instead. When the parent's component is an LZList, the view is also removed from that
     * list's view. dispose then runs on the whole subtree before the component is dropped.
     */
    public void removeComponent() {
        if(mComponent == null) {
            return;
        }
        if (!mIsVirtualView) {
            View view = mComponent.getView();
            if ((view != null) && (view.getParent() instanceof ViewGroup)) {
                ((ViewGroup)view.getParent()).removeView(view);
                if(mComponent.mNode != null) {
                    LZNode superNode = mComponent.mNode.mSuperNode;
                    if(superNode != null && superNode.mComponent != null) {
                        if((superNode.mComponent instanceof LZList) && superNode.mComponent.getView() instanceof ViewGroup) {
                            ((ViewGroup)superNode.mComponent.getView()).removeView(view);
                        }
                    }
                }
            }
        } else if (mChildren != null) {
            for (LZNode subNode : mChildren) {
                subNode.removeComponent();
            }
        }
        dispose();
        mComponent = null;
    }

    /**
     * Like removeComponent but only detaches views, with removeViewInLayout, and keeps components
     * and registrations.
     */
    public void removeComponentView() {

        LZComponent component = this.mComponent;
        if (component == null) {
            return;
        }
        if (!mIsVirtualView) {
            View view = component.getView();
            if ((view != null) && (view.getParent() instanceof ViewGroup)) {
                ((ViewGroup) view.getParent()).removeViewInLayout(view);
            }
        } else if (mChildren != null) {
            for (LZNode subNode : mChildren) {
                subNode.removeComponentView();
            }
        }
    }

    /**
     * Finds the index variable name of the nearest ancestor with _repeatCount, using its
     * _indexName when that evaluates to a String. The result is "_index" when no ancestor repeats.
     */
    private String repeatIndexName() {
        if (mSuperNode != null && mSuperNode.mRepeatCountMetaData != null) {
            String indexName = "_index";
            Object indexNameObj = null;
            if (mSuperNode.mIndexNameMetaData != null) {
                indexNameObj = mSuperNode.mIndexNameMetaData.calculate(mSuperNode.mLZNodeContext);
            }

            if (indexNameObj instanceof String) {
                indexName = (String) indexNameObj;
            }
            return indexName;
        }

        if (mSuperNode != null) {
            return mSuperNode.repeatIndexName();
        }
        return "_index";
    }

    /**
     * Offset of this node inside the nearest real ancestor view. A virtual view adds its rounded
     * layout position to its parent's offset: parent offset (10,20) with layout (5.6,3.2) gives
     * (16,23). A real view, or the root, is its own origin at (0,0).
     */
    public Point offset() {
        if (mSuperNode == null) {
            return new Point(0, 0);
        }

        Point point = new Point(0, 0);
        if (mIsVirtualView) {
            int left = Math.round(mShadowView.getLayoutX());
            int top = Math.round(mShadowView.getLayoutY());
            //getLayoutX()为相对父布局的偏移量
            return new Point(mSuperNode.offset().x + left, mSuperNode.offset().y + top);
        } else {
            return point;
        }

    }

    //临时把父节点的重复索引写入全局变量，原值保存在mTempRepeatIndex中
    private void bindRepeatIndex() {
        if (mSuperNode != null && mSuperNode.mRepeatCountMetaData != null) {
            String indexName = "_index";
            Object indexNameObj = null;
            if (mSuperNode.mIndexNameMetaData != null) {
                indexNameObj = mSuperNode.mIndexNameMetaData.calculate(mSuperNode.mLZNodeContext);
            }

            if (indexNameObj instanceof String) {
                indexName = (String) indexNameObj;
            }
            mRepeatIndexName = indexName;
            mTempRepeatIndex = (Number)mLZNodeContext.globalVariable(mRepeatIndexName);
            mLZNodeContext.addGlobalVariable(mRepeatIndexName,mRepeatIndex);
        }
    }

    /**
     * Writes the index for this node and then for each ancestor, so expressions evaluated during
     * lazy binding see the same loop indexes as a normal bind.
     */
    private void bindRepeatIndexOnNodeAttach(){
        bindRepeatIndex();
        LZNode superNode = mSuperNode;
        while (superNode != null){
            superNode.bindRepeatIndex();
            superNode = superNode.mSuperNode;
        }
    }

    private void restoreRepeatIndex(){
        if(mTempRepeatIndex != null){
            mLZNodeContext.addGlobalVariable(mRepeatIndexName,mTempRepeatIndex);
            mTempRepeatIndex = null;
        }
    }

    /**
     * Restores from the outermost ancestor down to this node, the reverse of the saving order, so
     * the value saved first, before any overwrite, is written back last.
     */
    private void restoreRepeatIndexOnNodeAttach(){
        if (mSuperNode != null){
            mSuperNode.restoreRepeatIndexOnNodeAttach();
        }
        restoreRepeatIndex();
    }

    /**
     * Runs once per node: it marks the subtree appeared so bindData no longer skips it, binds at
     * the slot recorded earlier, restores the globals and lets the root node recalculate.
     */
    public void tryInitDataOnNodeAttach() {
        if(mIsNodeAppeared){
            return;
        }
        setNodeAppeared(true);
        bindRepeatIndexOnNodeAttach();
        bindData(mStartNodeIndex);
        restoreRepeatIndexOnNodeAttach();
        LZRootNode rootNode = getRootNode();
        if(rootNode != null){
            rootNode.calculateOnLazyBindData();
        }
    }

    private @Nullable LZRootNode getRootNode(){
        if(mLZNodeContext == null){
            return null;
        }
        return mLZNodeContext.getRootNode();
    }

    public void onConfigurationChanged() {
        if (mComponent != null) {
            mComponent.onConfigurationChanged();
        }
        for(LZNode subNode : mChildren) {
            if (subNode != null) {
                subNode.onConfigurationChanged();
            }
        }
    }

    /**
     * Children are notified only through a node that has a component, so the subtree under a node
     * without one is not visited.
     */
    public void onUIChanged(boolean isInDarkMode) {
        if (mComponent != null) {
            mComponent.onUIChanged(isInDarkMode);
            notifyDarkModeChangedRecursive(isInDarkMode);
        }
    }

    private void notifyDarkModeChangedRecursive(boolean isInDarkMode) {
        if (!FP.empty(mChildren)) {
            for (LZNode node : mChildren) {
                if (node != null) {
                    node.onUIChanged(isInDarkMode);
                }
            }
        }
    }

    /**
     * Creation errors are logged rather than thrown, so the constructor still finishes and the
     * component can be created again later.
     */
    private void preInitComponent() {
        if (mComponent == null) {
            try {
                component();
            } catch (Exception e){
                LLog.error(TAG, "[preInitComponent] %s", e);
            }
        }

    }


    /**
     * Event bus handler reached through the key registered in registerNodeNameProp; it rebinds
     * this node's own props with isSetState set.
     */
    @Subscribe
    public void setNodeState(final LZSetNodeStateEvent lzSetNodeStateEvent){
        //只重新绑定本节点的属性，不绑定子节点
        bindData(mStartNodeIndex,true);
    }

    /**
     * Syncs receivers with the given tags. With old tags {a,b} and new tags {b,c}, b's receiver is
     * kept, c gets a new receiver filtered on its action, and a is unregistered.
     */
    private void registerLocalBroadcast(Set<String> tags){
        Map<String,LZLocalBroadcastReceiver> tmapBroadcastReceiverMap = new HashMap<>();
        for(String tag : tags){
           if(mBroadcastReceiverMap.get(tag) != null){
               tmapBroadcastReceiverMap.put(tag, mBroadcastReceiverMap.get(tag));
           }else{
               LZLocalBroadcastReceiver broadcastReceiver = new LZLocalBroadcastReceiver();
               LocalBroadcastManager.getInstance(mLZNodeContext.getContext()).registerReceiver(broadcastReceiver,new IntentFilter(tag));
               tmapBroadcastReceiverMap.put(tag, broadcastReceiver);
           }
        }
        //删除无效的广播接收器
        for(String tag : mBroadcastReceiverMap.keySet()) {
            if(!tags.contains(tag) && mBroadcastReceiverMap.get(tag) != null) {
                LZLocalBroadcastReceiver lZLocalBroadcastReceiver = mBroadcastReceiverMap.get(tag);
                LocalBroadcastManager.getInstance(mLZNodeContext.getContext()).unregisterReceiver(lZLocalBroadcastReceiver);
            }
        }
        mBroadcastReceiverMap = tmapBroadcastReceiverMap;
    }

    /**
     * Registers at most once, and only when nodeName is among the staged updates of this bind.
     */
    private void registerNodeNameProp(){
        String nodeName = (String) MapUtils.get(mUpdatedProps, NODE_NAME,null);
        if(!FP.empty(nodeName) && !LZEventUtils.isRegistered(this)) {
            LZEventUtils.register(this, mLZNodeContext.getContextID() + nodeName);
        }
    }

    /**
     * Builds a debug-only id once from the "__level" prop. An "R_" pattern gets the start index
     * appended, so "R_item" at index 3 becomes "R_item3"; below the root the parent id is
     * prefixed, as in "card-R_item3".
     */
    private void obtainNodeId(){
        if(FP.empty(mNodeId) && LZDevUtils.Companion.debuggable()) {
            Object obj = MapUtils.get(mProps, "__level", null);
            if (obj instanceof String) {
                String pattern = (String) obj;
                //R_ 开头的id追加节点索引以区分
                if(pattern.startsWith("R_")) {
                    pattern = pattern + mStartNodeIndex;
                }
                if (mSuperNode instanceof LZRootNode) {
                    mNodeId = pattern;
                } else {
                    mNodeId =  String.format("%s-%s",mSuperNode.mNodeId,pattern);
                }
            }
        }
    }

    /**
     * Handles local broadcasts by re-reading the current onNotification map and running the entry
     * for the intent's action on the main thread. It runs an arrow function with the optional JSON
     * "message" extra injected into the globals, or a map of actions or a script call. Tags no
     * longer in the map are ignored.
     */
    public class LZLocalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            LZThreadCenter.runOnMainThreadIfNeed(new Runnable() {
                @Override
                public void run() {
                    String tag = intent.getAction();

                    Object obj = mProps.get(ON_NOTIFICATION);
                    if(!(obj instanceof Map)) {
                        LZAssert.assertWithNodeContext(false, mLZNodeContext, "onNotification prop must have value with type map");
                        return;
                    }

                    Map<String,Object> map = (Map<String,Object>)obj;
                    if(!map.containsKey(tag)) {
                        return;
                    }


                    String indexName = repeatIndexName();
                    Number tempRepeatIndex = 0;
                    if (indexName != null) {
                        tempRepeatIndex = (Number) mLZNodeContext.globalVariable(indexName);
                    }
                    Object data = map.get(tag);
                    if(data instanceof LZArrowFunc) {
                        String message = intent.getStringExtra("message");
                        Map<String,Object> tempGlobalValues = new HashMap<>();
                        // Earlier non-null globals overwritten by message keys are saved and
                        // written back after dispatch; a message that does not parse into a map
                        // injects nothing.
                        if(message != null) {
                            Map<String,Object> messageMap = JsonUtils.parseJson(message,Map.class);
                            if(messageMap != null) {
                                for(String e : messageMap.keySet()){
                                    Object oldValue = mLZNodeContext.mGlobal.get(e);
                                    if(oldValue != null){
                                        tempGlobalValues.put(e,oldValue);
                                    }
                                }
                                //动作参数注入
                                mLZNodeContext.mGlobal.putAll(messageMap);
                            }
                        }
                        MapUtils.put(mLZNodeContext.mGlobal, indexName, mRepeatIndex);
                        LZArrowFunc value = (LZArrowFunc) data;
                        Map<String,Object> actionMap = (Map<String,Object>)value.calculate(mLZNodeContext);
                        for(String methodName : actionMap.keySet()) {
                            LZAssert.pushTplStackTraceElementByKey(methodName,value.getValue());
                            mLZNodeContext.handleAction(methodName,actionMap.get(methodName),mComponent);
                            LZAssert.popTplStackTraceElement();
                        }
                        MapUtils.putAll(mLZNodeContext.mGlobal, tempGlobalValues);
                    } else if( data instanceof Map) {
                        MapUtils.put(mLZNodeContext.mGlobal, indexName, mRepeatIndex);
                        Map<String,Object> dataMap = (Map<String,Object>)data;
                        if(MapUtils.containsKey(dataMap,"__funcName",false)) {
                            Object value = MapUtils.get(dataMap,"__funcName",null);
                            if(value != null) {
                                mLZNodeContext.handleScript(String.valueOf(value),mComponent);

                            }
                        } else {
                            for (String methodName : dataMap.keySet()) {
                                LZAssert.pushTplStackTraceElementByKey(ON_NOTIFICATION, tag, methodName, mPropsMetaData);
                                mLZNodeContext.handleAction(methodName, dataMap.get(methodName), mComponent);
                                LZAssert.popTplStackTraceElement();
                            }
                        }
                    }else {
                        LZAssert.assertWithNodeContext(false, mLZNodeContext, "single notification must have value with type arrow function or map");
                    }
                    if (indexName != null && tempRepeatIndex != null) {
                        mLZNodeContext.addGlobalVariable(indexName , tempRepeatIndex);
                    }
                }
            });
        }
    }
}
