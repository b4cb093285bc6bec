/*
 * Minimal contract that exposes one untyped value through getValue.
 */
package unnamed;

/**
 * 值持有者
 */
public interface ValueHolder3 {
    Object getValue();
}
