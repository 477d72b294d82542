package com.solrarel.notificationhub.mapper

abstract class Mapper2<A, B> {
    abstract fun map(`in`: A): B
    /**
     * Null input yields an empty list; output keeps input order, minus items rejected by accept.
     */
    fun mapAll(`in`: List<A>?): List<B> {
        if (`in` != null) {
            val out = ArrayList<B>(`in`.size)
            for (item in `in`) {
                if (accept(item)) {
                    out.add(map(item))
                }
            }
            return out
        }
        return emptyList()
    }

    // Items for which this returns false are left out of mapAll.
    open fun accept(`in`: A): Boolean {
        return true
    }
}
