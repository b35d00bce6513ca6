package app.drawing.state;

/**
 * One entry of the drawing history that undo and redo walk: AddPathAction, ErasePathAction or
 * ClearPathsAction.
 */
public abstract class DrawAction {
}
