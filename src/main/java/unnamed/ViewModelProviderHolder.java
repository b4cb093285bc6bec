/*
 * Fetches view models through a delegate built from a store, a factory and default extras. Each
 * one is keyed by a fixed prefix plus its class's canonical name.
 */
package unnamed;

public final class ViewModelProviderHolder {
    public static final Clock keyFactory = new Clock(19);
    public final IntervalTracker delegate;

    public ViewModelProviderHolder(ModelStore store, ViewModelFactory factory, DefaultExtras defaultCreationExtras) {
        this.delegate = new IntervalTracker(store, factory, defaultCreationExtras);
    }

    public final ViewModelInstance getViewModel(ViewModelClass modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        // Local and anonymous classes have no canonical name, so they are rejected before a key is
        // built.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            return this.delegate.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        }
    }
}
