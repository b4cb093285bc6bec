package unnamed;

/**
 * Maps an action code to one navigation step on the owner. Several codes share the same
 * destination, for example 0, 7 and 20 all open "permission_settings".
 */
public final class NavigationAction implements FL {

    public final int action;
    public final ToolbarCard owner;

    public NavigationAction(ToolbarCard owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * Every branch returns the same cF0.a value, so callers get nothing that depends on the
     * action.
     */
    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                RouteHostBase.navigate(this.owner, "permission_settings");
                return cF0.a;

            case 1:
                RouteHostBase.navigate(this.owner, "account_settings");
                return cF0.a;

            case 2:
                RouteHostBase.navigate(this.owner, "customer_service");
                return cF0.a;

            case 3:
                RouteHostBase.navigate(this.owner, "feedback");
                return cF0.a;

            case 4:
                RouteHostBase.navigate(this.owner, "about_us");
                return cF0.a;

            case 5:
                RouteHostBase.navigate(this.owner, "help_center");
                return cF0.a;

            case 6:
                RouteHostBase.navigate(this.owner, "agent_cooperation");
                return cF0.a;

            case 7:
                RouteHostBase.navigate(this.owner, "permission_settings");
                return cF0.a;

            case 8:
                RouteHostBase.navigate(this.owner, "inference_stress");
                return cF0.a;

            case 9:
                this.owner.goBack();
                return cF0.a;

            case 10:
                this.owner.goBack();
                return cF0.a;

            case 11:
                this.owner.goBack();
                return cF0.a;

            case 12:
                this.owner.goBack();
                return cF0.a;

            case 13:
                RouteHostBase.navigate(this.owner, "product_principle");
                return cF0.a;

            case 14:
                this.owner.goBack();
                return cF0.a;

            case 15:
                RouteHostBase.navigate(this.owner, "customer_service");
                return cF0.a;

            case 16:
                RouteHostBase.navigate(this.owner, "order_history");
                return cF0.a;

            case 17:
                // This is the only branch that calls openRoute with an extra argument,
                // NavRouteLambda(28), instead of going through RouteHostBase.navigate.
                NavRouteLambda routeLambda = new NavRouteLambda(28);
                this.owner.openRoute("activity_subscription", routeLambda);
                return cF0.a;

            case 18:
                this.owner.goBack();
                return cF0.a;

            case 19:
                this.owner.goBack();
                return cF0.a;

            case 20:
                RouteHostBase.navigate(this.owner, "permission_settings");
                return cF0.a;

            case 21:
                this.owner.goBack();
                return cF0.a;

            case 22:
                RouteHostBase.navigate(this.owner, "order_history");
                return cF0.a;

            case 23:
                this.owner.goBack();
                return cF0.a;

            case 24:
                this.owner.goBack();
                return cF0.a;

            case 25:
                this.owner.goBack();
                return cF0.a;

            case 26:
                this.owner.goBack();
                return cF0.a;

            case 27:
                this.owner.goBack();
                return cF0.a;

            case 28:
                this.owner.goBack();
                return cF0.a;

            // Code 28 and every code outside 0–27, negatives included, fall back to goBack.
            default:
                this.owner.goBack();
                return cF0.a;
        }
    }
}
