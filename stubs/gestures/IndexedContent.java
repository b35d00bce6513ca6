// Stands for the toolbar's content lambda (a composable (Composer, Int) body): it draws the toolbar's buttons through ToolbarUi.
package gestures;

import java.util.LinkedHashMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.drawing.state.ToolbarUi;
import app.drawing.state.ToolbarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final LinkedHashMap positions;
    public final ToolbarViewModel viewModel;
    public final State uiStateHolder;

    public IndexedContent(LinkedHashMap positions, ToolbarViewModel viewModel, State uiStateHolder, int kind) {
        this.positions = positions;
        this.viewModel = viewModel;
        this.uiStateHolder = uiStateHolder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ToolbarUi.toolbarButtons(positions, viewModel, uiStateHolder, (Composer) composer, (Integer) changed & 1);
        return Unit.INSTANCE;
    }
}
