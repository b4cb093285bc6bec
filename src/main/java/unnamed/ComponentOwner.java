/*
 * Lazily sets up a lifecycle registry and a saved-state controller for a host component, and
 * supplies view-model creation extras and a factory built from the host. Calling getLifecycle,
 * getSavedStateRegistry or getViewModelStore runs initializeRegistries, which creates both
 * registries once. handleLifecycleEvent does not initialize them, so one of those getters must be
 * called first or lifecycleRegistry is still null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class ComponentOwner implements DefaultViewModelOwner, SavedStateOwner, ViewModelStoreOwner {
    public ViewModelFactory viewModelFactory;
    /**
     * Null until initializeRegistries runs; it is set together with savedStateController.
     */
    public ScopeImpl lifecycleRegistry = null;
    public SavedStateController savedStateController = null;
    public final HostComponent owner;
    public final ViewModelStore viewModelStore;

    public ComponentOwner(HostComponent owner, ViewModelStore viewModelStore) {
        this.owner = owner;
        this.viewModelStore = viewModelStore;
    }

    public final void handleLifecycleEvent(LifecycleState event) {
        this.lifecycleRegistry.handleEvent(event);
    }

    public final void initializeRegistries() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new ScopeImpl(this);
            // The saved-state store is attached before saved-state handles are enabled, so the
            // handle support finds an attached registry.
            SavedStateStore savedStateStore = new SavedStateStore(this, new IndexedLambda(28, this));
            this.savedStateController = new SavedStateController(savedStateStore);
            savedStateStore.performAttach();
            ViewModelKtHelper.enableSavedStateHandles(this);
        }
    }

    @Override
    public final InitializerScope getDefaultViewModelCreationExtras() {
        HostComponent owner = this.owner;
        Context applicationContext = owner.getHostContext().getApplicationContext();
        Application application;
        // Unwrap context wrappers until the Application is found
        while (true) {
            if (!(applicationContext instanceof ContextWrapper)) {
                application = null;
                break;
            }
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }
        // A new extras map is built on every call. The application entry is added only when one
        // was found, and the default-args entry only when the host's bundle is non-null.
        InitializerScope mutableCreationExtras = new MutableCreationExtras(0);
        Map map = mutableCreationExtras.map;
        if (application != null) {
            map.put(ViewModelKeys.APPLICATION_KEY, application);
        }
        map.put(ViewModelKtHelper.SAVED_STATE_OWNER_KEY, this);
        map.put(ViewModelKtHelper.VIEW_MODEL_STORE_OWNER_KEY, this);
        Bundle arguments = owner.savedStateBundle;
        if (arguments != null) {
            map.put(ViewModelKtHelper.DEFAULT_ARGS_KEY, arguments);
        }
        return mutableCreationExtras;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        HostComponent owner = this.owner;
        ViewModelFactory defaultFactory = owner.getDefaultViewModelProviderFactory();
        // If the host now reports a factory other than its stored default, that factory is cached
        // here and returned. Otherwise a saved-state factory is created once and reused on later
        // calls.
        if (!defaultFactory.equals(owner.defaultViewModelFactory)) {
            this.viewModelFactory = defaultFactory;
            return defaultFactory;
        }
        if (this.viewModelFactory == null) {
            Context applicationContext = owner.getHostContext().getApplicationContext();
            Application application;
            while (true) {
                if (!(applicationContext instanceof ContextWrapper)) {
                    application = null;
                    break;
                }
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }
            this.viewModelFactory = new SavedStateViewModelFactory(application, this, owner.savedStateBundle);
        }
        return this.viewModelFactory;
    }

    @Override
    public final StateHandler getLifecycle() {
        initializeRegistries();
        return this.lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        initializeRegistries();
        return this.savedStateController.registry;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        initializeRegistries();
        return this.viewModelStore;
    }
}
