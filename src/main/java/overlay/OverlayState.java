package overlay;

import layouts.LayoutElement;

import modifier.ModifierNode;

import nodes.NodeBehavior;

/**
 * A modifier node that holds an overlay element. The field is null until assigned.
 */
public final class OverlayState extends ModifierNode implements NodeBehavior {
    public LayoutElement overlay;
}
