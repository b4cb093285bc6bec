package unnamed;

import java.util.List;

/** The camera signal: its text is each camera's id, facing and orientation, written one after another. */
public final class CameraList extends EnumValue {
    public final List cameras;

    public CameraList(List cameras) {
        this.cameras = cameras;
    }

    @Override
    public final String getValue() {
        StringBuilder sb = new StringBuilder();
        for (CameraInfo camera : (List<CameraInfo>) this.cameras) {
            sb.append(camera.id).append(camera.facing).append(camera.orientation);
        }
        return sb.toString();
    }
}
