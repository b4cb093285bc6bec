package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions of the page top bars. 0, 3, 4 and 7 go back (help centre, agent cooperation,
 * subscription and activity subscription); 1, 5 and 8 open customer service and 2 and 6 the
 * order history from the membership tab and the subscription pages.
 */
public final class SettingsCallback implements Function0 {
    public final NavController navigator;
    public final int kind;

    public SettingsCallback(NavController navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
            case 5:
            case 8:
                navigator.navigate("customer_service");
                break;
            case 2:
            case 6:
                navigator.navigate("order_history");
                break;
            default:
                navigator.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
