/*
 * Callback base whose onStart does nothing by default, while every subclass must supply onFinish.
 */
package unnamed;

public abstract class LifecycleCallback {
    public void onStart() {}

    public abstract void onFinish();
}
