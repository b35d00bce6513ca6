/*
 * Compose modifier node that holds one mutable overlay element.
 */
package overlay;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;

public final class OverlayState extends Modifier.Node implements DelegatableNode {
    public Modifier.Element overlay;
}
