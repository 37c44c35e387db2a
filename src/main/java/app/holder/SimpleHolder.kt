package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleViewBinding

/**
 * Adds no behaviour; only wraps the view taken from binding.q.
 */
class SimpleHolder(binding: SimpleViewBinding) : RecyclerView.ViewHolder(binding.q)
