// Stand-in for the NTP servers that can't be reached here: an SNTP responder (RFC 4330) on
// 127.0.0.1, UDP port 123, that answers each request with this machine's clock.
package ntp

import java.net.BindException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import kotlin.concurrent.thread

object SntpResponder {
    private const val NTP_EPOCH_OFFSET_SECONDS = 2_208_988_800L
    private var socket: DatagramSocket? = null

    /** Serves from a daemon thread; does nothing where the port is already served. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (socket != null) return
        val server = try {
            DatagramSocket(InetSocketAddress("127.0.0.1", 123))
        } catch (e: BindException) {
            return
        }
        socket = server
        thread(isDaemon = true, name = "sntp-responder") {
            val request = DatagramPacket(ByteArray(48), 48)
            while (true) {
                server.receive(request)
                val received = System.currentTimeMillis()
                val answer = ByteBuffer.allocate(48)
                val version = (request.data[0].toInt() shr 3) and 7
                answer.put(((version shl 3) or 4).toByte()) // no leap warning, server mode
                answer.put(1).put(request.data[2]).put((-20).toByte()) // stratum, poll, precision
                answer.putInt(0).putInt(0).put("LOCL".toByteArray()) // root delay, dispersion, id
                putTimestamp(answer, received) // reference
                answer.put(request.data, 40, 8) // originate: the client's transmit time
                putTimestamp(answer, received) // receive
                putTimestamp(answer, System.currentTimeMillis()) // transmit
                server.send(DatagramPacket(answer.array(), 48, request.socketAddress))
            }
        }
    }

    private fun putTimestamp(buffer: ByteBuffer, millis: Long) {
        buffer.putInt((millis / 1000 + NTP_EPOCH_OFFSET_SECONDS).toInt())
        buffer.putInt(((millis % 1000) * 0x100000000L / 1000).toInt())
    }
}
