package unnamed;

/**
 * Single-method callback that receives one CallbackResult per call.
 */
public interface ResultCallback {
    void onResult(CallbackResult result);
}
