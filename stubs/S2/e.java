package S2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Stands for kotlinx.coroutines.flow.FlowCollector, whose emit it names c; the project's collectors never suspend. */
public interface e extends FlowCollector<Object> {
    Object c(Object value, y2.c_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) { return c(value, null); }
}
