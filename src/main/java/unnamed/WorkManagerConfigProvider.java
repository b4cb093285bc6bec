/*
 * Supplies the WorkManagerConfig on demand through its single method.
 */
package unnamed;

public interface WorkManagerConfigProvider {
    WorkManagerConfig getWorkManagerConfiguration();
}
