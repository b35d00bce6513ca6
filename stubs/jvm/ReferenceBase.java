package jvm;

import kotlin.jvm.internal.AdaptedFunctionReference;

/** Stands for kotlin.jvm.internal.AdaptedFunctionReference, with its arguments in the order its callers give them. */
public abstract class ReferenceBase extends AdaptedFunctionReference {
    public ReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
