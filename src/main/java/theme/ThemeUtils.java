/*
 * Wraps a view's Context in a ThemeWrapper when its attributes name a theme resource.
 * wrapWithTheme reads that resource through styleAttrs. If it is set and differs from the
 * context's current wrapper theme, the style found through themeAttrs is applied on top of it.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themed.ThemeWrapper;

public abstract class ThemeUtils {
    public static final int[] themeAttrs = {
        android.R.attr.theme,
        2130904094
    };
    public static final int[] styleAttrs = {
        2130903766
    };

    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        // 0 means no theme resource, and the original context is returned.
        int themeResId = a.getResourceId(0, 0);
        // Each TypedArray is recycled right after use, before the next obtainStyledAttributes
        // call.
        a.recycle();
        // A context that already carries this theme is returned unchanged.
        boolean alreadyWrapped = context instanceof ThemeWrapper && ((ThemeWrapper) context).themeResId == themeResId;
        if (themeResId != 0 && !alreadyWrapped) {
            ThemeWrapper themeWrapper = new ThemeWrapper(context);
            themeWrapper.themeResId = themeResId;
            TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
            int internalTheme = ta.getResourceId(0, 0);
            int overlayTheme = ta.getResourceId(1, 0);
            ta.recycle();
            int themeToApply;
            // The first themeAttrs entry, android:theme, wins. For example, if both are set only
            // the first is applied, and if neither is set the wrapper is returned with no extra
            // style.
            if (internalTheme != 0) {
                themeToApply = internalTheme;
            } else {
                themeToApply = overlayTheme;
            }
            if (themeToApply != 0) {
                themeWrapper.getTheme().applyStyle(themeToApply, true);
            }
            return themeWrapper;
        }
        return context;
    }
}
