/*
 * Builds a header from eight child views created in code and added in a fixed order, and exposes
 * setters for their text, visibility, images and click listeners. Click setters take a plain
 * Kotlin function, visibility setters hide with GONE, and the elevation is converted from dp to
 * pixels.
 */
package com.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The screen header: start, secondary and end icons, title and subtitle, the chat and help-centre
 * icons and an action button.
 */
class HeaderToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val startImage = ImageView(context)
    val titleView = TextView(context)
    val subTitleView = TextView(context)
    val secondaryImage = ImageView(context)
    val endImage = ImageView(context)
    val chatImage = ImageView(context)
    val helpCenterImage = ImageView(context)
    val button = Button(context)

    init {
        // Added in this order, so the layout places them as start icon, title, subtitle, secondary
        // icon, end icon, chat, help centre, then the button.
        listOf(startImage, titleView, subTitleView, secondaryImage, endImage, chatImage, helpCenterImage, button)
            .forEach { addView(it) }
    }

    /**
     * Each call replaces that view's previous listener.
     */
    fun setStartImageClickListener(listener: () -> Unit) = startImage.setOnClickListener { listener() }

    fun setSecondaryImageClickListener(listener: () -> Unit) = secondaryImage.setOnClickListener { listener() }

    fun setEndImageClickListener(listener: () -> Unit) = endImage.setOnClickListener { listener() }

    fun setButtonActionClickListener(listener: () -> Unit) = button.setOnClickListener { listener() }

    /** Sets the label only; no listener hears of it. */
    fun setButtonTextSilently(@StringRes text: Int) = button.setText(text)

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setSubTitle(subTitle: String?) {
        subTitleView.text = subTitle
    }

    fun setElevationVisibility(visible: Boolean) {
        // Uses 4 dp times the screen density, for example 4 × 2.0 = 8 px on a density-2 screen; 0
        // leaves the header flat.
        elevation = if (visible) ELEVATION_DP * resources.displayMetrics.density else 0f
    }

    fun setStartIconVisible(visible: Boolean) = startImage.show(visible)

    fun setSecondaryIconVisible(visible: Boolean) = secondaryImage.show(visible)

    fun setEndIconVisible(visible: Boolean) = endImage.show(visible)

    fun setButtonVisible(visible: Boolean) = button.show(visible)

    fun setChatIconImage(@DrawableRes image: Int, @ColorRes background: Int) = chatImage.setImage(image, background)

    fun setHelpCenterIconImage(@DrawableRes image: Int, @ColorRes background: Int) = helpCenterImage.setImage(image, background)

    private fun View.show(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden part takes up no room.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun ImageView.setImage(@DrawableRes image: Int, @ColorRes background: Int) {
        // The colour resource becomes the icon's background behind the image.
        setImageResource(image)
        setBackgroundResource(background)
    }

    private companion object {
        const val ELEVATION_DP = 4f
    }
}
