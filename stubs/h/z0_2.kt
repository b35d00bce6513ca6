// Stands for the owner that MenuHostHelper calls back when the menu must be rebuilt (a Runnable).
package h

typealias z0_2 = Runnable
