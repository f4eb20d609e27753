// Stand-in for the five Kotlin extension properties of Anko (org.jetbrains.anko, not served by any registry) that
// the code sets: a view's background (drawable or resource), an ImageView's image resource, a TextView's text colour,
// and a Context's LayoutInflater. A view keeps no resource id, so the two resource properties can only be set.
package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var View.backgroundResource: Int
    @Deprecated("A view keeps no resource id", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("backgroundResource can only be set")
    set(value) {
        setBackgroundResource(value)
    }

var ImageView.imageResource: Int
    @Deprecated("A view keeps no resource id", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("imageResource can only be set")
    set(value) {
        setImageResource(value)
    }

var TextView.textColor: Int
    get() = currentTextColor
    set(value) {
        setTextColor(value)
    }

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
