// Stands for kotlin.NoWhenBranchMatchedException.
package B0

class e : NoWhenBranchMatchedException()
