/*
 * Reads, during annotation processing, what a given annotation on an element holds in source,
 * through javac's tree API. The constructor obtains Trees from the processing environment.
 * getResourceId finds the annotation's mirror on the element and fetches the source tree for it.
 * It then scans that tree with the shared TreeIndexScanner and returns the entry at the requested
 * index as text.
 */
package app.core;

import com.sun.source.util.Trees;
import com.sun.tools.javac.tree.JCTree;

import java.lang.annotation.Annotation;

import javax.annotation.Nullable;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;

public class ResourceIdResolver {
    /**
     * Stays null when Trees.instance throws IllegalArgumentException, as it does for a processing
     * environment not backed by javac.
     */
    @Nullable
    public Trees trees;
    /**
     * A single scanner is reused and cleared before each scan, so entries from an earlier call
     * never leak in, but calls must not overlap.
     */
    public final TreeIndexScanner resourceScanner = new TreeIndexScanner();

    public ResourceIdResolver(ProcessingEnvironment processingEnv) {
        try {
            trees = Trees.instance(processingEnv);
        } catch (IllegalArgumentException ignored) {}
    }

    /**
     * Matches by comparing the annotation type's text with the class's canonical name, and returns
     * null when the element lacks that annotation.
     */
    @Nullable
    private AnnotationMirror getMirror(Element element, Class<? extends Annotation> annotation) {
        for (AnnotationMirror annotationMirror : element.getAnnotationMirrors()) {
            if (annotationMirror.getAnnotationType().toString().equals(annotation.getCanonicalName())) {
                return annotationMirror;
            }
        }
        return null;
    }

    /**
     * Prints to stderr and returns null when no tree is found or the scan yields no entries. index
     * must fall within the scanned entries.
     */
    public String getResourceId(Element element, Class annotation, int index) {
        JCTree jcTree = (JCTree) trees.getTree(element, getMirror(element, annotation));
        if (jcTree != null) {
            resourceScanner.clearEntries();
            jcTree.accept(resourceScanner);
            if (!resourceScanner.entries.isEmpty()) {
                return resourceScanner.entries.get(index).value.toString();
            } else {
                System.err.println("===== >  rScanner.resourceIds is Empty...." + element.toString());
                return null;
            }
        } else {
            System.err.println("===== >  jcTree is null");
            return null;
        }
    }
}
