package androidx.lifecycle;

/** Stands for androidx.lifecycle.LifecycleOwner, whose getLifecycle it names f. */
public interface r_2 extends LifecycleOwner {
    t_2 f();

    @Override
    default Lifecycle getLifecycle() { return f(); }
}
