/*
 * Shows help pages in a WebView, with the page language taken from the stored CHOSEN_LANGUAGE
 * preference. Every link tap goes through shouldOverrideUrlLoading: PDF links load through a
 * hosted viewer URL behind a loading dialog, and other links load in place. The pageStarted flag
 * links onPageStarted and onPageFinished. A normal finish dismisses the dialog, and a finish with
 * no matching start reloads the URL. The system back press and the toolbar home button both step
 * back through WebView history before they pop the navigation stack.
 */
package com.elvetor.eko.features.settings.faqwebview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elvetor.eko.databinding.FragmentFaqBinding
import com.elvetor.eko.domain.dialog.DialogUtils
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import javax.inject.Inject

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment() {

    @Inject
    lateinit var pHelper: PreferenceHelper

    @Inject
    lateinit var dialogUtils: DialogUtils

    private var _binding: FragmentFaqBinding? = null
    /**
     * This works only between onCreateView and onDestroyView, and it throws a NullPointerException
     * outside that window.
     */
    private val binding get() = _binding!!

    private var pageStarted = false
    /**
     * PDF links are loaded through this viewer prefix, with the target URL appended URL-encoded.
     */
    private val pdfViewer = "https://docs.google.com/viewer?embedded=true&&url="

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)
        // Without this call, onOptionsItemSelected never receives the home (up) button.
        setHasOptionsMenu(true)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.wvFaq.settings.javaScriptEnabled = true
        // A stored value such as "EN" becomes "en" in the URL path.
        val language = pHelper.getLanguage("CHOSEN_LANGUAGE").lowercase()
        val url = "https://support.vendor.example/help/$language/index.html"
        binding.wvFaq.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Only all-lowercase or all-uppercase endings match, so an ending such as ".Pdf"
                // loads as an ordinary page.
                if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                    dialogUtils.showLoadingDialog("Loading...")
                    view.loadUrl(pdfViewer + URLEncoder.encode(url, "UTF-8"))
                } else {
                    view.loadUrl(url)
                }
                // Returning true marks the navigation as handled here, so the WebView does not
                // load the URL a second time.
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageStarted = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                when (pageStarted) {
                    // A finish with no start before it triggers a reload of the same URL.
                    false -> view.loadUrl(url)
                    else -> {
                        dialogUtils.dismissLoadingDialog()
                    }
                }
                // The flag is reset so the next finish is judged only by its own start.
                pageStarted = false
            }
        }
        binding.wvFaq.webChromeClient = WebChromeClient()
        binding.wvFaq.loadUrl(url)
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (binding.wvFaq.canGoBack()) {
                    true -> binding.wvFaq.goBack()
                    else -> findNavController().popBackStack()
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                when (binding.wvFaq.canGoBack()) {
                    true -> binding.wvFaq.goBack()
                    else -> findNavController().popBackStack()
                }
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before _binding is cleared, because binding throws once
        // _binding is null.
        binding.wvFaq.destroy()
        _binding = null
    }
}
