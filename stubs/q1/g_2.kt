// Stands for androidx.core.view.accessibility.AccessibilityNodeInfoCompat.
package q1

typealias g_2 = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
