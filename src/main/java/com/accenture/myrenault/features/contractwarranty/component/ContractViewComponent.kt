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
     * Both text properties read and write the bound text views directly, with no separate backing
     * field.
     */
    var title: String
        get() = binding.textviewTitle.text.toString()
        set(value) {
            binding.textviewTitle.text = value
        }

    var noDataText: String
        get() = binding.textviewNoContract.text.toString()
        set(value) {
            binding.textviewNoContract.text = value
        }

    private val binding: ComponentContractViewBinding

    init {
        // Inflates with attachToRoot true, so the layout becomes a child of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_contract_view,
            this,
            true)
        // Starts in the no-data state until setData is called.
        binding.hasData = false
        binding.recyclerview.setLayoutManager(LinearLayoutManager(context))
    }

    fun setData(data: List<ContractBoundView>, wording: Map<String, String>) {
        // hasData is set from the list even when no adapter is attached, so an empty list shows
        // the no-data text.
        binding.hasData = data.isNotEmpty()
        // The adapter is only replaced while the binding reports it is bound; otherwise the new
        // list is not shown.
        if (binding.isBound) {
            binding.recyclerview.adapter = ContractAdapter(data, wording)
        }
    }
}
