/*
 * Asks AnalyticsEventQueue to retry, either at once in mode 0 or after a two-second sleep in any
 * other mode, reading AnalyticsManager.trackingEnabled first.
 */
package unnamed;

public final class DelayedRunnable implements Runnable {
    public final int mode;

    public DelayedRunnable(int type) {
        this.mode = type;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // 读取静态字段，确保 AnalyticsManager 已完成初始化
                boolean enabled = AnalyticsManager.trackingEnabled;
                AnalyticsEventQueue.retry();
                break;
            default:
                try {
                    // Blocks whichever thread runs it for 2000 ms; if the sleep is interrupted,
                    // the catch below swallows it and the retry is skipped.
                    Thread.sleep(2000L);
                    boolean delayedEnabled = AnalyticsManager.trackingEnabled;
                    AnalyticsEventQueue.retry();
                } catch (Throwable e) {
                    // 忽略异常
                }
        }
    }
}
