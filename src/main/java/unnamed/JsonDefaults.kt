package unnamed

import kotlinx.serialization.json.Json

/** The one Json for the server's JSON: keys the app does not know are skipped. */
object JsonDefaults {
    @JvmField
    val config: Json = Json { ignoreUnknownKeys = true }
}
