// Stand-in for androidx.datastore.preferences.core.Preferences / MutablePreferences / stringPreferencesKey
// (DataStore Preferences): a map of typed keys to values; only string keys are used here.
package androidx.datastore.preferences.core

abstract class Preferences internal constructor() {

    /** A key: the name identifies it; T is the type of its value. */
    class Key<T> internal constructor(val name: String) {
        override fun equals(other: Any?) = other is Key<*> && other.name == name
        override fun hashCode() = name.hashCode()
    }

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    fun toMutablePreferences(): MutablePreferences = MutablePreferences(LinkedHashMap(asMap()))
}

class MutablePreferences internal constructor(
    private val values: MutableMap<Key<*>, Any> = LinkedHashMap(),
) : Preferences() {

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = values[key] as T?

    override fun asMap(): Map<Key<*>, Any> = LinkedHashMap(values)

    operator fun <T> set(key: Key<T>, value: T) {
        values[key] = value as Any
    }
}

fun stringPreferencesKey(name: String): Preferences.Key<String> = Preferences.Key(name)
