package app.drawing.state;

/**
 * Lifecycle, view model store and saved-state owner for the service, returning one fixed instance
 * of each.
 */
public final class ServiceOwner implements androidx.lifecycle.r_2, androidx.lifecycle.K_2, androidx.savedstate.SavedStateRegistryOwner {
    public final androidx.lifecycle.t_2 lifecycleRegistry;
    public final androidx.lifecycle.J_2 viewModelStore;
    public final androidx.savedstate.SavedStateRegistryController savedStateRegistryController;

    public ServiceOwner() {
        androidx.lifecycle.t_2 registry = new androidx.lifecycle.t_2(this, true);
        this.lifecycleRegistry = registry;
        this.viewModelStore = new androidx.lifecycle.J_2(0);
        this.savedStateRegistryController = androidx.savedstate.SavedStateRegistryController.create(this);
    }

    @Override
    public final androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
        // Returns the registry held in the controller, not the controller itself.
        return this.savedStateRegistryController.getSavedStateRegistry();
    }

    @Override
    public final androidx.lifecycle.J_2 b() {
        return this.viewModelStore;
    }

    @Override
    public final androidx.lifecycle.t_2 f() {
        return this.lifecycleRegistry;
    }
}
