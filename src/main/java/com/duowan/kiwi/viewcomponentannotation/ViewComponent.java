package com.duowan.kiwi.viewcomponentannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Help you to generate {@link com.duowan.kiwi.viewcomponent.ComponentAdapter} <br/>
 * <p/>
 * <ul>
 * <li>How to use</li>
 * <p/>
 * <pre class="prettyprint">
 * &#064;ViewComponent(1)
 * public class TestActivityViewComponent implements IViewComponent{
 *
 *  &#064;ViewComponent(2)
 *  public static class TestViewComponent implements IViewComponent{
 *
 *  }
 *
 *  &#064;ViewComponent(value = 1,code = {1,2})
 *  public class TestTTTViewComponent implements IViewComponent{
 *  }
 * }
 * </pre>
 *
 * </ul>
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ViewComponent {
	/** default viewCode The {@link com.duowan.kiwi.viewcomponent.ComponentViewHolderCreateHelper#DEFAULT_CREATE_CODE} **/
	int DEFAULT_CREATE_CODE = 7234927;

	/** 父Adapter 的Code. */
	int value();

	/** 子控件的Code,ViewHolder createCode:{@link com.duowan.kiwi.viewcomponent.ComponentViewHolderCreateHelper#getViewCode()} */
	int[] code() default DEFAULT_CREATE_CODE;
}
