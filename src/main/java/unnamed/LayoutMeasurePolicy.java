/*
 * Single-method contract that measures a measurable in a scope under the given long constraints.
 */
package unnamed;

public interface LayoutMeasurePolicy extends DataSource {
    StatefulSource measure(LayoutFactory scope, IntrinsicMeasurable measurable, long constraints);
}
