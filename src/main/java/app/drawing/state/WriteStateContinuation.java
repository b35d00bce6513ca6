/*
 * Carries the suspended state of one readUiState call on a TaggedWrapper from one resumption to
 * the next.
 */
package app.drawing.state;

import app.overlay.TaggedWrapper;

/**
 * Continuation for TaggedWrapper.readUiState. runBody stores the result and re-enters that method.
 */
public final class WriteStateContinuation extends suspending.BaseContinuation {
    public Object result;
    public int label;
    public final TaggedWrapper this$0;

    public WriteStateContinuation(TaggedWrapper taggedWrapper, suspending.BaseContinuation continuation) {
        super(continuation);
        this.this$0 = taggedWrapper;
    }

    @Override
    public final Object runBody(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, so readUiState can tell
        // it apart from a fresh call while the low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readUiState(this);
    }
}
