package A2;

/** Stands for kotlin.coroutines.jvm.internal.SuspendLambda in the project's own edit blocks, which never suspend: l binds the argument (create), o runs the body (invokeSuspend). */
public abstract class j_2 implements y2.c_2 {
    public final int arity;

    public j_2(int arity, y2.c_2 completion) {
        this.arity = arity;
    }

    public abstract y2.c_2 l(Object value, y2.c_2 completion);

    public abstract Object o(Object result);
}
