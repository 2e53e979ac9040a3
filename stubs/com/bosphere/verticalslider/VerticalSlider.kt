/*
 * Stand-in for the vertical slider library (com.github.bosphere:android-verticalslider), which
 * no registry here serves: a plain view that inflates from XML. The app binds it and calls nothing
 * on it.
 */
package com.bosphere.verticalslider

import android.content.Context
import android.util.AttributeSet
import android.view.View

class VerticalSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
