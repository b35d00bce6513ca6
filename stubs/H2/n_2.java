package H2;

/** Stands for kotlin.jvm.internal.PropertyReference1Impl. */
public class n_2 extends kotlin.jvm.internal.PropertyReference1Impl implements L2.d_2 {
    public n_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
