// Stand-in for androidx.glance.action.ActionParameters (Glance): an action's parameters, by name.
package androidx.glance.action

typealias ActionParameters = Map<String, Any?>
