package com.talsatia.courier.legacy.model.entities

/** A courier's vehicle; the no-argument one (id 0) is the spinner's placeholder. */
data class Vehicle(
    val id: Long = 0,
    val name: String? = null
)
