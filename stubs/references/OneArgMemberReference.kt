// Stands for kotlin.jvm.internal.FunctionReferenceImpl with one parameter: a bound member reference called with its argument.
package references

class OneArgMemberReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, unused: Int, kind: Int,
) : MemberReference(arity, receiver, owner, name, signature, flags, unused, kind), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = callMember(value)
}
