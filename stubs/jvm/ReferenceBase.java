package jvm;

/** Stands for kotlin.jvm.internal.AdaptedFunctionReference: a reference to a member of a bound receiver, equal to another to the same member of the same receiver. */
public abstract class ReferenceBase {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String signature;

    public ReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReferenceBase && ((ReferenceBase) obj).receiver == receiver && name.equals(((ReferenceBase) obj).name) && signature.equals(((ReferenceBase) obj).signature);
    }

    @Override
    public int hashCode() { return (System.identityHashCode(receiver) * 31 + name.hashCode()) * 31 + signature.hashCode(); }
}
