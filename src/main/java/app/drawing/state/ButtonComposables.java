/*
 * Composable bodies chosen by kind. Kinds 0 and 1 draw a short divider inside an
 * AnimatedVisibility scope, and any other kind draws one string resource as a button label in
 * bodyMedium type. invoke gets the scope, the Composer and the changed flags as untyped arguments,
 * casts them for the chosen kind, and returns Unit.
 */
package app.drawing.state;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import material.TextCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonComposables implements Function3 {
    /**
     * Picks the branch in invoke: 0 draws the vertical divider, 1 the horizontal divider, and any
     * other value the button text.
     */
    public final int kind;

    public ButtonComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
        switch (this.kind) {
            case 0:
                // The changed flags are only unboxed here; this branch has no skip check, so it
                // emits the divider each time it runs.
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) scope;
                Composer composer = (Composer) composerArg;
                ((Integer) changedFlags).getClass();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // Kinds 0 and 1 differ only in the sizing call and in which padding argument is 8.
                // Both tint theme color onSurface at alpha 0.3.
                material.Dividers.VerticalDivider(modifiers.PaddingModifiers.padding(modifiers.SizeModifiers.height(Modifier.Companion, 24), 8, 0.0f, 2), 2, colors.BoxedColor.copy(new material.SchemeColors((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).onSurface, 0.3f), composer, 54);
                break;
            case 1:
                AnimatedVisibilityScope visibilityScope2 = (AnimatedVisibilityScope) scope;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedFlags).getClass();
                Intrinsics.checkNotNullParameter(visibilityScope2, "$this$AnimatedVisibility");
                material.Dividers.HorizontalDivider(modifiers.PaddingModifiers.padding(modifiers.SizeModifiers.width(Modifier.Companion, 24), 0.0f, 8, 1), 2, colors.BoxedColor.copy(new material.SchemeColors((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())).onSurface, 0.3f), composer2, 54);
                break;
            default:
                RowScope rowScope = (RowScope) scope;
                Composer composer3 = (Composer) composerArg;
                int changed = (Integer) changedFlags;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Runs the text only when composer.shouldExecute allows it for these changed
                // flags; otherwise skipToGroupEnd keeps what this group emitted before.
                if (composer3.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The label comes from stringResource in the current composition, and the text
                    // style comes from LocalTypography, so both follow the active resources and
                    // theme.
                    TextCall.Text(StringResources_androidKt.stringResource(2131689718, composer3, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer3, 0, 65534);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
