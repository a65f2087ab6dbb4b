/*
 * A ConstraintLayout that inflates a data-bound contract list and keeps it hidden until setData
 * gets a non-empty list. Each non-empty call builds a fresh ContractAdapter from the contracts and
 * wording map.
 */
package com.accenture.myrenault.features.contractwarranty.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.accenture.myrenault.R
import unnamed.ComponentContractViewBinding
import unnamed.ContractAdapter
import unnamed.ContractBoundView

class ContractViewComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Backed by the layout's subtitle view, not its title.
     */
    var title: String
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.text = value
        }

    /**
     * Reads and writes the binding's title view.
     */
    var noDataText: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    private val binding: ComponentContractViewBinding

    init {
        // Attaches the inflated layout to this view, since attachToRoot is true.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_contract_view,
            this,
            true)
        // Starts hidden so nothing shows before data arrives.
        binding.listVisible = false
        binding.list.setLayoutManager(LinearLayoutManager(context))
    }

    fun setData(data: List<ContractBoundView>, wording: Map<String, String>) {
        // An empty list hides the view.
        binding.listVisible = data.isNotEmpty()
        // The adapter is only replaced while the list is shown; otherwise the new list is not
        // set.
        if (binding.listVisible) {
            binding.list.adapter = ContractAdapter(data, wording)
        }
    }
}
