/*
 * Turns a string array into spinner rows built from item_spinner, routing both the closed
 * selection view and the dropdown rows through one shared row builder.
 */
package ai.art.image.generator.avatar.main

import ai.art.image.generator.avatar.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

class SpinnerCustomAdapter(
    context: Context,
    resource: Int,
    objects: Array<String>,
    private val spinner: Spinner,
) :
    ArrayAdapter<String>(context, resource, objects) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Only the closed spinner's selected view loses its text background; dropdown rows keep the
     * layout's background.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = getItemView(position, convertView, parent)
        val textView = view.findViewById<TextView>(R.id.textViewSpinner)
        textView.background = null

        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        return getItemView(position, convertView, parent)
    }

    /**
     * A recycled row is only refilled; otherwise a new row is inflated unattached, since the
     * spinner adds it to parent itself.
     */
    private fun getItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        if (view == null) {
            view = inflater.inflate(R.layout.item_spinner, parent, false)
        }

        val item = getItem(position)
        val textView = view!!.findViewById<TextView>(R.id.textViewSpinner)
        textView.text = item

        return view
    }
}
