package app.drawing.state;

import functions.Lambda0;

import jvm.ReferenceBase;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unit.UnitValue;

/**
 * Bound to a ToolbarViewModel receiver. Invoking it launches ValueSender through
 * BuildersKt.launch and returns Unit immediately.
 */
public final class SaveToolbarPositionReference extends ReferenceBase implements Lambda0 {
    @Override
    public final Object invoke() {
        ToolbarViewModel viewModel = (ToolbarViewModel) this.receiver;
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValueSender(viewModel));
        return UnitValue.INSTANCE;
    }

    public SaveToolbarPositionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
