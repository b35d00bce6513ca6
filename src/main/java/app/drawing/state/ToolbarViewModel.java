/*
 * Holds the toolbar's UiState and ServiceState as MutableStateFlows and exposes them as read-only
 * StateFlows. Drawing goes through a ToolbarController, which owns the strokes, the undo history
 * and the pen config. Every state write is a compare-and-set loop on the current value, so a write
 * that races another is retried, not lost. The constructor starts two collectors on the UiState
 * flow in the view-model scope, one of which keeps the controller's pen config current, and it
 * starts the idle timer. Points arrive through addTimedPoint while isDrawing is set, and endStroke
 * finishes the stroke.
 */
package app.drawing.state;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.overlay.TaggedWrapper;

import config.Settings;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import points.TimedPoint;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ToolbarViewModel extends androidx.lifecycle.ViewModel {
    public final ToolbarController controller;
    public final TaggedWrapper preferencesMgr;
    public final Settings settings;
    public final StateFlow penConfigFlow;
    public final StateFlow strokesFlow;
    public final StateFlow eraserFlow;
    /**
     * A pen type held until the stroke ends; endStroke applies it and then clears it.
     */
    public PenType penType;
    /**
     * Gates addTimedPoint and endStroke; both return at once while this is false.
     */
    public boolean isDrawing;
    public final MutableStateFlow uiStateMutable;
    public final StateFlow<UiState> uiStateFlow;
    public final MutableStateFlow<ServiceState> serviceStateMutable;
    public final StateFlow<ServiceState> serviceStateFlow;
    /**
     * The running idle-timer coroutine; each resetServiceState replaces it, and onCleared cancels
     * it.
     */
    public Job timerJob;

    public ToolbarViewModel(final ToolbarController controller,
        final TaggedWrapper preferencesMgr, final UiState initialUiState,
        final ServiceState initialServiceState, final Settings settings) {
        super();

        this.controller = controller;
        this.preferencesMgr = preferencesMgr;
        this.settings = settings;

        this.uiStateMutable = StateFlowKt.MutableStateFlow(initialUiState);
        this.uiStateFlow = FlowKt.asStateFlow(this.uiStateMutable);
        this.serviceStateMutable = StateFlowKt.MutableStateFlow(initialServiceState);
        this.serviceStateFlow = FlowKt.asStateFlow(this.serviceStateMutable);

        this.penConfigFlow = controller.penConfigFlow;
        this.strokesFlow = controller.strokesFlow;
        this.eraserFlow = controller.eraserFlow;

        // Set directly so the pen config exists from construction, before any collector has run;
        // endStroke and addTimedPoint throw while it is unset.
        controller.penConfig = initialUiState.penConfig();

        ServiceCollector interceptor = new ServiceCollector(this);
        Flow collectorFlow = FlowKt.onEach(uiStateMutable, interceptor);
        FlowKt.launchIn(collectorFlow, androidx.lifecycle.ViewModelKt.getViewModelScope(this));

        UiStateCollector interceptor2 = new UiStateCollector(this, null);
        Flow collectorFlow2 = FlowKt.onEach(this.uiStateMutable, interceptor2);
        FlowKt.launchIn(collectorFlow2, androidx.lifecycle.ViewModelKt.getViewModelScope(this));

        // Marks the service state as reset and starts the first idle timer.
        resetServiceState();
    }

    @Override
    protected final void onCleared() {
        Job tJob = this.timerJob;
        if (tJob != null) {
            tJob.cancel(null);
        }
    }

    public final void clearStrokes() {
        ToolbarController controller = this.controller;
        SnapshotStateList strokes = controller.strokes;
        
        // With no strokes there is nothing to clear, so no clear action is pushed.
        if (strokes.isEmpty()) return;

        ListIterator iterator = strokes.listIterator();
        while (true) {
            ListIterator strokeIterator = (ListIterator) iterator;
            if (!strokeIterator.hasNext()) break;
            PathWrapper path = (PathWrapper) strokeIterator.next();

            // Each path drops its cached path and is flagged invalid, so no stale cached path
            // stays attached to it.
            path.cachedPath.setValue(null);
            path.cachedPathInvalid.setValue(true);
        }

        // The action receives the list before clear() runs. A new action also ends any redo
        // history, which is cleared next.
        controller.pushAction(new ClearPathsAction(strokes.toList()));
        strokes.clear();
        controller.undoneActions.clear();
        controller.notifyHistoryChanged();
        controller.notifyStrokesChanged();
    }

    public final void endStroke() {
        if (!this.isDrawing) return;

        ToolbarController controller = this.controller;
        SnapshotStateList strokes = controller.strokes;
        PenConfig penConfig = controller.penConfig;
        
        if (penConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("penConfig");
            throw null;
        }

        // Stroke-eraser gestures add no path, so only drawn strokes are recorded.
        if ((penConfig.penType != PenType.StrokeEraser) && !strokes.isEmpty()) {
            PathWrapper path = (PathWrapper) CollectionsKt.last(strokes);
            
            if (!path.pathPoints.isEmpty()) {
                controller.undoneActions.clear();
                // A finished stroke with points becomes one AddPathAction in the history.
                controller.pushAction(new AddPathAction(path));
                controller.notifyHistoryChanged();
                controller.notifyStrokesChanged();
            } else {
                // An empty stroke is dropped instead of being recorded.
                strokes.remove(CollectionsKt.getLastIndex(strokes));
            }
        }

        // A pen type set during the stroke takes effect only now, so the stroke in progress keeps
        // its pen.
        PenType newType = this.penType;
        if (newType != null) {
            setPenType(newType);
            this.penType = null;
        }
        
        controller.clearEraserTrail();
        this.isDrawing = false;
    }

    public final Set withPassthrough(final boolean enable) {
        Set modes = ((UiState) this.uiStateFlow.getValue()).modes;
        
        // Returns the existing set when it already matches, for example enable = true with
        // "passthrough" already present, so no new set is created.
        if (modes.contains("passthrough") == enable) {
            return modes;
        }

        if (enable) {
            // Sized by mapCapacity for one extra element; the existing modes keep their order and
            // "passthrough" is added last.
            LinkedHashSet it = new LinkedHashSet(MapsKt.mapCapacity(modes.size() + 1));
            it.addAll((Collection) modes);
            it.add("passthrough");
            return it;
        } else {
            LinkedHashSet it = new LinkedHashSet(MapsKt.mapCapacity(modes.size()));
            
            // Only the first "passthrough" entry is left out.
            int removed = 0;
            Iterator iterator = modes.iterator();
            
            while (iterator.hasNext()) {
                Object element = iterator.next();
                
                int skip;
                if ((removed == 0) && Intrinsics.areEqual(element, "passthrough")) {
                    skip = 1;
                    removed = 1;
                } else {
                    skip = 0;
                }
                if (skip == 0) {
                    it.add(element);
                }
            }
            return it;
        }
    }

    public final void resetServiceState() {
        Job tJob = this.timerJob;
        if (tJob != null) {
            tJob.cancel(null);
        }

        MutableStateFlow state;
        Object current;
        Object newValue;
        // Retry until the compare-and-set succeeds.
        do {
            state = this.serviceStateMutable;
            current = state.getValue();
            ServiceState serviceState = (ServiceState) current;
            // Mask 3 keeps the first two fields from the current value, so only the third is set,
            // to true.
            newValue = ServiceState.copy$default(serviceState, 0L, false, true, 3);
        } while (!state.compareAndSet(current, newValue));

        // The previous timer was cancelled above, so each call replaces the earlier timer and does
        // not add a second one.
        this.timerJob = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateResetJob(this));
    }

    public final void setPenType(PenType type) {
        while (true) {
            MutableStateFlow state = this.uiStateMutable;
            Object current = state.getValue();
            UiState it = (UiState) current;
            PenType newValue = type;
            // Mask 4079 has every bit set except bit 4, so only the fifth argument, the new pen
            // type, replaces a field; the other fields come from the current state.
            UiState updated = UiState.copy(it, false, false, false, false, newValue, null, null, false, false, null, 4079);
            if (state.compareAndSet(current, updated)) break;
        }
    }

    public final void addTimedPoint(final long timestamp) {
        if (!this.isDrawing) return;

        ToolbarController controller = this.controller;
        PenConfig penConfig = controller.penConfig;
        
        if (penConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("penConfig");
            throw null;
        }
        
        // With the stroke eraser, each point erases at that position instead of extending a path.
        if (penConfig.penType == PenType.StrokeEraser) {
            controller.eraseAt(timestamp);
            return;
        }

        // When there are no strokes yet, the point is dropped.
        PathWrapper path = (PathWrapper) (CollectionsKt.lastOrNull(controller.strokes));
        if (path != null) {
            path.pathPoints.add(TimedPoint.offset(timestamp));
            // Marks the cached path stale so that it is rebuilt with the new point.
            path.cachedPathInvalid.setValue(true);
        }
    }

    /** Moves the toolbar to a packed position (x in the high 32 bits); MainService clamps it on screen. */
    public final void updateToolbarPosition(final long position) {
        while (true) {
            ServiceState current = this.serviceStateMutable.getValue();
            // Mask 6 keeps the second and third fields, so only the first field is replaced by the
            // position.
            if (this.serviceStateMutable.compareAndSet(current, ServiceState.copy$default(current, position, false, false, 6))) break;
        }
    }

    /** A touch on the toolbar: full opacity again, and the idle timer starts over. */
    public final void resetToolbarTimer() {
        resetServiceState();
    }

    /** Runs once the initial settings are saved: the toolbar starts active with a fresh idle timer. */
    public final void initialServiceUpdates() {
        resetServiceState();
    }

    /** Applies an update to the UiState with a compare-and-set loop, as setPenType does. */
    public final void updateUiState(final kotlin.jvm.functions.Function1<UiState, UiState> update) {
        while (true) {
            Object current = this.uiStateMutable.getValue();
            // update may run more than once when the compare-and-set fails, so it should only
            // compute a new state from its argument.
            if (this.uiStateMutable.compareAndSet(current, update.invoke((UiState) current))) break;
        }
    }
}
