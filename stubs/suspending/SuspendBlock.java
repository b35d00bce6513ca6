package suspending;

import continuation.ContinuationHandle;

/** Stands for kotlin.coroutines.jvm.internal.SuspendLambda in the project's own blocks, which never suspend: create binds the argument, invokeSuspend runs the body. */
public abstract class SuspendBlock implements ContinuationHandle {
    public final int arity;

    public SuspendBlock(int arity, ContinuationHandle completion) {
        this.arity = arity;
    }

    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    public abstract Object invokeSuspend(Object result);
}
