// Stands for compose-ui's PointerInputChangeEventProducer.PointerInputData: uptime a, packed position on screen b, down c.
package q0

class n_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)
