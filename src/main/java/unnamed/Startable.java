/*
 * Lifecycle hooks with no-op defaults. prepare returns cF0.a unless it is overridden.
 */
package unnamed;

public interface Startable {

    default Object prepare(PrepareContext context) {
        return cF0.a;
    }

    default void start() {
    }

    default void stop() {
    }
}
