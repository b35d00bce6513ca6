// Stands for androidx.compose.ui.node.DelegatableNode, the interface a modifier node offers.
package nodes;

import androidx.compose.ui.node.DelegatableNode;

public interface NodeBehavior extends DelegatableNode {
}
