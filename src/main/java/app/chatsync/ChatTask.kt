/*
 * Bundles unrelated callbacks in one class: each constructor fixes an integer kind and stores
 * three untyped arguments that the methods cast back. Kind 0 feeds onSuccess, which picks the
 * newest message from a snapshot of temporary messages and emits the chat with it. Kinds 1 to 5
 * feed accept, which stores complaint reason keys and texts in settings and then opens a popup on
 * the matching adapter. Kind 6 feeds execute, which persists an event and then asks for
 * scheduling. Kinds 7 and 8 feed apply, which either writes one event into SQLite or reads events
 * from a cursor into a caller's list. Each method's casts expect the arguments of the constructor
 * for its kind.
 */
package app.chatsync

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.widget.ImageButton
import app.blob.BlobReader
import io.reactivex.functions.Consumer
import com.google.firebase.database.DataSnapshot
import com.google.android.datatransport.Encoding
import app.people.GroupsAdapter
import app.people.GroupsListAdapter
import app.people.PeopleAdapter
import app.people.ProfileListAdapter
import app.people.ProfileAdapter
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.util.PriorityMapping
import app.profile.AppComponent.Holder as AppComponent
import io.reactivex.SingleEmitter
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.EventInternal
import java.util.HashMap
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.TransportContext
import com.quanedor.domain.data.entity.chats.ChatWith
import com.quanedor.domain.data.entity.chats.Message
import com.quanedor.domain.data.entity.chats.TempMessage
import java.util.Collections
import kotlin.math.ceil

// One class for several callbacks: [kind] selects the callback body and how first, second and
// third are read.
class ChatTask private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
) : Consumer<Any>, OnSuccessListener<Any>, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Kind 6, for execute; store and scheduler share first as a Pair because execute needs four
     * values and the class has three slots.
     */
    constructor(store: EventStore, scheduler: WorkScheduler, context: TransportContext, record: EventInternal) : this(6, Pair(store, scheduler), context, record)

    /**
     * Kind 8, for the cursor branch of apply; events is the list that branch appends to, so the
     * caller reads the results from its own list after apply returns.
     */
    constructor(store: SQLiteEventStore, events: MutableList<*>, context: TransportContext) : this(8, store, events, context)

    /**
     * Kind 7, for the insert branch of apply, which takes the SQLiteDatabase as its input.
     */
    constructor(store: SQLiteEventStore, context: TransportContext, record: EventInternal) : this(7, store, context, record)

    constructor(adapter: PeopleAdapter, imb: ImageButton, id: String) : this(3, adapter, imb, id)

    constructor(adapter: GroupsAdapter, imb: ImageButton, id: String) : this(4, adapter, imb, id)

    constructor(adapter: GroupsListAdapter, imb: ImageButton, id: String) : this(5, adapter, imb, id)

    constructor(adapter: ProfileAdapter, imb: ImageButton, id: String) : this(1, adapter, imb, id)

    constructor(adapter: ProfileListAdapter, imb: ImageButton, id: String) : this(2, adapter, imb, id)

    /**
     * Kind 0, for onSuccess; chat is the value emitted, with its last message replaced when the
     * snapshot holds any messages.
     */
    constructor(emitter: SingleEmitter<ChatWith>, repository: FirebaseChatRepository, chat: ChatWith) : this(0, emitter, repository, chat)

    /**
     * Kinds 1 to 4 have their own branch; any other kind falls to the GroupsListAdapter branch, so
     * first must match the kind or the casts throw ClassCastException.
     */
    override fun accept(value: Any) {
        when (kind) {
            1 -> {
            val adapter = first as ProfileAdapter
            val imb = second as ImageButton
            val id = third as String
            val map = value as Map<*, *>
            // Settings are fetched again before each store call rather than one reference being
            // shared between the two calls.
            var settings = AppComponent.instance.settings()
            ComplaintReasonIds.storeKeys(map, settings)
            settings = AppComponent.instance.settings()
            val list = ComplaintReasonTexts.storeValuesAndListKeys(map, settings)
            // values follows the map's own iteration order, and a null value becomes the text null
            // through toString.
            val values = map.values.map { it.toString() }
                adapter.showComplaintPopup(Pair(list, values), imb, id)
            }
            2 -> {
            val adapter = first as ProfileListAdapter
            val imb = second as ImageButton
            val id = third as String
            val map = value as Map<*, *>
            var settings = AppComponent.instance.settings()
            ComplaintReasonIds.storeKeys(map, settings)
            settings = AppComponent.instance.settings()
            val list = ComplaintReasonTexts.storeValuesAndListKeys(map, settings)
            val values = map.values.map { it.toString() }
                adapter.showComplaintPopup(Pair(list, values), imb, id)
            }
            3 -> {
            val adapter = first as PeopleAdapter
            val imb = second as ImageButton
            val id = third as String
            val map = value as Map<*, *>
            var settings = AppComponent.instance.settings()
            ComplaintReasonIds.storeKeys(map, settings)
            settings = AppComponent.instance.settings()
            val list = ComplaintReasonTexts.storeValuesAndListKeys(map, settings)
            val values = map.values.map { it.toString() }
                adapter.showComplaintPopup(Pair(list, values), imb, id)
            }
            4 -> {
            val adapter = first as GroupsAdapter
            val imb = second as ImageButton
            val id = third as String
            val map = value as Map<*, *>
            var settings = AppComponent.instance.settings()
            ComplaintReasonIds.storeKeys(map, settings)
            settings = AppComponent.instance.settings()
            val list = ComplaintReasonTexts.storeValuesAndListKeys(map, settings)
            val values = map.values.map { it.toString() }
                // Unlike the other kinds, this adapter receives the pair through showPopup.
                adapter.showPopup(Pair(list, values), imb, id)
            }
            else -> {
            val adapter = first as GroupsListAdapter
            val imb = second as ImageButton
            val id = third as String
            val map = value as Map<*, *>
            var settings = AppComponent.instance.settings()
            ComplaintReasonIds.storeKeys(map, settings)
            settings = AppComponent.instance.settings()
            val list = ComplaintReasonTexts.storeValuesAndListKeys(map, settings)
            val values = map.values.map { it.toString() }
                adapter.showComplaintPopup(Pair(list, values), imb, id)
            }
        }
    }

    fun apply(input: Any): Any? {
        when (kind) {
            7 -> {
            val store = first as SQLiteEventStore
            val context = second as TransportContext
            val record = third as EventInternal
            val db = input as SQLiteDatabase
            // Database size is page count times page size, for example 1000 pages of 4096 bytes
            // give 4,096,000 bytes; at or above MAX_STORAGE_SIZE nothing is written and -1 is
            // returned in place of a row id.
            if (db.compileStatement("PRAGMA page_count").simpleQueryForLong() * db
                    .compileStatement("PRAGMA page_size").simpleQueryForLong() >= TransportLimits.MAX_STORAGE_SIZE
            ) {
                return -1L
            } else {
                // An existing transport_contexts row is reused when transportContextId finds one;
                // otherwise a new row is inserted and the id returned by insert becomes the
                // context id.
                var id = transportContextId(db, context)
                val contextId = if (id != null) {
                    id
                } else {
                    val values = ContentValues()
                    values.put("backend_name", context.getBackendName())
                    values.put("priority", PriorityMapping.toInt(context.getPriority()))
                    // A newly inserted context starts with next_request_ms at 0.
                    values.put("next_request_ms", 0)
                    if (context.getExtras() != null) {
                        // Extras are stored as Base64 text with flag DEFAULT, the standard alphabet with
                        // line breaks.
                        values.put("extras", Base64.encodeToString(context.getExtras(), Base64.DEFAULT))
                    }
                    db.insert("transport_contexts", null, values)
                }
                val limit = TransportLimits.MAX_BLOB_SIZE
                val payload = record.getEncodedPayload().bytes
                // A payload exactly as long as the limit still counts as inline.
                val inline = payload.size <= limit
                val event = ContentValues()
                event.put("context_id", contextId)
                event.put("transport_name", record.getTransportName())
                event.put("timestamp_ms", record.getEventMillis())
                event.put("uptime_ms", record.getUptimeMillis())
                event.put("payload_encoding", record.getEncodedPayload().encoding.name)
                event.put("code", record.getCode())
                event.put("num_attempts", 0)
                event.put("inline", inline)
                // Chunked events keep an empty byte array in payload, so a reader has to check the
                // inline flag rather than the payload column.
                event.put("payload", if (inline) payload else ByteArray(0))
                id = db.insert("events", null, event)
                val eventId = id
                // Payloads larger than the blob limit are stored in chunks in event_payloads.
                if (!inline) {
                    // Chunk count rounds up: with a limit of 1000 and a 2500-byte payload, 2.5
                    // becomes 3 chunks covering bytes 0 to 999, 1000 to 1999 and 2000 to 2499, the
                    // last one cut short by minOf.
                    val numChunks = ceil(payload.size.toDouble() / limit.toDouble()).toInt()
                    for (chunk in 1..numChunks) {
                        val bs = payload.copyOfRange((chunk - 1) * limit, minOf(
                        chunk * limit, payload.size))
                        val payloadRow = ContentValues()
                        payloadRow.put("event_id", eventId)
                        // sequence_num starts at 1 and is the column the reading branch sorts
                        // chunks by to rebuild the payload.
                        payloadRow.put("sequence_num", chunk)
                        payloadRow.put("bytes", bs)
                        db.insert("event_payloads", null, payloadRow)
                    }
                }
                // Each metadata entry becomes one event_metadata row; a key or value that is not a
                // String makes the cast throw ClassCastException.
                for ((key, value) in Collections.unmodifiableMap(record.getMetadata())) {
                    val metaRow = ContentValues()
                    metaRow.put("event_id", eventId)
                    metaRow.put("name", key as String)
                    metaRow.put("value", value as String)
                    db.insert("event_metadata", null, metaRow)
                }
                // Returns the events row id from db.insert, which Android's SQLiteDatabase sets to
                // -1 when the insert fails.
                return id
            }
            }
            else -> {
            val store = first as SQLiteEventStore
            @Suppress("UNCHECKED_CAST")
            val list = second as MutableList<Any>
            val context = third as TransportContext
            val cursor = input as Cursor
            while (cursor.moveToNext()) {
                // Columns are read by position: 0 event id, 1 transport name, 2 timestamp, 3
                // uptime, 4 encoding name, 5 inline payload, 6 code, 7 inline flag.
                val eventId = cursor.getLong(0)
                // Any non-zero value in the inline column counts as inline.
                val inline = if (cursor.getInt(7) != 0) 1 else 0
                val builder = EventInternal.builder()
                builder.setTransportName(cursor.getString(1))
                builder.setEventMillis(cursor.getLong(2))
                builder.setUptimeMillis(cursor.getLong(3))
                val encoding = if (inline != 0) {
                    // A null encoding column falls back to the proto encoding in both branches.
                    EncodedPayload(
                        cursor.getString(4)?.let { Encoding.of(it) } ?: Encoding.of("proto"),
                        cursor.getBlob(5)
                    )
                } else {
                    // Chunked payloads are queried through the cursor's own database, so the
                    // cursor must be a SQLiteCursor; rows are ordered by sequence_num and the
                    // result of tryWithCursor with BlobReader.READ_ALL is cast to ByteArray.
                    EncodedPayload(
                        cursor.getString(4)?.let { Encoding.of(it) } ?: Encoding.of("proto"),
                        tryWithCursor(
                            (cursor as android.database.sqlite.SQLiteCursor).database.query(
                                "event_payloads",
                                arrayOf("bytes"),
                                "event_id = ?",
                                arrayOf<String>(
                                    java.lang.String.valueOf(
                                        eventId
                                    )
                                ),
                                null as String?,
                                null as String?,
                                "sequence_num"
                            ), BlobReader.READ_ALL
                        ) as ByteArray
                    )
                }
                builder.setEncodedPayload(encoding)
                // A null code column leaves the code unset on the builder.
                if (!cursor.isNull(6)) {
                    builder.setCode(cursor.getInt(6))
                }
                val record = builder.build()
                list.add(PersistedEvent.create(eventId, context, record))
            }
                // Results go only into the shared list; the method itself returns null for this
                // kind.
                return null
            }
        }
    }

    override fun execute(): Any? {
        // Ignores kind; first must be the Pair built by the kind 6 constructor.
        val (store, scheduler) = first as Pair<*, *>
        val context = second as TransportContext
        // persist runs before schedule, so the event is already in the store when scheduling for
        // its context is requested.
        val record = third as EventInternal
        (store as EventStore).persist(context, record)
        (scheduler as WorkScheduler).schedule(context, 1)
        return null
    }

    override fun onSuccess(value: Any) {
        val emitter = first as SingleEmitter<ChatWith>
        val repository = second as FirebaseChatRepository
        var chat = third as ChatWith
        val resultSet = value as DataSnapshot
        // A null snapshot value turns into an empty collection, in which case no message is chosen
        // and the chat is emitted unchanged.
        val map = resultSet.getValue(TempMessageMapType()) as Map<String?, TempMessage>?
        val collection = if (map != null) map.values else emptyList<TempMessage>()
        val list = ArrayList<Message>(collection.size)
        for (item in collection) {
            list.add(repository.toMessage(item))
        }
        val iterator = list.iterator()
        var message: Message? = null
        // Keeps the message with the greatest createdAt; the strict less-than comparison means
        // ties keep the earlier message in iteration order, so for createdAt values 5, 9, 9 the
        // first 9 wins.
        if (iterator.hasNext()) {
            message = iterator.next()
            if (iterator.hasNext()) {
                var maxCreatedAt = message.createdAt
                do {
                    val newMsg = iterator.next()
                    val createdAt = newMsg.createdAt
                    if (maxCreatedAt.compareTo(createdAt) < 0) {
                        message = newMsg
                        maxCreatedAt = createdAt
                    }
                } while (iterator.hasNext())
            }
        }
        val newMessage = message
        if (newMessage != null) {
            // copy keeps every other field of chat and replaces only lastMessage.
            chat = chat.copy(lastMessage = newMessage)
        }
        // The same emitter receives the chat whether or not a newer message was found.
        emitter.onSuccess(chat)
    }

}
