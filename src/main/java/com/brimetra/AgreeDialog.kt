/*
 * Shows a dialog that fetches a document link from the server and displays it inside a WebView.
 * onCreate sets up a transparent, full-width window and calls init, which wires the OK button and
 * title and picks one of four REST calls from the agreeFor string. Each call shows the rlLoader
 * overlay. Its callback either passes the returned url to loadWebView or hides the loader and
 * shows the server or error message in a Snackbar. loadWebView installs a WebViewClient that keeps
 * navigation inside the view, toggles the loader around page loads and reloads once on an empty
 * title, then opens the url through an embedded document viewer.
 */
package com.brimetra

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface

/**
 * Constructor values: context is the owning Activity, used for the REST client, Toasts and the
 * dialog itself; title fills tvTitle; id is passed unchanged to whichever endpoint is chosen;
 * agreeFor selects that endpoint.
 */
class AgreeDialog(
    val context: Activity, val title: String, val id: String,
    private val agreeFor: String
) : Dialog(context) {

    /**
     * Built in init; every fetch method dereferences it with !!, so they may run only after init.
     */
    private var restInterface: RestInterface? = null
    /**
     * Overlay shown while a fetch or page load is in progress; assigned in init, so touching it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var rlLoader: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent window background means only the content of dialog_agree is drawn, not
        // the default dialog frame behind it.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_agree)
        // Set after setContentView so the window spans the screen width and sizes its height to
        // the content.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // init looks up views by id, so it must run after setContentView.
        init()
    }

    private fun init() {
        rlLoader = findViewById(R.id.rlLoader)
        // getClient is force-unwrapped here, so a null client throws when the dialog is created
        // rather than when a fetch starts.
        restInterface = RestClient.getClient(context)!!.create(RestInterface::class.java)
        // OK only dismisses; no agreement result is reported back to the caller.
        findViewById<TextView>(R.id.tvOK).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvTitle).text = title

        // Matching is exact and case-sensitive; any other agreeFor value makes no request and
        // leaves rlLoader and the WebView untouched.
        when (agreeFor) {
            "Details of Participation" -> {
                // The loader is shown before enqueuing so it covers the wait; every callback path
                // below either hides it or hands over to loadWebView, whose page callbacks hide
                // it.
                rlLoader.setVisibility(View.VISIBLE)
                getParticipantionCompitition()
            }
            "competitionTerms" -> {
                rlLoader.setVisibility(View.VISIBLE)
                getCompetitionTerms()
            }
            "privacyPolicy" -> {
                rlLoader.setVisibility(View.VISIBLE)
                getPrivacyPolicy()
            }
            "termsOfServices" -> {
                rlLoader.setVisibility(View.VISIBLE)
                getTerms()
            }
        }
    }

    /**
     * Fetches the participation document for id. A status equal to success, ignoring case, with a
     * non-null url loads the page. Success with a null url, any other status, onError and
     * onUnauthorized all hide the loader and show a short Snackbar with the message.
     */
    private fun getParticipantionCompitition() {
        restInterface!!.getParticipantionCompitition(id)
            .enqueue(
                RestCallback(
                    context,
                    object : RestCallback.OnResponseListener<APIResponse> {
                        override fun onSuccess(response: APIResponse) {
                            // The comparison ignores case, so for example a status of Success
                            // takes this branch.
                            if (response.status.equals("success", true)) {
                                if (response.url != null) {
                                    // The loader stays visible here; loadWebView's onPageFinished
                                    // hides it once the page is done.
                                    loadWebView(response.url!!)
                                } else {
                                    rlLoader.setVisibility(View.GONE)
                                    // contextView is the anchor Snackbar uses to find a parent
                                    // inside the dialog's layout.
                                    Snackbar.make(
                                        findViewById(R.id.contextView),
                                        response.message,
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                rlLoader.setVisibility(View.GONE)
                                Snackbar.make(
                                    findViewById(R.id.contextView),
                                    response.message,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        // The failure message from RestCallback is shown as given, with no retry.
                        override fun onError(message: String) {
                            rlLoader.setVisibility(View.GONE)
                            Snackbar.make(
                                findViewById(R.id.contextView),
                                message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        // Unauthorized responses are treated like other errors here: loader
                        // hidden, message shown, no sign-out or retry.
                        override fun onUnauthorized(message: String) {
                            rlLoader.setVisibility(View.GONE)
                            Snackbar.make(
                                findViewById(R.id.contextView),
                                message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                    })
            )
    }

    /**
     * Same branches as getParticipantionCompitition, against getCompititionTerms with the same id.
     */
    private fun getCompetitionTerms() {
        restInterface!!.getCompititionTerms(id)
            .enqueue(
                RestCallback(
                    context,
                    object : RestCallback.OnResponseListener<APIResponse> {
                        override fun onSuccess(response: APIResponse) {
                            if (response.status.equals("success", true)) {
                                if (response.url != null) {
                                    loadWebView(response.url!!)
                                } else {
                                    rlLoader.setVisibility(View.GONE)
                                    Snackbar.make(
                                        findViewById(R.id.contextView),
                                        response.message,
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                rlLoader.setVisibility(View.GONE)
                                Snackbar.make(
                                    findViewById(R.id.contextView),
                                    response.message,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onError(message: String) {
                            rlLoader.setVisibility(View.GONE)
                            Snackbar.make(
                                findViewById(R.id.contextView),
                                message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        override fun onUnauthorized(message: String) {
                            rlLoader.setVisibility(View.GONE)
                            Snackbar.make(
                                findViewById(R.id.contextView),
                                message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                    })
            )
    }

    /**
     * Same branches as getParticipantionCompitition, against getPrivacyPolicy with the same id.
     */
    private fun getPrivacyPolicy() {
        restInterface!!.getPrivacyPolicy(id)
            .enqueue(
                RestCallback(
                    context,
                    object : RestCallback.OnResponseListener<APIResponse> {
                        override fun onSuccess(response: APIResponse) {
                            if (response.status.equals("success", true)) {
                                if (response.url != null) {
                                    loadWebView(response.url!!)
                                } else {
                                    rlLoader.setVisibility(View.GONE)
                                    Snackbar.make(
                                        findViewById(R.id.contextView),
                                        response.message,
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                rlLoader.setVisibility(View.GONE)
                                Snackbar.make(
                                    findViewById(R.id.contextView),
                                    response.message,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onError(message: String) {
                            rlLoader.setVisibility(View.GONE)
                            Snackbar.make(
                                findViewById(R.id.contextView),
                                message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        override fun onUnauthorized(message: String) {
                            rlLoader.setVisibility(View.GONE)
                            Snackbar.make(
                                findViewById(R.id.contextView),
                                message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                    })
            )
    }

    /**
     * Same branches as getParticipantionCompitition, against getTerms with the same id.
     */
    private fun getTerms() {
        restInterface!!.getTerms(id)
            .enqueue(
                RestCallback(
                    context,
                    object : RestCallback.OnResponseListener<APIResponse> {
                        override fun onSuccess(response: APIResponse) {
                            if (response.status.equals("success", true)) {
                                if (response.url != null) {
                                    loadWebView(response.url!!)
                                } else {
                                    rlLoader.setVisibility(View.GONE)
                                    Snackbar.make(
                                        findViewById(R.id.contextView),
                                        response.message,
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                rlLoader.setVisibility(View.GONE)
                                Snackbar.make(
                                    findViewById(R.id.contextView),
                                    response.message,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onError(message: String) {
                            rlLoader.setVisibility(View.GONE)
                            Snackbar.make(
                                findViewById(R.id.contextView),
                                message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                        override fun onUnauthorized(message: String) {
                            rlLoader.setVisibility(View.GONE)
                            Snackbar.make(
                                findViewById(R.id.contextView),
                                message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                    })
            )
    }

    /**
     * Configures wvTermsPrivacyPolicy and loads url inside an embedded document viewer. The view
     * is looked up by id on each access and every lookup returns the same WebView. A new
     * WebViewClient is installed on each call, so its reloadedEmpty flag starts false for every
     * document.
     */
    private fun loadWebView(url: String) {
        Log.e("::JORDAN::", "===Load loadWebView==" + url)
        // Clearing the cache, disk files included, makes the viewer fetch the document fresh
        // instead of showing a stored copy.
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).clearCache(true)
        // The request-based shouldOverrideUrlLoading exists from API 24; older versions get the
        // String overload, which is the one the platform calls there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<WebView>(R.id.wvTermsPrivacyPolicy).webViewClient =
                object : WebViewClient() {
                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        super.onReceivedSslError(view, handler, error)
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        // Every link opened from the page loads in this same WebView; returning
                        // true stops the default handling, so no outside app is launched.
                        view.loadUrl(request.url.toString())
                        return true
                    }

                    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                        // Shows the loader for every page start, including link navigations and
                        // the empty-title reload.
                        rlLoader.setVisibility(View.VISIBLE)
                        super.onPageStarted(view, url, favicon)
                    }

                    // Tracks whether the one retry is used. Example: the first finish with an
                    // empty title sets it true and reloads; the second finish, titled or not,
                    // resets it to false and hides the loader, so a later page can retry once too.
                    private var reloadedEmpty = false

                    override fun onPageFinished(view: WebView, url: String) {
                        // The viewer sometimes finishes with an empty page; retry once when it has no title
                        if (view.title.equals("") && !reloadedEmpty) {
                            // Set before reload so the next onPageFinished takes the else branch
                            // even if the title is still empty.
                            reloadedEmpty = true
                            view.reload()
                        } else {
                            reloadedEmpty = false
                            // The loader is hidden once the finished page has a title, or after
                            // the one retry.
                            rlLoader.setVisibility(View.GONE)
                        }
                    }
                }
        } else {
            // Client for versions before N: same loader and retry behaviour, plus a Toast for load
            // errors.
            findViewById<WebView>(R.id.wvTermsPrivacyPolicy).webViewClient =
                object : WebViewClient() {
                    // String overload used below API 24; every navigation stays in this WebView.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        view.loadUrl(url)
                        return true
                    }

                    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                        rlLoader.setVisibility(View.VISIBLE)
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        super.onReceivedSslError(view, handler, error)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String,
                        failingUrl: String
                    ) {
                        // Only the platform's description is shown; the loader is not touched
                        // here.
                        Toast.makeText(context, description, Toast.LENGTH_SHORT).show()
                    }

                    // A per-client flag, so each loadWebView call starts with its retry available.
                    private var reloadedEmpty = false

                    // Uses the same empty-title check as the N branch: one retry, then the loader
                    // is hidden.
                    override fun onPageFinished(view: WebView, url: String) {
                        if (view.title.equals("") && !reloadedEmpty) {
                            reloadedEmpty = true
                            view.reload()
                        } else {
                            reloadedEmpty = false
                            rlLoader.setVisibility(View.GONE)
                            super.onPageFinished(view, url)
                        }
                    }
                }
        }
        // A default WebChromeClient is attached; it overrides nothing.
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).isVerticalScrollBarEnabled = true

        // Set before loadUrl so the first page load already runs scripts.
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).settings.javaScriptEnabled =
            true
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).settings.displayZoomControls = false
        // Zoom is turned off entirely; hiding the controls above matters only if zoom support were
        // enabled again.
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).settings.setSupportZoom(false)

        // Uri.encode percent-encodes url so its own ?, & and = stay inside the url parameter; for
        // example a=1&b=2 becomes a%3D1%26b%3D2 instead of splitting the viewer's query.
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url))
    }
}
