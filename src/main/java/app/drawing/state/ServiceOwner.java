package app.drawing.state;

/**
 * Lifecycle, view model store and saved-state owner for the service, returning one fixed instance
 * of each.
 */
public final class ServiceOwner implements androidx.lifecycle.r_2, androidx.lifecycle.K_2, O1.e {
    public final androidx.lifecycle.t_2 lifecycleRegistry;
    public final androidx.lifecycle.J_2 viewModelStore;
    public final B1.r_2 savedStateRegistryController;

    public ServiceOwner() {
        androidx.lifecycle.t_2 registry = new androidx.lifecycle.t_2(this, true);
        this.lifecycleRegistry = registry;
        this.viewModelStore = new androidx.lifecycle.J_2(0);
        Q1.b savedStateImpl = new Q1.b(this, new C.f_2(5, this));
        this.savedStateRegistryController = new B1.r_2(savedStateImpl, 9);
    }

    @Override
    public final B1.r_2 a() {
        // Returns the registry held in the controller's f field, not the controller itself.
        return (B1.r_2) this.savedStateRegistryController.f;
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
