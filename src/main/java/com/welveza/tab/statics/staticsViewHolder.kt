/*
 * Wraps one row view, and LayoutContainer lets synthetic view ids be looked up on containerView.
 */
package com.welveza.tab.statics

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

class staticsViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView) ,
    LayoutContainer
