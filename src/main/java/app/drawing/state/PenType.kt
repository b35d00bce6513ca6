package app.drawing.state

/** The drawing tools; each is stored by name. */
enum class PenType {
    Pen,
    StrokeEraser,
}
