/*
 * Callback that maps an integer action code to one NavController operation, either navigating to a
 * fixed named route or popping the back stack. The code is fixed at construction, so each instance
 * performs the same step every time it is invoked. Several codes share a destination, so changing
 * a route can mean editing more than one case.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {

    /**
     * Selects the branch in invoke; codes 0 to 28 have explicit cases.
     */
    public final int action;
    public final NavController owner;

    public NavigationAction(NavController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * Every branch returns Unit, so callers get nothing that depends on the
     * action.
     */
    @Override
    public final Object invoke() {
        switch (this.action) {
            // Codes 0, 7 and 20 all go to permission_settings, so renaming that route means
            // updating all three.
            case 0:
                this.owner.navigate("permission_settings");
                return Unit.INSTANCE;

            case 1:
                this.owner.navigate("account_settings");
                return Unit.INSTANCE;

            // Codes 2 and 15 both go to customer_service.
            case 2:
                this.owner.navigate("customer_service");
                return Unit.INSTANCE;

            case 3:
                this.owner.navigate("feedback");
                return Unit.INSTANCE;

            case 4:
                this.owner.navigate("about_us");
                return Unit.INSTANCE;

            case 5:
                this.owner.navigate("help_center");
                return Unit.INSTANCE;

            case 6:
                this.owner.navigate("agent_cooperation");
                return Unit.INSTANCE;

            case 7:
                this.owner.navigate("permission_settings");
                return Unit.INSTANCE;

            // inference_stress is reached only through code 8.
            case 8:
                this.owner.navigate("inference_stress");
                return Unit.INSTANCE;

            // Codes 9 to 12, 14, 18, 19, 21 and 23 to 28 all pop the back stack, as does the
            // default; the boolean from popBackStack is discarded, so this callback does not
            // report whether anything was popped.
            case 9:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 10:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 11:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 12:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 13:
                this.owner.navigate("product_principle");
                return Unit.INSTANCE;

            case 14:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 15:
                this.owner.navigate("customer_service");
                return Unit.INSTANCE;

            // Codes 16 and 22 both open order_history.
            case 16:
                this.owner.navigate("order_history");
                return Unit.INSTANCE;

            case 17:
                // This is the only branch that calls openRoute with an extra argument,
                // NavRouteLambda(28), instead of a plain navigate.
                NavRouteLambda routeLambda = new NavRouteLambda(28);
                this.owner.navigate("activity_subscription", routeLambda);
                return Unit.INSTANCE;

            case 18:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 19:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 20:
                this.owner.navigate("permission_settings");
                return Unit.INSTANCE;

            case 21:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 22:
                this.owner.navigate("order_history");
                return Unit.INSTANCE;

            case 23:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 24:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 25:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 26:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 27:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            case 28:
                this.owner.popBackStack();
                return Unit.INSTANCE;

            // Reached for codes above 28 and for negative codes, and behaves like the explicit pop
            // cases.
            default:
                this.owner.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
