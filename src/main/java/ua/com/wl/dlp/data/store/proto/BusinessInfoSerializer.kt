/*
 * DataStore calls readFrom to turn the file's bytes into a BusinessInfoPrefs and writeTo to store
 * one, both going through PrefsMessage's wire code.
 */
package ua.com.wl.dlp.data.store.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the [BusinessInfoPrefs] file of [BusinessDataStore]. */
object BusinessInfoSerializer : Serializer<BusinessInfoPrefs> {

    /** Returned when the file does not exist yet, so a first read yields empty business info. */
    override val defaultValue: BusinessInfoPrefs
        get() = BusinessInfoPrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): BusinessInfoPrefs {
        return try {
            BusinessInfoPrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Turns unreadable bytes into the exception type DataStore uses for a corrupt file;
            // other IOExceptions pass through unchanged.
            throw CorruptionException("Cannot read proto", exception)
        }
    }

    override suspend fun writeTo(t: BusinessInfoPrefs, output: OutputStream) {
        // Fields at their defaults are left out, and the stream is flushed before returning.
        t.writeTo(output)
    }
}
