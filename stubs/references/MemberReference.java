// Stands for kotlin.jvm.internal.FunctionReferenceImpl: a bound member reference; invoking it calls the named member on the receiver.
package references;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import functions.Lambda0;

import jvm.FunctionType;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class MemberReference extends FunctionReferenceImpl implements FunctionType, Lambda0 {
    private final Class<?> ownerClass;

    /** The two ints after flags mark the merged reference class; they do not change the call. */
    public MemberReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
    }

    @Override
    public Object invoke() {
        return call();
    }

    /** Calls the member with these arguments; a value-class box (an Offset) is passed as its packed value, as Kotlin compiles it. */
    protected final Object call(Object... args) {
        String jvmName = getSignature().substring(0, getSignature().indexOf('('));
        for (Method method : ownerClass.getMethods()) {
            String name = method.getName();
            if (method.getParameterCount() != args.length || !(name.equals(jvmName) || name.equals(getName()))) continue;
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = unboxed(args[i], method.getParameterTypes()[i]);
            }
            try {
                Object result = method.invoke(getBoundReceiver(), values);
                return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No member " + getName() + " on " + ownerClass);
    }

    private static Object unboxed(Object value, Class<?> type) {
        if (value == null || !type.isPrimitive() || type == boolean.class && value instanceof Boolean) return value;
        if (value instanceof Number) return value;
        try {
            return value.getClass().getMethod("unbox-impl").invoke(value);
        } catch (ReflectiveOperationException e) {
            return value;
        }
    }
}
