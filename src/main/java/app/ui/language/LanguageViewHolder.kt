/*
 * Row holder that keeps its adapter so binding can read clickHintsVisible.
 */
package app.ui.language

import app.binding.LanguageItemBinding
import androidx.recyclerview.widget.RecyclerView

class LanguageViewHolder(
    val languageAdapter: LanguageAdapter,
    val binding: LanguageItemBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
