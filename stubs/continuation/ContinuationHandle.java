package continuation;

/** Stands for kotlin.coroutines.Continuation in the project's own collectors, which never suspend. */
public interface ContinuationHandle {
}
