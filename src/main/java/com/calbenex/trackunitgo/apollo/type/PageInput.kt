package com.calbenex.trackunitgo.apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Which page of a paged list to return, and how many items a page holds.
 */
data class PageInput(val page: Int, val size: Int) : InputType {
  override fun marshaller() = InputFieldMarshaller { writer ->
    writer.writeInt("page", page)
    writer.writeInt("size", size)
  }
}
