/*
 * Stand-in for the app's REST back ends (configuration and wording, accounts, cars, vehicle
 * server, ...), which can't be reached here. A small HTTP server on 127.0.0.1: each back end
 * registers its routes (one file per back end in this folder); it keeps what it is sent in
 * [store] and computes its answers from it. The app reaches it through the configuration URL
 * setting (system property "remote.config.url"), whose answers point the other servers here too.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class BackendServer private constructor(private val http: HttpServer) {

    /** One request as the routes see it: path parameters, query, headers and body. */
    class Request(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String
    ) {
        fun header(name: String): String? = headers[name.lowercase()]
    }

    class Response(val status: Int, val body: String, val contentType: String = "application/json", val headers: Map<String, String> = emptyMap())

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Request) -> Response?)

    private val routes = mutableListOf<Route>()

    /** What the back ends were sent and keep, by collection then key. */
    val store = ConcurrentHashMap<String, MutableMap<String, Any>>()

    /** The base URL the app is pointed at, ending with a slash. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun collection(name: String): MutableMap<String, Any> = store.getOrPut(name) { ConcurrentHashMap() }

    /**
     * Registers a handler for [method] and a path such as "/vehicles/{vin}/details". A handler that
     * answers null leaves the request to the next route of the same path (one path, several back ends).
     */
    fun route(method: String, path: String, handler: (Request) -> Response?) {
        val names = mutableListOf<String>()
        val pattern = Regex(path.split('/').joinToString("/") { segment ->
            if (segment.startsWith("{") && segment.endsWith("}")) {
                names += segment.substring(1, segment.length - 1)
                "([^/]+)"
            } else Regex.escape(segment)
        })
        routes += Route(method, pattern, names, handler)
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.replace(Regex("/+"), "/")
        val method = exchange.requestMethod
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            decode(kv[0]) to decode(kv.getOrElse(1) { "" })
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val response = try {
            routes.firstNotNullOfOrNull { route ->
                val match = route.pattern.matchEntire(path)
                if (route.method == method && match != null) {
                    val params = route.names.zip(match.groupValues.drop(1).map(::decode)).toMap()
                    route.handler(Request(method, path, params, query, headers, body))
                } else null
            } ?: Response(404, "{\"error\":\"no route for $method $path\"}")
        } catch (e: Exception) {
            Response(500, "{\"error\":\"${e.javaClass.simpleName}\"}")
        }
        val bytes = response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    companion object {
        /** The setting that points the app's configuration endpoint at a server. */
        const val CONFIG_URL_PROPERTY = "remote.config.url"

        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

        /** Starts a server on 127.0.0.1 ([port] 0 picks a free one) with every back end's routes. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = BackendServer(http)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newFixedThreadPool(4)
            ConfigurationBackend.register(server)
            AccountsBackend.register(server)
            PairingBackend.register(server)
            RemoteBackend.register(server)
            ChargeBackend.register(server)
            VehicleBackend.register(server)
            CarsBackend.register(server)
            MaintenanceBackend.register(server)
            OffersBackend.register(server)
            DealersBackend.register(server)
            PaymentBackend.register(server)
            MapsBackend.register(server)
            RoutesBackend.register(server)
            NoticesBackend.register(server)
            http.start()
            return server
        }
    }
}
