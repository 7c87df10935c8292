package com.duowan.kiwi.viewcomponentannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <ul>
 * <li> 标识注解. 注解该注解后. 注解器会检索包含@ViewComponent的ViewHolder中是否含有@CreateRecyclerViewHolder.<br/>
 * 有则自动添加getResourceId()方法,用于全自动创建ViewHolder.</li>
 * <li>How to use</li>
 * <p/>
 * <pre class="prettyprint">
 * &#064;ComponentViewHolder
 * public class TestComponentViewHolder extends BaseViewHolder{
 *
 *     // 注意 : TestComponentViewHolderCreateHelper 一定需要由注解器自动生成
 *     // 在创建需要的RecyclerViewHolder后编译,系统会自动生成.
 *     &#064;CreateRecyclerViewHolder
 *     public static class TestComponentViewHolderCreateHelper extends ViewHolderHelper<TestComponentViewHolder>{
 *
 *        &#064;Override
 *        public TestComponentViewHolder createViewHolder(ViewGroup parent, int viewType, ArrayList<IViewModel> data) {
 *            return new TestComponentViewHolder(parent);
 *        }
 *
 *        &#064;Override
 *        public int getResourceId() {
 *            return TestComponentItemViewHolder.getRecyclerViewResId();
 *        }
 *     }
 * }
 * </pre>
 *
 * </ul>
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentViewHolder {
}
