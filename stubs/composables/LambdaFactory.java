// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: composable is rememberComposableLambda(key, tracked = true, block).
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LambdaFactory {
    private LambdaFactory() {}

    public static ComposableContent composable(int key, Object block, Composer composer) {
        return new ComposableContent(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54));
    }
}
