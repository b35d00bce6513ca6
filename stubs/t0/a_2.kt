// Stands for compose-ui's throwIllegalStateException.
package t0

object a_2 {
    @JvmStatic fun b(message: String): Unit = throw IllegalStateException(message)
}
