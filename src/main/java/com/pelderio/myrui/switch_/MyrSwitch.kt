/*
 * Switch whose thumb and track are tinted from one of two brand colors, chosen by isElectric. For
 * each color it precomputes thumb and track color arrays that line up, entry by entry, with the
 * statesThumb and statesTrack selector lists. updateState pairs the chosen arrays with those lists
 * into ColorStateLists and tints the wrapped drawables. The flag is read from XML in init and can
 * be changed later, and each change re-tints the switch.
 */
package com.pelderio.myrui.switch_

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.pelderio.myrui.R

class MyrSwitch @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

  var isElectric: Boolean = false
    set(value) {
      field = value
      updateState()
    }

  val statesThumb = arrayOf(
    intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked), // disabled on
    intArrayOf(-android.R.attr.state_enabled), // disabled off
    intArrayOf(android.R.attr.state_pressed, -android.R.attr.state_checked), // pressed off
    intArrayOf(android.R.attr.state_pressed, android.R.attr.state_checked), // pressed on
    intArrayOf(android.R.attr.state_checked), // on
    intArrayOf(-android.R.attr.state_checked) // off
  )

  private val colorZe = ContextCompat.getColor(context, R.color.colorZe)
  private val colorRenault = ContextCompat.getColor(context, R.color.colorRenault)

  /**
   * These arrays depend on colorZe and colorRenault above, so they must stay declared after them
   * and before init.
   */
  val listColorThumbZe = generateThumbColor(colorZe)
  val listColorThumbRenault = generateThumbColor(colorRenault)
  val listColorTrackZe = generateTrackColor(colorZe)
  val listColorTrackRenault = generateTrackColor(colorRenault)
  /**
   * ColorStateList picks the first state set that matches, so the disabled rows must come before
   * the pressed and plain checked rows; otherwise a disabled switch would show its enabled colors.
   */
  val statesTrack = arrayOf(
    intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked), // disabled on
    intArrayOf(-android.R.attr.state_enabled), // disabled off
    intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed), // pressed on
    intArrayOf(-android.R.attr.state_checked, android.R.attr.state_pressed), // pressed off
    intArrayOf(android.R.attr.state_checked), // on
    intArrayOf(-android.R.attr.state_checked) // off
  )

    companion object MyrSwitchCompanion {
        private val opaqueLightGray = Color.parseColor("#FFEEEEEE")
        private val opaqueBlack = Color.parseColor("#FF000000")
        private val blackAlpha67 = Color.parseColor("#AA000000")
        private val disabledGray = Color.parseColor("#FFBABABA")
        private val blackAlpha60 = Color.parseColor("#99000000")
        private val blackAlpha88 = Color.parseColor("#E1000000")
        private val blackAlpha6 = Color.parseColor("#10000000")
        private val blackAlpha13 = Color.parseColor("#20000000")
        private val blackAlpha69 = Color.parseColor("#B0000000")
    }

  init {
    val array = context.theme.obtainStyledAttributes(
      attrs, R.styleable.MyrRoundButton, defStyleAttr, 0
    )
    // Going through the setter here is what applies the first tint; the false default on the
    // property does not run updateState.
    isElectric = array.getBoolean(R.styleable.MyrRoundButton_isElectric, false)
    array.recycle()
  }

  private fun updateState() {
    val listColorThumb = if (isElectric) listColorThumbZe else listColorThumbRenault
    val listColorTrack = if (isElectric) listColorTrackZe else listColorTrackRenault
    DrawableCompat.setTintList(
      DrawableCompat.wrap(trackDrawable),
      ColorStateList(statesTrack, listColorTrack)
    )
    DrawableCompat.setTintList(
      DrawableCompat.wrap(thumbDrawable),
      ColorStateList(statesThumb, listColorThumb)
    )
    invalidate()
  }

  /**
   * For an opaque tint, subtracting an alpha-only black keeps the RGB and lowers the alpha:
   * 0xFF336699 minus 0xAA000000 gives 0x55336699. The order must match statesThumb row for row.
   */
  private fun generateThumbColor(tintColor: Int) = intArrayOf(
    tintColor - blackAlpha67, // disabled on
    disabledGray, // disabled off
    tintColor - blackAlpha60, // pressed off
    tintColor - blackAlpha60, // pressed on
    tintColor or opaqueBlack, // on
    opaqueLightGray // off
  )

  /**
   * Uses the same alpha subtraction as the thumb, with entries ordered to match statesTrack, whose
   * pressed rows run on then off, the reverse of the thumb's.
   */
  private fun generateTrackColor(tintColor: Int) = intArrayOf(
    tintColor - blackAlpha88, // disabled on
    blackAlpha6, // disabled off
    tintColor - blackAlpha69, // pressed on
    blackAlpha13, // pressed off
    tintColor - blackAlpha69, // on
    blackAlpha13 // off
  )
}
