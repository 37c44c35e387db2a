// Stand-in for the looping layout manager library (com.bekawestberg:loopinglayout, not served
// here): it lays the pages out in one horizontal row like a LinearLayoutManager, without joining
// the last page back to the first; the paywall's info pager wraps its page index itself.
package com.bekawestberg.loopinglayout.library

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LoopingLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
