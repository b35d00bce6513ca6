// Stands for androidx.datastore's internal State classes: State (StoreState, version), Data (DataState), ReadException (ReadExceptionState), Final (FinalState), UnInitialized (UnInitializedState.instance).
package storecore

abstract class StoreState(@JvmField val version: Int)

class DataState(@JvmField val value: Any?, @JvmField val hashCode: Int, version: Int) : StoreState(version)

class ReadExceptionState(@JvmField val readException: Throwable, version: Int) : StoreState(version)

class FinalState(@JvmField val finalException: Throwable) : StoreState(Int.MAX_VALUE)

class UnInitializedState private constructor() : StoreState(-1) {
    companion object {
        @JvmField val instance: UnInitializedState = UnInitializedState()
    }
}
