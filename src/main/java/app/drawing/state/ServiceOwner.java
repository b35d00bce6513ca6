/*
 * Supplies a lifecycle, a view-model store and a saved-state registry from one object by
 * implementing the three owner interfaces. All three are built in the constructor and returned as
 * they are.
 */
package app.drawing.state;

public final class ServiceOwner implements androidx.lifecycle.LifecycleOwner, androidx.lifecycle.ViewModelStoreOwner, androidx.savedstate.SavedStateRegistryOwner {
    public final androidx.lifecycle.LifecycleRegistry lifecycleRegistry;
    public final androidx.lifecycle.ViewModelStore viewModelStore;
    public final androidx.savedstate.SavedStateRegistryController savedStateRegistryController;

    public ServiceOwner() {
        // A new LifecycleRegistry starts in the INITIALIZED state; nothing in this class moves it
        // forward.
        androidx.lifecycle.LifecycleRegistry registry = new androidx.lifecycle.LifecycleRegistry(this);
        this.lifecycleRegistry = registry;
        this.viewModelStore = new androidx.lifecycle.ViewModelStore();
        // Creating the controller does not restore any saved state; that takes a separate
        // performRestore call on savedStateRegistryController.
        this.savedStateRegistryController = androidx.savedstate.SavedStateRegistryController.create(this);
    }

    @Override
    public final androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
        // Returns the registry held in the controller, not the controller itself.
        return this.savedStateRegistryController.getSavedStateRegistry();
    }

    @Override
    public final androidx.lifecycle.ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    @Override
    public final androidx.lifecycle.LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
