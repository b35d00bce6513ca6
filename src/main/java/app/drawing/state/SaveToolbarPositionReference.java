package app.drawing.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

import tasks.CoroutineBuilders;

/**
 * Bound to a ToolbarViewModel receiver. Invoking it launches ValueSender through
 * CoroutineBuilders.launch and returns Unit immediately.
 */
public final class SaveToolbarPositionReference extends AdaptedFunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        ToolbarViewModel viewModel = (ToolbarViewModel) this.receiver;
        CoroutineBuilders.launch(androidx.lifecycle.F.d(viewModel), null, new ValueSender(viewModel), 3);
        return Unit.INSTANCE;
    }

    public SaveToolbarPositionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
