package app.core;

/**
 * An ad turned into a K url (IHyAdModule.transformAdInfoToKUrl); callers only pass it on.
 */
public class AdKUrlInfo {
}
