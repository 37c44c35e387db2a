package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleViewBinding

/**
 * Adds no behaviour; only wraps the binding's root view.
 */
class SimpleHolder(binding: SimpleViewBinding) : RecyclerView.ViewHolder(binding.root)
