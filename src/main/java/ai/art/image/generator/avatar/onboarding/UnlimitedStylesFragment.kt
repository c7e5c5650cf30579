/*
 * Shows an onboarding pager of images that advances by itself every three seconds. When the view
 * is created, it logs an event through the activity-scoped view model, sets up the ViewPager2 so
 * neighbouring pages peek in at a smaller scale, and jumps without animation to currentIndex. It
 * then starts a loop tied to the view lifecycle. Each pass increments currentIndex and animates a
 * fake drag to that page, giving a one-second eased transition. scrollAnimator is shared: each new
 * scroll cancels the running one, and onDestroyView cancels it before releasing the binding.
 */
package ai.art.image.generator.avatar.onboarding

import ai.art.image.generator.avatar.databinding.UnlimitedStylesBinding
import ai.art.image.generator.avatar.viewmodels.MainActivityViewModel
import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

@AndroidEntryPoint(Fragment::class)
class UnlimitedStylesFragment : Hilt_UnlimitedStylesFragment() {

    private var _binding: UnlimitedStylesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: MainActivityViewModel by activityViewModels()
    private val adapter = InfiniteImageAdapter()
    private var scrollAnimator: ValueAnimator? = null
    private val compositePageTransformer = CompositePageTransformer()
    /**
     * Starts far from both ends of the Int range, at 1073741823, and grows by one on each
     * auto-scroll.
     */
    var currentIndex = Int.MAX_VALUE / 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UnlimitedStylesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logEventFilters()

        setupViewPager()
        observeAutoScroll()
    }

    private fun setupViewPager() {
        with(binding) {
            frameImages.adapter = adapter

            // Turning off clipping here and on the parent lets the shrunken neighbouring pages
            // draw beyond the pager's bounds.
            frameImages.clipToPadding = false
            frameImages.clipChildren = false
            (frameImages.parent as? ViewGroup)?.apply {
                clipChildren = false
                clipToPadding = false
            }

            frameImages.offscreenPageLimit = 1
            // Child 0 of ViewPager2 is its internal RecyclerView, so this turns off its overscroll
            // effect.
            frameImages.getChildAt(0)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            compositePageTransformer.addTransformer(MarginPageTransformer(30))
            // Scale is 1.0 at position 0 and 0.85 at position ±1, so the side pages look slightly
            // shorter.
            compositePageTransformer.addTransformer { page, position ->
                page.scaleY = 0.85f + (1 - abs(position)) * 0.15f
            }

            frameImages.setPageTransformer(compositePageTransformer)

            frameImages.setCurrentItem(currentIndex, false)
        }
    }

    private fun observeAutoScroll() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this loop when the view drops below STARTED and
                // restarts it later, while currentIndex keeps its value.
                while (isActive) {
                    delay(3000)
                    currentIndex++

                    setCurrentItemWithAnimation(
                        binding.frameImages,
                        currentIndex,
                        1000
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling fires onAnimationCancel, which ends any fake drag while the pager still
        // exists.
        scrollAnimator?.takeIf { it.isRunning }?.cancel()
        binding.frameImages.clearAnimation()
        _binding = null
        super.onDestroyView()
    }

    private fun setCurrentItemWithAnimation(
        pager: ViewPager2,
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    ) {
        scrollAnimator?.takeIf { it.isRunning }?.cancel()

        // Bails out if the pager's first child is not a RecyclerView, since the page width cannot
        // be measured then.
        val recyclerView = pager.getChildAt(0) as? RecyclerView ?: return

        // Distance in pixels to drag the pager to reach the target item
        val offset = (recyclerView.width -
                (TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        pager.resources.displayMetrics
                    )
                    .toInt() * 2)) * (item - pager.currentItem)

        // Zero when the target is the current item, so no drag is started.
        if (offset == 0) return
        // beginFakeDrag returns false if a drag is already under way, for example the user's own,
        // so this tick is skipped.
        if (!pager.beginFakeDrag()) return

        // Animate the fake drag so the page change runs with a custom duration and interpolator
        scrollAnimator = ValueAnimator.ofInt(0, offset).apply {
            var previousValue = 0

            addUpdateListener { animation ->
                val currentValue = animation.animatedValue as Int
                // Only the change since the last frame is applied, because fakeDragBy takes
                // relative distances.
                val delta = currentValue - previousValue

                if (pager.isFakeDragging) {
                    // A negative drag moves the content left, which advances to the next page.
                    pager.fakeDragBy(-delta.toFloat())
                }

                previousValue = currentValue
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (!pager.isFakeDragging) {
                        pager.beginFakeDrag()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (pager.isFakeDragging) {
                        pager.endFakeDrag()
                    }
                }

                // Ending the drag on cancel lets the pager settle on a page instead of being left
                // mid-drag.
                override fun onAnimationCancel(animation: Animator) {
                    if (pager.isFakeDragging) {
                        pager.endFakeDrag()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }
}
