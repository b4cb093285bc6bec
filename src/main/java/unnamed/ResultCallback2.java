/*
 * Single-method callback that receives one ResultValue2.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(final ResultValue2 result);
}
