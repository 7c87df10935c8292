/*
 * Lazily creates the component context by reflection. The concrete class implements the abstract
 * methods, which create view holders and line components, list resource ids and map a code name to
 * a view type for LineItemFactory.
 */
package com.duowan.kiwi.listframe.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.widget.ViewHolder;

import com.dallevex.component.login.module.ProcessConstant;

public abstract class IViewComponentContext {

    /**
     * Public and writable. getInstance only fills it when it is null, so any value assigned here
     * is returned unchanged.
     */
    public static IViewComponentContext instance;
    /**
     * When LineItemFactory receives this as the code, it resolves the view type through
     * getTypeFromName instead of ComponentTypeKeys.
     */
    public static final int DEFAULT_CREATE_CODE = 7234927;
    /**
     * Position marker meaning "no position"; when LineItemFactory sees it, it does not set a
     * position.
     */
    public static final int EMPTY_POSITION = -1946;

    public static synchronized IViewComponentContext getInstance() {
        if (instance == null) {
            try {
                // A process name with one particular prefix selects that prefix as the package;
                // every other process uses the default package.
                String packageName = ProcessConstant.getProcessName().startsWith("com.dallevex.pitaya") ? "com.dallevex.pitaya" : "com.duowan.kiwi";
                // newInstance needs a no-arg constructor. A ClassCastException, or an exception
                // thrown by that constructor, is not caught by the handlers below.
                instance = (IViewComponentContext) Class.forName(packageName + ".viewcomponent.ComponentContext").newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // On failure this returns null. Because instance stays null, the next call tries the
            // reflection again.
            if(instance == null){
                ArkUtils.crashIfDebug("IViewComponentContext get instance is null");
            }
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * 创建ListViewHolder 自动找对应的ComponentResources
     * @param itemView 需要ListViewHolder包裹的view
     * @param viewType
     */
    @Nullable
    public abstract ViewHolder createListViewHolder(View itemView, int viewType);

    /**
     * 创建 RecycleViewHolder 自动找对应的ComponentResources
     * @param context
     * @param parent
     * @param viewType
     * @return
     */
    @Nullable
    public abstract ViewHolder createRecycleViewHolder(Context context, ViewGroup parent, int viewType);

    /**
     * 创建 Component
     * @param lineItem
     * @param position
     * @return
     */
    @Nullable
    public abstract IListLineComponent createLineItemStrategy(LineItem lineItem, int position);

    /**
     * 注册在子module的时候需要通过反射找到他的Res
     * @return
     */
    public abstract int[] getListResourceIds();


    /**
     * LineItemFactory passes its code id here, which for buildLineItem(Class) is the class's full
     * name.
     */
    public abstract int getTypeFromName(String name);
}
