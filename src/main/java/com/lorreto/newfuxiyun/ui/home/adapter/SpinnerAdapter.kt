/*
 * A generic spinner adapter that shows, for each element of data, the value of one named field of
 * class1, read by reflection into a reused TextView row.
 */
package com.lorreto.newfuxiyun.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lorreto.newfuxiyun.R

class SpinnerAdapter<T>(
    val context: Context,
    val data: ArrayList<T>,
    val visibleField: String,
    val class1: Class<T>
) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
        }
        val view: TextView = convertView!!.findViewById(R.id.spinner_tv)
        val item = getItem(position)
        // Show the value of the configured field, read by reflection
        val field = class1.getDeclaredField(visibleField)
        field.isAccessible = true
        if (field[item] == null) {
            view.text = "null"
        } else {
            // A non-null value that is not a String makes this cast throw ClassCastException.
            view.text = field[item] as String
        }
        return convertView
    }

    override fun getItem(position: Int): T {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }
}
