package W2;

/** Stands for kotlinx.coroutines' default scheduler (Dispatchers.Default). */
public final class e {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
}
