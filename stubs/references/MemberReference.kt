// Stands for kotlin.jvm.internal.FunctionReferenceImpl: a bound member reference; invoking it calls the named member on the receiver.
package references

import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.FunctionReferenceImpl

/** The two ints after flags mark the merged reference class; they do not change the call. */
open class MemberReference(
    arity: Int, receiver: Any?, private val ownerClass: Class<*>, name: String, signature: String, flags: Int,
    unused: Int, kind: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = callMember()

    /** Calls the member with [args]; a value-class box (an Offset) is passed as its packed value, as Kotlin compiles it. */
    protected fun callMember(vararg args: Any?): Any? {
        val jvmName = signature.substringBefore('(')
        val method = ownerClass.methods.firstOrNull { it.parameterCount == args.size && (it.name == jvmName || it.name == name) }
            ?: throw IllegalStateException("No member $name on $ownerClass")
        val values = Array(args.size) { i -> unboxed(args[i], method.parameterTypes[i]) }
        return try {
            val result = method.invoke(boundReceiver, *values)
            if (method.returnType == Void.TYPE) Unit else result
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }

    private fun unboxed(value: Any?, type: Class<*>): Any? =
        if (value == null || !type.isPrimitive || value is Number || value is Boolean) value
        else value.javaClass.getMethod("unbox-impl").invoke(value)
}
