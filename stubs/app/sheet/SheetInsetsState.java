package app.sheet;

/** Stands in for the state Material's BottomSheetBehavior insets listener captures: the behavior and whether gesture insets count. */
public class SheetInsetsState {
    public Object behavior;
    public boolean trackGestureInsets;
}
