/*
 * A courier's id, contract type, city and names; every field may be null.
 */
package com.talsatia.courier.legacy.model.user

data class TalsatiaUser(val id: Long?, val contractType: String?, val city: String?, val name: String?, val userName: String?)
