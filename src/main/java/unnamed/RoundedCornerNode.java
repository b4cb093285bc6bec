/*
 * Builds a quarter-circle corner: an arc in the square 0..2r from 180 to 270 degrees, with r =
 * radius * scale, plus a matching shadow.
 */
package unnamed;

public final class RoundedCornerNode extends AtomicNodeBase {
    @Override
    public final void buildCornerPath(CornerPath path, float radius, float scale) {
        path.reset(radius * scale, 180.0f, 90.0f);
        float r2 = 0.0f + (radius * 2.0f * scale);
        ArcOperation arcOperation = new ArcOperation(0.0f, 0.0f, r2, r2);
        arcOperation.startAngle = 180.0f;
        arcOperation.sweepAngle = 90.0f;
        path.operations.add(arcOperation);
        ArcShadowOperation shadowOperation = new ArcShadowOperation(arcOperation);
        path.addConnectingShadow(180.0f);
        path.shadowOperations.add(shadowOperation);
        path.endShadowAngle = 270.0f;
        float cx = (0.0f + r2) * 0.5f;
        float cy = (r2 - 0.0f) / 2.0f;
        double radians = Math.toRadians(270.0f);
        // With radius 4 and scale 2, r2 is 16 and cx and cy are 8, so the end point is (8, 0), the
        // top of the arc.
        path.endX = (((float) Math.cos(radians)) * cy) + cx;
        path.endY = (cy * ((float) Math.sin(radians))) + cx;
    }
}
