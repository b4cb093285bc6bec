/*
 * Single-getter contract that exposes an AppLifecycle to callers.
 */
package unnamed;

public interface HasLifecycle {
    AppLifecycle getLifecycle();
}
