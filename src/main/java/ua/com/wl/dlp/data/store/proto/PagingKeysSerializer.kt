/*
 * Converts PagingKeysPrefs to and from the protobuf bytes of the file behind PagingKeysDataStore,
 * using the default instance when no data is stored.
 */
package ua.com.wl.dlp.data.store.proto

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PagingKeysSerializer : Serializer<PagingKeysPrefs> {

    override val defaultValue: PagingKeysPrefs
        get() = PagingKeysPrefs.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PagingKeysPrefs {
        return try {
            PagingKeysPrefs.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException, the type DataStore uses to mark a damaged file.
            throw CorruptionException("Cannot read proto", exception)
        }
    }

    override suspend fun writeTo(t: PagingKeysPrefs, output: OutputStream) {
        t.writeTo(output)
    }
}
