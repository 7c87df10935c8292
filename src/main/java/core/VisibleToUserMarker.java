package core;

/**
 * Event posted when a list page becomes visible to the user; LZGeneralListItem answers it by
 * raising its visible event (NobleEmptyMarker is the matching invisible signal).
 */
public class VisibleToUserMarker {
}
