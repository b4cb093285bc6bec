/*
 * Defines what the pool needs from a route's model: its key, selection signature, readiness,
 * attributes, Bitmap processing into a ModelResponse, and release.
 */
package unnamed;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.service.InferenceEngineSelectionSignature;

import java.util.Map;

/**
 * Operational inference resource for one route.
 */
public interface ModelEntry {
    public RouteKey getRouteKey();

    public InferenceEngineSelectionSignature getSelectionSignature();

    public boolean isReady();

    public Map getAttributes();

    public ModelResponse process(Bitmap bitmap);

    public void release();
}
