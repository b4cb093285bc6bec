package unnamed;

/**
 * Kind of the payment result dialog: the user cancelled, or the payment failed.
 */
public enum PayStatus {
    CANCELLED,
    FAILED
}
