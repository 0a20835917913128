package kz.dalbera.network

/**
 * The setting "kz.dalbera.server" (a system property, e.g. http://127.0.0.1:8089) points every server
 * URL of the app at that host: the scheme and host are replaced and the path is kept, so
 * "https://ws.tours.example/" becomes "http://127.0.0.1:8089/" and a "wss://" socket URL becomes "ws://".
 * Unset or blank, each URL stays as given. It is read each time a URL is built.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("kz.dalbera.server")?.trim()?.trimEnd('/')
    if (server.isNullOrEmpty()) return url
    val path = url.substringAfter("://", "").substringAfter('/', "")
    val base = if (url.startsWith("ws")) server.replaceFirst("http", "ws") else server
    return "$base/$path"
}
