/*
 * Declares triangle operations over Vertex values. triangleAt computes signedArea, then passes it
 * to fromArea with the same three vertices in the same order.
 */
package unnamed;

public interface PointTriangulator {
    boolean isDegenerate();

    long signedArea(Vertex a, Vertex b, Vertex c);

    Vertex fromArea(long area, Vertex v0, Vertex v1, Vertex v2);

    Vertex subdivide(long area, Vertex v0, Vertex v1, Vertex v2);

    default Vertex triangleAt(Vertex a, Vertex b, Vertex c) {
        long area = signedArea(a, b, c);
        return fromArea(area, a, b, c);
    }
}
