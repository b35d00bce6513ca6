/*
 * Content lambda for a BoxWithConstraints that lays out the drawing toolbar. It converts the box's
 * pixel constraints to dp size limits, then adds scrolling and scrollbars for two ScrollStates and
 * padding to that modifier, and it reads the current UiState. Three callbacks bound to the
 * ToolbarViewModel, for position update, position save and idle-timer reset, are cached in the
 * composition. They are passed with a remembered content lambda to ToolbarUi.toolbarLayout.
 */
package app.drawing.state;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SizeKt;
import java.util.LinkedHashMap;

import boxes.ConstraintsScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import gestures.IndexedContent;

import references.MemberReference;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import scrollbar.Scrollbars;

import references.OneArgMemberReference;

import tracking.PointerTracker;

import units.ConstraintsUtil;
import units.DensityScale;

public final class ToolbarScreen implements Function3 {
    public final ScrollState toolbarContent;
    public final ScrollState penContent;
    public final PointerTracker colorPicker;
    public final ToolbarViewModel toolbarController;
    public final State uiStateHolder;
    public final LinkedHashMap positions;

    public ToolbarScreen(final ScrollState toolbarContent,
        final ScrollState penContent, final PointerTracker colorPicker,
            final ToolbarViewModel toolbarController, final State uiStateHolder, final LinkedHashMap positions) {
        this.toolbarContent = toolbarContent;
        this.penContent = penContent;
        this.colorPicker = colorPicker;
        this.toolbarController = toolbarController;
        this.uiStateHolder = uiStateHolder;
        this.positions = positions;
    }

    @Override
    public final Object invoke(final Object scope, final Object composer, final Object changedFlags) {
        // Wraps the receiver scope together with the composer so its constraints and density can
        // be read below.
        ConstraintsScope boxScope = new ConstraintsScope((BoxWithConstraintsScope) scope, (Composer) composer);
        Composer composer0 = (Composer) composer;
        int changed = (Integer) changedFlags;

        long constraints = boxScope.constraints;
        DensityScale density = boxScope.density;

        // When the caller left the scope bits unset, the composer fills them in: 4 if the scope
        // changed since the last composition, 2 if not.
        if ((changed & 0b110) == 0) {
            changed |= composer0.changed(boxScope) ? 4 : 2;
        }

        // 0x13 keeps the scope-unchanged bit, bit 4 and bit 0. For example, an incoming 16 with an
        // unchanged scope gives 18, the only value that lets the composer skip, while a changed
        // scope gives 20 and forces this block to run.
        if (composer0.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // An unbounded dimension yields Float.POSITIVE_INFINITY, so widthIn or heightIn then
            // imposes no maximum. A bounded one caps the toolbar at the box's maximum size,
            // converted from pixels to dp.
            Modifier sizeModifier = modifiers.SizeModifiers.heightIn(modifiers.SizeModifiers.widthIn(SizeKt.wrapContentSize(Modifier.Companion, Alignment.Companion.getCenter(), false), ConstraintsUtil.hasBoundedWidth(constraints) ? density.toDp(ConstraintsUtil.maxWidth(constraints)) : Float.POSITIVE_INFINITY), ConstraintsUtil.hasBoundedHeight(constraints) ? density.toDp(ConstraintsUtil.maxHeight(constraints)) : Float.POSITIVE_INFINITY);
            // toolbarContent is applied with false and penContent with true, once for scrolling
            // and again for its scrollbar, and the 4 dp padding comes last; reordering changes
            // which modifier wraps which.
            Modifier withHorizontalScroll = ToolbarUi.withScroll(sizeModifier, toolbarContent, false);
            Modifier withBothScrolls = ToolbarUi.withScroll(withHorizontalScroll, penContent, true);
            Modifier withHorizontalScrollbar = Scrollbars.withScrollbar(withBothScrolls, toolbarContent, false);
            Modifier withBothScrollbars = Scrollbars.withScrollbar(withHorizontalScrollbar, penContent, true);
            Modifier paddedModifier = modifiers.PaddingModifiers.padding(withBothScrollbars, 4);

            // Reading the State inside composition subscribes to it, so a new UiState triggers
            // recomposition.
            UiState uiState = (UiState) uiStateHolder.getValue();
            ToolbarViewModel toolbarController = this.toolbarController;

            Function1 updatePos;
            {
                // The three remember blocks read consecutive composition slots, so they must run
                // in this fixed order on every pass or each would receive another block's cached
                // value. A different view model instance makes a block build a new reference.
                boolean invalid = composer0.changedInstance(toolbarController);
                Object it = composer0.rememberedValue();
                if (invalid || it == Composer.Companion.getEmpty()) {
                    // Bound reference to updateToolbarPosition that takes one argument, the packed
                    // long position.
                    OneArgMemberReference kFun = new OneArgMemberReference(
                            1,
                            toolbarController,
                            ToolbarViewModel.class,
                            "updateToolbarPosition",
                            "updateToolbarPosition-k-4lQ0M(J)V",
                            0,
                            0,
                            2
                    );
                    composer0.updateRememberedValue(kFun); // Cache the member reference
                    it = kFun;
                }

                // The same object is reused across recompositions while the view model is
                // unchanged, so toolbarLayout receives a stable callback.
                updatePos = (Function1) it;
            }

            Function0 savePos;

            {
                boolean invalid = composer0.changedInstance(toolbarController);
                Object it = composer0.rememberedValue();
                if (invalid || it == Composer.Companion.getEmpty()) {
                    // Calling this reference launches the save in the view model's scope and
                    // returns Unit.
                    SaveToolbarPositionReference kFun = new SaveToolbarPositionReference(0, 8, ToolbarViewModel.class, toolbarController, "saveToolbarPosition", "saveToolbarPosition()Lkotlinx/coroutines/Job;");
                    composer0.updateRememberedValue(kFun); // Cache the member reference
                    it = kFun;
                }
                savePos = (Function0) it;
            }

            Function0 resetTimer;

            {
                boolean invalid = composer0.changedInstance(toolbarController);
                Object it = composer0.rememberedValue();
                if (invalid || it == Composer.Companion.getEmpty()) {
                    // Bound reference to resetToolbarTimer, which restarts the service-state idle
                    // timer.
                    MemberReference kFun = new MemberReference(
                            0,
                            toolbarController,
                            ToolbarViewModel.class,
                            "resetToolbarTimer",
                            "resetToolbarTimer()V",
                            0,
                            0,
                            2
                    );

                    composer0.updateRememberedValue(kFun); // Cache the member reference
                    it = kFun;
                }

                resetTimer = (Function0) it;
            }

            // The content lambda is remembered under a fixed key. IndexedContent captures the
            // positions map, the view model and the state holder for use when toolbarLayout
            // invokes the lambda.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-827948473, true, new IndexedContent(positions, toolbarController, uiStateHolder, 3), composer0, 54);

            ToolbarUi.toolbarLayout(paddedModifier, uiState, colorPicker, updatePos, savePos, resetTimer, content, composer0, 1572928);
        } else {
            composer0.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
