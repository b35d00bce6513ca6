// Stands for compose-ui's PointerInputChangeEventProducer.PointerInputData: uptime, packed positionOnScreen, down.
package pointerdata

class PointerData(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)
