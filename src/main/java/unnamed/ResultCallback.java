package unnamed;

/**
 * Single-method callback that receives one PaymentResult per call.
 */
public interface ResultCallback {
    void onResult(PaymentResult result);
}
