/*
 * OkHttp network interceptor that sets a fixed User-Agent on each outgoing request, adds the
 * stored user token as the Authorization header, and cancels repeated running calls to the same
 * host and path. The storage provider is injected when the interceptor is constructed. setClient
 * must run with the owning client before any request, because duplicate detection scans that
 * client's dispatcher.
 */
package com.privemex.hack.data.api.configuration

import android.util.Log
import com.privemex.hack.QRApplication
import com.privemex.hack.data.storage.StorageDataProvider
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class RequestInterceptor : Interceptor {
    @Inject
    lateinit var storageProvider: StorageDataProvider
    private var client: OkHttpClient? = null

    /**
     * Needs the application's API component to exist at construction time.
     */
    init {
        QRApplication.injections.apiComponent.inject(this)
    }

    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    override fun intercept(chain: Interceptor.Chain?): Response {
        val initialRequest = chain?.request()
        val token = storageProvider.preferencesManager().userToken
        cancelRequestIsNeed(initialRequest)
        // Authorization carries the token exactly as stored, with no scheme prefix.
        return if (token.isNotEmpty()) {

            val request: Request = (initialRequest
                ?.newBuilder()
                ?.removeHeader("User-Agent")
                ?.addHeader("User-Agent", "Android")
                ?.addHeader("Authorization", token))?.build()
                ?: throw NullPointerException()
            chain!!.proceed(request)
        } else {
            val request: Request = ((initialRequest
                ?.newBuilder()
                ?.removeHeader("User-Agent")
                ?.addHeader("User-Agent", "Android")
                ?.addHeader("Authorization", token))
                ?.build())
                ?: throw NullPointerException()
            chain!!.proceed(request)
        }
    }


    private fun cancelRequestIsNeed(initialRequest: Request?) {
        val dispatcher = client?.dispatcher()

        // The key is host plus encoded path, so the query string and scheme do not tell calls
        // apart.
        val currentUrl = (initialRequest?.url()?.host())
            .plus((initialRequest?.url()?.encodedPath()))
        val runningCalls = mutableListOf<String>()
        checkRunningCalls(dispatcher, runningCalls, currentUrl)
        runningCalls.clear()
    }

    private fun checkRunningCalls(
        dispatcher: Dispatcher?,
        existedUrls: MutableList<String>,
        currentUrl: String?
    ) {
        // Throws NullPointerException if setClient has not run. The loop walks from the last
        // running call to the first, so the highest-indexed call for each URL is kept.
        for (i in (dispatcher?.runningCalls()?.size ?: throw NullPointerException()) - 1 downTo 0) {
            cancelRequests(dispatcher.runningCalls()[i], existedUrls, currentUrl)
        }
    }

    private fun cancelRequests(
        call: Call,
        existedUrls: MutableList<String>,
        currentUrl: String?
    ) {
        val callUrl = call.request().url().host() + call.request().url().encodedPath()
        // The first sighting records the URL, and a repeat that matches the current request is
        // cancelled. Example: running calls [A, B, A] with current A cancel the call at index 0.
        if (existedUrls.indexOf(callUrl) == -1) {
            existedUrls.add(callUrl)
        } else if (callUrl == currentUrl) {
            if (!call.isCanceled) {
                Log.i("OkHttp", "request canceled: $callUrl")
                call.cancel()
            }
        }
    }

}
