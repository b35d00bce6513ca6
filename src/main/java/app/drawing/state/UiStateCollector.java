/*
 * onEach action for the view model's UiState flow; it copies the pen config of each emitted state
 * into the ToolbarController. invoke builds a fresh instance that holds the emitted value through
 * create, then runs its body at once, and the body never suspends.
 */
package app.drawing.state;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted UiState; create sets it before invokeSuspend reads it.
     */
    public Object lastUiState;
    public final ToolbarViewModel controller;

    public UiStateCollector(final ToolbarViewModel controller, final Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(final Object lastUiState, final Object continuation) {
        UiStateCollector collector = (UiStateCollector) create((UiState) lastUiState,
            null);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        UiState lastUiState = (UiState) this.lastUiState;

        // Rethrows the exception if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // Keep the controller's pen config in sync with the latest UI state.
        ToolbarController toolbarController = controller.controller;
        PenConfig penConfig = lastUiState.penConfig();
        toolbarController.penConfig = penConfig;

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object lastUiState, final Continuation completion) {
        UiStateCollector it = new UiStateCollector(this.controller, completion);
        it.lastUiState = lastUiState;
        return it;
    }
}
