/*
 * Zero-argument function bound to one ToolbarViewModel, used by ToolbarScreen as its cached
 * save-position callback. Calling it only schedules the work in the view model's coroutine scope.
 */
package app.drawing.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Bound to a ToolbarViewModel receiver. Invoking it launches ValueSender through
 * BuildersKt.launch and returns Unit immediately.
 */
public final class SaveToolbarPositionReference extends AdaptedFunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        ToolbarViewModel viewModel = (ToolbarViewModel) this.receiver;
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValueSender(viewModel));
        return Unit.INSTANCE;
    }

    public SaveToolbarPositionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        // The super constructor takes the receiver second and the flags last, so the arguments are
        // reordered here; ToolbarScreen passes arity 0 and flags 8.
        super(arity, receiver, owner, name, signature, flags);
    }
}
