/*
 * Manages one WAMP WebSocket session for tour searches, from connecting and authorizing to running
 * searches and tearing the session down. createConnection builds a Session and Client, wires
 * logging and state callbacks through createCallbacks and connects; callers then use
 * authorizeConnection and the search entry points once readyForDataTransfer is true. A search
 * first subscribes to the result topic, then calls the search procedure; each published progress
 * event goes to ResultConsumer, which fans it out to the caller's listeners. Active subscriptions
 * are tracked by search id so a disconnect, unsubscribeFromAllRequests or a finished search can
 * unsubscribe them and clear the shared session state.
 */
package kz.dalbera.data.network.socket

import android.util.Log
import io.crossbar.autobahn.wamp.Client
import io.crossbar.autobahn.wamp.Session
import io.crossbar.autobahn.wamp.interfaces.ISession
import io.crossbar.autobahn.wamp.interfaces.TriConsumer
import io.crossbar.autobahn.wamp.types.CallResult
import io.crossbar.autobahn.wamp.types.EventDetails
import io.crossbar.autobahn.wamp.types.SessionDetails
import io.crossbar.autobahn.wamp.types.Subscription
import io.crossbar.autobahn.wamp.types.TransportOptions
import java.util.UUID
import java.util.concurrent.CompletableFuture
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.filterIsInstance
import kz.dalbera.data.storage.local.DeveloperModePersistenceCache
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.network.serverUrl
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.additional.NetworkHandler
import timber.log.Timber

class HtWebSocketConnection(
        private val htKzAppPreferences: HtKzAppPreferences,
        private val networkHandler: NetworkHandler,
        private val persistenceCache: DeveloperModePersistenceCache,
        private val localeTool: LocaleTool
) {

    /**
     * All search and auth traffic uses these procedure and topic names inside the single REALM
     * passed to every Client.
     */
    companion object {
        private const val REALM = "app"

        const val TAG = "HtWebSocketConnection"

        const val SEARCH_START_PROCEDURE_NAME = "searchTours"
        const val SEARCH_RESULT_ACTION_NAME = "search.results"
        const val FILTER_SEARCH_NAME = "filterSearchTours"
        const val RESEARCH_NAME = "reSearchTour"

        const val AUTHORIZE_SEARCH_PROCEDURE_NAME = "login"
    }

    /**
     * Current session, or null before connecting and after any clearConnection; every public
     * operation silently does nothing while it is null.
     */
    private var connectionSession: Session? = null
    private var connectionStateListener: WebSocketStateListener? = null
    /**
     * Set to true only by the ready callback and reset by clearConnection, so it marks a session
     * that has finished joining and has not been torn down.
     */
    private var connectionEstablished = false
    private var isHardDisconnect = false
    /**
     * These lambdas hold the behaviour, and the wrapper fields below keep the exact ISession
     * objects built from them, so clearConnection can remove the same instances that were added.
     */
    private var connectionListener: ((Session) -> Unit)? = null
    private var joinListener: ((Session, SessionDetails) -> Unit)? = null
    private var disconnectListener: ((Session, Boolean) -> Unit)? = null
    private var errorListener: ((Session, String) -> Unit)? = null
    private var readyListener: ((Session) -> Unit)? = null
    private var connectWrapper: ISession.OnConnectListener? = null
    private var joinWrapper: ISession.OnJoinListener? = null
    private var disconnectWrapper: ISession.OnDisconnectListener? = null
    private var readyWrapper: ISession.OnReadyListener? = null
    private var errorWrapper: ISession.OnUserErrorListener? = null
    /**
     * Random per instance, so callers can tell connection objects apart, for example in the
     * listenerV5 callback.
     */
    private val id = UUID.randomUUID()
    /**
     * Maps the id the server returns for a search to the result subscription opened for it, so all
     * can be unsubscribed together.
     */
    private val requestToSubscriptionMap = HashMap<String, Subscription>()

    private fun getSocketUrl() = serverUrl(persistenceCache.wampHost)

    fun getId() = id

    /**
     * Each client gets a fresh URL from the developer-mode host cache and keeps the link alive
     * with automatic pings (interval 1, timeout 30).
     */
    private fun createWAMPClient(session: Session): Client {
        val client = Client(session, getSocketUrl(), REALM)
        val options = TransportOptions()
        options.autoPingTimeout = 30
        options.autoPingInterval = 1
        client.setOptions(options)

        return client
    }

    /**
     * Any previous session is detached and left before a new one is made; without a network the
     * listener gets a NetworkConnection error and no session is created.
     */
    fun createConnection(connectionStateListener: WebSocketStateListener) {
        isHardDisconnect = false

        if (networkHandler.isConnected) {
            clearConnection(connectionSession)
            connectionSession = Session()
            val client = createWAMPClient(connectionSession!!)

            connectionListener = { session ->
                Timber.tag(TAG)
                    .d("Socket connected with session ID: ${session.id}")
            }
            joinListener = { session, details ->
                Timber.tag(TAG)
                    .d("Joined to realm with session ID: ${session.id} with details $details")
            }
            // Only this callback marks the connection usable and reports the new session id to the
            // caller.
            readyListener = {
                Timber.tag(TAG).d("Session $it ready")
                connectionEstablished = true
                connectionStateListener.onSocketReady(it.id)
            }
            // The failure reported depends on the network state at the time of the error: with a
            // network it is a 500 carrying the server's message, and without one it is a
            // NetworkConnection failure.
            errorListener = { session, message ->
                Timber.tag(TAG).d("Error message: $message")
                if (networkHandler.isConnected) {
                    connectionStateListener.onSocketError(0, Failure.ServerErrorWithDescription(500, message))
                } else {
                    connectionStateListener.onSocketError(0, Failure.NetworkConnection)
                }
            }
            // The listener is notified before clearConnection, because clearConnection sets the
            // stored listener to null.
            disconnectListener = { session, _ ->
                Log.d(
                    TAG, "Disconnect with network ${networkHandler.isConnected}"
                )
                this@HtWebSocketConnection.connectionStateListener?.onSocketDisconnect()
                connectionEstablished = false
                requestToSubscriptionMap.values.forEach { closeConnection(it) }
                requestToSubscriptionMap.clear()
                clearConnection(session)
            }

            // The listeners must be registered before connect so that no connect or join event is
            // missed.
            createCallbacks(connectionStateListener, connectionSession)
            client.connect()
        } else {
            connectionStateListener.onSocketError(0, Failure.NetworkConnection)
        }
    }

    /**
     * Both checks are needed: clearConnection nulls the session, and the flag stays false until
     * the ready callback has run.
     */
    fun readyForDataTransfer(): Boolean = connectionEstablished && connectionSession != null

    /**
     * Unsubscribes every tracked search, then detaches and leaves the session, so a new
     * createConnection is needed afterwards.
     */
    fun unsubscribeFromAllRequests() {
        requestToSubscriptionMap.values.forEach { closeConnection(it) }
        requestToSubscriptionMap.clear()
        clearConnection(connectionSession)
        isHardDisconnect = true
    }

    /**
     * Stores the state listener for later callbacks and adapts each Kotlin lambda into the
     * matching ISession listener, recording each adapter in its wrapper field; a null lambda gives
     * a null adapter.
     */
    private fun createCallbacks(connectionStateListener: WebSocketStateListener, session: Session?) {
        this.connectionStateListener = connectionStateListener
        session?.addOnConnectListener(
            connectionListener?.let { handler ->
                ISession.OnConnectListener { session -> handler(session) }
            }.also { connectWrapper = it }
        )
        session?.addOnJoinListener(
            joinListener?.let { handler ->
                ISession.OnJoinListener { session, details -> handler(session, details) }
            }.also { joinWrapper = it }
        )
        session?.addOnDisconnectListener(
            disconnectListener?.let { handler ->
                ISession.OnDisconnectListener { sessionLoc, isCloseReason ->
                    handler(sessionLoc, isCloseReason)
                }
            }.also { disconnectWrapper = it }
        )
        session?.addOnReadyListener(
            readyListener?.let { handler ->
                ISession.OnReadyListener { sessionLoc -> handler(sessionLoc) }
            }.also { readyWrapper = it }
        )
        session?.addOnUserErrorListener(
            errorListener?.let { handler ->
                ISession.OnUserErrorListener { sessionLoc, s ->
                    handler(sessionLoc, s)
                }
            }.also { errorWrapper = it }
        )
    }

    /**
     * Unsubscribes only active subscriptions on the current session; an IllegalStateException
     * raised by the library is logged and swallowed so teardown can continue.
     */
    private fun closeConnection(searchSubscription: Subscription?) {
        try {
            if (searchSubscription != null && searchSubscription.isActive) {
                connectionSession?.unsubscribe(searchSubscription)
            }
        } catch (e: IllegalStateException) {
            Timber.tag(TAG).d("closeConnection $e")
        }
    }

    /**
     * Removes exactly the wrapper objects added in createCallbacks, leaves the realm only while
     * still connected, and drops the session and state listener references.
     */
    private fun clearConnection(session: Session?) {
        connectionEstablished = false
        session?.removeOnDisconnectListener(disconnectWrapper)
        session?.removeOnConnectListener(connectWrapper)
        session?.removeOnUserErrorListener(errorWrapper)
        session?.removeOnReadyListener(readyWrapper)
        session?.removeOnJoinListener(joinWrapper)
        session?.takeIf { it.isConnected }?.leave()
        connectionSession = null
        connectionStateListener = null
    }

    /**
     * The token is sent only when non-empty, so a null or "" token gives a map with "key" alone.
     */
    fun authorizeConnection(deviceKey: String, deviceToken: String?, authListener: (Boolean, String?) -> Unit) {
        val authMap = HashMap<String, Any>().apply {
            put("key", deviceKey)
            if (deviceToken?.isNotEmpty() == true) {
                put("token", deviceToken)
            }
        }

        // Nothing happens, and authListener is not called, when there is no connected session.
        if (connectionSession?.isConnected == true) {
            val authCall: CompletableFuture<CallResult>? =
                connectionSession?.call(AUTHORIZE_SEARCH_PROCEDURE_NAME, authMap)

            try {
                // join blocks the calling thread until the server answers the login call.
                val result: CallResult? = authCall?.join()
                // A missing or non-Boolean "success" value throws, and the catch below turns that
                // into (false, message).
                val isAuth: Boolean = result?.let { it.kwresults["success"] as Boolean } ?: false
                authListener.invoke(isAuth, null)
            } catch (error: Throwable) {
                authListener.invoke(false, error.message)
            }
        }
    }

    /**
     * Builds the call payload: top-level keys for language, type, search id and background flags,
     * and a nested "params" map for the search criteria.
     */
    private fun prepareSearchParams(searchParams: TourSearchParamsModel, isSearchForSearchId: Boolean, searchId: String?): Map<String, Any> {
        val searchMap = HashMap<String, Any>()
        val paramsMap = HashMap<String, Any>()
        searchMap["lang"] = localeTool.appLanguage
        // A search that only needs an id asks the server to run in the background and to use its
        // cache.
        if (isSearchForSearchId) {
            searchMap["startInBackground"] = true
            searchMap["useCache"] = true
        }
        searchId?.let { searchMap["searchId"] = it }
        paramsMap["currency"] = htKzAppPreferences.getCurrency()
        searchMap["type"] = searchParams.searchType
        paramsMap["country"] = searchParams.countryId
        paramsMap["adults"] = searchParams.adultsAmount
        paramsMap["nightsFrom"] = searchParams.nightsFrom
        paramsMap["nightsTo"] = searchParams.nightsTo
        // A departCityId of -1 means no departure city: departCity is omitted and onlyHotel is set
        // instead. For example, 5 gives departCity = 5 with no onlyHotel, and -1 gives onlyHotel =
        // true with no departCity.
        searchParams.departCityId.let {
            if (it == -1) {
                null
            } else {
                it
            }
        }?.let { paramsMap["departCity"] = searchParams.departCityId }
        if (searchParams.departCityId == -1) run {
            paramsMap["onlyHotel"] = true
        }
        paramsMap["dateFrom"] = searchParams.dateFrom
        paramsMap["dateTo"] = searchParams.dateTo
        searchParams.starsAmount?.let { paramsMap["stars"] = it }
        // Empty lists are left out just like null ones, so the server never receives an empty
        // childrenAges, hotels, airlines or meals list.
        searchParams.childrenAges?.let { if (it.isNotEmpty()) paramsMap["childrenAges"] = it }
        searchParams.hotelsId?.let { if (it.isNotEmpty()) paramsMap["hotels"] = it }
        searchParams.airLines?.let { if (it.isNotEmpty()) paramsMap["airlines"] = it }
        paramsMap["combined"] = searchParams.combined
        searchParams.meals?.let { if (it.isNotEmpty()) paramsMap["meals"] = it }
        searchMap["params"] = paramsMap
        // A filter search sends the filters as a separate top-level "filters" map; any other
        // search folds regions and stars into params, with stars under "starsList".
        if (searchParams.isFilterSearch) {
            searchParams.filterParams?.let { filterParams ->
                val filtersMap = HashMap<String, Any>()
                filterParams.stars?.let { filtersMap["stars"] = it }
                filterParams.nights?.let { filtersMap["nights"] = it }
                filterParams.regions?.let { filtersMap["regions"] = it }
                searchMap["filters"] = filtersMap
            }
        } else {
            searchParams.filterParams?.regions?.let {
                paramsMap["regions"] = it
            }
            searchParams.filterParams?.stars?.let {
                paramsMap["starsList"] = it
            }
        }
        return searchMap
    }

    /**
     * Runs the search procedure for an already open result subscription and links the returned
     * search id to that subscription.
     */
    private fun simpleSearch(
        searchType: String,
        session: Session,
        changedSearchSubscription: Subscription,
        searchParams: TourSearchParamsModel,
        isHotelsSearch: Boolean = false,
        isSearchForSearchId: Boolean = false,
        searchId: String? = null,
        onResultSearchId: (searchId: String) -> Unit = {},
    ) {
        val preparedSearchParams = prepareSearchParams(searchParams, isSearchForSearchId, searchId)
        // The exact payload is written to the developer-mode cache before the call is sent.
        persistenceCache.writeSearchInfo(preparedSearchParams)
        session.call(searchType, preparedSearchParams)
                ?.handle { result, ex ->
                    if (ex != null) {
                        // On a failed call the subscription is dropped at once, because no results
                        // will arrive for it.
                        closeConnection(changedSearchSubscription)
                        connectionStateListener?.onSocketError(
                            0, Failure.ServerErrorWithDescription(
                                500,
                                ex.message
                            )
                        )
                    } else {
                        // Without a non-blank "id" in the keyword results, the subscription cannot
                        // be tracked and is unsubscribed instead.
                        val resultSearchId = result?.kwresults?.get("id")?.let { it as String }.orEmpty()
                        if (resultSearchId.isNotBlank()) {
                            // Only hotel searches save the id as the stored request id.
                            if (isHotelsSearch) {
                                htKzAppPreferences.setRequestId(resultSearchId)
                            }
                            requestToSubscriptionMap[resultSearchId] = changedSearchSubscription
                            onResultSearchId.invoke(resultSearchId)
                        } else {
                            closeConnection(changedSearchSubscription)
                        }
                    }
                }
    }

    /**
     * The caller may pass any mix of the five listener shapes; every non-null one is called for
     * each progress event. Nothing happens when no session exists.
     */
    fun startToursSearch(
            listenerV1: ((actionName: String, messages: Map<String, Any>?, searchParams: TourSearchParamsModel) -> Unit)? = null,
            listenerV2: ((actionName: String, messages: Map<String, Any>?, isFinish: Boolean, searchParams: TourSearchParamsModel) -> Unit)? = null,
            listenerV3: ((actionName: String, messages: Map<String, Any>?, isFinish: Boolean, counter: Int, searchParams: TourSearchParamsModel) -> Unit)? = null,
            listenerV4: ((actionName: String, messages: Map<String, Any>?, isFinish: Boolean, isAction: Boolean, counter: Int, searchParams: TourSearchParamsModel) -> Unit)? = null,
            listenerV5: ((HtWebSocketConnection, actionName: String, messages: Map<String, Any>?, isFinish: Boolean, isAction: Boolean, counter: Int, searchParams: TourSearchParamsModel) -> Unit)? = null,
            searchParams: TourSearchParamsModel,
            isFilterSearch: Boolean = false,
            percentForAction: Int = 100,
            isHotelsSearch: Boolean = false,
            searchId: String? = null
    ) {
        connectionSession?.apply {
            // The search call is made only after the subscription completes, because simpleSearch
            // needs the Subscription object to track it.
            subscribe(SEARCH_RESULT_ACTION_NAME, ResultConsumer(searchParams, this, percentForAction, listenerV1, listenerV2, listenerV3, listenerV4, listenerV5))
                    ?.thenAccept { subscription ->
                        val searchType = if (isFilterSearch) FILTER_SEARCH_NAME else SEARCH_START_PROCEDURE_NAME
                        simpleSearch(searchType, this, subscription, searchParams, isHotelsSearch, searchId = searchId)
                    }
        }
    }

    /**
     * No result listeners are attached, so only the search id returned by the server reaches the
     * caller, through resultListener.
     */
    fun startSearchForSearchId(searchParams: TourSearchParamsModel, resultListener: (searchId: String) -> Unit) {
        connectionSession?.apply {
            subscribe(SEARCH_RESULT_ACTION_NAME, ResultConsumer(searchParams, this))
                    ?.thenAccept { subscription ->
                        simpleSearch(SEARCH_START_PROCEDURE_NAME, this, subscription, searchParams, false, isSearchForSearchId = true, onResultSearchId = resultListener)
                    }
        }
    }

    /**
     * A single procedure call with no subscription; on success the keyword results go to the
     * caller, and if the result is null neither listener runs.
     */
    fun startTourReSearch(searchResultsListener: (Map<String, Any>) -> Unit, errorListener: (String) -> Unit, searchParams: String) {
        connectionSession?.apply {
            call(RESEARCH_NAME, mapOf(Pair("id", searchParams)))?.handle { result, ex ->
                Timber.tag(TAG).d("RESEARCH_TOUR")
                if (ex != null) {
                    Timber.tag(TAG).d("Error during search procedure call. Reason is: ${ex.message}")
                    errorListener.invoke(ex.message.orEmpty())
                } else {
                    Timber.tag(TAG).d("Request response results: ${result?.results}, response args: ${result?.kwresults}")
                    result?.apply {
                        searchResultsListener.invoke(this.kwresults)
                    }
                }
            }
        }
    }

    /**
     * Receives each event on the result topic for one search, with operationsCount and isAction
     * kept per search.
     */
    inner class ResultConsumer(
            private val searchParams: TourSearchParamsModel,
            private val session: Session,
            private val percentForStop: Int = 100,
            private val searchResultsListenerV1: ((actionName: String, messages: Map<String, Any>?, searchParams: TourSearchParamsModel) -> Unit)? = null,
            private val searchResultsListenerV2: ((actionName: String, messages: Map<String, Any>?, isFinish: Boolean, searchParams: TourSearchParamsModel) -> Unit)? = null,
            private val searchResultsListenerV3: ((actionName: String, messages: Map<String, Any>?, isFinish: Boolean, counter: Int, searchParams: TourSearchParamsModel) -> Unit)? = null,
            private val searchResultsListenerV4: ((actionName: String, messages: Map<String, Any>?, isFinish: Boolean, isAction: Boolean, counter: Int, searchParams: TourSearchParamsModel) -> Unit)? = null,
            private val searchResultsListenerV5: ((HtWebSocketConnection, actionName: String, messages: Map<String, Any>?, isFinish: Boolean, isAction: Boolean, counter: Int, searchParams: TourSearchParamsModel) -> Unit)? = null,
            private val searchForSearchIdResultListener: ((searchId: Int) -> Unit)? = null
    ) : TriConsumer<List<Any>, Map<String, Any>, EventDetails> {
        private var operationsCount = 0
        /**
         * Three states: false means the threshold has not been reached yet, true means it was
         * reached on this event, and null means it was reported on an earlier event.
         */
        private var isAction: Boolean? = false

        override fun accept(t: List<Any>?, u: Map<String, Any>?, x: EventDetails?) {
            // Events that arrive after the session was cleared or before it became ready are
            // dropped.
            if (connectionSession == null || !connectionEstablished) return

            // Events without a "progress" entry are ignored; a missing current or total counts as
            // 0.
            val progress = u?.get("progress") ?: return
            val searchData = (progress as Map<*, *>).filterIsInstance<String, Any>().toMutableMap()
            val (current, total) = searchData.run {
                val current = this["current"] as Int? ?: 0
                val total = this["total"] as Int? ?: 0
                Pair(current, total)
            }

            // Only a current value of exactly 100 counts as finished, whatever percentForStop is.
            val isFinish = current == 100

            Log.d(TAG, "result consumer data: $searchData")
            if (isFinish) Log.d(TAG, "isFinish = true")

            // Once the threshold has been reached, the flag is reported only for that event and reset to null afterwards
            this.isAction = if (this.isAction == false) {
                // With percentForStop 50, an event with current 30 and total 40 gives false, and a
                // later event with current 60 gives true.
                current >= percentForStop || total >= percentForStop || current >= percentForStop && total >= percentForStop
            } else {
                null
            }

            // operationsCount counts the events delivered to listeners, starting at 1 for the
            // first.
            operationsCount++
            searchResultsListenerV5?.invoke(this@HtWebSocketConnection, SEARCH_RESULT_ACTION_NAME, u, isFinish, this.isAction ?: false, operationsCount, searchParams)
            searchResultsListenerV4?.invoke(SEARCH_RESULT_ACTION_NAME, u, isFinish, this.isAction ?: false, operationsCount, searchParams)
            searchResultsListenerV3?.invoke(SEARCH_RESULT_ACTION_NAME, u, isFinish, operationsCount, searchParams)
            searchResultsListenerV2?.invoke(SEARCH_RESULT_ACTION_NAME, u, isFinish, searchParams)
            searchResultsListenerV1?.invoke(SEARCH_RESULT_ACTION_NAME, u, searchParams)
            searchForSearchIdResultListener?.invoke(0)
            // A finished search unsubscribes its own subscription and also tears down the whole
            // session, so later searches need a new createConnection.
            if (isFinish) {
                closeConnection(x?.subscription)
                clearConnection(session)
            }
        }
    }

    /**
     * Callback contract for connection state; errors raised by this class always pass 0 as the
     * session id.
     */
    interface WebSocketStateListener {
        fun onSocketReady(createdSessionId: Long?)
        fun onSocketError(sessionId: Long?, failure: Failure)
        fun onSocketDisconnect()
    }

}
