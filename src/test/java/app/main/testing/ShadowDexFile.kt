package app.main.testing

import dalvik.system.DexFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.net.JarURLConnection
import java.util.Collections
import java.util.Enumeration

/**
 * Under Robolectric there are no dex files, so ARouter's init would find no generated routes. This
 * shadow lists the classes of ARouter's routes package from the class path instead, and ARouter's
 * own init then loads routes, providers and interceptors as on a device.
 */
@Implements(DexFile::class)
class ShadowDexFile {

    @Implementation
    protected fun __constructor__(fileName: String?) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> = Collections.enumeration(routeClasses())

    @Implementation
    protected fun close() {
    }

    private fun routeClasses(): List<String> {
        val pkg = "com/alibaba/android/arouter/routes"
        val names = ArrayList<String>()
        val urls = ShadowDexFile::class.java.classLoader!!.getResources(pkg)
        for (url in urls) {
            if (url.protocol == "file") {
                File(url.toURI()).listFiles()?.forEach { names.add(pkg + "/" + it.name) }
            } else if (url.protocol == "jar") {
                val jar = (url.openConnection() as JarURLConnection).jarFile
                jar.entries().asSequence().map { it.name }.filter { it.startsWith("$pkg/") }.forEach { names.add(it) }
            }
        }
        return names.filter { it.endsWith(".class") }.map { it.removeSuffix(".class").replace('/', '.') }.distinct()
    }
}
