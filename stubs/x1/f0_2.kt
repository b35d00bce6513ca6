// Stands for androidx.datastore's internal State classes: State (f0_2, version a), Data (c_2), ReadException (Y_2), Final (W_2), UnInitialized (g0_2.b).
package x1

abstract class f0_2(@JvmField val a: Int)

class c_2(@JvmField val b: Any?, @JvmField val c: Int, version: Int) : f0_2(version)

class Y_2(@JvmField val b: Throwable, version: Int) : f0_2(version)

class W_2(@JvmField val b: Throwable) : f0_2(Int.MAX_VALUE)

class g0_2 private constructor() : f0_2(-1) {
    companion object {
        @JvmField val b: g0_2 = g0_2()
    }
}
