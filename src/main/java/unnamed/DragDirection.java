package unnamed;

/** Axes along which a floating window can be dragged. */
public enum DragDirection {
    Horizontal,
    Vertical,
    Both
}
