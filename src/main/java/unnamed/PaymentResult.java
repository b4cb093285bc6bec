package unnamed;

/**
 * Outcome of one WeChat payment, handed to the PaymentLauncher callback by WXPayEntryActivity or
 * by the prepay step when no payment could be started. Success only says WeChat reported the
 * payment done; the membership itself comes from the server's subscription status.
 */
public abstract class PaymentResult {
    private PaymentResult() {
    }

    public static final class Success extends PaymentResult {
        public final String orderId;

        public Success(String orderId) {
            this.orderId = orderId;
        }
    }

    public static final class Cancelled extends PaymentResult {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
        }
    }

    public static final class Failure extends PaymentResult {
        public final String message;

        public Failure(String message) {
            this.message = message;
        }
    }
}
