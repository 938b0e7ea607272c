/*
 * Routes many unrelated callbacks through one class: RxJava mapping, task completion and failure,
 * activity results, bottom navigation, swipe refresh, tab setup, transport critical sections and
 * deferred Firebase components. The constructor used fixes a kind code. Each interface method
 * switches on that code and casts target to the type that constructor took. A kind a method does
 * not list falls to that method's else branch and its cast. Most of the data work sits in apply:
 * it maps chats and bids, fetches profiles, clears a cache, posts a gzip JSON upload over HTTP,
 * runs SQL cleanup and groups cursor rows. No state is kept beyond the two constructor fields.
 */
package app.chatsync

import android.app.Activity
import android.view.MenuItem
import chatsync.BottomNavSelectedListener
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.request.ProfileUpdateRequest
import repository.ProfileSource
import repository.BidListLoader
import app.education.EducationPresenter
import app.chats.ChatsFragment as SwipeListFragment
import app.profileedit.EditEducationFragment
import app.profileedit.EditPhotoCallback
import app.profileedit.EditPhotoFragment
import app.profileedit.EditProfileFragment
import app.chats.ChatSearchPresenter as RefreshablePresenter
import screens.MediaResultCallback as AvatarCallback
import app.signup.AvatarFragment
import screens.LoginFragment
import screens.RegistrationFragment
import app.util.FragmentUtils
import com.quanedor.R
import com.quanedor.domain.data.entity.chats.ChatWith
import com.quanedor.domain.data.entity.chats.Message
import com.quanedor.domain.data.entity.main.auth.AuthRes
import com.quanedor.domain.data.entity.main.profile.BidData
import com.quanedor.domain.data.entity.main.profile.ProfileData
import com.quanedor.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashSet
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import com.google.android.datatransport.cct.internal.LogResponse

/**
 * One callback object for many call sites; [kind] is fixed by the constructor used
 * and selects what each callback method does with [target].
 */
class CallbackHandler private constructor(val kind: Int, val target: Any) :
    io.reactivex.functions.Function<Any?, Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    ActivityResultCallback<Any?>,
    com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>,
    com.google.firebase.inject.Deferred.DeferredHandler<Any?> {

    constructor(database: SQLiteDatabase) : this(17, database)

    /**
     * Kind 15: the else branch of execute asks this initializer to make sure its contexts are
     * scheduled.
     */
    constructor(uploader: com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer) : this(15, uploader)

    /**
     * Kind 14: execute runs this store's clean-up and returns its result.
     */
    constructor(store: com.google.android.datatransport.runtime.scheduling.persistence.EventStore) : this(14, store)

    constructor(store: android.database.sqlite.SQLiteOpenHelper) : this(16, store)

    /**
     * Kind 0: apply returns a copy of this chat whose last message is the incoming Message.
     */
    constructor(chat: ChatWith) : this(0, chat)

    constructor(activity: MainActivity) : this(8, activity)

    /**
     * Kind 2: apply turns a list of bids into profile rows, using this loader's incoming flag.
     */
    constructor(repository: BidListLoader) : this(2, repository)

    constructor(repository: ProfileSource<*>) : this(3, repository)

    /**
     * Kind 4: apply empties this request's cache directory, then passes the auth result through.
     */
    constructor(repository: ProfileUpdateRequest) : this(4, repository)

    /**
     * Kinds 5 and 6: onComplete stores the push token from a finished task on the fragment.
     */
    constructor(fragment: LoginFragment) : this(5, fragment)

    constructor(fragment: RegistrationFragment) : this(6, fragment)

    constructor(fragment: AvatarFragment) : this(7, fragment)

    constructor(fragment: SwipeListFragment) : this(9, fragment)

    /**
     * Kind 18: the SQL text that apply runs against the database it receives.
     */
    constructor(statement: String) : this(18, statement)

    /**
     * Kind 19: apply fills this map in place from cursor rows, so the caller reads the result from
     * the same map.
     */
    constructor(batches: MutableMap<Long, MutableSet<EventMetadata>>) : this(19, batches)

    constructor(fragment: EditEducationFragment) : this(10, fragment)

    constructor(fragment: EditProfileFragment) : this(11, fragment)

    constructor(fragment: EditPhotoFragment) : this(12, fragment)

    /**
     * Kind 1: onFailure reports failures to this emitter.
     */
    constructor(emitter: io.reactivex.SingleEmitter<*>) : this(1, emitter)

    constructor(component: com.google.firebase.database.android.AndroidAppCheckTokenProvider) : this(20, component)

    constructor(component: com.google.firebase.database.android.AndroidAuthTokenProvider) : this(21, component)

    /**
     * Kind 13: apply performs the upload described by an HttpRequest, using this backend's encoder
     * and read timeout.
     */
    constructor(backend: CctTransport) : this(13, backend)

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        when (kind) {
            5 -> {
                val fragment = target as LoginFragment
                // A failed task leaves pushToken unchanged, and a successful null result becomes
                // an empty string.
                if (task.isSuccessful()) fragment.pushToken = task.getResult() as String? ?: ""
            }
            else -> {
                // Any kind but 5 takes this branch and casts target to a registration fragment.
                val fragment = target as RegistrationFragment
                if (task.isSuccessful()) fragment.pushToken = task.getResult() as String? ?: ""
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? {
        return when (kind) {
            0 -> {
                val chat = target as ChatWith
                val message = input as Message
                chat.copy(lastMessage = message)
            }
            2 -> {
                val repository = target as BidListLoader
                val bids = input as List<BidData>
                // Incoming bids take the profile from bid.user, and outgoing ones take it from
                // bid.friend; invert records the direction. Example: with incoming true and
                // bid.user null, the result is ProfileData(bidId = bid.ID, firstName = "DELETED").
                // Each bid therefore yields exactly one row.
                bids.map { bid ->
                    (if (repository.incoming) bid.user else bid.friend)?.let {
                        ProfileData(
                            ID = it.ID,
                            deleted = it.deleted,
                            birthday = it.birthday,
                            city = it.city,
                            homeCity = it.homeCity,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            photoUrl = it.photoUrl,
                            invert = repository.incoming,
                            bidId = bid.ID
                        )
                    } ?: ProfileData(bidId = bid.ID, firstName = "DELETED")
                }
            }
            3 -> (target as ProfileSource<*>).fetchProfile(input as ProfileData)
            4 -> {
                val repository = target as ProfileUpdateRequest
                val auth = input as AuthRes
                try {
                    // listFiles returns null when the path is not a readable directory, hence the
                    // check. Only direct children are deleted, and File.delete fails without
                    // throwing on a non-empty subdirectory.
                    val files = File(repository.cacheDir).listFiles()
                    if (files != null) {
                        for (file in files) {
                            file.delete()
                        }
                    }
                } catch (ignored: Exception) {
                }
                // The auth result is returned unchanged whatever the cleanup did, so a failed
                // delete never breaks the chain.
                auth
            }
            13 -> {
                val backend = target as CctTransport
                val req = input as CctTransport.HttpRequest
                com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Making request to: %s", req.url)
                val conn = req.url.openConnection() as HttpURLConnection
                // The connect timeout is 30000 ms; the read timeout comes from the backend.
                conn.setConnectTimeout(30000)
                conn.setReadTimeout(backend.readTimeout)
                conn.setDoOutput(true)
                // Redirects are not followed, so a 301, 302 or 307 goes back to the caller with
                // its Location URL instead.
                conn.setInstanceFollowRedirects(false)
                conn.setRequestMethod("POST")
                conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"))
                conn.setRequestProperty("Content-Encoding", "gzip")
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = req.apiKey
                if (apiKey != null) conn.setRequestProperty("X-Goog-Api-Key", apiKey)
                try {
                    // The body is encoded as JSON straight into a gzip stream, matching the
                    // Content-Encoding header. Closing the gzip stream writes its trailer before
                    // the connection stream closes.
                    conn.outputStream.use { os ->
                        GZIPOutputStream(os).use {
                            val writer = BufferedWriter(OutputStreamWriter(it))
                            backend.dataEncoder.encode(req.requestBody, writer)
                            writer.flush()
                            writer.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are subclasses of IOException, so
                    // they must be caught first. In the other order they would be reported as 400
                    // instead of 500.
                    com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransport.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransport.HttpResponse(500, null, 0L)
                } catch (e: com.google.firebase.encoders.EncodingException) {
                    com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransport.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransport.HttpResponse(400, null, 0L)
                }
                // responseCode is read outside the try, so an IOException here propagates out of
                // apply rather than becoming a status.
                val code = conn.responseCode
                com.google.android.datatransport.runtime.logging.Logging.i("CctTransportBackend", "Status Code: %d", code)
                com.google.android.datatransport.runtime.logging.Logging.i("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
                com.google.android.datatransport.runtime.logging.Logging.i(
                    "CctTransportBackend",
                    "Content-Encoding: %s", conn.getHeaderField("Content-Encoding")
                )
                when (code) {
                    302, 301, 307 -> CctTransport.HttpResponse(code, URL(conn.getHeaderField("Location")), 0L)
                    // Only a 200 parses the body. It is gunzipped when the server reports gzip,
                    // and the returned wait is the response's next-request wait in milliseconds.
                    // Every other non-redirect code gets a wait of 0.
                    200 -> conn.inputStream.use { inputStream ->
                        val stream =
                            if ("gzip" == conn.getHeaderField("Content-Encoding"))
                                GZIPInputStream(inputStream) else inputStream
                        stream.use {
                            CctTransport.HttpResponse(code, null, LogResponse.fromJson(BufferedReader(InputStreamReader(it))).getNextRequestWaitMillis())
                        }
                    }
                    else -> CctTransport.HttpResponse(code, null, 0L)
                }
            }
            18 -> {
                val db = input as SQLiteDatabase
                // Runs the target statement first, then deletes every event whose attempt count
                // has reached 16. An event at 16 attempts is removed, one at 15 stays. Returns
                // null.
                db.compileStatement(target as String).execute()
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                null
            }
            else -> {
                val batches = target as MutableMap<Long, MutableSet<EventMetadata>>
                val cursor = input as Cursor
                // Rows are grouped by the long in column 0, and columns 1 and 2 form one
                // EventMetadata. getOrPut creates a set only the first time an id appears, so two
                // rows with id 5 both land in the set under 5.
                while (cursor.moveToNext()) {
                    val ruleId = cursor.getLong(0)
                    batches.getOrPut(ruleId) { HashSet() }.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                }
                null
            }
        }
    }

    override fun execute(): Any? {
        return when (kind) {
            14 -> (target as com.google.android.datatransport.runtime.scheduling.persistence.EventStore).cleanUp()
            else -> {
                val uploader = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
                // Kind 15, or any kind not listed, schedules the initializer's contexts and
                // returns null.
                uploader.ensureContextsScheduled()
                null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            7 -> {
                val fragment = target as AvatarFragment
                // Kind 7: the picked image URI, possibly null, goes to the shared handler with a
                // callback bound to the avatar presenter.
                FragmentUtils.onImagePicked(fragment, result as Uri?, AvatarCallback(fragment.presenter()))
            }
            10 -> {
                val fragment = target as EditEducationFragment
                val activityResult = result as ActivityResult
                // Only an OK result with a non-null education_level extra updates the presenter; a
                // cancel or a missing extra does nothing.
                if (activityResult.resultCode == Activity.RESULT_OK) activityResult.data?.getStringExtra("education_level")?.let {
                    (fragment.presenter() as EducationPresenter).setEducationLevel(it)
                }
            }
            else -> {
                val fragment = target as EditPhotoFragment
                // Kind 12, or any kind not listed, uses the same image flow as the avatar case,
                // with the photo-editing callback.
                FragmentUtils.onImagePicked(fragment, result as Uri?, EditPhotoCallback(fragment.presenter()))
            }
        }
    }

    /**
     * Kind 9: a swipe gesture asks the list fragment's presenter to reload.
     */
    override fun onRefresh() {
        ((target as SwipeListFragment).presenter as RefreshablePresenter).refresh()
    }

    /**
     * Kind 11: position 0 gets the info title and every other position gets the education title,
     * so a third tab would repeat it.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as EditProfileFragment
        tab.setText(
            FragmentUtils.resolveString(
                fragment,
                if (position == 0) R.string.tl_edit_info else R.string.tl_edit_education
            )
        )
    }

    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
        when (kind) {
            // Kind 20 stores the App Check provider once the deferred component resolves; any
            // other kind stores the auth provider.
            20 -> (target as com.google.firebase.database.android.AndroidAppCheckTokenProvider).internalAppCheckTokenProvider.set(provider.get() as com.google.firebase.appcheck.interop.InternalAppCheckTokenProvider)
            else -> (target as com.google.firebase.database.android.AndroidAuthTokenProvider).internalAuthProvider.set(provider.get() as com.google.firebase.auth.internal.InternalAuthProvider)
        }
    }

    override fun onFailure(e: Exception) {
        val emitter = target as io.reactivex.SingleEmitter<*>
        // Kind 1: only the message is passed on, so the original exception type and stack trace do
        // not reach subscribers.
        emitter.onError(Throwable(e.message))
    }

    /** Kind 8: a bottom-navigation tap of the main screen, handled as its own listener does. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A new listener is built on each tap, so no state carries over between selections.
        return BottomNavSelectedListener(target as MainActivity).onNavigationItemSelected(item)
    }
}
