/*
 * Converts WarnSchedulePrefs to and from protobuf bytes for a DataStore file, using the default
 * instance when no data is stored.
 */
package ua.com.wl.dlp.data.store.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object WarnScheduleSerializer : Serializer<WarnSchedulePrefs> {

    override val defaultValue: WarnSchedulePrefs
        get() = WarnSchedulePrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): WarnSchedulePrefs {
        return try {
            WarnSchedulePrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException, the type DataStore uses to mark a damaged file.
            throw CorruptionException("Cannot read proto", exception)
        }
    }

    override suspend fun writeTo(t: WarnSchedulePrefs, output: OutputStream) {
        // Writes the message's protobuf bytes to the stream.
        t.writeTo(output)
    }
}
