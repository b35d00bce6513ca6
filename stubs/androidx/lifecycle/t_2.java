package androidx.lifecycle;

/** Stands for androidx.lifecycle.LifecycleRegistry; the flag of its private constructor (enforce main thread) is left at the public default. */
public class t_2 extends LifecycleRegistry {
    public t_2(LifecycleOwner provider, boolean enforceMainThread) {
        super(provider);
    }
}
