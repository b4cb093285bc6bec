package unnamed;

/** One camera as the fingerprint lists it: its id, which way it faces ("back", "front" ...) and its orientation. */
public final class CameraInfo {
    public final String id;
    public final String facing;
    public final String orientation;

    public CameraInfo(String id, String facing, String orientation) {
        this.id = id;
        this.facing = facing;
        this.orientation = orientation;
    }
}
