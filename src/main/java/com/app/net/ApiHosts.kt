package com.app.net

import java.net.URL

/**
 * Where the hosts that the code names are reached. The setting `api.hosts` (a system property,
 * `host=base-url` pairs split by commas, e.g. `config.example=http://127.0.0.1:8080`) points a
 * host at another server, such as a stand-in on this machine; other hosts are used as they are.
 */
object ApiHosts {

    @Volatile
    private var hosts: Map<String, String> = emptyMap()

    /** Reads the setting (again, so that a changed setting takes effect). */
    fun ensureInit() {
        hosts = System.getProperty("api.hosts").orEmpty().split(',')
            .mapNotNull { pair -> pair.split('=', limit = 2).takeIf { it.size == 2 } }
            .associate { (host, base) -> host.trim() to base.trim().trimEnd('/') }
    }

    fun resolve(url: String): String {
        val parsed = URL(url)
        val base = hosts[parsed.host] ?: return url
        return base + parsed.file
    }
}
