/*
 * Six shared vn constants, built once in the static initializer. Each one combines a source field,
 * false and an int key.
 */
package unnamed;

public abstract class SpringSpecs {
    public static final vn fastSpatialSpec;
    public static final vn fastFloatSpec;
    public static final vn fastIntSpec;
    public static final vn slowSpatialSpec;
    public static final vn mediumSpatialSpec;
    public static final vn mediumFloatSpec;

    static {
        // Five specs take their source from xn and only fastIntSpec takes it from wn. All six pass
        // false, and all six key numbers are distinct.
        xn fastSpatialSource = xn.z;
        fastSpatialSpec = new vn(fastSpatialSource, false, -1567926123);
        xn fastFloatSource = xn.y;
        fastFloatSpec = new vn(fastFloatSource, false, -1069369321);
        wn fastIntSource = wn.k;
        fastIntSpec = new vn(fastIntSource, false, 1560093469);
        xn slowSpatialSource = xn.C;
        slowSpatialSpec = new vn(slowSpatialSource, false, 462491835);
        xn mediumSpatialSource = xn.A;
        mediumSpatialSpec = new vn(mediumSpatialSource, false, -1839042062);
        xn mediumFloatSource = xn.B;
        mediumFloatSpec = new vn(mediumFloatSource, false, -830757714);
    }
}
