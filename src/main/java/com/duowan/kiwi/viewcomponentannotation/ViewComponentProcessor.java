/*
 * Reads classes marked @ViewComponent, plus their @CreateRecyclerViewHolder and
 * @CreateListViewHolder methods and their @ComponentViewHolder nested classes, and generates Java
 * source with JavaPoet. process gathers one ComponentInfo2 per component, fills in the creator and
 * holder names, and writes one empty marker class per component code. It then writes an aggregate
 * ComponentContext class. preCoding opens five method builders, the build* methods append one
 * switch case or array entry per component code, and lateCoding closes them. All of this state
 * lives in instance fields plus the static index counter, so these calls must run in exactly that
 * order.
 */
package com.duowan.kiwi.viewcomponentannotation;

import com.google.auto.service.AutoService;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

import app.core.Logger4;
import app.core.ResourceIdResolver;

/**
 * 解析 ViewComponent 相关注解，为每个组件生成对应的标记类。
 */
@AutoService(value = Processor.class)
public class ViewComponentProcessor extends AbstractProcessor {
    /**
     * Log tag passed to Logger4 and printed by preCoding and lateCoding.
     */
    public final static String TAG = "ViewComponentProcessor";

    /**
     * Method and parameter names of the generated createRecycleViewHolder(Context, ViewGroup,
     * int). RECYCLE_VIEW_NAME names the ViewGroup parameter, which is passed to inflate as the
     * parent.
     */
    public static final String CREATE_RECYCLE_VH_METHOD_NAME = "createRecycleViewHolder";
    public static final String RECYCLE_VIEW_HOLDER_NAME = "viewHolder";
    public static final String RECYCLE_VIEW_NAME = "view";
    public static final String RECYCLE_CONTEXT_NAME = "context";
    public static final String RECYCLE_INT_NAME = "viewType";

    /**
     * Method and parameter names of the generated createListViewHolder(View, int), which switches
     * on viewType.
     */
    public static final String CREATE_LIST_VIEW_VH_METHOD_NAME = "createListViewHolder";
    public static final String LIST_VIEW_INT_NAME = "viewType";
    public static final String LIST_VIEW_VIEW_NAME = "view";
    public static final String LIST_VIEW_VIEW_HOLDER_NAME = "viewHolder";

    /**
     * Names of the generated lookup methods: getTypeFromName(String) returns an int, and
     * getListResourceIds() returns an int array.
     */
    public static final String GET_TYPE_METHOD_NAME = "getTypeFromName";
    public static final String GET_ID_METHOD_NAME = "getListResourceIds";
    public static final String GET_TYPE_STRING_NAME = "name";
    public static final String GET_TYPE_TYPE_NAME = "type";
    public static final String GET_TYPE_NOT_FOUND_TIPS = "\n make sure your name or code is right.\nor this name and code alread had annotated.";

    /**
     * Parameter and local names of the generated createLineItemStrategy(LineItem item, int
     * position).
     */
    public static final String STRATEGY_INT_NAME = "position";
    public static final String STRATEGY_ITEM_NAME = "item";
    public static final String STRATEGY_COMPONENT_NAME = "listLineComponent";

    /**
     * JavaPoet format fragments. $L inserts a value as written and $T inserts a type and adds its
     * import. Case labels and break go through addCode rather than addStatement, because
     * addStatement would add a semicolon after the colon.
     */
    public static final String STRING_BREAK = "break;\n";
    public static final String STRING_SWITCH = "switch ($L)";
    public static final String STRING_CASE = "case $L:\n";
    public static final String STRING_NULL_INSTANCE = "$T $L = null";

    /**
     * Types the generated class refers to, given as ClassName values because the processor cannot
     * load them itself; JavaPoet writes the matching imports.
     */
    public static final String CREATE_STRATEGY_METHOD_NAME = "createLineItemStrategy";
    public static final ClassName CLASS_VIEW_HOLDER = ClassName.get("com.duowan.ark.ui.widget", "ViewHolder");
    public static final ClassName CLASS_INTERFACE_LIST_LINE_COMPONENT = ClassName.get("com.duowan.kiwi.listframe.component", "IListLineComponent");
    public static final ClassName CLASS_INTERFACE_VIEW_COMPONENT_CONTEXT = ClassName.get("com.duowan.kiwi.listframe.component", "IViewComponentContext");
    public static final ClassName CLASS_INTERFACE_LINE_ITEM = ClassName.get("com.duowan.kiwi.listframe.component", "LineItem");
    public static final ClassName CLASS_VIEW_GROUP = ClassName.get("android.view", "ViewGroup");
    public static final ClassName CLASS_VIEW = ClassName.get("android.view", "View");
    public static final ClassName CLASS_LAYOUT_INFLATER = ClassName.get("android.view", "LayoutInflater");
    public static final ClassName CLASS_CONTEXT = ClassName.get("android.content", "Context");

    /**
     * Simple name of the aggregate class that process writes once per round that finds components.
     */
    public static final String STORE_CLASS_NAME = "ComponentContext";

    public static final String STORE_CENTER_NAME = "com.duowan.kiwi.viewcomponent";//本地代码的包名
    public static final String STORE_CENTER_NAME_PITAYA = "com.dallevex.pitaya.viewcomponent";//pitaya代码的包名
    /**
     * Package that gets the empty marker classes from createEarchComponentFile.
     */
    public static final String STORE_PACKET_NAME = "com.duowan.kiwi.viewcomponent.auto";//聚合代码生成目录
    /**
     * Value that the generated getTypeFromName returns when the name matches no case.
     */
    public static final int EMPTY_VIEW_TYPE = -1;

    /*
     * 为每个viewType生成创建对应组件实例的case分支。
     */
    private void buildLineComponentGetter(ComponentInfo2 componentInfo2, int viewType) {
        // Only the code 7234927 gets a case label made from the bare upper-cased underscored class
        // name; any other code has the code appended, the same scheme buildViewTypeConstants uses,
        // so the labels refer to constants that exist.
        if (viewType == 7234927) {
            String viewTypeName = componentInfo2.getUnderscoredName().toUpperCase();
            mListLineItemMethodBuilder.addCode(STRING_CASE, viewTypeName);
            // Generates, for example, listLineComponent = new com.x.A(item,position); the
            // component class must have a constructor taking (LineItem, int).
            mListLineItemMethodBuilder.addStatement("$L =  new  " + componentInfo2.getQualifiedName2() + "($L,$L)", STRATEGY_COMPONENT_NAME, STRATEGY_ITEM_NAME, STRATEGY_INT_NAME);
            mListLineItemMethodBuilder.addCode(STRING_BREAK);
        } else {
            String viewTypeName = componentInfo2.getUnderscoredName().toUpperCase() + viewType;
            mListLineItemMethodBuilder.addCode(STRING_CASE, viewTypeName);
            // For code 3 this gives case COM_X_A3: listLineComponent = new
            // com.x.A(item,position,3); so the component also needs a three-int-argument
            // constructor.
            mListLineItemMethodBuilder.addStatement("$L =  new  " + componentInfo2.getQualifiedName2() + "($L,$L," + viewType + ")", STRATEGY_COMPONENT_NAME, STRATEGY_ITEM_NAME, STRATEGY_INT_NAME);
            mListLineItemMethodBuilder.addCode(STRING_BREAK);
        }

    }

    /*
     * 通过 @CreateListViewHolder 注解的值调用对应的方法生成ViewHolder。
     */
    private void buildListViewCreator(ComponentInfo2 componentInfo2, List<Integer> viewTypes) {

        // With no @CreateListViewHolder method, the holder class named by @ComponentViewHolder is
        // built directly from the view; an empty viewHolderName would emit new (view) and fail to
        // compile in the output.
        if ("".equals(componentInfo2.getListCreatorName())) {
            // An empty code list and a code list of only 7234927 both produce a single
            // unsuffixed case.
            if (viewTypes.isEmpty() ||
                    (viewTypes.size() == 1 && viewTypes.get(0) == 7234927)) {

                // For com.x.A the label is COM_X_A and the statement is viewHolder = new
                // com.x.A.Holder(view).
                String viewTypeName = componentInfo2.getUnderscoredName().toUpperCase();
                //case $L
                mViewHolderMethodBuilder.addCode(STRING_CASE, viewTypeName);
                //     $L = new   $L($L);
                //     viewHolder = new DefaultViewHolder(view);
                mViewHolderMethodBuilder.addStatement("$L = new " + componentInfo2.getViewHolderName() + "($L)", LIST_VIEW_VIEW_HOLDER_NAME, LIST_VIEW_VIEW_NAME);
                //     break;
                mViewHolderMethodBuilder.addCode(STRING_BREAK);
            } else {
                // Each code gets its own case with the same holder constructor, labelled by the
                // class name plus the code, or the bare class name for 7234927.
                for (int strategyCode : viewTypes) {
                    String viewTypeName = componentInfo2.getUnderscoredName().toUpperCase() + (strategyCode == 7234927 ? "" : String.valueOf(strategyCode));
                    //case $L
                    mViewHolderMethodBuilder.addCode(STRING_CASE, viewTypeName);
                    //     $L = new   $L($L);
                    //     viewHolder = new DefaultViewHolder(view);
                    mViewHolderMethodBuilder.addStatement("$L = new " + componentInfo2.getViewHolderName() + "($L)", LIST_VIEW_VIEW_HOLDER_NAME, LIST_VIEW_VIEW_NAME);
                    //     break;
                    mViewHolderMethodBuilder.addCode(STRING_BREAK);
                }
            }
        } else {
            //判断是否存在按照default的生成代码viewHolder
            if ((!viewTypes.isEmpty()) && viewTypes.get(0) != 7234927) {
                // Reached only when the first code is not 7234927; later codes are not checked,
                // and a later 7234927 gets label COM_X_A7234927, for which no constant exists.
                for (int strategyCode : viewTypes) {
                    String viewTypeName = componentInfo2.getUnderscoredName().toUpperCase() + strategyCode;
                    //case $L
                    mViewHolderMethodBuilder.addCode(STRING_CASE, viewTypeName);
                    //     $L = XXXX.xxxx($L);
                    //     $L = XXXX.xxxx($L);
                    mViewHolderMethodBuilder.addStatement("$L = " + componentInfo2.getQualifiedName2() + "." + componentInfo2.getListCreatorName()
                            + "($L," + strategyCode + ")", LIST_VIEW_VIEW_HOLDER_NAME, LIST_VIEW_VIEW_NAME);
                    //     break;
                    mViewHolderMethodBuilder.addCode(STRING_BREAK);
                }
            } else {
                // When called from brewBuildCode the list is never empty, so this fires when the
                // first code is 7234927 while a creator method is present.
                throw new ProcessorException("create code is DEFAULT_CREATE_CODE,but no one method annotate by " + CreateListViewHolder.class.getSimpleName());
            }
        }
    }

    /***
     * 通过 @CreateRecyclerViewHolder 注解的值调用对应的方法生成ViewHolder。
     */
    private void buildRecyclerViewCreator(ComponentInfo2 componentInfo2, List<Integer> viewTypes) {

        // Mirrors buildListViewCreator for RecyclerView, except the fallback inflates the layout
        // itself. The label scheme and the ProcessorException condition are the same.
        if ("".equals(componentInfo2.getRecyclerCreatorName())) {
            //未指定code或使用默认code时只生成一个分支
            if (viewTypes.isEmpty() ||
                    (viewTypes.size() == 1 && viewTypes.get(0) == 7234927)) {

                // Generates, for example, viewHolder = new
                // com.x.A.Holder(LayoutInflater.from(context).inflate(com.x.A.LAYOUT_ID,view,false)),
                // where false keeps the inflated view detached from the parent.
                String viewTypeName = componentInfo2.getUnderscoredName().toUpperCase();
                //case $L
                mRvViewHolderMethodBuilder.addCode(STRING_CASE, viewTypeName);
                //     $L = new $L(LayoutInflater.from($L).inflate($L,$L,false));
                mRvViewHolderMethodBuilder.addStatement("$L = new $L($T.from($L).inflate($L,$L,false))",
                        RECYCLE_VIEW_HOLDER_NAME, componentInfo2.getViewHolderName(), CLASS_LAYOUT_INFLATER, RECYCLE_CONTEXT_NAME,
                        componentInfo2.getLayoutIdCode(), RECYCLE_VIEW_NAME);
                //     break;
                mRvViewHolderMethodBuilder.addCode(STRING_BREAK);
            } else {
                // Every code reuses the same holder constructor and layout, so the codes only
                // differ in the case label they produce.
                for (int strategyCode : viewTypes) {
                    String viewTypeName = componentInfo2.getUnderscoredName().toUpperCase() + (strategyCode == 7234927 ? "" : String.valueOf(strategyCode));
                    //case $L
                    mRvViewHolderMethodBuilder.addCode(STRING_CASE,
                            viewTypeName);

                    //     $L = new $L(LayoutInflater.from($L).inflate($L,$L,false));
                    mRvViewHolderMethodBuilder.addStatement("$L = new $L($T.from($L).inflate($L,$L,false))",
                            RECYCLE_VIEW_HOLDER_NAME, componentInfo2.getViewHolderName(), CLASS_LAYOUT_INFLATER,
                            RECYCLE_CONTEXT_NAME, componentInfo2.getLayoutIdCode(), RECYCLE_VIEW_NAME);
                    //     break;
                    mRvViewHolderMethodBuilder.addCode(STRING_BREAK);
                }
            }
        } else {
            //确保都是同一个createmethod_code通过注解标注的方法
            if ((!viewTypes.isEmpty()) && viewTypes.get(0) != 7234927) {
                for (int strategyCode : viewTypes) {
                    // For method create and code 3 this yields case COM_X_A3: viewHolder =
                    // com.x.A.create(view,3); so the annotated method must be static and accept
                    // (ViewGroup, int).
                    String viewTypeName = componentInfo2.getUnderscoredName().toUpperCase() + strategyCode;
                    //case $L
                    mRvViewHolderMethodBuilder.addCode(STRING_CASE,
                            viewTypeName);
                    //     $L = XXXX.xxxx($L);
                    //     $L = XXXX.xxxx($L);
                    mRvViewHolderMethodBuilder.addStatement("$L = " + componentInfo2.getQualifiedName2() + "." + componentInfo2.getRecyclerCreatorName()
                            + "($L," + strategyCode + ")", RECYCLE_VIEW_HOLDER_NAME, RECYCLE_VIEW_NAME);
                    //     break;
                    mRvViewHolderMethodBuilder.addCode(STRING_BREAK);
                }
            } else {
                //throw exception
                throw new ProcessorException("create code is DEFAULT_CREATE_CODE,but no one method annotate by " + CreateRecyclerViewHolder.class.getSimpleName());
            }
        }
    }

    /*
     * 为每个viewType生成对应的int常量。
     */
    private void buildViewTypeConstants(ComponentInfo2 componentInfo2, int viewType) {
        // Declares one private static final int per component code in the generated class,
        // numbered by the static index in processing order.
        String viewTypeName;
        if (viewType == 7234927) {
            viewTypeName = componentInfo2.getUnderscoredName().toUpperCase();
        } else {
            viewTypeName = componentInfo2.getUnderscoredName().toUpperCase() + viewType;
        }
        // For component A with codes [1,2] followed by B with no codes, and index starting at 0,
        // the constants are COM_X_A1=0, COM_X_A2=1 and COM_X_B=2.
        mViewTypeList.add(FieldSpec.builder(int.class, viewTypeName, Modifier.PRIVATE, Modifier.STATIC, Modifier.FINAL)
                .initializer("" + index)
                .build());
        // index is static and is only incremented, so numbers keep rising across components and
        // across any later brewBuildCode run in the same class loader.
        index++;
    }

    /*
     * 通过name和@ViewComponent的code匹配对应的viewType，viewType=componentClazz+code。
     */
    private void buildViewTypeGetter(ComponentInfo2 componentInfo2, int viewType) {
        // Adds one case to the generated getTypeFromName, which maps a component name back to the
        // int constant built by buildViewTypeConstants.
        String viewTypeName;
        if (viewType == 7234927) {
            viewTypeName = componentInfo2.getUnderscoredName().toUpperCase();
        } else {
            viewTypeName = componentInfo2.getUnderscoredName().toUpperCase() + viewType;
        }
        // $S writes the label as a quoted string. The generated method first replaces dots with
        // underscores and upper-cases its argument, so passing "com.x.A3" matches "COM_X_A3" and
        // returns that constant.
        mGetViewTypeMethodBuilder.addCode("case $S:\n", viewTypeName);
        //     $L = $L;
        //     type = BASE_CLASS_CODE;
        mGetViewTypeMethodBuilder.addStatement("$L =  $L", GET_TYPE_TYPE_NAME, viewTypeName);
        //     break;
        mGetViewTypeMethodBuilder.addCode(STRING_BREAK);
    }


    /**
     * Writes one empty public class per component code into the marker package. The class name
     * carries the component, holder or creator names, resource name and code, so each
     * component/code pair gets a distinct source file.
     */
    private void createEarchComponentFile() {
        for (ComponentInfo2 componentInfo2 : mComponent) {
            // For com.x.A, holder com.x.A.Holder, no creator methods and a resource name of
            // layout.item, this gives com_x_A$Holder$Holder$layout_item, and String.valueOf turns
            // a null resource name into "null".
            String name = ComponentInfo2.getElement(componentInfo2).getQualifiedName().toString().replace('.', '_') +
                    '$' + componentInfo2.getShortName() +
                    '$' + componentInfo2.getRecyclerShortName() +
                    '$' + String.valueOf(componentInfo2.resolveResourceName(this)).replace('.', '_');


            // getViewTypes returns a raw List, assigned here without a check; an empty list writes
            // no marker file for this component.
            List<Integer> codes = ComponentInfo2.getViewTypes(componentInfo2);
            for (int code : codes) {
                String eachName = null;
                // Code 3 appends $3; code 7234927 appends $X instead.
                if (code != 7234927) {
                    eachName = name + '$' + code;
                } else {
                    eachName = name + "$X";
                }
                try {
                    JavaFile file = JavaFile.builder(STORE_PACKET_NAME,
                            TypeSpec.classBuilder(eachName).addModifiers(Modifier.PUBLIC).build()).build();
                    // The Filer refuses a type name it has already created, which raises
                    // IOException and lands in the outer catch.
                    JavaFileObject sourceFile = processingEnv.getFiler().createSourceFile(STORE_PACKET_NAME + '.' + eachName);
                    // 写文件
                    Writer writer = sourceFile.openWriter();
                    // A failure while writing is only printed. The finally block still closes the
                    // writer, and a failure from close propagates to the outer catch.
                    try {
                        writer.write(file.toString());
                        writer.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Reports an ERROR diagnostic attached to the component element, which makes
                    // the compilation fail while the remaining codes are still attempted.
                    messager.printMessage(Diagnostic.Kind.ERROR, "cannot create " + eachName + ": " + e.getMessage(), ComponentInfo2.getElement(componentInfo2));
                }
            }
        }
    }

    /*
     * 通过 @CreateListViewHolder 注解解析到对应的方法。
     */
    private void fillLvCreatorName(List<ComponentInfo2> infoList, Set<? extends Element> lvCreatorElements) {
        // Records the simple name of each @CreateListViewHolder method on its component, so
        // buildListViewCreator can call it as a static method.
        Logger4.printDebug(TAG, "fillLvCreatorName");
        for (Element element : lvCreatorElements) {
            // The cast assumes the annotated method sits directly inside a class, whose enclosing
            // element is a TypeElement.
            TypeElement enclosingElement = (TypeElement) element.getEnclosingElement();
            //判断是否注解了ViewComponent
            if (!infoList.contains(new ComponentInfo2(enclosingElement, -1))) {
                // The probe ComponentInfo2 uses layout id -1 because equals compares only
                // qualified class names.
                throw new ProcessorException("Component should be annotate !!!");
            }
            //判断是否已经fill过，确保没有fill两次listCreatorName
            ComponentInfo2 temp = infoList.get(infoList.indexOf(new ComponentInfo2(enclosingElement, -1)));
            // "" means not yet set, so a second annotated method in the same component throws
            // instead of overwriting the first.
            if (!(temp.getListCreatorName().equals(""))) {
                throw new ProcessorException("do not annotate more than one create list view holder in a single Component!!!");
            }
            // Only the simple method name is kept; buildListViewCreator prefixes the component's
            // qualified name.
            temp.setListCreatorName(element.getSimpleName().toString());
        }
    }


    /*
     * 通过 @CreateRecyclerViewHolder 注解解析到对应的方法。
     */
    private void fillRvCreatorName(List<ComponentInfo2> infoList, Set<? extends Element> rvCreatorElements) {
        // Same lookup as fillLvCreatorName, for @CreateRecyclerViewHolder methods, storing into
        // recyclerCreatorName.
        Logger4.printDebug(TAG, "fillRvCreatorName");
        for (Element element : rvCreatorElements) {
            Logger4.printDebug(TAG, "element name:" + element.getSimpleName().toString());
            TypeElement enclosingElement = (TypeElement) element.getEnclosingElement();
            //判断是否注解了ViewComponent
            if (!infoList.contains(new ComponentInfo2(enclosingElement, -1))) {
                // Thrown when the annotated method's class is not itself annotated with
                // @ViewComponent.
                throw new ProcessorException("Component should be annotate !!!");
            }
            //判断是否已经fill过，确保没有fill两次recyclerCreatorName
            ComponentInfo2 temp = infoList.get(infoList.indexOf(new ComponentInfo2(enclosingElement, -1)));
            // A second annotated method in one component throws rather than replacing the recorded
            // name.
            if (!(temp.getRecyclerCreatorName().equals(""))) {
                throw new ProcessorException("do not annotate more than one create recyclerViewHolder in a single Component!!!");
            }
            temp.setRecyclerCreatorName(element.getSimpleName().toString());
        }
    }

    /*
     * 通过 @ComponentViewHolder 注解解析到对应的类。
     */
    private void fillViewHolderName(List<ComponentInfo2> infoList, Set<? extends Element> viewHolderElements) {
        // Records the qualified name of the nested class marked @ComponentViewHolder on the
        // component that directly encloses it.
        Logger4.printDebug(TAG, "fillViewHolderName");
        for (Element element : viewHolderElements) {
            // Throws unless the annotated element is a class, so the TypeElement cast below holds.
            checkLinkIsClass(element, ComponentViewHolder.class);
            TypeElement enclosingElement = (TypeElement) element.getEnclosingElement();
            //判断是否注解了ViewComponent
            if (!infoList.contains(new ComponentInfo2(enclosingElement, -1))) {
                // The holder must be nested in a @ViewComponent class; for a top-level holder the
                // enclosing element is a package, and the cast above throws ClassCastException.
                throw new ProcessorException("Component should be annotate !!! see in " + enclosingElement.getQualifiedName());
            }
            //判断是否已经fill过，确保没有fill两次viewHolderName
            ComponentInfo2 temp = infoList.get(infoList.indexOf(new ComponentInfo2(enclosingElement, -1)));
            // Each component takes only one holder class.
            if (!(temp.getViewHolderName().equals(""))) {
                throw new ProcessorException("do not annotate more than one ViewHolder in a single Component!!! see in " + enclosingElement.getQualifiedName());
            }
            // The stored name is qualified, for example com.x.A.Holder, and is emitted as written
            // inside new expressions.
            temp.setViewHolderName(((TypeElement) element).getQualifiedName().toString());
        }
    }

    /*
     * 通过 @ViewComponent 注解解析到对应的类。
     */
    private List<ComponentInfo2> getComponentValues(Set<? extends Element> elements) {
        // Builds one ComponentInfo2 per annotated element, carrying value() as the layout id and
        // the code array copied into a List.
        Logger4.printDebug(TAG, "getComponentValues");
        List<ComponentInfo2> valueList = new ArrayList<>();
        for (Element element : elements) {
            // checkLinkIsClass either returns true or throws, so any non-class element ends
            // processing rather than being skipped.
            if (checkLinkIsClass(element, ViewComponent.class)) {
                TypeElement classElement = (TypeElement) element;
                ViewComponent viewComponent = classElement.getAnnotation(ViewComponent.class);
                // The code array order is kept, and it decides the order of cases, constants and
                // resource ids in the generated class.
                int[] strategyCodes = viewComponent.code();
                List<Integer> codes = new ArrayList<>();
                for (int strategyCode : strategyCodes) {
                    codes.add(strategyCode);
                }
                Logger4.printDebug(TAG, "getComponentValues，classElement," + classElement + " value:" + viewComponent.value());
                // value() is stored as the layout id. The inflate call and the resource id array
                // take the component's LAYOUT_ID instead where it declares one (getLayoutIdCode).
                valueList.add(new ComponentInfo2(classElement, viewComponent.value(), codes));
            }
        }
        // Creator and holder names are still "" here; process fills them in next.
        return valueList;
    }

    /**
     * Throws a ProcessorException for any element whose kind is not FIELD; it returns true
     * whenever it does not throw.
     */
    private boolean checkElementIsField(Element element, Class annotation) {
        if (element.getKind() != ElementKind.FIELD) {
            throw new ProcessorException(annotation.getSimpleName() + "must be declared on field.");
        }
        if (isSatisfy(element)) {
            throw new ProcessorException(annotation.getSimpleName() + "must can be public static and final.");
        }
        return true;
    }

    /**
     * Rejects every kind other than CLASS, including interfaces and enums; it never returns false.
     */
    private boolean checkLinkIsClass(Element element, Class annotation) {
        if (element.getKind() != ElementKind.CLASS) {
            throw new ProcessorException(annotation.getSimpleName() + "must be declared on CLASS.");
        }
        return true;
    }


    /**
     * True only when the element carries all three of public, static and final.
     */
    private boolean isSatisfy(Element element) {
        return element.getModifiers().contains(Modifier.PUBLIC)
                && element.getModifiers().contains(Modifier.STATIC)
                && element.getModifiers().contains(Modifier.FINAL);
    }

    /**
     * Closes what preCoding opened: each switch gets a default that breaks, then its closing
     * brace, then a return of the local that the cases assigned.
     */
    private void lateCoding() {
        System.out.println(TAG + ":lateCoding");
        mRvViewHolderMethodBuilder.addCode("default:\n");
        mRvViewHolderMethodBuilder.addStatement("break");
        mRvViewHolderMethodBuilder.endControlFlow();
        // An unmatched viewType falls to default and returns the null initial value set in
        // preCoding.
        mRvViewHolderMethodBuilder.addStatement("return $L", RECYCLE_VIEW_HOLDER_NAME);

        mViewHolderMethodBuilder.addCode("default:\n");
        mViewHolderMethodBuilder.addStatement("break");
        mViewHolderMethodBuilder.endControlFlow();
        mViewHolderMethodBuilder.addStatement("return $L", LIST_VIEW_VIEW_HOLDER_NAME);

        mListLineItemMethodBuilder.addCode("default:\n");
        mListLineItemMethodBuilder.addStatement("break");
        mListLineItemMethodBuilder.endControlFlow();
        mListLineItemMethodBuilder.addStatement("return $L", STRATEGY_COMPONENT_NAME);

        mGetViewTypeMethodBuilder.addCode("default:\n");
        mGetViewTypeMethodBuilder.addStatement("break");
        mGetViewTypeMethodBuilder.endControlFlow();
        // For an unknown name, getTypeFromName returns its initial value, EMPTY_VIEW_TYPE.
        mGetViewTypeMethodBuilder.addStatement("return $L", GET_TYPE_TYPE_NAME);

        // Closes the array initializer, and the added semicolon ends the return statement, giving
        // return new int[] {a,b,}; where Java accepts the trailing comma.
        mGetLayoutIdMethodBuilder.endControlFlow();
        mGetLayoutIdMethodBuilder.addCode(";");
    }

    /**
     * Assembles the source of the aggregate class. preCoding must come first because it replaces
     * all five builders, and lateCoding must come before any build() call, or the switches would
     * be left open.
     */
    private String brewBuildCode() {
        Logger4.printDebug(TAG, "brewBuildCode");
        preCoding();
        for (ComponentInfo2 componentInfo2 : mComponent) {
            List<Integer> viewTypes = ComponentInfo2.getViewTypes(componentInfo2);
            // An empty code list is handled as the single code 7234927.
            if (viewTypes.isEmpty()) {
                // Treating an empty list as [7234927] gives every component at least one constant,
                // case and resource id, all labelled by the bare class name.
                viewTypes = Collections.singletonList(7234927);
            }
            // Holder creator cases are added once per component, because these methods loop over
            // the codes themselves.
            buildRecyclerViewCreator(componentInfo2, viewTypes);
            buildListViewCreator(componentInfo2, viewTypes);
            for (int viewType : viewTypes) {
                buildLineComponentGetter(componentInfo2, viewType);

                buildViewTypeGetter(componentInfo2, viewType);

                buildViewTypeConstants(componentInfo2, viewType);

                // Called once per code, so a component with two codes contributes its layout id
                // twice to getListResourceIds.
                buildLayoutIdGetter(componentInfo2);
            }
        }
        lateCoding();

        MethodSpec methodSpec = mListLineItemMethodBuilder.build();
        MethodSpec rvMethodSpec = mRvViewHolderMethodBuilder.build();
        MethodSpec lvMethodSpec = mViewHolderMethodBuilder.build();
        // The aggregate class extends IViewComponentContext and carries the int constants plus the
        // five generated methods.
        return JavaFile.builder(STORE_CENTER_NAME_PITAYA,
                TypeSpec.classBuilder(STORE_CLASS_NAME)
                        .addModifiers(Modifier.PUBLIC)
                        .superclass(CLASS_INTERFACE_VIEW_COMPONENT_CONTEXT)
                        .addFields(mViewTypeList)
                        .addMethod(rvMethodSpec)
                        .addMethod(lvMethodSpec)
                        .addMethod(methodSpec)
                        .addMethod(mGetViewTypeMethodBuilder.build())
                        .addMethod(mGetLayoutIdMethodBuilder.build())
                        .build()).build().toString();
    }

    /**
     * Collects the int constant declarations; init creates it and nothing clears it between
     * rounds.
     */
    public List<FieldSpec> mViewTypeList;

    /**
     * Components of the current round, replaced by process before createEarchComponentFile and
     * brewBuildCode read it.
     */
    public List<ComponentInfo2> mComponent;
    /**
     * Builders for the five generated methods; they are null until preCoding runs.
     */
    public MethodSpec.Builder mRvViewHolderMethodBuilder;
    public MethodSpec.Builder mViewHolderMethodBuilder;
    public MethodSpec.Builder mListLineItemMethodBuilder;
    public MethodSpec.Builder mGetViewTypeMethodBuilder;
    public MethodSpec.Builder mGetLayoutIdMethodBuilder;

    /**
     * Used for ERROR diagnostics when a source file cannot be created.
     */
    public Messager messager;
    /**
     * Built in init and used by ComponentInfo2.resolveResourceName to name a component's layout
     * resource.
     */
    public ResourceIdResolver mRParser;
    public Elements elementUtils;

    /**
     * Running counter that numbers the generated view-type constants; it belongs to the class, not
     * to an instance.
     */
    public static int index = 0;

    private void preCoding() {
        System.out.println(TAG + ":preCoding");
        // The recycler creator switches on its viewType parameter.
        mRvViewHolderMethodBuilder = MethodSpec.methodBuilder(CREATE_RECYCLE_VH_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(CLASS_CONTEXT, RECYCLE_CONTEXT_NAME)
                .addParameter(CLASS_VIEW_GROUP, RECYCLE_VIEW_NAME)
                .addParameter(int.class, RECYCLE_INT_NAME)
                .addAnnotation(Override.class)
                .returns(CLASS_VIEW_HOLDER)
                .addStatement(STRING_NULL_INSTANCE, CLASS_VIEW_HOLDER, RECYCLE_VIEW_HOLDER_NAME)
                .beginControlFlow(STRING_SWITCH, RECYCLE_INT_NAME);

        mViewHolderMethodBuilder = MethodSpec.methodBuilder(CREATE_LIST_VIEW_VH_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(CLASS_VIEW, LIST_VIEW_VIEW_NAME)
                .addParameter(int.class, LIST_VIEW_INT_NAME)
                .addAnnotation(Override.class)
                .returns(CLASS_VIEW_HOLDER)
                .addStatement(STRING_NULL_INSTANCE, CLASS_VIEW_HOLDER, LIST_VIEW_VIEW_HOLDER_NAME)
                .beginControlFlow(STRING_SWITCH, LIST_VIEW_INT_NAME);

        // This switch is on item.getListLineItemViewType(), not on position, so the case matched
        // depends on the item.
        mListLineItemMethodBuilder = MethodSpec.methodBuilder(CREATE_STRATEGY_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(CLASS_INTERFACE_LINE_ITEM, STRATEGY_ITEM_NAME)
                .addParameter(int.class, STRATEGY_INT_NAME)
                .addAnnotation(Override.class)
                .returns(CLASS_INTERFACE_LIST_LINE_COMPONENT)
                .addStatement(STRING_NULL_INSTANCE, CLASS_INTERFACE_LIST_LINE_COMPONENT, STRATEGY_COMPONENT_NAME)
                .beginControlFlow(STRING_SWITCH, STRATEGY_ITEM_NAME + ".getListLineItemViewType()");

        // The generated code normalises name with replace('.','_').toUpperCase() before the
        // switch, so the cases match labels built from qualified names.
        mGetViewTypeMethodBuilder = MethodSpec.methodBuilder(GET_TYPE_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addParameter(String.class, GET_TYPE_STRING_NAME)
                .addAnnotation(Override.class)
                .returns(int.class)
                .addStatement("$T $L = $L", int.class, GET_TYPE_TYPE_NAME, EMPTY_VIEW_TYPE)
                .addStatement("$L = $L.replace('.','_').toUpperCase();", GET_TYPE_STRING_NAME, GET_TYPE_STRING_NAME)
                .beginControlFlow(STRING_SWITCH, GET_TYPE_STRING_NAME);

        // Leaves the array initializer open; buildLayoutIdGetter appends entries and lateCoding
        // closes it.
        mGetLayoutIdMethodBuilder = MethodSpec.methodBuilder(GET_ID_METHOD_NAME)
                .addModifiers(Modifier.PUBLIC)
                .addAnnotation(Override.class)
                .returns(int[].class)
                .beginControlFlow("return new int[]");
    }

    /**
     * 将组件的布局id追加到资源id数组中
     */
    private void buildLayoutIdGetter(ComponentInfo2 componentInfo2) {
        // Appends either Component.LAYOUT_ID or the literal value() number, followed by a comma,
        // depending on getLayoutIdCode.
        mGetLayoutIdMethodBuilder.addCode("$L,", componentInfo2.getLayoutIdCode());
    }

    /**
     * Declares the four annotations this processor claims, by canonical name.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        LinkedHashSet<String> types = new LinkedHashSet<>();
        types.add(ViewComponent.class.getCanonicalName());
        types.add(ComponentViewHolder.class.getCanonicalName());
        types.add(CreateRecyclerViewHolder.class.getCanonicalName());
        types.add(CreateListViewHolder.class.getCanonicalName());
        return types;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return super.getSupportedSourceVersion();
    }

    /**
     * Sets up the lists and helpers once per processor instance, before any call to process.
     */
    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        mComponent = new ArrayList<>();
        mViewTypeList = new ArrayList<>();


        messager = processingEnv.getMessager();
        elementUtils = processingEnv.getElementUtils();
        mRParser = new ResourceIdResolver(processingEnv);
    }

    /**
     * Runs once per round. The fill steps need the component list first, and both generation steps
     * need the filled names.
     */
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Logger4.printDebug(TAG, "process");
        //获取此注解下的所有元素
        List<ComponentInfo2> componentInfos = getComponentValues(roundEnv.getElementsAnnotatedWith(ViewComponent.class));
        // Each fill step throws ProcessorException if an annotated member's class is not in
        // componentInfos.
        fillRvCreatorName(componentInfos, roundEnv.getElementsAnnotatedWith(CreateRecyclerViewHolder.class));
        fillLvCreatorName(componentInfos, roundEnv.getElementsAnnotatedWith(CreateListViewHolder.class));
        fillViewHolderName(componentInfos, roundEnv.getElementsAnnotatedWith(ComponentViewHolder.class));


        // Rounds without components generate nothing; returning true claims the annotations either
        // way.
        if (componentInfos.isEmpty()) {
            return true;
        } else {
            // The marker files are written here, one per component code, then the aggregate
            // ComponentContext that IViewComponentContext.getInstance() loads.
            mComponent = componentInfos;
            Logger4.printDebug(TAG, "prepare done");
            // Marker files are written before the aggregate class, and their failures are reported
            // per file without stopping the rest.
            createEarchComponentFile();
            try {
                // The aggregate class name is fixed, so a later round that also finds components
                // would ask the Filer for the same file again.
                Writer writer = processingEnv.getFiler().createSourceFile(STORE_CENTER_NAME_PITAYA + '.' + STORE_CLASS_NAME).openWriter();
                try {
                    // brewBuildCode runs inside the try, so a ProcessorException it throws still
                    // closes the writer before propagating.
                    writer.write(brewBuildCode());
                } finally {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed create or write becomes a compile ERROR with no element attached.
                messager.printMessage(Diagnostic.Kind.ERROR, "cannot create " + STORE_CLASS_NAME + ": " + e.getMessage());
            }
            return true;
        }
    }

    public static class ComponentInfo2 {
        public TypeElement element;
        public int layoutId;
        /**
         * "" marks a name as unset; the fill methods and the build* methods test for "" rather
         * than null.
         */
        public String listCreatorName = "";
        public String viewHolderName = "";

        public String recyclerCreatorName = "";

        /**
         * Component codes in annotation order; an empty list stands for no codes.
         */
        public List<Integer> viewTypes;

        /**
         * Used mainly to build lookup probes for contains and indexOf, which match on the class
         * name alone.
         */
        public ComponentInfo2(TypeElement element, int layoutId) {
            this(element, layoutId, Collections.<Integer>emptyList());
        }

        public ComponentInfo2(TypeElement element, int layoutId, List<Integer> viewTypes) {
            this.element = element;
            this.layoutId = layoutId;
            this.viewTypes = viewTypes;
        }

        /**
         * com.x.A becomes com_x_A; the build methods upper-case this into labels such as COM_X_A.
         */
        public String getUnderscoredName() {
            return element.getQualifiedName().toString().replace('.', '_');
        }

        public int getLayoutId() {
            return layoutId;
        }

        /**
         * The layout the generated code inflates: the component's own LAYOUT_ID constant where it
         * declares one, since value() numbers the layout within the module the component came
         * from and is no resource id of the app; otherwise value() as it stands.
         */
        public String getLayoutIdCode() {
            // Only a directly declared static field named LAYOUT_ID counts; its visibility is not
            // checked.
            for (Element member : element.getEnclosedElements()) {
                if (member.getKind() == ElementKind.FIELD && member.getSimpleName().contentEquals("LAYOUT_ID")
                        && member.getModifiers().contains(Modifier.STATIC)) {
                    // Returns a source expression rather than a number, so the constant's value is
                    // read when the generated code compiles.
                    return element.getQualifiedName() + ".LAYOUT_ID";
                }
            }
            return String.valueOf(layoutId);
        }

        /**
         * Passes value() to the resolver together with the element and annotation type; only
         * createEarchComponentFile uses the result, inside marker class names.
         */
        public String resolveResourceName(ViewComponentProcessor processor) {
            return processor.mRParser.getResourceId(element, ViewComponent.class, getLayoutId());
        }

        public static TypeElement getElement(ComponentInfo2 componentInfo2) {
            return componentInfo2.element;
        }

        /**
         * Returns the stored list itself as a raw List.
         */
        public static List getViewTypes(ComponentInfo2 componentInfo2) {
            return componentInfo2.viewTypes;
        }

        /**
         * Equality ignores layout id, codes and names; two infos are equal when their classes
         * share a qualified name.
         */
        @Override
        public boolean equals(Object other) {
            if (other instanceof ComponentInfo2) {
                ComponentInfo2 temp = (ComponentInfo2) other;
                return element.getQualifiedName().toString().equals(temp.element.getQualifiedName().toString());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        public String getRecyclerCreatorName() {
            return recyclerCreatorName;
        }

        /**
         * Uses the list creator's method name when one is set, else the holder's simple name:
         * com.x.A.Holder gives Holder, and an empty holder name gives "".
         */
        public String getShortName() {
            if ("".equals(listCreatorName)) {
                String[] splits = viewHolderName.split("\\.");
                return splits[splits.length - 1];
            } else {
                return listCreatorName;
            }
        }

        /**
         * Same rule as getShortName, but based on the recycler creator.
         */
        public String getRecyclerShortName() {
            if ("".equals(recyclerCreatorName)) {
                String[] splits = viewHolderName.split("\\.");
                return splits[splits.length - 1];
            } else {
                return recyclerCreatorName;
            }
        }

        /**
         * Qualified class name as a String, emitted in new expressions and static calls.
         */
        public String getQualifiedName2() {
            return element.getQualifiedName().toString();
        }

        public String getListCreatorName() {
            return listCreatorName;
        }

        public String getViewHolderName() {
            return viewHolderName;
        }

        public void setRecyclerCreatorName(String recyclerCreatorName) {
            this.recyclerCreatorName = recyclerCreatorName;
        }

        public void setListCreatorName(String listCreatorName) {
            this.listCreatorName = listCreatorName;
        }

        public void setViewHolderName(String viewHolderName) {
            this.viewHolderName = viewHolderName;
        }
    }

    /**
     * Unchecked, so validation can abort process without any throws clause; a throw ends the round
     * with the exception.
     */
    public static class ProcessorException extends RuntimeException {

        /**
         * retCd is set only by the two-argument constructor; msgDes is set by both constructors
         * that take it.
         */
        public String retCd, msgDes;

        public String getRetCd() {
            return retCd;
        }

        public String getMsgDes() {
            return msgDes;
        }

        public ProcessorException() {
            super();
        }

        public ProcessorException(String msgDes) {
            super(msgDes);
            this.msgDes = msgDes;
        }

        /**
         * Only stores the fields and passes nothing to super, so getMessage() returns null for
         * exceptions built this way.
         */
        public ProcessorException(String retCd, String msgDes) {
            this.retCd = retCd;
            this.msgDes = msgDes;
        }
    }


}
