package androidx.lifecycle;

/** Stands for androidx.lifecycle.ViewModelStore. */
public class J_2 extends ViewModelStore {
    public J_2(int kind) {
        super();
    }
}
