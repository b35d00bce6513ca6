package app.drawing.state;

import functions.Lambda0;

import jvm.ReferenceBase;

import tasks.CoroutineBuilders;

import unit.UnitValue;

/**
 * Bound to a ToolbarViewModel receiver. Invoking it launches ValueSender through
 * CoroutineBuilders.launch and returns Unit immediately.
 */
public final class SaveToolbarPositionReference extends ReferenceBase implements Lambda0 {
    @Override
    public final Object invoke() {
        ToolbarViewModel viewModel = (ToolbarViewModel) this.receiver;
        CoroutineBuilders.launch(androidx.lifecycle.F.d(viewModel), null, new ValueSender(viewModel), 3);
        return UnitValue.INSTANCE;
    }

    public SaveToolbarPositionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
