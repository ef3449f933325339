/*
 * Supplies the mapper that responseFieldMapper returns, turning a response reader into
 * GetAllMachinesQuery.Data through Data.invoke.
 */
package app.machines.map

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetAllMachinesResponseMapper : ResponseFieldMapper<GetAllMachinesQuery.Data> {
    override fun map(responseReader: ResponseReader): GetAllMachinesQuery.Data = GetAllMachinesQuery.Data.invoke(responseReader)
}
