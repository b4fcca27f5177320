/*
 * Shows a remote document inside a WebView. The activity reads a title, an id and a document kind
 * from its launch intent, asks the REST interface for that document's URL, and loads the URL into
 * the page's WebView. Each of the four fetch methods enqueues one call and passes a non-null url
 * to loadWebView on success. Every other outcome hides the loader overlay and shows the same
 * come-back-later snackbar. The untitledReloaded flag is shared by both WebViewClient variants and
 * allows at most one reload per activity instance.
 */
package com.brimetra

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant

class WebViewActivity : AppCompatActivity() {
    lateinit var title: String
    lateinit var rlLoader: RelativeLayout
    /**
     * Selects which fetch runs in init, and it must equal one of the four literal strings there
     * exactly, with case counting.
     */
    lateinit var agreeFor: String
    lateinit var id: String
    private var restInterface: RestInterface? = null
    /**
     * Set by the first reload that an untitled page triggers and never cleared, so across all
     * pages loaded in this activity at most one such reload happens.
     */
    private var untitledReloaded = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view)
        // getStringExtra returns null for a missing extra, and toString() turns that into the text
        // "null". These fields are therefore never null, and an absent agreefor extra matches no
        // branch in init, so no request starts.
        title = intent.getStringExtra("title").toString()
        id = intent.getStringExtra("id").toString()
        agreeFor = intent.getStringExtra("agreefor").toString()

        // init reads title and agreeFor, so it has to run after the three extras above are read.
        init()

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        });
    }

    private fun init(){
        rlLoader=findViewById(R.id.rlLoader);
        // This is built before the when below, because every fetch method dereferences
        // restInterface with !!.
        restInterface = RestClient.getClient(this).create<RestInterface>(RestInterface::class.java)
        findViewById<TextView>(R.id.tvTitle).setText(title)
        // Each branch shows the loader first so it covers the screen until a callback or page
        // event hides it; any other value leaves the WebView empty.
        when(agreeFor){
            "Details of Participation"->{
                rlLoader.visibility= View.VISIBLE
                getParticipantionCompitition()
            }

            "competitionTerms"->{
                rlLoader.visibility= View.VISIBLE
                getCompetitionTerms()
            }

            "termsOfServices"->{
                rlLoader.visibility= View.VISIBLE
                getTerms()
            }

            "privacyPolicy"->{
                rlLoader.visibility= View.VISIBLE
                getPrivacyPolicy()
            }
        }
    }

    /**
     * Asynchronously requests the participation details URL for id, and the result comes back
     * through exactly one of the listener's three methods; this variant also logs the response
     * body.
     */
    private fun getParticipantionCompitition() {
        restInterface!!.getParticipantionCompitition(id).enqueue(RestCallback<APIResponse>(this, object : RestCallback.OnResponseListener<APIResponse>{
            override fun onSuccess(body: APIResponse) {
                Log.d("::JORDAN::", "uriWebview === " + body + "}")
                // The match ignores case, so "Success" or "SUCCESS" also counts; a success whose
                // url is null is handled like a failed status.
                if(body.status.equals("success",true)){
                    if(body.url!=null){
                        // The loader stays visible here, and loadWebView's page callbacks are what
                        // later hide it.
                        loadWebView(body.url)
                    }
                    else{
                        Log.d("::JORDAN::", "uriWebview === " + null)
                        rlLoader.visibility= View.GONE
                        AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                    }
                }else{
                    Log.d("::JORDAN::", "uriWebview === " + body + "}")
                    rlLoader.visibility= View.GONE
                    AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                }
            }

            // The error and unauthorized paths end the same way as a non-success status, with the
            // loader hidden and the snackbar shown and no retry.
            override fun onError(error: String) {
                rlLoader.visibility= View.GONE
                Log.d("::JORDAN::", "uriWebview === " + error + "}")
                AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
            }

            override fun onUnauthorized(error: String) {
                rlLoader.visibility= View.GONE
                Log.d("::JORDAN::", "uriWebview === " + error + "}")
                AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
            }

        }))
    }

    /**
     * Same flow as getParticipantionCompitition, but for the competition terms of id and without
     * logging the body.
     */
    private fun getCompetitionTerms() {
        restInterface!!.getCompititionTerms(id).enqueue(RestCallback<APIResponse>(this, object : RestCallback.OnResponseListener<APIResponse>{
            override fun onSuccess(body: APIResponse) {
                if(body.status.equals("success",true)){
                    if(body.url!=null){
                        loadWebView(body.url)
                    } else{
                        rlLoader.visibility= View.GONE
                        AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                    }
                }else{
                    rlLoader.visibility= View.GONE
                    AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                }
            }

            override fun onError(error: String) {
                rlLoader.visibility= View.GONE
                Log.d("::JORDAN::", "uriWebview === " + error + "}")
                AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)

            }

            override fun onUnauthorized(error: String) {
                rlLoader.visibility= View.GONE
                AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
            }

        }))
    }

    /**
     * Same flow for the privacy policy of id; only the REST method differs.
     */
    private fun getPrivacyPolicy() {
        restInterface!!.getPrivacyPolicy(id).enqueue(RestCallback<APIResponse>(this, object:
            RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                if(body.status.equals("success",true)){
                    if(body.url!=null){
                        loadWebView(body.url)
                    } else{
                        rlLoader.visibility= View.GONE
                        AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                    }
                }else{
                    rlLoader.visibility= View.GONE
                    AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                }
            }

            override fun onError(error: String) {
                rlLoader.visibility= View.GONE
                AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
            }

            override fun onUnauthorized(error: String) {
                rlLoader.visibility= View.GONE
                AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
            }

        }))
    }

    /**
     * Same flow for the terms of service of id.
     */
    private fun getTerms() {
        restInterface!!.getTerms(id).enqueue(RestCallback<APIResponse>(this, object: RestCallback.OnResponseListener<APIResponse>{

            override fun onSuccess(body: APIResponse) {
                if(body.status.equals("success",true)){
                    if(body.url!=null){
                        loadWebView(body.url)
                    } else{
                        rlLoader.visibility= View.GONE
                        AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                    }
                }else{
                    rlLoader.visibility= View.GONE
                    AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                }
            }

            override fun onError(error: String) {
                rlLoader.visibility= View.GONE
                AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
            }

            override fun onUnauthorized(error: String) {
                rlLoader.visibility= View.GONE
                AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
            }

        }))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(uri:String) {

        Log.e("::MORGAN::","===Load loadWebView=="+uri)
        // Clearing the cache, disk files included, makes each call fetch the document fresh rather
        // than reuse an earlier copy.
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).clearCache(true)
        // Android N added the WebResourceRequest overload of shouldOverrideUrlLoading, so the
        // client is picked by platform version; the two clients also differ in SSL and error
        // handling.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

            findViewById<WebView>(R.id.wvTermsPrivacyPolicy).setWebViewClient(object : WebViewClient() {

                // Loading the link in this same view and returning true keeps navigation inside
                // the WebView instead of handing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    view!!.loadUrl(request!!.url.toString())
                    return true
                }

                // Every new page, including link clicks and the one-time reload, brings the loader
                // back until onPageFinished hides it.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    rlLoader.visibility = View.VISIBLE;
                    super.onPageStarted(view, url, favicon);

                }

                // Cancelling the handler stops the load on a certificate error, so the loader is
                // hidden here and the snackbar explains the empty page.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    handler?.cancel()
                    rlLoader.visibility = View.GONE
                    AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)
                }

                // Example: the first page finishes with title "", so the flag goes true and the
                // page reloads, showing the loader again; a later untitled page in this activity
                // goes straight to hiding the loader because the flag stays set.
                override fun onPageFinished(view: WebView?, url: String?) {
                    // If a page finishes with an empty title, it is reloaded once instead of hiding
                    // the loader. A page that still has no title then hides the loader.
                    if(view!!.title =="" && !untitledReloaded) {
                        untitledReloaded = true
                        view.reload();
                    } else
                        rlLoader.visibility = View.GONE;
                }
            });
        }else  {
            findViewById<WebView>(R.id.wvTermsPrivacyPolicy).setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    view!!.loadUrl(url!!)
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    rlLoader.visibility = View.VISIBLE;
                    super.onPageStarted(view, url, favicon);

                }

                // The base implementation cancels the load; unlike the branch above, no snackbar
                // is shown and the loader is left as it is.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                }

                // This follows the same single-reload rule as the N+ client through the same
                // untitledReloaded flag, and super is called only on the path that hides the
                // loader.
                override fun onPageFinished(view: WebView?, url: String?) {
                    if(view!!.title =="" && !untitledReloaded) {
                        untitledReloaded = true
                        view.reload();
                    } else {
                        rlLoader.visibility = View.GONE;
                        super.onPageFinished(view, url);
                    }

                }

                // This older error callback only shows the snackbar, and the loader's visibility
                // is left to the page start and finish callbacks.
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    AppConstant.showSnackbarMiddleBlue(findViewById<RelativeLayout>(R.id.contextView), R.string.come_back_later_to_view,this@WebViewActivity)

                }
            });
        }
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).setWebChromeClient(WebChromeClient());
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).isVerticalScrollBarEnabled = true;
        val webSettings: WebSettings = findViewById<WebView>(R.id.wvTermsPrivacyPolicy).getSettings()
        webSettings.setJavaScriptEnabled(true)
        // Pinch zoom stays on through the built-in controls while their on-screen buttons are
        // hidden, and wide viewport with overview mode opens the page zoomed out to fit the screen
        // width.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls=true;
        webSettings.useWideViewPort=true;
        webSettings.loadWithOverviewMode=true;


        Log.d("::JORDAN::", "uriWebview === " + uri)
        // Loading starts only after the client and settings above are in place, so the first page
        // already gets the loader handling and the zoom setup.
        findViewById<WebView>(R.id.wvTermsPrivacyPolicy).loadUrl(uri);
    }

}
