// Stands for kotlin.jvm.internal.FunctionReferenceImpl with one parameter: a bound member reference called with its argument.
package tasks;

import functions.Lambda1;

import references.MemberReference;

public final class TwoArgFun extends MemberReference implements Lambda1 {
    public TwoArgFun(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags, unused, kind);
    }

    @Override
    public Object invoke(Object value) {
        return call(value);
    }
}
