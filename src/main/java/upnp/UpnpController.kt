/*
 * Builds a session state with a one-thread scheduler, a single-thread executor, the default
 * location and a concurrent pending map, and tears that state down on stop. Stopping shuts both
 * pools, restores the default location, runs startSearch on the current multicast network, closes
 * the socket and clears the callback and receiver. A static helper reads a device description from
 * a URL into a DeviceInfo.
 */
package upnp

import android.util.Log
import device.DeviceInfo
import ca.MulticastNetwork
import da.SessionState
import java.util.concurrent.Executors
import javax.xml.parsers.DocumentBuilderFactory
import org.xml.sax.InputSource
import java.io.StringReader

class UpnpController {

    val state = SessionState().apply {
        this.scheduler = Executors.newScheduledThreadPool(1)
        this.executor = Executors.newSingleThreadExecutor()
        this.location = SessionState.DEFAULT_LOCATION
        this.pending = java.util.concurrent.ConcurrentHashMap()
    }

    fun stop() {
        // Phase 3 is set before the pools shut down, and phase 2 only after every reference is
        // cleared.
        state.phase = 3
        state.executor.shutdownNow()
        state.scheduler.shutdownNow()
        // Возвращаемся к значению по умолчанию
        state.location = SessionState.DEFAULT_LOCATION
        try {
            state.startSearch(MulticastNetwork.current())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs in finally, so the socket is closed even when startSearch throws. A null
            // socket is skipped.
            state.socket?.close()
        }

        state.callback = null
        state.receiver = null
        state.phase = 2
    }


    val devices: ArrayList<Any> = ArrayList()


    companion object {
        @JvmStatic
        fun fetchDeviceInfo(url: String): DeviceInfo {
            val info =  DeviceInfo()

            // Загружаем дополнительную информацию об устройстве
            val factory = DocumentBuilderFactory.newInstance()
            val builder = factory.newDocumentBuilder()
            // Every external entity resolves to empty input, so the parser loads no DTD or entity
            // the document refers to.
            builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }

            try {
                val doc = builder.parse(url)
                // A missing tag makes item(0) null, and orEmpty keeps the field non-null.
                info.deviceType = doc.getElementsByTagName("deviceType").item(0)?.textContent.orEmpty()
                info.friendlyName = doc.getElementsByTagName("friendlyName").item(0)?.textContent.orEmpty()
                info.manufacturer = doc.getElementsByTagName("manufacturer").item(0)?.textContent.orEmpty()
                info.manufacturerUrl = doc.getElementsByTagName("manufacturerURL").item(0)?.textContent.orEmpty()
                info.modelDescription = doc.getElementsByTagName("modelDescription").item(0)?.textContent.orEmpty()
                info.modelName = doc.getElementsByTagName("modelName").item(0)?.textContent.orEmpty()
                info.modelNumber = doc.getElementsByTagName("modelNumber").item(0)?.textContent.orEmpty()
                info.serialNumber = doc.getElementsByTagName("serialNumber").item(0)?.textContent.orEmpty()
                info.udn = doc.getElementsByTagName("UDN").item(0)?.textContent.orEmpty()
            } catch (e: Exception) {
                Log.e("TAG", "getDeviceInfo: ", e)
            }
            return info

        }

    }
}
