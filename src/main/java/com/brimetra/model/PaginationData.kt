/*
 * Serializable page counters, all defaulting to zero so it can be built without arguments.
 */
package com.brimetra.model

import java.io.Serializable

data class PaginationData(var current_page: Int = 0,
                     var last_page: Int = 0,
                     var per_page: Int = 0,
                     var total: Int = 0):Serializable{

}
