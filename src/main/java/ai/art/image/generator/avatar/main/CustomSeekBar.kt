/*
 * A compound view that wraps a SeekBar from an inflated layout and shows a percentage label that
 * follows the thumb. Each progress change updates the text, moves the label by changing its start
 * margin, then forwards the value to onProgressChanged.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

class CustomSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val seekBar: SeekBar
    private val progressTextView: TextView

    init {
        inflate(context, R.layout.custom_seek_bar, this)

        seekBar = findViewById(R.id.seek_bar)
        progressTextView = findViewById(R.id.seek_bar_text)

        // Set initial progress text
        progressTextView.text = "65%"

        // Set the listener for progress changes
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                progressTextView.text = "$progress%"

                val progressTextViewLayoutParam = progressTextView.layoutParams as LayoutParams
                // Thumb centre relative to this layout, minus the text width over 2.4 rather than
                // 2: with the thumb centre at 200 and text 60 px wide, the margin is 175, not 170,
                // which puts the label slightly right of centre.
                progressTextViewLayoutParam.marginStart = seekBar.left + seekBar.thumb.bounds.left + seekBar.thumb.bounds.width() / 2 - (progressTextView.paint.measureText(progressTextView.text.toString()) / 2.4).toInt()
                progressTextView.layoutParams = progressTextViewLayoutParam

                // Runs for both user drags and setProgress calls, since fromUser is not checked.
                onProgressChanged?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    // Sets the SeekBar's progress value
    fun setProgress(progress: Int) {
        // SeekBar calls the listener only when the value actually changes.
        seekBar.progress = progress
    }

    // Listener for progress changes
    var onProgressChanged: ((Int) -> Unit)? = null
}
