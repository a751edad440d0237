package com.galnerio.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galnerio.database.constants.SessionConstants

/**
 * The signed-in courier's session: one row, replaced on each sign-in.
 */
@Entity(tableName = "session")
data class Session(
    val country: String?,
    val authenticationToken: String?,
    val userId: Long?,
    val currency: String?,
    val contractType: SessionConstants.ContractType?,
    val countryUrl: String?,
    val cityId: Long?,
    @PrimaryKey val id: Int = 0
)
