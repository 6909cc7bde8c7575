// Stand-ins for epoxy-paging3's controllers (library residue; epoxy-paging3 is not in the build).
package com.airbnb.epoxy.paging3

import com.airbnb.epoxy.EpoxyModel

abstract class PagedListEpoxyController<T : Any> {
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>
}

abstract class PagingDataEpoxyController<T : Any> {
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>
}
