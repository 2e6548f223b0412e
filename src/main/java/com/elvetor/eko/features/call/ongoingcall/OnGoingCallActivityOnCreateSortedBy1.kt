/*
 * Orders pairs with a true flag before pairs with a false flag.
 */
package com.elvetor.eko.features.call.ongoingcall

class OnGoingCallActivityOnCreateSortedBy1<T> : Comparator<Pair<T, Boolean>> {
    override fun compare(o1: Pair<T, Boolean>, o2: Pair<T, Boolean>): Int = compareValues(!o1.second, !o2.second)
}
