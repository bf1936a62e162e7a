/*
 * Bundles unrelated behaviours into one class: each instance keeps a kind set by its constructor
 * and two untyped slots, target and payload, which every method casts to the type it needs. The
 * sync path runs on an instance whose target is a MinifluxLocalRepository and whose payload is a
 * second instance. That second instance holds an OkHttpClient in target and the server base
 * HttpUrl in payload, sends the GET and PUT requests, parses the JSON with Gson and returns null
 * when a request fails. The other methods are framework glue for emoji text fields, seek bar
 * drawables, action modes, saved state, fragment callbacks, image options, ConstraintSet XML and
 * Gson instance construction.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.AbsSeekBar
import android.widget.EditText
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.appcompat.widget.TintTypedArray
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.core.SolverVariable
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.provider.FontRequestWorker
import androidx.core.provider.FontsContractCompat
import androidx.core.provider.RequestExecutor
import androidx.core.view.ViewCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiProcessor
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.emoji2.text.TypefaceEmojiSpan
import androidx.emoji2.text.UnprecomputeTextOnModificationSpannable
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.emoji2.text.flatbuffer.Table
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.emoji2.viewsintegration.EmojiEditableFactory
import androidx.emoji2.viewsintegration.EmojiInputConnection
import androidx.emoji2.viewsintegration.EmojiTextWatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.sqlite.SQLiteConnection
import coil3.Extras
import coil3.getExtra
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.size.Size
import coil3.util.VALID_TRANSFORMATION_CONFIGS
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.PrintWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.nio.ByteBuffer
import java.time.Instant
import java.time.OffsetDateTime
import java.util.EnumMap
import java.util.EnumSet
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.vestifeed.navigation.Activity
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * EmojiProcessCallback is implemented through handleEmoji and getResult, and PartProvider through
 * first and second; callers invoke the remaining methods directly, and each one needs the slots
 * filled for its role.
 */
class MinifluxSyncHelper : EmojiProcessor.EmojiProcessCallback, PartProvider {

    // Selects which of the behaviours below an instance carries; set by the constructors.
    @JvmField
    val kind: Int
    /**
     * Holds the main object an instance works on, such as an AbsSeekBar, an EditText, a
     * FragmentManager, an OkHttpClient or a MinifluxLocalRepository; its type depends on the
     * constructor and later setup, and a method whose cast does not match throws
     * ClassCastException.
     */
    @JvmField
    var target: Any? = null
    /**
     * Second slot whose type also depends on the role: for example the base HttpUrl next to an
     * OkHttpClient, the inner sync instance next to a repository, or an EmojiEditTextHelper next
     * to an EditText; wrapDrawableForProgress fills it lazily with the first bitmap it meets.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Bare constructor that fixes only kind; the caller fills target and payload afterwards, as
     * create and the EditText constructor do.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Seek bar role used by loadAttributes and wrapDrawableForProgress; payload starts null here
     * and is set later by wrapDrawableForProgress.
     */
    constructor(target: AbsSeekBar?) {
        this.kind = 0
        this.target = target
    }

    constructor(target: EditText) {
        this.kind = 5
        this.target = target
        // Builds a two-level chain: this instance's payload is an EmojiEditTextHelper whose
        // mHelper is an inner instance holding the EditText in target and the watcher in payload.
        // wrapInputConnection and setEnabledState walk exactly this chain, so its shape must stay
        // as built here.
        val helper = EmojiEditTextHelper(19)
        val internal = MinifluxSyncHelper(14)
        internal.target = target
        val watcher = EmojiTextWatcher()
        watcher.mEditText = target
        watcher.mEnabled = true
        internal.payload = watcher
        // The watcher is registered as a text listener with mEnabled already true, so edits reach
        // it from the start; setEnabledState can switch it later.
        target.addTextChangedListener(watcher)
        // Double-checked under INSTANCE_LOCK so the factory is created once. sInstance is assigned
        // last, so a thread that sees it non-null also sees the attempt on sWatcherClass as finished.
        if (EmojiEditableFactory.sInstance == null) {
            synchronized(EmojiEditableFactory.INSTANCE_LOCK) {
                if (EmojiEditableFactory.sInstance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // The class is loaded with initialize false from this class's loader. If
                        // it is absent, sWatcherClass stays unset and the factory is published anyway.
                        EmojiEditableFactory.sWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    EmojiEditableFactory.sInstance = factory
                }
            }
        }
        // Every EditText set up this way gets the same shared factory instance published above.
        target.setEditableFactory(EmojiEditableFactory.sInstance)
        helper.mHelper = internal
        this.payload = helper
    }

    /**
     * The animation is kept in target only, and payload is left null.
     */
    constructor(target: Animation?) {
        this.kind = 18
        this.target = target
        this.payload = null
    }

    /**
     * The message is formatted once here with String.format; toString for kind 26 prints it as
     * <name>: message, so a source named db with format "%d rows" and args [3] gives "<db>: 3
     * rows".
     */
    constructor(source: NamedSource, format: String, args: Array<Any?>) {
        this.kind = 26
        this.target = source.name()
        this.payload = String.format(format, *args)
    }

    /**
     * Keeps the request in target and its response in payload.
     */
    constructor(request: Request, response: HttpResponse) {
        this.kind = 7
        this.target = request
        this.payload = response
    }

    /**
     * Number key listeners and KeyListenerWrappers are returned as they are, and null stays null.
     * Any other listener is wrapped once.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener !is NumberKeyListener) {
            if (keyListener is KeyListenerWrapper) {
                return keyListener
            }
            if (keyListener == null) {
                return null
            }
            if (keyListener is NumberKeyListener) {
                return keyListener
            }
            // Only a listener that is neither null, numeric nor a KeyListenerWrapper gets here, so
            // a wrapper is never wrapped again.
            val wrapper = KeyListenerWrapper()
            wrapper.delegate = keyListener
            return wrapper
        }
        return keyListener
    }

    /**
     * Scans the providers under the same lock that registerSavedStateProvider takes, so it never
     * reads the map during an insert; returns the provider registered under the
     * SavedStateHandlesProvider key, or null when there is none.
     */
    fun findSavedStateProvider(): StateProvider? {
        val registry = target as StateRegistry
        synchronized(registry.lock) {
            for (entry in (registry.providers as Map<String, StateProvider>).entries) {
                if (entry.key == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                    return entry.value
                }
            }
        }
        return null
    }

    /**
     * Requests entries?starred=1&limit=0 from the base URL in payload and returns only the entry
     * list of the parsed page, dropping its total; a reply outside the 2xx range is logged and
     * turns into null.
     */
    suspend fun fetchFeedsBlocking(): List<MinifluxEntry>? {
        val baseUrl = payload as HttpUrl
        val x = baseUrl.newBuilder()
        x.addPathSegment("entries")
        x.addQueryParameter("starred", "1")
        x.addQueryParameter("limit", "0")
        val builder = Request.Builder()
        builder.url(x.build())
        builder.get()
        val request = builder.build()
        val client = target as OkHttpClient
        val response = client.newCall(request).await()
        if (response.isSuccessful) {
            // The body must be a JSON object: asJsonObject throws for any other JSON value,
            // JsonParser throws on malformed text, and parseEntriesResponse throws on a missing
            // required field, and each of these exceptions reaches the caller.
            return parseEntriesResponse(JsonParser.parseString(response.body.string()).asJsonObject).entries
        }
        DebugLog.d("http request failed with response code " + response.code)
        return null
    }

    /**
     * Same request shape as fetchFeedsBlocking with status=unread in place of starred=1; a full
     * sync stores the results of both.
     */
    suspend fun fetchUnreadEntries(): List<MinifluxEntry>? {
        val baseUrl = payload as HttpUrl
        val x = baseUrl.newBuilder()
        x.addPathSegment("entries")
        x.addQueryParameter("status", "unread")
        x.addQueryParameter("limit", "0")
        val builder = Request.Builder()
        builder.url(x.build())
        builder.get()
        val request = builder.build()
        val client = target as OkHttpClient
        val response = client.newCall(request).await()
        if (response.isSuccessful) {
            return parseEntriesResponse(JsonParser.parseString(response.body.string()).asJsonObject).entries
        }
        DebugLog.d("http request failed with response code " + response.code)
        return null
    }

    /**
     * Writes one row to the log table through a prepared statement, with level, tag and message
     * bound as text and the data column always bound to NULL.
     */
    fun insertLogEntry(zd: LogEntry) {
        val list = listOf(zd)
        if (list.isEmpty()) return

        val b = (target as SQLiteConnection).prepare(
            """
            INSERT INTO log (level, tag, message, data)
            VALUES (?, ?, ?, ?);
            """
        )
        // use closes the statement when the block ends or throws, and reset after step lets the
        // same statement take the bindings of the next entry.
        b.use {
            for (entry in list) {
                b.bindText(1, entry.level)
                b.bindText(2, entry.tag)
                b.bindText(3, entry.message)
                b.bindNull(4)
                b.step()
                b.reset()
            }
        }
    }

    fun clearBuffer() {
        (target as SparseIntArray).clear()
    }

    companion object {
        /**
         * Order matters: loadAttributes reads index 0 of the styled array as the indeterminate
         * drawable and index 1 as the progress drawable.
         */
        @JvmField
        val PROGRESS_DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable,
        )

        @JvmStatic
        fun create(owner: LifecycleOwner): MinifluxSyncHelper {
            val store = (owner as ViewModelStoreOwner).viewModelStore
            val helper = MinifluxSyncHelper(22)
            helper.target = owner
            helper.payload = ViewModelProvider(store, LoaderViewModel.FACTORY).get(LoaderViewModel::class.java) as LoaderViewModel
            return helper
        }

        @JvmStatic
        fun countWrappedLines(count: Int, lineLength: Int): Int {
            var column = 0
            var lines = 0
            for (index in 0 until count) {
                column++
                if (column == lineLength) {
                    lines++
                    column = 0
                } else if (column > lineLength) {
                    lines++
                    column = 1
                }
            }
            return if (column + 1 > lineLength) lines + 1 else lines
        }

        @JvmStatic
        fun isHardwareBitmapUnsafe(request: ImageRequest, config: Bitmap.Config?): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (request.getExtra(Extras.Key.allowHardware) as Boolean) {
                    val viewTarget = request.target ?: return true
                    val view = viewTarget.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun parseEntriesResponse(json: JsonObject): MinifluxEntriesPage {
            val members = json.asMap()
            val total = if (members.containsKey("total") && json.get("total") !is JsonNull) {
                json.get("total").asLong
            } else 0L
            // An entries value that is not an array makes this cast throw; an explicit JSON null
            // also fails here, because JsonNull is not a JsonArray.
            val entriesArray = members.get("entries") as JsonArray? ?: JsonArray()
            val entries = entriesArray.asList().map { element ->
                val entry = element.asJsonObject
                val id = entry.get("id").asLong
                val feedId = entry.get("feed_id").asLong
                val status = entry.get("status").asString
                val title = entry.get("title").asString
                val url = entry.get("url").asString
                val fields = entry.asMap()
                val commentsUrl = if (fields.containsKey("comments_url") && entry.get("comments_url") !is JsonNull) {
                    entry.get("comments_url").asString
                } else ""
                val publishedAt = if (fields.containsKey("published_at") && entry.get("published_at") !is JsonNull) {
                    entry.get("published_at").asString
                } else ""
                val createdAt = if (fields.containsKey("created_at") && entry.get("created_at") !is JsonNull) {
                    entry.get("created_at").asString
                } else ""
                val changedAt = if (fields.containsKey("changed_at") && entry.get("changed_at") !is JsonNull) {
                    entry.get("changed_at").asString
                } else ""
                val content = if (fields.containsKey("content") && entry.get("content") !is JsonNull) {
                    entry.get("content").asString
                } else ""
                val author = if (fields.containsKey("author") && entry.get("author") !is JsonNull) {
                    entry.get("author").asString
                } else ""
                val starred = if (fields.containsKey("starred") && entry.get("starred") !is JsonNull) {
                    entry.get("starred").asBoolean
                } else false
                val enclosures = if (fields.containsKey("enclosures") && entry.get("enclosures") !is JsonNull) {
                    // Enclosures keep the order of the JSON array, and each one needs id, user_id,
                    // entry_id, url, mime_type and size; a missing one makes the whole page fail.
                    entry.get("enclosures").asJsonArray.asList().map { enclosureElement ->
                        val enclosure = enclosureElement.asJsonObject
                        MinifluxEnclosure(
                            enclosure.get("id").asLong,
                            enclosure.get("user_id").asLong,
                            enclosure.get("entry_id").asLong,
                            enclosure.get("url").asString,
                            enclosure.get("mime_type").asString,
                            enclosure.get("size").asLong,
                        )
                    }
                } else null
                MinifluxEntry(
                    id, feedId, status, title, url, commentsUrl, publishedAt, createdAt,
                    changedAt, content, author, starred, enclosures,
                )
            }
            return MinifluxEntriesPage(total, entries)
        }

        @JvmStatic
        fun toEntryWithLinks(entry: MinifluxEntry): EntryWithLinks {
            val links = ArrayList<Link>()
            val url = entry.url
            val id = entry.id
            // A null, empty or whitespace-only url adds no alternate link, so an entry can end up
            // with only enclosure links or with no links at all.
            if (!url.isNullOrBlank()) {
                links.add(Link(null, null, id.toString(), entry.url, AlternateLinkRel, "text/html", null, null, null, null, null))
            }
            val enclosures = entry.enclosures
            if (enclosures != null) {
                for (enclosure in enclosures) {
                    links.add(
                        Link(null, null, id.toString(), enclosure.url, EnclosureLinkRel, enclosure.mimeType, null, null, enclosure.size, null, null)
                    )
                }
            }
            // Both timestamps go through OffsetDateTime.parse, which needs an offset such as Z or
            // +02:00 and throws DateTimeParseException otherwise; this includes the empty string
            // that parseEntriesResponse uses when published_at or changed_at is missing. The read
            // flag is true only for status read, and every other status maps to unread.
            return EntryWithLinks(
                Entry(
                    "html", "", entry.content, null, id.toString(), entry.feedId.toString(), entry.title,
                    OffsetDateTime.parse(entry.publishedAt), OffsetDateTime.parse(entry.changedAt),
                    entry.author, entry.status == "read", true, entry.starred, true, entry.commentsUrl, false, "", 0, 0,
                ),
                links,
            )
        }

        @JvmStatic
        fun findActivityContext(request: ImageRequest): Lifecycle? {
            val viewTarget = request.target
            // Starts from the view's context when there is a view target and unwraps
            // ContextWrapper layers until one is a LifecycleOwner. Returns null if the chain ends first.
            var context: Context = if (viewTarget != null) viewTarget.view.context else request.context
            while (context !is LifecycleOwner) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            // The loop exits only when context is a LifecycleOwner, so this cast cannot fail.
            return (context as LifecycleOwner).lifecycle
        }

        @JvmStatic
        fun describeInstantiationError(c: Class<*>): String? {
            return when {
                c.isInterface -> "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.name
                Modifier.isAbstract(c.modifiers) -> "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.name + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class"
                else -> null
            }
        }
    }

    /**
     * Kind 0 reads the seek bar's two progress drawables from the style; every other kind treats
     * target as an EditText and reads only the emojiCompatEnabled flag.
     */
    fun loadAttributes(set: AttributeSet?, defStyleAttr: Int) {
        when (kind) {
            0 -> {
                val seekBar = target as AbsSeekBar
                val styled = TintTypedArray.obtainStyledAttributes(seekBar.context, set, PROGRESS_DRAWABLE_ATTRS, defStyleAttr, 0)
                var drawable = styled.getDrawable(0)
                if (drawable != null) {
                    // An AnimationDrawable is rebuilt frame by frame so that each frame passes
                    // through wrapDrawableForProgress with clipping on, while the frame durations
                    // and the one-shot setting carry over.
                    if (drawable is AnimationDrawable) {
                        val animation = drawable
                        val numberOfFrames = animation.numberOfFrames
                        val wrappedAnimation = AnimationDrawable()
                        wrappedAnimation.isOneShot = animation.isOneShot
                        for (frameIndex in 0 until numberOfFrames) {
                            val frame = wrapDrawableForProgress(animation.getFrame(frameIndex), true)
                            // 10000 is the top of a Drawable's level range, and a ClipDrawable at
                            // that level shows all of its content, so the frames start fully
                            // visible.
                            frame.level = 10000
                            wrappedAnimation.addFrame(frame, animation.getDuration(frameIndex))
                        }
                        wrappedAnimation.level = 10000
                        drawable = wrappedAnimation
                    }
                    seekBar.indeterminateDrawable = drawable
                }
                val progressDrawable = styled.getDrawable(1)
                if (progressDrawable != null) {
                    // clip is false at the top level; inside a LayerDrawable, the recursive call
                    // clips only the progress and secondaryProgress layers.
                    seekBar.progressDrawable = wrapDrawableForProgress(progressDrawable, false)
                }
                // The typed array is released only after both drawables have been read from it.
                styled.recycle()
            }
            else -> {
                val array = (target as EditText).context.obtainStyledAttributes(set, R.styleable.AppCompatTextView, defStyleAttr, 0)
                // A missing attribute counts as enabled, and recycle runs in finally so the array
                // is released even if getBoolean throws.
                val enabled = try {
                    if (array.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                        array.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true)
                    } else {
                        true
                    }
                } finally {
                    array.recycle()
                }
                // The value is applied through setEnabledState, which does nothing when the
                // watcher already has that state.
                setEnabledState(enabled)
            }
        }
    }

    /**
     * Sends one PUT to entries with a JSON body such as {"entry_ids":[3,7],"status":"read"}. Only
     * a 204 reply counts as success and returns Unit; any other code, including another 2xx, is
     * logged and gives null.
     */
    suspend fun updateEntryStatus(list: ArrayList<Long>, read: Boolean): Unit? {
        val body = JsonObject()
        val ids = JsonArray()
        for (o in list) {
            val longValue = (o as Long).toLong()
            // Gson's asList returns a live view of the array, so adding to it appends to ids;
            // asMap below works the same way on body, with entry_ids written before status.
            ids.asList().add(JsonPrimitive(longValue))
        }
        val members = body.asMap()
        members["entry_ids"] = ids
        val s = if (read) "read" else "unread"
        members["status"] = JsonPrimitive(s)

        val builder = Request.Builder()
        val x = (payload as HttpUrl).newBuilder()
        x.addPathSegment("entries")
        builder.url(x.build())
        // The body is the JSON text of body, sent with FeedClient.jsonMediaType as its content
        // type.
        builder.method("PUT", body.toString().toRequestBody(FeedClient.jsonMediaType))
        val request = builder.build()

        val client = target as OkHttpClient
        val response = client.newCall(request).await()
        val code = response.code
        if (response.isSuccessful && code == 204) {
            return Unit
        }
        DebugLog.d("unexpected response code $code")
        return null
    }

    // The request body carries no state, so the flag is not used.
    suspend fun toggleBookmarks(list: ArrayList<Long>, bookmarked: Boolean): Unit? {
        // Sends one PUT per id to entries/<id>/bookmark. The first refused request ends the loop
        // with null, and the ids sent before it have already changed on the server.
        for (o in list) {
            val longValue = (o as Long).toLong()

            val builder = Request.Builder()
            val x = (payload as HttpUrl).newBuilder()
            x.addPathSegment("entries")
            x.addPathSegment(longValue.toString())
            x.addPathSegment("bookmark")
            builder.url(x.build())
            // OkHttp rejects a PUT that has no body, so a zero-length body with no content type is
            // sent instead.
            val bs = ByteArray(0)
            val emptyBody = bs.toRequestBody(null, 0, 0)
            builder.method("PUT", emptyBody)
            val request = builder.build()

            val client = target as OkHttpClient
            val response = client.newCall(request).await()
            if (response.isSuccessful) {
                continue
            }
            DebugLog.d("http request failed with response code " + response.code)
            return null
        }
        return Unit
    }

    /**
     * Follows the chain built by the EditText constructor: payload is the EmojiEditTextHelper, and
     * its mHelper holds the EditText that a new connection is tied to. A null connection gives
     * null.
     */
    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): EmojiInputConnection? {
        val helper = payload as EmojiEditTextHelper
        val result: InputConnection?
        if (connection == null) {
            result = null
        } else {
            val internal = helper.mHelper as MinifluxSyncHelper
            var wrapped: InputConnection = connection
            // A connection that is already an EmojiInputConnection is returned unchanged, so repeated
            // wrapping does not nest.
            if (connection !is EmojiInputConnection) {
                val editText = internal.target as EditText
                val callback = EmojiInputConnection.EmojiCompatDeleteHelper()
                val emojiConnection = EmojiInputConnection(connection, false)
                emojiConnection.mTextView = editText
                emojiConnection.mEmojiCompatDeleteHelper = callback
                if (EmojiCompat.sInstance != null) {
                    val emojiCompat = EmojiCompat.get()
                    // Extras are written only when EmojiCompat.sInstance is set, getLoadState() returns 1
                    // and an EditorInfo was given. A missing extras bundle is created first.
                    if (emojiCompat.getLoadState() == 1 && info != null) {
                        if (info.extras == null) {
                            info.extras = Bundle()
                        }
                        val processor = emojiCompat.mHelper
                        val extras = info.extras
                        val metadata: Table = processor.mMetadataRepo.mMetadataList as MetadataList
                        // A zero offset means the metadata table has no entry at that slot, and 0
                        // is stored as the version; otherwise the int is read at that offset from
                        // the table's position in its buffer.
                        val offset = metadata.__offset(4)
                        extras.putInt(
                            "android.support.text.emoji.emojiCompat_metadataVersion",
                            if (offset != 0) (metadata.bb as ByteBuffer).getInt(offset + metadata.bb_pos) else 0
                        )
                        info.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false)
                    }
                }
                wrapped = emojiConnection
            }
            result = wrapped
        }
        return result as EmojiInputConnection?
    }

    /**
     * Lets the wrapped callback clean up first, then cancels a pending popup show, fades the
     * action mode view out and clears mActionMode.
     */
    fun onDestroyActionMode(mode: ActionModeBase) {
        val wrapper = target as SupportActionModeWrapper.CallbackWrapper
        (wrapper.mWrappedCallback as ActionMode.Callback).onDestroyActionMode(wrapper.getActionModeWrapper(mode))
        val delegate = payload as AppCompatDelegateImpl
        if (delegate.mActionModePopup != null) {
            delegate.mWindow.decorView.removeCallbacks(delegate.mShowActionModePopup)
        }
        if (delegate.mActionModeView != null) {
            val running = delegate.mFadeAnim
            if (running != null) {
                // The running fade is cancelled first so that two animations never drive the same
                // view's alpha at once.
                running.cancel()
            }
            val animator = ViewCompat.animate(delegate.mActionModeView)
            animator.alpha(0.0f)
            delegate.mFadeAnim = animator
            val listener = AnimationEndListener(2)
            listener.callback = this
            animator.setListener(listener)
        }
        delegate.mActionMode = null
        // Insets are requested and the back callback state is updated only after mActionMode has
        // been cleared, so both steps see that no action mode is active.
        ViewCompat.requestApplyInsets(delegate.mSubDecor)
        delegate.updateBackInvokedCallbackState()
    }

    /**
     * Wraps the framework menu once and caches the wrapper in mMenus, keyed by that menu, so
     * repeated prepare calls hand the callback the same MenuWrapperICS object.
     */
    fun onPrepareActionMode(mode: ActionModeBase, menu: Menu): Boolean {
        ViewCompat.requestApplyInsets((payload as AppCompatDelegateImpl).mSubDecor)
        val wrapper = target as SupportActionModeWrapper.CallbackWrapper
        val callback = wrapper.mWrappedCallback as ActionMode.Callback
        val actionMode = wrapper.getActionModeWrapper(mode)
        val menus = wrapper.mMenus as SimpleArrayMap<Menu, Menu>
        var wrappedMenu = menus.get(menu)
        if (wrappedMenu == null) {
            // The cast needs the menu to be an ActionMenu; any other menu type throws here.
            wrappedMenu = MenuWrapperICS(wrapper.mContext as Context, menu as ActionMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(actionMode, wrappedMenu)
    }

    /**
     * A result code of 0 delivers the typeface, and any other code is passed on as the failure
     * reason. Either way, one runnable is queued on the executor in payload rather than run on the
     * calling thread.
     */
    fun onTypefaceResult(result: FontRequestWorker.TypefaceResult) {
        val executor = payload as RequestExecutor.HandlerExecutor
        val callback = target as FontsContractCompat.FontRequestCallback
        val reason = result.mResult
        if (reason == 0) {
            val typeface = result.mTypeface
            val success = TypefaceRetrievedRunnable(2)
            success.callback = callback
            success.typeface = typeface
            executor.execute(success)
            return
        }
        val failure = TypefaceRequestFailedRunnable(0)
        failure.callback = callback
        failure.reason = reason
        executor.execute(failure)
    }

    /**
     * Builds decode options from the request. Size comes from the caller and diskCacheKey is
     * cleared. Extras are the request defaults overlaid with the request's own extras, then
     * adjusted for the chosen bitmap config and the RGB_565 flag.
     */
    fun buildOptions(request: ImageRequest, size: Size): Options {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val configKey = Extras.Key.bitmapConfig
        var config = request.getExtra(configKey) as Bitmap.Config?
        val allowRgbKey = Extras.Key.allowRgb565
        val allowRgb = request.getExtra(allowRgbKey) as Boolean
        val transformationsKey = Extras.Key.transformations
        // True when no transformations are set or when VALID_TRANSFORMATION_CONFIGS holds the
        // requested config.
        val configSupported = (request.getExtra(transformationsKey) as List<*>).isEmpty() ||
            VALID_TRANSFORMATION_CONFIGS.contains(request.getExtra(configKey) as Bitmap.Config?)
        // A config other than HARDWARE skips the check and counts as allowed. For HARDWARE the
        // result comes from isHardwareBitmapUnsafe; for example, allowHardware false gives false
        // here, and the config below then becomes ARGB_8888.
        val hardwareAllowed = if (request.getExtra(configKey) as Bitmap.Config? == Bitmap.Config.HARDWARE) {
            isHardwareBitmapUnsafe(request, request.getExtra(configKey) as Bitmap.Config?)
        } else {
            true
        }
        // The config falls back to ARGB_8888 when transformations are present and VALID_TRANSFORMATION_CONFIGS lacks the
        // config, or when a HARDWARE config is rejected.
        if (!configSupported || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 stays allowed only when the request allows it, has no transformations and the
        // chosen config is not ALPHA_8, so any transformation turns it off.
        val rgb = allowRgb && (request.getExtra(transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        val defaults = request.defaults.extras.data
        val extras = request.extras.data
        // Request extras are put after the defaults, so a key set in both takes the request's
        // value.
        val merged = LinkedHashMap<Extras.Key, Any?>(defaults)
        merged.putAll(extras)
        val values = LinkedHashMap<Extras.Key, Any?>(merged)
        // The config key is written only when the chosen config differs from the requested one,
        // and a null chosen config removes the key instead of storing null.
        if (config != request.getExtra(configKey) as Bitmap.Config?) {
            if (config != null) {
                values[configKey] = config
            } else {
                values.remove(configKey)
            }
        }
        // In the same way, allowRgb565 is written only when the computed flag differs from the
        // request's value.
        if (rgb != request.getExtra(allowRgbKey) as Boolean) {
            values[allowRgbKey] = rgb
        }
        val extrasHolder = Extras()
        extrasHolder.data = values.toMap()
        val options = Options()
        options.context = context
        options.size = size
        options.scale = scale
        options.precision = precision
        options.diskCacheKey = null
        options.fileSystem = fileSystem
        options.memoryCachePolicy = memoryCachePolicy
        options.diskCachePolicy = diskCachePolicy
        options.networkCachePolicy = networkCachePolicy
        options.extras = extrasHolder
        return options
    }

    /**
     * Reads a state element: only the first attribute named id is used, and its id decides where
     * the ConstraintSet built from the following tags is stored in the SparseArray in payload. An
     * element with no id attribute stores nothing.
     */
    fun parseStateXml(context: Context, parser: XmlResourceParser) {
        val constraintSet = ConstraintSet()
        val attributeCount = parser.attributeCount
        for (index in 0 until attributeCount) {
            val attributeName = parser.getAttributeName(index)
            val attributeValue = parser.getAttributeValue(index)
            if (attributeName != null && attributeValue != null && "id" == attributeName) {
                // A value that contains a slash, such as @+id/header, is looked up by the part
                // after the slash as an id resource in the app's package.
                var identifier = if (attributeValue.contains("/")) {
                    val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                    context.resources.getIdentifier(name, "id", context.packageName)
                } else {
                    -1
                }
                if (identifier == -1) {
                    // A value without a slash drops its first character and parses the rest as a
                    // decimal int, so #57 gives 57. A non-numeric rest throws
                    // NumberFormatException, which the catch blocks below do not cover, and a
                    // one-character value only logs an error and keeps -1.
                    if (attributeValue.length > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1))
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    // Parsing continues from the parser's current event. In XmlPullParser
                    // numbering, 0 starts the document, 1 ends it, 2 is a start tag and 3 is an
                    // end tag, so the loop runs to the end of the document or to the closing
                    // constraintset tag.
                    var eventType = parser.eventType
                    var constraint: ConstraintSet.Constraint? = null
                    while (eventType != 1) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // End tags are matched in lower case, so a closing Guideline,
                                    // Constraint or ConstraintOverride stores the open constraint
                                    // under its view id and clears it; start tags below are
                                    // matched case-sensitively.
                                    when (parser.name.lowercase(Locale.ROOT)) {
                                        "guideline", "constraint", "constraintoverride" -> {
                                            constraintSet.mConstraints.put(constraint!!.mViewId, constraint)
                                            constraint = null
                                        }
                                        "constraintset" -> break
                                    }
                                }
                            } else {
                                when (parser.name) {
                                    "Layout" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        constraint.layout.fillFromAttributeList(context, Xml.asAttributeSet(parser))
                                    }
                                    "Motion" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        constraint.motion.fillFromAttributeList(context, Xml.asAttributeSet(parser))
                                    }
                                    "ConstraintOverride" -> {
                                        // Guideline, Barrier, Constraint and ConstraintOverride
                                        // each start a new open constraint, and only the override
                                        // is built with the last argument true. Nested tags such
                                        // as Layout or Motion fill parts of the open constraint
                                        // and throw when none is open.
                                        constraint = ConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(parser), true)
                                    }
                                    "PropertySet" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        constraint.propertySet.fillFromAttributeList(context, Xml.asAttributeSet(parser))
                                    }
                                    "Transform" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        constraint.transform.fillFromAttributeList(context, Xml.asAttributeSet(parser))
                                    }
                                    "Guideline" -> {
                                        val guideline = ConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(parser), false)
                                        guideline.layout.mIsGuideline = true
                                        constraint = guideline
                                    }
                                    "Barrier" -> {
                                        val barrier = ConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(parser), false)
                                        barrier.layout.mHelperType = 1
                                        constraint = barrier
                                    }
                                    "Constraint" -> {
                                        constraint = ConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(parser), false)
                                    }
                                    "CustomMethod", "CustomAttribute" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        ConstraintAttribute.parse(context, parser, constraint.mCustomConstraints)
                                    }
                                }
                            }
                        } else {
                            parser.name
                        }
                        eventType = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                } catch (e: IOException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                }
                (payload as SparseArray<Any>).put(identifier, constraintSet)
                // Returns after the first id attribute, so later attributes are never read.
                return
            }
        }
    }

    // With fullSync set, pulls all starred and unread entries and stores the sync time;
    // otherwise pushes local read and bookmark changes, then pulls entries changed since
    // the last sync in pages of 100.
    suspend fun syncChangedEntries(fullSync: Boolean) {
        // The repository in target and the inner client instance in payload must be set before the
        // call, or one of the casts fails.
        val d = target as MinifluxLocalRepository
        val e = payload as MinifluxSyncHelper
        if (fullSync) {
            // The time is taken before the two pulls, so an entry that changes while they run has
            // a change time after the stored lastSync and comes again in the next incremental run.
            val syncTime = Instant.now().toString()
            // If either pull throws, the function ends before updateLastSync, and the stored time
            // keeps its previous value.
            syncStarredEntries()
            syncUnreadEntries()
            withContext(Dispatchers.IO) {
                d.settings.updateLastSync(syncTime)
            }
            return
        }

        val readChanges = withContext(Dispatchers.IO) { d.selectUnsyncedReadStates() }
        // Changes are split by direction because updateEntryStatus sends one status for all the
        // ids it gets.
        val markedRead = readChanges.filter { it.read }
        val markedUnread = readChanges.filter { !it.read }
        // Changes stay unsynced when the server refuses them, and go again at the next sync.
        if (markedRead.isNotEmpty() && e.updateEntryStatus(ArrayList(markedRead.map { it.id.toLong() }), true) != null) {
            withContext(Dispatchers.IO) { d.markReadStatesSynced(markedRead) }
        }
        if (markedUnread.isNotEmpty() && e.updateEntryStatus(ArrayList(markedUnread.map { it.id.toLong() }), false) != null) {
            withContext(Dispatchers.IO) { d.markReadStatesSynced(markedUnread) }
        }

        val bookmarkChanges = withContext(Dispatchers.IO) { d.selectUnsyncedBookmarks() }
        val bookmarked = bookmarkChanges.filter { it.bookmarked }
        val unbookmarked = bookmarkChanges.filter { !it.bookmarked }
        // The server toggles a bookmark, so each one sent is marked synced on its own and one it
        // refuses stays unsynced.
        for (entry in bookmarked) {
            if (e.toggleBookmarks(arrayListOf(entry.id.toLong()), true) != null) withContext(Dispatchers.IO) { d.markBookmarksSynced(listOf(entry)) }
        }
        for (entry in unbookmarked) {
            if (e.toggleBookmarks(arrayListOf(entry.id.toLong()), false) != null) withContext(Dispatchers.IO) { d.markBookmarksSynced(listOf(entry)) }
        }

        // One log row is written before paging, one with the cursor, and one per page with its
        // size.
        d.log.insertLogEntry(LogEntry("info", "miniflux_sync", "Syncing changed entries"))
        // lastSync must hold an ISO date-time with an offset, as Instant.toString or an entry's
        // changedAt produce; OffsetDateTime.parse throws otherwise.
        val changedAfter: OffsetDateTime = OffsetDateTime.parse(d.settings.select().lastSync)
        d.log.insertLogEntry(LogEntry("info", "miniflux_sync", "changedAfter = $changedAfter"))
        // With limit 100 and 250 changed entries, pages of 100, 100 and 50 are fetched at offsets
        // 0, 100 and 200, and the loop stops after the short page.
        val limit = 100L
        var offset = 0L
        var entries = e.fetchChangedEntries(changedAfter, limit, offset)
        while (true) {
            // A failed page request returns null, and this cast then throws; pages already
            // committed stay stored.
            val page = entries as List<MinifluxEntry>
            d.log.insertLogEntry(LogEntry("info", "miniflux_sync", "Got " + page.size + " changed entries"))
            if (page.isEmpty()) break
            // The newest change time on the page is chosen by String comparison, which follows
            // time order for ISO timestamps written in one format and one offset.
            var lastChangedAt = page.first().changedAt
            for (entry in page) {
                if (entry.changedAt.compareTo(lastChangedAt) > 0) {
                    lastChangedAt = entry.changedAt
                }
            }
            val list = ArrayList<EntryWithLinks>()
            for (a in page) {
                val o = toEntryWithLinks(a)
                list.add(o)
            }
            // The entries and the new lastSync commit in one transaction, so an interrupted run
            // resumes after the last fully stored page. The server takes the cursor in whole
            // seconds, so the next page comes by offset from the same cursor.
            d.transaction {
                d.insertEntries(list)
                d.settings.updateLastSync(lastChangedAt)
            }
            // A page shorter than the limit ends the loop. A full page of 100 triggers another
            // request at the next offset, so a total that is a multiple of 100 costs one
            // extra call returning an empty page.
            if (page.size < limit) break
            // offset grows by the page size, which equals limit here because a shorter page has
            // already left the loop.
            offset += page.size
            entries = e.fetchChangedEntries(changedAfter, limit, offset)
        }
    }

    /**
     * Mirrors the server's feed list into the repository. Local feeds whose id the server no
     * longer lists are deleted first, known feeds are updated and their links reconciled, and new
     * feeds are inserted with both links.
     */
    suspend fun refreshFeedsFromServer() {
        val e = payload as MinifluxSyncHelper
        val d = target as MinifluxLocalRepository
        // fetchFeeds returns null on any reply other than 200, and this cast then throws before
        // anything local changes.
        val remoteFeeds = e.fetchFeeds() as List<MinifluxFeed>
        val localFeeds = withContext(Dispatchers.IO) { d.selectFeeds() }
        val remoteIds = remoteFeeds.map { it.id }
        val localIds = localFeeds.map { it.id.toLong() }
        // Ids are compared as Long: local ids 1, 2 and 5 against server ids 1, 5 and 9 delete feed
        // 2, update feeds 1 and 5, and insert feed 9.
        val removedIds = localIds.filter { !remoteIds.contains(it) }
        withContext(Dispatchers.IO) { d.deleteFeeds(removedIds) }
        for (remoteFeed in remoteFeeds) {
            val id = remoteFeed.id
            val known = localIds.contains(id)
            val feedId = id.toString()
            // Each feed gets exactly two links: a self link to its feed URL and a text/html
            // alternate link to its site URL.
            val selfLink = Link(null, feedId, null, remoteFeed.feedUrl, SelfLinkRel, null, null, null, null, null, null)
            val alternateLink = Link(null, feedId, null, remoteFeed.siteUrl, AlternateLinkRel, "text/html", null, null, null, null, null)
            val feed = Feed(feedId, remoteFeed.title, false, "", null)
            val links = listOf(selfLink, alternateLink)
            if (known) {
                val localFeed = localFeeds.find { it.id.toLong() == id }!!
                withContext(Dispatchers.IO) { d.updateFeed(feed, localFeed) }
                val storedLinks = withContext(Dispatchers.IO) { d.selectLinks(localFeed) }
                // A stored link is stale when neither new link has the same href and type; a
                // changed site URL, for example, leaves the old alternate link stale, and it is
                // deleted before the upserts.
                val staleLinks = storedLinks.filter { stored ->
                    links.none { it.href == stored.href && it.type == stored.type }
                }
                withContext(Dispatchers.IO) { d.deleteLinks(staleLinks) }
                for (link in links) {
                    val storedLink = storedLinks.find { it.href == link.href && it.type == link.type }
                    // storedLink is the matching stored row or null, and it is passed to
                    // upsertLink as it is, together with the new link.
                    withContext(Dispatchers.IO) { d.upsertLink(storedLink, feed, link) }
                }
            } else {
                withContext(Dispatchers.IO) { d.insertFeed(feed, links) }
            }
        }
    }

    /**
     * Converts every starred entry with toEntryWithLinks and stores the whole list inside one
     * transaction block.
     */
    suspend fun syncStarredEntries() {
        val e = payload as MinifluxSyncHelper
        val iterable = e.fetchFeedsBlocking() as Iterable<MinifluxEntry>
        val list = ArrayList<EntryWithLinks>()
        for (a in iterable) {
            val o = toEntryWithLinks(a)
            list.add(o)
        }
        val d = target as MinifluxLocalRepository
        d.transaction {
            d.insertEntries(list)
        }
    }

    /**
     * Works like syncStarredEntries on the unread list; an entry that is both starred and unread
     * is passed to insertEntries by both calls.
     */
    suspend fun syncUnreadEntries() {
        val e = payload as MinifluxSyncHelper
        val iterable = e.fetchUnreadEntries() as Iterable<MinifluxEntry>
        val list = ArrayList<EntryWithLinks>()
        for (a in iterable) {
            val o = toEntryWithLinks(a)
            list.add(o)
        }
        val d = target as MinifluxLocalRepository
        d.transaction {
            d.insertEntries(list)
        }
    }

    /**
     * Returns the spannable that handleEmoji built, or null when handleEmoji has not added a span
     * on this instance.
     */
    override fun getResult(): Any? {
        return target as UnprecomputeTextOnModificationSpannable?
    }

    /**
     * Rebuilds a progress drawable recursively: layer lists are copied layer by layer, bitmaps
     * become rounded shapes filled by a bitmap shader, and any other drawable comes back
     * unchanged.
     */
    fun wrapDrawableForProgress(drawable: Drawable, clip: Boolean): Drawable {
        if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.numberOfLayers
            val drawables = arrayOfNulls<Drawable>(numberOfLayers)
            for (layer in 0 until numberOfLayers) {
                // Only layers whose id is progress or secondaryProgress are clipped, whatever clip
                // the caller passed for the list itself.
                val id = drawable.getId(layer)
                drawables[layer] = wrapDrawableForProgress(
                    drawable.getDrawable(layer),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            val wrapped = LayerDrawable(drawables)
            // The new LayerDrawable starts with default layer settings, so the id, gravity, size
            // and all insets are copied for each layer; without this copy the layers would lose
            // their placement.
            for (layer in 0 until numberOfLayers) {
                wrapped.setId(layer, drawable.getId(layer))
                wrapped.setLayerGravity(layer, drawable.getLayerGravity(layer))
                wrapped.setLayerWidth(layer, drawable.getLayerWidth(layer))
                wrapped.setLayerHeight(layer, drawable.getLayerHeight(layer))
                wrapped.setLayerInsetLeft(layer, drawable.getLayerInsetLeft(layer))
                wrapped.setLayerInsetRight(layer, drawable.getLayerInsetRight(layer))
                wrapped.setLayerInsetTop(layer, drawable.getLayerInsetTop(layer))
                wrapped.setLayerInsetBottom(layer, drawable.getLayerInsetBottom(layer))
                wrapped.setLayerInsetStart(layer, drawable.getLayerInsetStart(layer))
                wrapped.setLayerInsetEnd(layer, drawable.getLayerInsetEnd(layer))
            }
            return wrapped
        }
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Only the first bitmap seen is kept in payload, and later bitmaps do not replace it.
            if ((payload as Bitmap?) == null) {
                payload = bitmap
            }
            // The eight values are x and y radii for the four corners, so every corner is rounded
            // by 5 pixels.
            val radii = floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f)
            val shape = RoundRectShape(radii, null, null)
            val shapeDrawable = ShapeDrawable(shape)
            // REPEAT tiles the bitmap across the width, while CLAMP stretches its edge row over
            // any extra height.
            val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = shader
            // The source paint's color filter carries over, so a filter set on the original still
            // applies to the shape.
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            if (clip) {
                return ClipDrawable(shapeDrawable, 3, 1)
            }
            return shapeDrawable
        }
        return drawable
    }

    /**
     * Returns true in every case. When bit 4 of rasterizer.mCache is set, no span is added. The span
     * target is created on first use, and a non-Spannable sequence is first copied into a
     * SpannableString.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: TypefaceEmojiRasterizer): Boolean {
        if ((rasterizer.mCache and 4) > 0) {
            return true
        }
        if ((target as UnprecomputeTextOnModificationSpannable?) == null) {
            val spannable = if (sequence is Spannable) sequence else SpannableString(sequence)
            // The spannable is created once and kept in target, so every later emoji in the same
            // pass adds its span to the same object.
            target = UnprecomputeTextOnModificationSpannable(spannable)
        }
        val span = TypefaceEmojiSpan()
        span.mTmpFontMetrics = Paint.FontMetricsInt()
        span.mWidth = -1
        span.mRatio = 1.0f
        span.mRasterizer = rasterizer
        (target as UnprecomputeTextOnModificationSpannable).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * first and second return target and payload cast to the part types, and an instance set up
     * for another role throws ClassCastException.
     */
    override fun first(): FirstPart {
        return target as FirstPart
    }

    override fun second(): SecondPart {
        return payload as SecondPart
    }

    /**
     * Decrements the counter in target under this instance's lock and throws when it drops below
     * zero, leaving the counter negative; after two successful tryBlock calls, a third unblock
     * leaves it at -1 and throws.
     */
    fun unblock() {
        synchronized(this) {
            (target as AtomicInteger).decrementAndGet()

            if ((target as AtomicInteger).get() >= 0) return
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }

    /**
     * Returns false while the flag in payload is set and leaves the counter untouched; otherwise
     * it increments the counter and returns true. Each true result must be matched by one unblock
     * call.
     */
    fun tryBlock(): Boolean {
        synchronized(this) {
            return if ((payload as AtomicBoolean).get()) {
                false
            } else {
                (target as AtomicInteger).incrementAndGet()
                true
            }
        }
    }

    /**
     * Each key can be consumed once: it is removed after reading, and the map is dropped when
     * empty so later calls return null. A call made before d.restored is set throws
     * IllegalStateException.
     */
    fun consumeRestoredStateForKey(s: String): Bundle? {
        val d = target as StateRegistry
        if (d.restored) {
            val f = d.restoredState
            // restoredState is null when nothing was restored or when every key has already been
            // consumed, and both cases give null.
            if (f == null) return null
            val bundle = if (f.containsKey(s)) {
                f.getBundle(s)
            } else null
            f.remove(s)
            if (f.isEmpty) {
                d.restoredState = null
            }
            return bundle
        } else {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
    }

    /**
     * When this manager has a parent fragment, the event first goes to the dispatcher of that
     * parent's manager with recursive set to true, before this manager checks its own list in
     * payload.
     */
    fun dispatchOnFragmentActivityCreated(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentActivityCreated(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentAttached(fragment: Fragment, recursive: Boolean) {
        val manager = target as FragmentManager
        val activity: Activity = manager.mHost.mActivity
        val parent = manager.mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentAttached(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentCreated(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentCreated(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentDestroyed(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentDestroyed(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentDetached(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentDetached(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentPaused(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentPaused(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentPreAttached(fragment: Fragment, recursive: Boolean) {
        val manager = target as FragmentManager
        val activity: Activity = manager.mHost.mActivity
        val parent = manager.mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentPreAttached(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentPreCreated(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentPreCreated(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentResumed(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentResumed(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    /**
     * The same bundle reference is handed to the parent's dispatcher together with the fragment.
     */
    fun dispatchOnFragmentSaveInstanceState(fragment: Fragment, bundle: Bundle?, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentSaveInstanceState(fragment, bundle, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentStarted(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentStarted(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentStopped(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentStopped(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    /**
     * The view is passed up to the parent's dispatcher together with the fragment.
     */
    fun dispatchOnFragmentViewCreated(fragment: Fragment, view: View, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentViewCreated(fragment, view, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    fun dispatchOnFragmentViewDestroyed(fragment: Fragment, recursive: Boolean) {
        val parent = (target as FragmentManager).mParent
        if (parent != null) {
            parent.parentFragmentManager.mLifecycleCallbacksDispatcher.dispatchOnFragmentViewDestroyed(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            DebugLog.trace()
        }
    }

    /**
     * Kind 22 output looks like LoaderManager{1a2b3c in HomeActivity{4d5e6f}}, with both identity
     * hash codes in hex; any kind not listed falls back to the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            12 -> return (target as Map<*, *>).toString()
            22 -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                val owner = target as LifecycleOwner?
                if (owner == null) {
                    builder.append("null")
                } else {
                    // Anonymous classes have an empty simple name, so the binary name is used from
                    // its last dot onward, turning app.ui.Home$1 into Home$1.
                    var simpleName = owner.javaClass.simpleName
                    if (simpleName.length <= 0) {
                        simpleName = owner.javaClass.name
                        val lastIndexOf = simpleName.lastIndexOf('.')
                        if (lastIndexOf > 0) {
                            simpleName = simpleName.substring(lastIndexOf + 1)
                        }
                    }
                    builder.append(simpleName)
                    builder.append('{')
                    builder.append(Integer.toHexString(System.identityHashCode(owner)))
                }
                return builder.append("}}").toString()
            }
            26 -> return "<" + (target as String) + ">: " + (payload as String)
            28 -> {
                val row = target as SolverVariable?
                var s = "[ "
                if (row != null) {
                    // Prints the first nine values of mGoalStrengthVector, then the row itself.
                    for (index in 0 until SolverVariable.MAX_STRENGTH) {
                        s = StringBuilder(s).append((target as SolverVariable).mGoalStrengthVector[index]).append(" ").toString()
                    }
                }
                return StringBuilder(s).append("] ").append(target as SolverVariable?).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Keys are unique, and registering a key twice throws. The check and the insert share the lock
     * on d.lock.
     */
    fun registerSavedStateProvider(s: String, fv: StateProvider) {
        val d = target as StateRegistry
        synchronized(d.lock) {
            if (!d.providers.containsKey(s)) {
                d.providers[s] = fv
            } else {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
        }
    }

    /**
     * The restarter is created and registered only on the first call; later calls reuse it from
     * payload. AutoRecreated must have a no-arg constructor, which is checked before its name is recorded.
     */
    fun enableRestartableState() {
        // Allowed only while the registry still permits saving; otherwise the call throws
        // IllegalStateException.
        if ((target as StateRegistry).allowingSave) {
            var restarter = payload as RecreatorStateProvider?
            if (restarter == null) {
                restarter = RecreatorStateProvider(1)
                restarter.classes = LinkedHashSet<String>()
                // Registering under androidx.savedstate.Restarter throws if another provider
                // already holds that key, because registerSavedStateProvider rejects duplicates.
                this.registerSavedStateProvider("androidx.savedstate.Restarter", restarter)
            }
            payload = restarter
            try {
                AutoRecreated::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("Class " + AutoRecreated::class.java.simpleName + " must have default constructor in order to be automatically recreated", e)
            }

            val registered = payload as RecreatorStateProvider?
            if (registered != null) {
                // The names are kept in a LinkedHashSet, so a later call that adds the same class
                // name leaves a single copy.
                val name = AutoRecreated::class.java.name
                (registered.classes as LinkedHashSet<String>).add(name)
            }
        } else {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
    }

    fun setEnabledState(e: Boolean) {
        val watcher = ((payload as EmojiEditTextHelper).mHelper as MinifluxSyncHelper).payload as EmojiTextWatcher
        // Changing the flag first unregisters any pending callback from emojiCompat under its
        // write lock. Turning the flag on then re-applies processTextOnEnablingEvent to the EditText.
        if (watcher.mEnabled != e) {
            if (watcher.mInitCallback != null) {
                val emojiCompat = EmojiCompat.get()
                val callback = watcher.mInitCallback
                requireNotNull(callback) { "initCallback cannot be null" }
                val lock = emojiCompat.mInitLock
                lock.writeLock().lock()
                try {
                    emojiCompat.mInitCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.mEnabled = e
            if (e) {
                EmojiTextWatcher.processTextOnEnablingEvent(watcher.mEditText, EmojiCompat.get().getLoadState())
            }
        }
    }

    /**
     * Stores the four given values in card.f and sets the card's padding to each value plus the
     * matching side of card.e, so left 8 with card.e.left 4 gives a left padding of 12.
     */
    fun setCardInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val card = payload as MaterialCardView
        card.f.set(left, top, right, bottom)
        val padding = card.e
        card.setPadding(
            left + padding.left,
            top + padding.top,
            right + padding.right,
            bottom + padding.bottom
        )
    }

    fun dumpLoaders(s: String, writer: PrintWriter) {
        val loaders = (payload as LoaderViewModel).mLoaders
        if (loaders.mSize > 0) {
            writer.print(s)
            writer.println("Loaders:")
            if (loaders.mSize > 0) {
                if (loaders.valueAt(0) != null) {
                    DebugLog.trace()
                    return
                }
                writer.print(s)
                writer.print("  #")
                writer.print(loaders.mKeys[0])
                writer.print(": ")
                throw NullPointerException()
            }
        }
    }

    /**
     * Picks how to instantiate a type, in this order: a registered creator (returns null), EnumSet
     * and EnumMap factories, the no-arg constructor, default collection and map implementations,
     * an error for interfaces and abstract classes, and finally allocation without running a
     * constructor, which happens only when allowUnsafe is true.
     */
    fun getConstructor(typeToken: TypeToken, allowUnsafe: Boolean): ObjectConstructor<*>? {
        val type = typeToken.type
        val rawType = typeToken.rawType
        val instanceCreators = target as Map<Any?, Any?>
        // A creator registered for the full generic type is checked before one registered for the
        // raw class, and either one ends the search with null here.
        val typeCreator = instanceCreators[type]
        if (typeCreator == null) {
            if (instanceCreators[rawType] == null) {
                // EnumSet subtypes and exactly EnumMap get a constructor that keeps the full type,
                // not only the raw class.
                val enumConstructor: EnumCollectionConstructor? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
                    val enumSetConstructor = EnumCollectionConstructor(0)
                    enumSetConstructor.type = type
                    enumSetConstructor
                } else if (rawType == EnumMap::class.java) {
                    val enumMapConstructor = EnumCollectionConstructor(1)
                    enumMapConstructor.type = type
                    enumMapConstructor
                } else {
                    null
                }
                if (enumConstructor != null) {
                    return enumConstructor
                }
                requireNotNull(payload as List<*>)
                var defaultConstructor: ObjectConstructor<*>? = null
                // Abstract classes and interfaces skip the no-arg lookup, because their modifiers
                // include ABSTRACT, and fall through to the default implementations below.
                if (!Modifier.isAbstract(rawType.modifiers)) {
                    val declaredConstructor: Constructor<*>? = try {
                        rawType.getDeclaredConstructor()
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                    if (declaredConstructor != null) {
                        val failure: String? = try {
                            // Setting isAccessible can throw, and the exception message is then
                            // folded into the failure text.
                            declaredConstructor.isAccessible = true
                            null
                        } catch (e: Exception) {
                            "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message + GsonTroubleshooting.inaccessibleSuffix(e)
                        }
                        // When the constructor cannot be made accessible, the failure message goes
                        // to FailingConstructor and is returned. No later fallback is tried for that type.
                        defaultConstructor = if (failure != null) {
                            FailingConstructor(failure, 0)
                        } else {
                            val constructor = ReflectiveConstructor(1)
                            constructor.target = declaredConstructor
                            constructor
                        }
                    }
                }
                if (defaultConstructor != null) {
                    return defaultConstructor
                }
                var collectionConstructor: DefaultCollectionConstructor? = null
                // The first implementation the declared type can hold wins: a declared List takes
                // the ArrayList branch, Set takes the LinkedHashSet branch, SortedSet takes the
                // TreeSet branch and Queue takes the ArrayDeque branch.
                if (Collection::class.java.isAssignableFrom(rawType)) {
                    collectionConstructor = if (rawType.isAssignableFrom(ArrayList::class.java)) {
                        DefaultCollectionConstructor(11)
                    } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                        DefaultCollectionConstructor(14)
                    } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                        DefaultCollectionConstructor(15)
                    } else if (rawType.isAssignableFrom(java.util.ArrayDeque::class.java)) {
                        DefaultCollectionConstructor(16)
                    } else {
                        null
                    }
                } else if (Map::class.java.isAssignableFrom(rawType)) {
                    var stringKeyed = false
                    // The LinkedTreeMap branch applies when the declared map can hold a
                    // LinkedTreeMap and its key is String or the type is not parameterized.
                    // Map<String, Int> and a raw Map take it, while Map<Int, String> falls through
                    // to LinkedHashMap, SortedMap to TreeMap, ConcurrentMap to ConcurrentHashMap
                    // and ConcurrentNavigableMap to ConcurrentSkipListMap.
                    if (rawType.isAssignableFrom(LinkedTreeMap::class.java)) {
                        stringKeyed = true
                        if (type is ParameterizedType) {
                            val actualTypeArguments = type.actualTypeArguments
                            if (actualTypeArguments.isEmpty() || `$Gson$Types`.getRawType(actualTypeArguments[0]) != String::class.java) {
                                stringKeyed = false
                            }
                        }
                    }
                    collectionConstructor = if (stringKeyed) {
                        DefaultCollectionConstructor(17)
                    } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                        DefaultCollectionConstructor(18)
                    } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                        DefaultCollectionConstructor(19)
                    } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                        DefaultCollectionConstructor(12)
                    } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                        DefaultCollectionConstructor(13)
                    } else {
                        null
                    }
                }
                if (collectionConstructor != null) {
                    return collectionConstructor
                }
                // Reached only by types with no usable no-arg constructor and no default
                // implementation, so interfaces and abstract classes get their specific message
                // here.
                val s = describeInstantiationError(rawType)
                if (s != null) {
                    return FailingConstructor(s, 0)
                }
                // Without allowUnsafe the search ends in an error message instead of allocating an instance
                // without running a constructor.
                if (!allowUnsafe) {
                    val message = "Unable to create instance of $rawType; Register an InstanceCreator or a TypeAdapter for this type."
                    return FailingConstructor(message, 0)
                }
                val allocator = ReflectiveConstructor(2)
                allocator.target = rawType
                return allocator
            }
            DebugLog.trace()
            return null
        }
        DebugLog.trace()
        return null
    }

    /**
     * Requests one page of entries changed after the given time, with limit and offset passed as
     * given. toEpochSecond sends the time as whole epoch seconds and drops any fraction of a
     * second; a reply outside the 2xx range is logged and gives null.
     */
    suspend fun fetchChangedEntries(time: OffsetDateTime, limit: Long, offset: Long): List<MinifluxEntry>? {
        val x = (payload as HttpUrl).newBuilder()
        x.addPathSegment("entries")
        x.addQueryParameter("changed_after", time.toEpochSecond().toString())
        x.addQueryParameter("limit", limit.toString())
        x.addQueryParameter("offset", offset.toString())
        val builder = Request.Builder()
        builder.url(x.build())
        builder.get()
        val request = builder.build()
        val client = target as OkHttpClient
        val response = client.newCall(request).await()
        if (response.isSuccessful) {
            return parseEntriesResponse(JsonParser.parseString(response.body.string()).asJsonObject).entries
        }
        DebugLog.d("http request failed with response code " + response.code)
        return null
    }

    /**
     * Lists every feed on the server. id is required in each object, while title, feed_url and
     * site_url default to an empty string when they are absent or null.
     */
    suspend fun fetchFeeds(): List<MinifluxFeed>? {
        val builder = Request.Builder()
        val x = (payload as HttpUrl).newBuilder()
        x.addPathSegment("feeds")
        builder.url(x.build())
        builder.get()
        val request = builder.build()
        val client = target as OkHttpClient
        val response = client.newCall(request).await()
        val code = response.code
        // Only code 200 is accepted here, while the entry requests accept any code that response.isSuccessful
        // marks as successful.
        if (code == 200) {
            // The body must be a JSON array of objects; asJsonArray and asJsonObject throw for any
            // other shape.
            val feedsArray = JsonParser.parseString(response.body.string()).asJsonArray
            val objects = feedsArray.asList().map { it.asJsonObject }
            return objects.map { feed ->
                val id = feed.get("id").asLong
                val fields = feed.asMap()
                val title = if (fields.containsKey("title") && feed.get("title") !is JsonNull) {
                    feed.get("title").asString
                } else ""
                val feedUrl = if (fields.containsKey("feed_url") && feed.get("feed_url") !is JsonNull) {
                    feed.get("feed_url").asString
                } else ""
                val siteUrl = if (fields.containsKey("site_url") && feed.get("site_url") !is JsonNull) {
                    feed.get("site_url").asString
                } else ""
                MinifluxFeed(id, title, feedUrl, siteUrl)
            }
        }
        DebugLog.d("unexpected response code $code")
        return null
    }
}
