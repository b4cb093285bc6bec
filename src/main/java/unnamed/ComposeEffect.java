/*
 * Placement callback that puts the held Placeable at offset (0, 0) in the PlacementScope it
 * receives. Mode 0 goes through placeRelative and any other mode goes through place; both return
 * Unit.
 */
package unnamed;

public final class ComposeEffect implements ActionCallback {
    public final int mode;
    public final Placeable source;

    public ComposeEffect(Placeable placeable, int i) {
        this.mode = i;
        this.source = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PlacementScope.placeRelative((PlacementScope) obj, this.source, 0, 0);
                return Unit.INSTANCE;
            default:
                PlacementScope.place((PlacementScope) obj, this.source, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
