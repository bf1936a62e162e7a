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
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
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

class MinifluxSyncHelper : kr, iy0 {

    // Selects which of the behaviours below an instance carries; set by the constructors.
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null
    @JvmField
    var payload: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: AbsSeekBar?) {
        this.kind = 0
        this.target = target
    }

    /**
     * Installs a text watcher and an Editable factory on the EditText. The helper in payload keeps
     * an inner instance of kind 14 that holds the same EditText and the watcher.
     */
    constructor(target: EditText) {
        this.kind = 5
        this.target = target
        val helper = og(19)
        val internal = MinifluxSyncHelper(14)
        internal.target = target
        val watcher = pr()
        watcher.c = target
        watcher.e = true
        internal.payload = watcher
        target.addTextChangedListener(watcher)
        // Double-checked under er.a so the factory is created once. er.b is assigned last, so a
        // thread that sees it non-null also sees the attempt on er.c as finished.
        if (er.b == null) {
            synchronized(er.a) {
                if (er.b == null) {
                    val factory = er()
                    try {
                        // The class is loaded with initialize false from this class's loader. If
                        // it is absent, er.c stays unset and the factory is published anyway.
                        er.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            er::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    er.b = factory
                }
            }
        }
        target.setEditableFactory(er.b)
        helper.d = internal
        this.payload = helper
    }

    constructor(target: Animation?) {
        this.kind = 18
        this.target = target
        this.payload = null
    }

    constructor(source: yd, format: String, args: Array<Any?>) {
        this.kind = 26
        this.target = source.Q()
        // The message is formatted once here with the default locale. toString for kind 26 prints
        // it after the source.
        this.payload = String.format(format, *args)
    }

    constructor(request: os0, response: jt0) {
        this.kind = 7
        this.target = request
        this.payload = response
    }

    /**
     * Number key listeners and existing jr wrappers are returned as they are, and null stays null.
     * Any other listener is wrapped once.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener !is NumberKeyListener) {
            if (keyListener is jr) {
                return keyListener
            }
            if (keyListener == null) {
                return null
            }
            if (keyListener is NumberKeyListener) {
                return keyListener
            }
            val wrapper = jr()
            wrapper.a = keyListener
            return wrapper
        }
        return keyListener
    }

    /**
     * Scans the provider map under the same lock that registration uses. Returns the provider
     * under the saved-state-handles key, or null.
     */
    fun findSavedStateProvider(): fv0? {
        val registry = target as hv0
        synchronized(registry.c) {
            for (entry in registry.d.entries) {
                if (entry.key == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                    return entry.value
                }
            }
        }
        return null
    }

    /**
     * Requests entries with starred=1 and limit 0. A response that is not successful is logged and
     * null is returned.
     */
    suspend fun fetchFeedsBlocking(): List<MinifluxEntry>? {
        val feedClient = payload as y60
        val x = feedClient.f()
        x.a("entries")
        x.b("starred", "1")
        x.b("limit", "0")
        val builder = ih(3)
        builder.b = x.c()
        builder.e()
        val request = builder.c()
        val client = target as hl0
        val response = wa.o(lp0(client, request)) as jt0
        if (response.r) {
            return parseEntriesResponse(tg1.B(response.i.f()).c()).entries
        }
        r00.d("http request failed with response code " + response.f)
        return null
    }

    /**
     * Requests entries with status unread and limit 0. A response that is not successful is logged
     * and null is returned.
     */
    suspend fun fetchUnreadEntries(): List<MinifluxEntry>? {
        val feedClient = payload as y60
        val x = feedClient.f()
        x.a("entries")
        x.b("status", "unread")
        x.b("limit", "0")
        val builder = ih(3)
        builder.b = x.c()
        builder.e()
        val request = builder.c()
        val client = target as hl0
        val response = wa.o(lp0(client, request)) as jt0
        if (response.r) {
            return parseEntriesResponse(tg1.B(response.i.f()).c()).entries
        }
        r00.d("http request failed with response code " + response.f)
        return null
    }

    /**
     * The insert statement is compiled once and reused for every entry. use closes it even if
     * binding throws.
     */
    fun insertLogEntry(zd: LogEntry) {
        val list = mb1.I(zd) as List<LogEntry>
        if (list.isEmpty()) return

        val b = (target as ou0).E(
            """
            INSERT INTO log (level, tag, message, data)
            VALUES (?, ?, ?, ?);
            """
        )
        b.use {
            for (entry in list) {
                b.d(entry.level, 1)
                b.d(entry.tag, 2)
                b.d(entry.message, 3)
                b.i(4)
                b.m()
                b.k()
            }
        }
    }

    fun clearBuffer() {
        (target as SparseIntArray).clear()
    }

    companion object {
        @JvmField
        val PROGRESS_DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable,
        )

        @JvmStatic
        fun create(owner: kb0): MinifluxSyncHelper {
            val store = (owner as zc1).d()
            val helper = MinifluxSyncHelper(22)
            helper.target = owner
            helper.payload = og(store, gd0.c).p(gd0::class.java) as gd0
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
            // For a positive lineLength the column resets to 0 on reaching it, so it stays below
            // lineLength and this adds nothing. The result is then count / lineLength rounded
            // down: count 5 and lineLength 2 give 2. For a lineLength of 0 or less, every item
            // counts a line and this adds one more, giving count + 1.
            return if (column + 1 > lineLength) lines + 1 else lines
        }

        @JvmStatic
        fun isHardwareBitmapUnsafe(request: r70, config: Bitmap.Config?): Boolean {
            if (config == Bitmap.Config.HARDWARE) {
                if (t80.E(request, u70.f) as Boolean) {
                    val viewTarget = request.c ?: return true
                    val view = viewTarget.d
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun parseEntriesResponse(json: ga0): MinifluxEntriesPage {
            val members = json.c
            // total is 0 when the key is missing or holds JSON null. A missing entries array is
            // treated as empty.
            val total = if (members.containsKey("total") && json.f("total") !is fa0) {
                json.f("total").d()
            } else 0L
            val entriesArray = members.get("entries") as ba0? ?: ba0()
            val entries = entriesArray.c.map { element ->
                val entry = (element as ca0).c()
                // id, feed_id, status, title and url are read without a presence check. The
                // optional fields below default to an empty string, false or null.
                val id = entry.f("id").d()
                val feedId = entry.f("feed_id").d()
                val status = entry.f("status").e()
                val title = entry.f("title").e()
                val url = entry.f("url").e()
                val fields = entry.c
                val commentsUrl = if (fields.containsKey("comments_url") && entry.f("comments_url") !is fa0) {
                    entry.f("comments_url").e()
                } else ""
                val publishedAt = if (fields.containsKey("published_at") && entry.f("published_at") !is fa0) {
                    entry.f("published_at").e()
                } else ""
                val createdAt = if (fields.containsKey("created_at") && entry.f("created_at") !is fa0) {
                    entry.f("created_at").e()
                } else ""
                val changedAt = if (fields.containsKey("changed_at") && entry.f("changed_at") !is fa0) {
                    entry.f("changed_at").e()
                } else ""
                val content = if (fields.containsKey("content") && entry.f("content") !is fa0) {
                    entry.f("content").e()
                } else ""
                val author = if (fields.containsKey("author") && entry.f("author") !is fa0) {
                    entry.f("author").e()
                } else ""
                val starred = if (fields.containsKey("starred") && entry.f("starred") !is fa0) {
                    entry.f("starred").a()
                } else false
                // enclosures stays null when the field is absent or null, while an empty array
                // gives an empty list. toEntryWithLinks adds no enclosure links in either case.
                val enclosures = if (fields.containsKey("enclosures") && entry.f("enclosures") !is fa0) {
                    entry.f("enclosures").b().c.map { enclosureElement ->
                        val enclosure = (enclosureElement as ca0).c()
                        MinifluxEnclosure(
                            enclosure.f("id").d(),
                            enclosure.f("user_id").d(),
                            enclosure.f("entry_id").d(),
                            enclosure.f("url").e(),
                            enclosure.f("mime_type").e(),
                            enclosure.f("size").d(),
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
            if (!o01.j0(url)) {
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
        fun findActivityContext(request: r70): nb0? {
            val viewTarget = request.c
            // Starts from the view's context when there is a view target and unwraps
            // ContextWrapper layers until one is a kb0. Returns null if the chain ends first.
            var context: Context = if (viewTarget != null) viewTarget.d.context else request.a
            while (context !is kb0) {
                if (context !is ContextWrapper) {
                    return null
                }
                context = context.baseContext
            }
            return (context as kb0).e()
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

    fun loadAttributes(set: AttributeSet?, defStyleAttr: Int) {
        when (kind) {
            // Animated indeterminate drawables are rebuilt frame by frame with the same durations
            // and one-shot flag.
            0 -> {
                val seekBar = target as AbsSeekBar
                val styled = p6.n(seekBar.context, set, PROGRESS_DRAWABLE_ATTRS, defStyleAttr)
                var drawable = styled.h(0)
                if (drawable != null) {
                    if (drawable is AnimationDrawable) {
                        val animation = drawable
                        val numberOfFrames = animation.numberOfFrames
                        val wrappedAnimation = AnimationDrawable()
                        wrappedAnimation.isOneShot = animation.isOneShot
                        for (frameIndex in 0 until numberOfFrames) {
                            val frame = wrapDrawableForProgress(animation.getFrame(frameIndex), true)
                            // 10000 is the top of the Drawable level range, so clipped frames draw
                            // in full.
                            frame.level = 10000
                            wrappedAnimation.addFrame(frame, animation.getDuration(frameIndex))
                        }
                        wrappedAnimation.level = 10000
                        drawable = wrappedAnimation
                    }
                    seekBar.indeterminateDrawable = drawable
                }
                val progressDrawable = styled.h(1)
                if (progressDrawable != null) {
                    seekBar.progressDrawable = wrapDrawableForProgress(progressDrawable, false)
                }
                styled.q()
            }
            else -> {
                val array = (target as EditText).context.obtainStyledAttributes(set, vo0.i, defStyleAttr, 0)
                val enabled = try {
                    // The attribute at index 14 defaults to true when absent. The array is
                    // recycled even if reading throws.
                    if (array.hasValue(14)) {
                        array.getBoolean(14, true)
                    } else {
                        true
                    }
                } finally {
                    array.recycle()
                }
                setEnabledState(enabled)
            }
        }
    }

    /**
     * Sends one PUT with the ids and a status of read or unread. Only a successful 204 returns
     * Unit; any other code is logged and null is returned.
     */
    suspend fun updateEntryStatus(list: ArrayList<Long>, read: Boolean): Unit? {
        val body = ga0()
        val ids = ba0()
        for (o in list) {
            val longValue = (o as Long).toLong()
            val value = ha0()
            value.c = longValue
            ids.c.add(value)
        }
        val members = body.c
        members["entry_ids"] = ids
        val s = if (read) "read" else "unread"
        val status = ha0()
        status.c = s
        members["status"] = status

        val builder = ih(3)
        val x = (payload as y60).f()
        x.a("entries")
        builder.b = x.c()
        builder.i("PUT", bq.g(body.toString(), MediaTypes.JSON))
        val request = builder.c()

        val client = target as hl0
        val response = wa.o(lp0(client, request)) as jt0
        val code = response.f
        if (response.r && code == 204) {
            return Unit
        }
        r00.d("unexpected response code $code")
        return null
    }

    // The request body carries no state, so the flag is not used.
    suspend fun toggleBookmarks(list: ArrayList<Long>, bookmarked: Boolean): Unit? {
        // Each id gets its own PUT with an empty body. The first failure stops the loop and
        // returns null, while the earlier ids have already been sent.
        for (o in list) {
            val longValue = (o as Long).toLong()

            val builder = ih(3)
            val x = (payload as y60).f()
            x.a("entries")
            x.a(longValue.toString())
            x.a("bookmark")
            builder.b = x.c()
            val bs = ByteArray(0)
            wg1.a(0L, 0L, 0L)
            val emptyBody = qs0()
            emptyBody.b = null
            emptyBody.c = 0
            emptyBody.d = bs
            builder.i("PUT", emptyBody)
            val request = builder.c()

            val client = target as hl0
            val response = wa.o(lp0(client, request)) as jt0
            if (response.r) {
                continue
            }
            r00.d("http request failed with response code " + response.f)
            return null
        }
        return Unit
    }

    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): gr? {
        val helper = payload as og
        val result: InputConnection?
        if (connection == null) {
            result = null
        } else {
            val internal = helper.d as MinifluxSyncHelper
            var wrapped: InputConnection = connection
            // A connection that is already a gr is returned unchanged, so repeated wrapping does
            // not nest.
            if (connection !is gr) {
                val editText = internal.target as EditText
                val callback = bq(2)
                val emojiConnection = gr(connection, false)
                emojiConnection.a = editText
                emojiConnection.b = callback
                if (zq.k != null) {
                    val emojiCompat = zq.a()
                    // Extras are written only when zq.k is set, emojiCompat.b() returns 1 and an
                    // EditorInfo was given. A missing extras bundle is created first.
                    if (emojiCompat.b() == 1 && info != null) {
                        if (info.extras == null) {
                            info.extras = Bundle()
                        }
                        val processor = emojiCompat.e
                        val extras = info.extras
                        val metadata: me0 = processor.c.d as qg0
                        val offset = metadata.a(4)
                        extras.putInt(
                            "android.support.text.emoji.emojiCompat_metadataVersion",
                            if (offset != 0) (metadata.f as ByteBuffer).getInt(offset + metadata.c) else 0
                        )
                        info.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false)
                    }
                }
                wrapped = emojiConnection
            }
            result = wrapped
        }
        return result as gr?
    }

    fun onDestroyActionMode(mode: k1) {
        val wrapper = target as lm
        (wrapper.d as ActionMode.Callback).onDestroyActionMode(wrapper.j(mode))
        val delegate = payload as v4
        // Any pending runnable and any running animator are cancelled before a new animator toward
        // 0 starts, so two animations never run at once.
        if (delegate.u != null) {
            delegate.k.decorView.removeCallbacks(delegate.v)
        }
        if (delegate.t != null) {
            val running = delegate.w
            if (running != null) {
                running.b()
            }
            val animator = pc1.a(delegate.t)
            animator.a(0.0f)
            delegate.w = animator
            val listener = k4(2)
            listener.b = this
            animator.d(listener)
        }
        delegate.s = null
        hc1.b(delegate.z)
        delegate.G()
    }

    fun onPrepareActionMode(mode: k1, menu: Menu): Boolean {
        hc1.b((payload as v4).z)
        val wrapper = target as lm
        val callback = wrapper.d as ActionMode.Callback
        val actionMode = wrapper.j(mode)
        val menus = wrapper.g as yx0<Menu, Menu>
        var wrappedMenu = menus.get(menu)
        // Wrapped menus are cached per source menu, so repeated prepare calls reuse the same
        // wrapper.
        if (wrappedMenu == null) {
            wrappedMenu = og0(wrapper.e as Context, menu as uf0)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(actionMode, wrappedMenu)
    }

    fun onTypefaceResult(result: b00) {
        val executor = payload as m7
        val callback = target as xf0
        val reason = result.b
        // A reason of 0 means success and posts the typeface to the callback. Any other reason
        // posts the failure code. Both paths run through the executor.
        if (reason == 0) {
            val typeface = result.a
            val success = c1(2)
            success.d = callback
            success.e = typeface
            executor.execute(success)
            return
        }
        val failure = ic(0)
        failure.e = callback
        failure.d = reason
        executor.execute(failure)
    }

    fun buildOptions(request: r70, size: dy0): mm0 {
        val context = request.a
        val scale = request.q
        val precision = request.r
        val fileSystem = request.f
        val memoryCachePolicy = request.j
        val diskCachePolicy = request.k
        val networkCachePolicy = request.l
        val configKey = u70.b
        var config = t80.E(request, configKey) as Bitmap.Config?
        val allowRgbKey = u70.g
        val allowRgb = t80.E(request, allowRgbKey) as Boolean
        val transformationsKey = s70.a
        val configSupported = (t80.E(request, transformationsKey) as List<*>).isEmpty() ||
            g7.Y(lb1.a, t80.E(request, configKey) as Bitmap.Config?)
        val hardwareAllowed = if (t80.E(request, configKey) as Bitmap.Config? == Bitmap.Config.HARDWARE) {
            isHardwareBitmapUnsafe(request, t80.E(request, configKey) as Bitmap.Config?)
        } else {
            true
        }
        // The config falls back to ARGB_8888 when transformations are present and g7.Y rejects the
        // config, or when a HARDWARE config is rejected.
        if (!configSupported || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB stays allowed only with no transformations and a config other than ALPHA_8.
        val rgb = allowRgb && (t80.E(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        val defaults = request.u.n.a as Map<v1, Any?>
        val extras = request.s.a as Map<v1, Any?>
        val merged = LinkedHashMap<v1, Any?>(defaults)
        // Request extras are added after the defaults, so a key present in both takes the
        // request's value.
        merged.putAll(extras)
        val values = LinkedHashMap<v1, Any?>(merged)
        // A key is written only when the computed value differs from what the request already
        // resolves. A null config removes the key instead of storing null.
        if (config != t80.E(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                values[configKey] = config
            } else {
                values.remove(configKey)
            }
        }
        if (rgb != t80.E(request, allowRgbKey) as Boolean) {
            values[allowRgbKey] = rgb
        }
        val extrasHolder = ow()
        extrasHolder.a = tg1.L(values)
        val options = mm0()
        options.a = context
        options.b = size
        options.c = scale
        options.d = precision
        options.e = null
        options.f = fileSystem
        options.g = memoryCachePolicy
        options.h = diskCachePolicy
        options.i = networkCachePolicy
        options.j = extrasHolder
        return options
    }

    /**
     * Stores the parsed set in the SparseArray in payload, keyed by the first id attribute. A tag
     * without an id attribute stores nothing.
     */
    fun parseStateXml(context: Context, parser: XmlResourceParser) {
        val constraintSet = yi()
        val attributeCount = parser.attributeCount
        for (index in 0 until attributeCount) {
            val attributeName = parser.getAttributeName(index)
            val attributeValue = parser.getAttributeValue(index)
            if (attributeName != null && attributeValue != null && "id" == attributeName) {
                // A value containing '/' is looked up by the name after the slash as an id
                // resource in the app package.
                var identifier = if (attributeValue.contains("/")) {
                    val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                    context.resources.getIdentifier(name, "id", context.packageName)
                } else {
                    -1
                }
                // Otherwise the text after the first character is parsed as an integer, and a
                // non-numeric remainder throws NumberFormatException. A one-character value only
                // logs, which leaves the key at -1.
                if (identifier == -1) {
                    if (attributeValue.length > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1))
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    var eventType = parser.eventType
                    var constraint: ti? = null
                    // Event codes are XmlPullParser constants: 0 start document, 1 end document, 2
                    // start tag, 3 end tag. Text and other events go straight to next().
                    while (eventType != 1) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // End tags are matched in lowercase, while start tags below
                                    // are matched case-sensitively. Closing a constraint,
                                    // guideline or override stores it under its id and clears it.
                                    // Closing constraintset ends parsing.
                                    when (parser.name.lowercase(Locale.ROOT)) {
                                        "guideline", "constraint", "constraintoverride" -> {
                                            constraintSet.b.put(constraint!!.a, constraint)
                                            constraint = null
                                        }
                                        "constraintset" -> break
                                    }
                                }
                            } else {
                                // Layout, Motion, PropertySet, Transform and the custom tags fill
                                // sections of the open constraint and throw if none is open.
                                // Guideline and Barrier create a constraint with their own marker
                                // set.
                                when (parser.name) {
                                    "Layout" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        constraint.d.a(context, Xml.asAttributeSet(parser))
                                    }
                                    "Motion" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        constraint.c.a(context, Xml.asAttributeSet(parser))
                                    }
                                    "ConstraintOverride" -> {
                                        constraint = yi.c(context, Xml.asAttributeSet(parser), true)
                                    }
                                    "PropertySet" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        constraint.b.a(context, Xml.asAttributeSet(parser))
                                    }
                                    "Transform" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        constraint.e.a(context, Xml.asAttributeSet(parser))
                                    }
                                    "Guideline" -> {
                                        val guideline = yi.c(context, Xml.asAttributeSet(parser), false)
                                        guideline.d.a = true
                                        constraint = guideline
                                    }
                                    "Barrier" -> {
                                        val barrier = yi.c(context, Xml.asAttributeSet(parser), false)
                                        barrier.d.h0 = 1
                                        constraint = barrier
                                    }
                                    "Constraint" -> {
                                        constraint = yi.c(context, Xml.asAttributeSet(parser), false)
                                    }
                                    "CustomMethod", "CustomAttribute" -> {
                                        if (constraint == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                        }
                                        ki.a(context, parser, constraint.f)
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
                return
            }
        }
    }

    // With fullSync set, pulls all starred and unread entries and stores the sync time;
    // otherwise pushes local read and bookmark changes, then pulls entries changed since
    // the last sync in pages of 100.
    suspend fun syncChangedEntries(fullSync: Boolean) {
        val d = target as MinifluxLocalRepository
        val e = payload as MinifluxSyncHelper
        if (fullSync) {
            // The time is taken before fetching. Entries changed during the fetch then fall after
            // the stored lastSync and are picked up by the next incremental run.
            val syncTime = Instant.now().toString()
            syncStarredEntries()
            syncUnreadEntries()
            withContext(Dispatchers.IO) {
                d.settings.updateLastSync(syncTime)
            }
            return
        }

        // Local read-state changes are pushed before pulling, so entries pulled afterwards already
        // reflect them. Read and unread go in separate requests because one request carries a
        // single status.
        val readChanges = withContext(Dispatchers.IO) { d.selectUnsyncedReadStates() }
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

        d.log.insertLogEntry(LogEntry("info", "miniflux_sync", "Syncing changed entries"))
        // lastSync must be a string OffsetDateTime.parse accepts. The full sync stores
        // Instant.toString(), which ends in Z and parses.
        val changedAfter: OffsetDateTime = OffsetDateTime.parse(d.settings.select().lastSync)
        d.log.insertLogEntry(LogEntry("info", "miniflux_sync", "changedAfter = $changedAfter"))
        val limit = 100L
        var offset = 0L
        var entries = e.fetchChangedEntries(changedAfter, limit, offset)
        while (true) {
            val page = entries as List<MinifluxEntry>
            d.log.insertLogEntry(LogEntry("info", "miniflux_sync", "Got " + page.size + " changed entries"))
            if (page.isEmpty()) break
            var lastChangedAt = page.first().changedAt
            for (entry in page) {
                // The newest changedAt is chosen by string comparison. This follows time order
                // only while every timestamp shares one format and offset.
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
            offset += page.size
            entries = e.fetchChangedEntries(changedAfter, limit, offset)
        }
    }

    suspend fun refreshFeedsFromServer() {
        val e = payload as MinifluxSyncHelper
        val d = target as MinifluxLocalRepository
        val remoteFeeds = e.fetchFeeds() as List<MinifluxFeed>
        val localFeeds = withContext(Dispatchers.IO) { d.selectFeeds() }
        val remoteIds = remoteFeeds.map { it.id }
        val localIds = localFeeds.map { it.id.toLong() }
        // Local feeds the server no longer lists are deleted before the others are updated. Ids
        // are compared as Long.
        val removedIds = localIds.filter { !remoteIds.contains(it) }
        withContext(Dispatchers.IO) { d.deleteFeeds(removedIds) }
        for (remoteFeed in remoteFeeds) {
            val id = remoteFeed.id
            val known = localIds.contains(id)
            val feedId = id.toString()
            val selfLink = Link(null, feedId, null, remoteFeed.feedUrl, SelfLinkRel, null, null, null, null, null, null)
            val alternateLink = Link(null, feedId, null, remoteFeed.siteUrl, AlternateLinkRel, "text/html", null, null, null, null, null)
            val feed = Feed(feedId, remoteFeed.title, false, "", null)
            val links = listOf(selfLink, alternateLink)
            if (known) {
                val localFeed = localFeeds.find { it.id.toLong() == id }!!
                withContext(Dispatchers.IO) { d.updateFeed(feed, localFeed) }
                val storedLinks = withContext(Dispatchers.IO) { d.selectLinks(localFeed) }
                // Links are matched by href and type. Stored links matching neither current link
                // are deleted, and each current link is passed to upsertLink with its stored
                // match, or null when there is none.
                val staleLinks = storedLinks.filter { stored ->
                    links.none { it.href == stored.href && it.type == stored.type }
                }
                withContext(Dispatchers.IO) { d.deleteLinks(staleLinks) }
                for (link in links) {
                    val storedLink = storedLinks.find { it.href == link.href && it.type == link.type }
                    withContext(Dispatchers.IO) { d.upsertLink(storedLink, feed, link) }
                }
            } else {
                withContext(Dispatchers.IO) { d.insertFeed(feed, links) }
            }
        }
    }

    suspend fun syncStarredEntries() {
        val e = payload as MinifluxSyncHelper
        val iterable = e.fetchFeedsBlocking() as Iterable<MinifluxEntry>
        val list = ArrayList<EntryWithLinks>()
        for (a in iterable) {
            val o = toEntryWithLinks(a)
            list.add(o)
        }
        val d = target as MinifluxLocalRepository
        // All starred entries are inserted in a single transaction.
        d.transaction {
            d.insertEntries(list)
        }
    }

    suspend fun syncUnreadEntries() {
        val e = payload as MinifluxSyncHelper
        val iterable = e.fetchUnreadEntries() as Iterable<MinifluxEntry>
        val list = ArrayList<EntryWithLinks>()
        for (a in iterable) {
            val o = toEntryWithLinks(a)
            list.add(o)
        }
        val d = target as MinifluxLocalRepository
        // All unread entries are inserted in a single transaction.
        d.transaction {
            d.insertEntries(list)
        }
    }

    override fun a(): Any? {
        return target as za1?
    }

    /**
     * Layers are rebuilt recursively. Only layers with the progress or secondaryProgress id are
     * clipped, so other layers draw unclipped.
     */
    fun wrapDrawableForProgress(drawable: Drawable, clip: Boolean): Drawable {
        if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.numberOfLayers
            val drawables = arrayOfNulls<Drawable>(numberOfLayers)
            for (layer in 0 until numberOfLayers) {
                val id = drawable.getId(layer)
                drawables[layer] = wrapDrawableForProgress(
                    drawable.getDrawable(layer),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            val wrapped = LayerDrawable(drawables)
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
            // Only the first bitmap seen is kept in payload.
            if ((payload as Bitmap?) == null) {
                payload = bitmap
            }
            val radii = floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f)
            val shape = RoundRectShape(radii, null, null)
            val shapeDrawable = ShapeDrawable(shape)
            // The bitmap repeats horizontally and its edge pixels stretch vertically. The source's
            // color filter is carried over.
            val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = shader
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            if (clip) {
                return ClipDrawable(shapeDrawable, 3, 1)
            }
            return shapeDrawable
        }
        return drawable
    }

    /**
     * Returns true in every case. When bit 4 of rasterizer.c is set, no span is added. The span
     * target is created on first use, and a non-Spannable sequence is first copied into a
     * SpannableString.
     */
    override fun b(sequence: CharSequence, start: Int, end: Int, rasterizer: na1): Boolean {
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        if ((target as za1?) == null) {
            val spannable = if (sequence is Spannable) sequence else SpannableString(sequence)
            target = za1(spannable)
        }
        val span = oa1()
        span.c = Paint.FontMetricsInt()
        span.e = -1
        span.f = 1.0f
        span.d = rasterizer
        (target as za1).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun c(): cy0 {
        return target as ov
    }

    override fun d(): ny0 {
        return payload as pv
    }

    /**
     * The counter is decremented before the check, so an unbalanced call leaves it at -1 when it
     * throws.
     */
    fun unblock() {
        synchronized(this) {
            (target as AtomicInteger).decrementAndGet()

            if ((target as AtomicInteger).get() >= 0) return
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }

    /**
     * Once the flag in payload is set, no new block is taken. Both methods lock on this, so the
     * check and the increment happen together.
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
     * empty so later calls return null. A call made before d.g is set throws
     * IllegalStateException.
     */
    fun consumeRestoredStateForKey(s: String): Bundle? {
        val d = target as hv0
        if (d.g) {
            val f = d.f
            if (f == null) return null
            val bundle = if (f.containsKey(s)) {
                mn.v(f, s)
            } else null
            f.remove(s)
            if (f.isEmpty) {
                d.f = null
            }
            return bundle
        } else {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
    }

    /**
     * Forwards to the parent manager's dispatcher first, always with recursive set to true.
     */
    fun dispatchOnFragmentActivityCreated(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentActivityCreated(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentAttached(fragment: y00, recursive: Boolean) {
        val manager = target as q10
        val activity: Activity = manager.w.i
        val parent = manager.y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentAttached(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentCreated(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentCreated(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentDestroyed(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentDestroyed(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentDetached(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentDetached(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentPaused(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentPaused(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentPreAttached(fragment: y00, recursive: Boolean) {
        val manager = target as q10
        val activity: Activity = manager.w.i
        val parent = manager.y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentPreAttached(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentPreCreated(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentPreCreated(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentResumed(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentResumed(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentSaveInstanceState(fragment: y00, bundle: Bundle?, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentSaveInstanceState(fragment, bundle, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentStarted(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentStarted(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentStopped(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentStopped(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentViewCreated(fragment: y00, view: View, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentViewCreated(fragment, view, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    fun dispatchOnFragmentViewDestroyed(fragment: y00, recursive: Boolean) {
        val parent = (target as q10).y
        if (parent != null) {
            parent.h().o.dispatchOnFragmentViewDestroyed(fragment, true)
        }
        val iterator = (payload as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            r00.a()
        }
    }

    override fun toString(): String {
        when (kind) {
            12 -> return (target as Map<*, *>).toString()
            22 -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                val owner = target as kb0?
                if (owner == null) {
                    builder.append("null")
                } else {
                    // Anonymous classes have an empty simpleName, so the part of the full name
                    // after the last dot is used instead.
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
                val row = target as my0?
                var s = "[ "
                if (row != null) {
                    // Prints the first nine values of j, then the row itself.
                    for (index in 0 until 9) {
                        s = StringBuilder(s).append((target as my0).j[index]).append(" ").toString()
                    }
                }
                return StringBuilder(s).append("] ").append(target as my0?).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Keys are unique, and registering a key twice throws. The check and the insert share the lock
     * on d.c.
     */
    fun registerSavedStateProvider(s: String, fv: fv0) {
        val d = target as hv0
        synchronized(d.c) {
            if (!d.d.containsKey(s)) {
                d.d[s] = fv
            } else {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
        }
    }

    /**
     * The restarter is created and registered only on the first call; later calls reuse it from
     * payload. za0 must have a no-arg constructor, which is checked before its name is recorded.
     */
    fun enableRestartableState() {
        if ((target as hv0).h) {
            var restarter = payload as s3?
            if (restarter == null) {
                restarter = s3(1)
                restarter.b = LinkedHashSet<String>()
                this.registerSavedStateProvider("androidx.savedstate.Restarter", restarter)
            }
            payload = restarter
            try {
                za0::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("Class " + za0::class.java.simpleName + " must have default constructor in order to be automatically recreated", e)
            }

            val registered = payload as s3?
            if (registered != null) {
                val name = za0::class.java.name
                (registered.b as LinkedHashSet<String>).add(name)
            }
        } else {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
    }

    fun setEnabledState(e: Boolean) {
        val watcher = ((payload as og).d as MinifluxSyncHelper).payload as pr
        // Changing the flag first unregisters any pending callback from emojiCompat under its
        // write lock. Turning the flag on then re-applies pr.a to the EditText.
        if (watcher.e != e) {
            if (watcher.d != null) {
                val emojiCompat = zq.a()
                val callback = watcher.d
                mn.e(callback, "initCallback cannot be null")
                val lock = emojiCompat.a
                lock.writeLock().lock()
                try {
                    emojiCompat.b.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.e = e
            if (e) {
                pr.a(watcher.c, zq.a().b())
            }
        }
    }

    fun setCardInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val card = payload as MaterialCardView
        // The insets are stored on the card, then applied with the card's own padding added: a
        // left inset of 4 with padding 8 gives 12.
        card.f.set(left, top, right, bottom)
        val padding = card.e
        vc.a(
            card,
            left + padding.left,
            top + padding.top,
            right + padding.right,
            bottom + padding.bottom
        )
    }

    fun dumpLoaders(s: String, writer: PrintWriter) {
        val loaders = (payload as gd0).b
        if (loaders.e > 0) {
            writer.print(s)
            writer.println("Loaders:")
            if (loaders.e > 0) {
                if (loaders.b(0) != null) {
                    r00.a()
                    return
                }
                writer.print(s)
                writer.print("  #")
                writer.print(loaders.c[0])
                writer.print(": ")
                throw NullPointerException()
            }
        }
    }

    /**
     * Picks how to instantiate a type, in this order: a registered creator (returns null), EnumSet
     * and EnumMap factories, the no-arg constructor, default collection and map implementations,
     * an error for interfaces and abstract classes, and finally allocation without running a
     * constructor, which happens only when z is true.
     */
    fun createTypeAdapter(la: la1, z: Boolean): zk0? {
        val type = la.b
        val rawType = la.a
        val instanceCreators = target as Map<Any?, Any?>
        val typeCreator = instanceCreators[type]
        // A creator registered for the full generic type is checked before one registered for the
        // raw class.
        if (typeCreator == null) {
            if (instanceCreators[rawType] == null) {
                val enumConstructor: ij? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
                    val enumSetConstructor = ij(0)
                    enumSetConstructor.d = type
                    enumSetConstructor
                } else if (rawType == EnumMap::class.java) {
                    val enumMapConstructor = ij(1)
                    enumMapConstructor.d = type
                    enumMapConstructor
                } else {
                    null
                }
                if (enumConstructor != null) {
                    return enumConstructor
                }
                mn.q(payload as List<*>)
                var defaultConstructor: zk0? = null
                if (!Modifier.isAbstract(rawType.modifiers)) {
                    val declaredConstructor: Constructor<*>? = try {
                        rawType.getDeclaredConstructor()
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                    if (declaredConstructor != null) {
                        val failure: String? = try {
                            declaredConstructor.isAccessible = true
                            null
                        } catch (e: Exception) {
                            "Failed making constructor '" + xr0.b(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message + xr0.e(e)
                        }
                        // When the constructor cannot be made accessible, the failure message goes
                        // to jj and is returned. No later fallback is tried for that type.
                        defaultConstructor = if (failure != null) {
                            jj(failure, 0)
                        } else {
                            val constructor = m6(1)
                            constructor.d = declaredConstructor
                            constructor
                        }
                    }
                }
                if (defaultConstructor != null) {
                    return defaultConstructor
                }
                var collectionConstructor: gv? = null
                if (Collection::class.java.isAssignableFrom(rawType)) {
                    // Each check asks whether the declared type can hold the default
                    // implementation. A type declared as List or Collection accepts ArrayList, for
                    // example.
                    collectionConstructor = if (rawType.isAssignableFrom(ArrayList::class.java)) {
                        gv(11)
                    } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                        gv(14)
                    } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                        gv(15)
                    } else if (rawType.isAssignableFrom(java.util.ArrayDeque::class.java)) {
                        gv(16)
                    } else {
                        null
                    }
                } else if (Map::class.java.isAssignableFrom(rawType)) {
                    var stringKeyed = false
                    // A non-parameterized type counts as string-keyed. A parameterized one counts
                    // only when its first type argument resolves to String.
                    if (rawType.isAssignableFrom(lc0::class.java)) {
                        stringKeyed = true
                        if (type is ParameterizedType) {
                            val actualTypeArguments = type.actualTypeArguments
                            if (actualTypeArguments.isEmpty() || dp0.B(actualTypeArguments[0]) != String::class.java) {
                                stringKeyed = false
                            }
                        }
                    }
                    collectionConstructor = if (stringKeyed) {
                        gv(17)
                    } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                        gv(18)
                    } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                        gv(19)
                    } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                        gv(12)
                    } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                        gv(13)
                    } else {
                        null
                    }
                }
                if (collectionConstructor != null) {
                    return collectionConstructor
                }
                val s = describeInstantiationError(rawType)
                if (s != null) {
                    return jj(s, 0)
                }
                // Without z the search ends in an error message instead of allocating an instance
                // without running a constructor.
                if (!z) {
                    val message = "Unable to create instance of $rawType; Register an InstanceCreator or a TypeAdapter for this type."
                    return jj(message, 0)
                }
                val allocator = m6(2)
                allocator.d = rawType
                return allocator
            }
            r00.a()
            return null
        }
        r00.a()
        return null
    }

    suspend fun fetchChangedEntries(time: OffsetDateTime, limit: Long, offset: Long): List<MinifluxEntry>? {
        val x = (payload as y60).f()
        x.a("entries")
        // Only whole epoch seconds are sent, so any fraction of a second in the cursor is dropped.
        x.b("changed_after", time.toEpochSecond().toString())
        x.b("limit", limit.toString())
        x.b("offset", offset.toString())
        val builder = ih(3)
        builder.b = x.c()
        builder.e()
        val request = builder.c()
        val client = target as hl0
        val response = wa.o(lp0(client, request)) as jt0
        if (response.r) {
            return parseEntriesResponse(tg1.B(response.i.f()).c()).entries
        }
        r00.d("http request failed with response code " + response.f)
        return null
    }

    suspend fun fetchFeeds(): List<MinifluxFeed>? {
        val builder = ih(3)
        val x = (payload as y60).f()
        x.a("feeds")
        builder.b = x.c()
        builder.e()
        val request = builder.c()
        val client = target as hl0
        val response = wa.o(lp0(client, request)) as jt0
        val code = response.f
        // Only code 200 is accepted here, while the entry requests accept any code that response.r
        // marks as successful.
        if (code == 200) {
            val feedsArray = tg1.B(response.i.f()).b()
            val objects = feedsArray.c.map { (it as ca0).c() }
            return objects.map { feed ->
                val id = feed.f("id").d()
                val fields = feed.c
                // Missing or null title, feed_url and site_url become empty strings. id is
                // required.
                val title = if (fields.containsKey("title") && feed.f("title") !is fa0) {
                    feed.f("title").e()
                } else ""
                val feedUrl = if (fields.containsKey("feed_url") && feed.f("feed_url") !is fa0) {
                    feed.f("feed_url").e()
                } else ""
                val siteUrl = if (fields.containsKey("site_url") && feed.f("site_url") !is fa0) {
                    feed.f("site_url").e()
                } else ""
                MinifluxFeed(id, title, feedUrl, siteUrl)
            }
        }
        r00.d("unexpected response code $code")
        return null
    }
}
