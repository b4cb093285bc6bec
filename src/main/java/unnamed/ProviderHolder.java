package unnamed;

public final class ProviderHolder {
    public final ResourceHolder provider;

    public ProviderHolder(TokenManager tokenManager, AuthManager authManager, PreferenceValue foldBrandTicker) {
        // Passes the three dependencies through with a fixed 14 as the final ResourceHolder
        // argument.
        this.provider = new ResourceHolder(tokenManager, authManager, foldBrandTicker, 14);
    }
}
