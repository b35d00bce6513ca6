// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl, whose invokeSuspend body it names runBody.
package suspending;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class BaseContinuation extends ContinuationImpl {
    private boolean entered;

    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }

    /** Runs the body once; by default it hands the result on. */
    public Object runBody(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        // The first resume runs the body; the suspend function it calls resumes this continuation
        // again with its final result, which completes it.
        if (entered) {
            ResultKt.throwOnFailure(result);
            return result;
        }
        entered = true;
        return runBody(result);
    }
}
