package androidx.lifecycle;

/** Stands for androidx.lifecycle.ViewModelStoreOwner, whose getViewModelStore it names b. */
public interface K_2 extends ViewModelStoreOwner {
    J_2 b();

    @Override
    default ViewModelStore getViewModelStore() { return b(); }
}
