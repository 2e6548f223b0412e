/*
 * Shows a three-page image walkthrough in a ViewPager2 with tab dots, and changes the Next and
 * Previous buttons for each page. The IS_TUTORIAL_PAGE intent extra picks the mode: in tutorial
 * mode the screen closes at either end. Otherwise, finishing the last page opens
 * NormalLoginActivity and stores IS_NOT_FIRST_TIME. The image set follows the stored language and
 * is posted into PagerAdapter. Button clicks arrive as Rx subscriptions, held until onDestroy.
 */
package com.elvetor.eko.features.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import com.elvetor.eko.R
import com.elvetor.eko.databinding.ActivityOnBoardingBinding
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper
import com.elvetor.eko.features.login.normallogin.NormalLoginActivity
import com.elvetor.eko.util.gone
import com.elvetor.eko.util.visible
import com.elvetor.eko.util.view.ViewUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    /**
     * Set in onCreate; the binding getter throws IllegalStateException if this is read while null.
     */
    private var _binding: ActivityOnBoardingBinding? = null
    private val binding
        get() = checkNotNull(_binding)

    /**
     * Read once from the intent in onCreate and consulted by the page callback and both click
     * handlers.
     */
    private var isTutorialPage: Boolean = false

    @Inject
    lateinit var pHelper: PreferenceHelper

    private val pagerAdapter by lazy { PagerAdapter() }

    /**
     * Each list has three entries, matching the page indexes 0 to 2 handled in onPageSelected and
     * the click handlers.
     */
    private val engTutorialList =
        listOf(
            R.drawable.en_tutorial01_pic,
            R.drawable.en_tutorial02_pic,
            R.drawable.en_tutorial03_pic
        )
    private val thTutorialList =
        listOf(
            R.drawable.th_tutorial01_pic,
            R.drawable.th_tutorial02_pic,
            R.drawable.th_tutorial03_pic
        )

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        isTutorialPage = intent.getBooleanExtra("IS_TUTORIAL_PAGE", false)

        binding.apply {
            vpOnBoarding.adapter = pagerAdapter
            // The empty tab callback leaves the tabs without text or icons.
            TabLayoutMediator(tabOnBoarding, vpOnBoarding) { tab, position -> }.attach()

            vpOnBoarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            btnNext.text = getString(R.string.next)
                            if (isTutorialPage) {
                                btnPrevious.visible()
                                btnPrevious.text = getString(R.string.back)
                            } else {
                                btnPrevious.gone()
                            }
                            // The tab row anchors above Next here because Previous may be gone on
                            // the first page.
                            tabOnBoarding.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                bottomToTop = binding.btnNext.id
                            }
                        }
                        1 -> {
                            btnPrevious.visible()
                            btnNext.text = getString(R.string.next)
                            btnPrevious.text = getString(R.string.previous)
                        }
                        2 -> {
                            btnPrevious.visible()
                            btnPrevious.text = getString(R.string.previous)
                            // Outside tutorial mode, Next keeps the "next" text set on the earlier
                            // pages, though a click here leads to login.
                            if (isTutorialPage) {
                                btnNext.text = getString(R.string.finish)
                            }
                            // On the last page, the tab row anchors above Previous instead.
                            tabOnBoarding.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                bottomToTop = binding.btnPrevious.id
                            }
                        }
                    }
                }
            })
        }

        // Any stored value other than EN selects the Thai images.
        if (pHelper.getLanguage("CHOSEN_LANGUAGE") == "EN") {
            // Images are added through post, so the adapter is filled from the view's message
            // queue after onCreate returns.
            binding.vpOnBoarding.post {
                pagerAdapter.addImageList(engTutorialList)
            }
        } else {
            binding.vpOnBoarding.post {
                pagerAdapter.addImageList(thTutorialList)
            }
        }

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnNext).subscribe(
                {
                    // On the last page, Next ends the flow: tutorial mode just closes, and
                    // otherwise login opens and the flag is saved before finishing.
                    if (binding.vpOnBoarding.currentItem == 2) {
                        if (isTutorialPage) {
                            finish()
                        } else {
                            val normalLoginIntent =
                                Intent(this, NormalLoginActivity::class.java)
                            startActivity(normalLoginIntent)
                            pHelper.putBoolean("IS_NOT_FIRST_TIME", true)
                            finish()
                        }
                    }
                    // On pages 0 and 1 this moves one page forward with smooth scrolling.
                    binding.vpOnBoarding.setCurrentItem(binding.vpOnBoarding.currentItem + 1, true)
                },
                {
                }
            )
        )

        compositeDisposable.add(
            ViewUtils.bindClick(binding.btnPrevious).subscribe(
                {
                    // Only tutorial mode shows Previous on the first page, where it closes the
                    // screen.
                    if (binding.vpOnBoarding.currentItem == 0 && isTutorialPage) {
                        finish()
                    }
                    binding.vpOnBoarding.setCurrentItem(binding.vpOnBoarding.currentItem - 1, true)
                },
                {
                }
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes both click subscriptions, then frees Fresco's in-memory image caches.
        compositeDisposable.dispose()
        Fresco.getImagePipeline().clearMemoryCaches()
    }
}
