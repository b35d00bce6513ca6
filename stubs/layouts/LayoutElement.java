// Stands for androidx.compose.ui.Modifier.Element, the element a node holds.
package layouts;

import androidx.compose.ui.Modifier;

public interface LayoutElement extends Modifier.Element {
}
