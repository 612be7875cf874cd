/*
 * Kotlin extension shorthands over ClickBinder. visible and gone do the same as show and hide, and
 * onClick keeps its half-second throttle.
 */
package common

import android.content.Context
import android.view.View

fun View.onClick(action: (View) -> Any?) = ClickBinder.onClick(this, action)

fun View.show() = ClickBinder.show(this)

fun View.hide() = ClickBinder.hide(this)

fun View.visible() = ClickBinder.show(this)

fun View.gone() = ClickBinder.hide(this)

fun Context.statusBarHeight(): Int = ClickBinder.getStatusBarHeight(this)
