package y2;

/** Stands for kotlin.coroutines.Continuation in the project's own edit blocks, which never suspend. */
public interface c_2 {
}
