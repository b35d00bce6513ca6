// Stands for appcompat's ContextThemeWrapper: a context wrapper whose theme applies themeResId over the base context's theme.
package themed;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

public class ThemeWrapper extends ContextThemeWrapper {
    public int themeResId;
    private boolean applied;

    public ThemeWrapper(Context base) {
        super(base, 0);
    }

    @Override
    public Resources.Theme getTheme() {
        // Like appcompat, the style is applied when the theme is first asked for.
        if (!applied) {
            applied = true;
            setTheme(themeResId);
        }
        return super.getTheme();
    }
}
